/*
 * Binds the single shipperName text view of a UnitAdapter.MyViewHolder from an inflated row,
 * throwing if the id is missing or is not a TextView. unbind clears that field and throws on a
 * second call, because the target has already been dropped.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class UnitAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnitAdapter.MyViewHolder target;

  public UnitAdapter$MyViewHolder_ViewBinding(UnitAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'shipperName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipperName = null;
  }
}
