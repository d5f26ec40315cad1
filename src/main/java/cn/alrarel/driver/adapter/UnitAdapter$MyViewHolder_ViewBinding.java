/*
 * Binds UnitAdapter.MyViewHolder's shipperName TextView by id from the row view, failing if that
 * view is missing or is not a TextView, and clears it in unbind.
 */
package cn.alrarel.driver.adapter;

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
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipperName = null;
  }
}
