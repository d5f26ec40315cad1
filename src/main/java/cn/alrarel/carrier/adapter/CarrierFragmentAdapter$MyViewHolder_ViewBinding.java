/*
 * Attaches the carrierName field of CarrierFragmentAdapter.MyViewHolder to the view with ID
 * shipperName, which must exist and be a TextView, and detaches it on unbind. Calling unbind twice
 * throws, because the target reference is cleared first.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class CarrierFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarrierFragmentAdapter.MyViewHolder target;

  public CarrierFragmentAdapter$MyViewHolder_ViewBinding(CarrierFragmentAdapter.MyViewHolder target,   View source) {
    this.target = target;

    target.carrierName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'carrierName'", TextView.class);
  }

  @Override
  public void unbind() {
    CarrierFragmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierName = null;
  }
}
