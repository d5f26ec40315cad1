/*
 * Wires and releases the ten views of one summed-product row: the constructor finds each id in the
 * row view and stores it in the matching package-visible field of the holder, and unbind sets the
 * same fields back to null. ButterKnife.bind, called from the holder's constructor, creates this
 * binder, so unbind can succeed only once per instance.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DriverSumProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DriverSumProductAdapter.MyViewHolder target;

  @UiThread
  public DriverSumProductAdapter$MyViewHolder_ViewBinding(DriverSumProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another class; the quoted field name is what that error message reports.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDispatch = Utils.findRequiredViewAsType(source, R.id.product_dispatch, "field 'productDispatch'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.productUnit, "field 'productUnit'", TextView.class);
    target.downNumTv = Utils.findRequiredViewAsType(source, R.id.downNumTv, "field 'downNumTv'", TextView.class);
    target.productUnit2 = Utils.findRequiredViewAsType(source, R.id.productUnit2, "field 'productUnit2'", TextView.class);
    target.msds = Utils.findRequiredViewAsType(source, R.id.msds, "field 'msds'", ImageView.class);
    target.securityCard = Utils.findRequiredViewAsType(source, R.id.security_card, "field 'securityCard'", ImageView.class);
    target.emergencyCard = Utils.findRequiredViewAsType(source, R.id.emergency_card, "field 'emergencyCard'", ImageView.class);
    target.goodsItemIv = Utils.findRequiredViewAsType(source, R.id.goodsItemIv, "field 'goodsItemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSumProductAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of quietly clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binder no longer keeps the holder reachable.
    this.target = null;

    target.productName = null;
    target.productDispatch = null;
    target.loading = null;
    target.productUnit = null;
    target.downNumTv = null;
    target.productUnit2 = null;
    target.msds = null;
    target.securityCard = null;
    target.emergencyCard = null;
    target.goodsItemIv = null;
  }
}
