/*
 * Connects a ShipperFragmentAdapter.MyViewHolder to its row view: the constructor finds the
 * shipperName text view in source and stores it on the holder, and unbind clears it.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ShipperFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShipperFragmentAdapter.MyViewHolder target;

  public ShipperFragmentAdapter$MyViewHolder_ViewBinding(ShipperFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'shipperName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipperFragmentAdapter.MyViewHolder target = this.target;
    // Nulling target before the field means a second unbind fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipperName = null;
  }
}
