/*
 * Fills the shipper row holder's one name view from the row view by id, failing if it is missing
 * or not a TextView. unbind clears it and throws on a second call.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ShipperAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShipperAdapter.MyViewHolder target;

  public ShipperAdapter$MyViewHolder_ViewBinding(ShipperAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'shipperName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipperAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipperName = null;
  }
}
