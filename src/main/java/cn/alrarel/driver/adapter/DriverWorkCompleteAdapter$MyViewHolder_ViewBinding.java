/*
 * Binds and releases the thirteen views of one DriverWorkCompleteAdapter row holder. The
 * constructor looks up each view by id in the row's root view and assigns it to the matching
 * holder field, and unbind later clears those same fields. The constructor runs first, and unbind
 * may run only once for each binding object.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DriverWorkCompleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private DriverWorkCompleteAdapter.MyViewHolder target;

  /**
   * Every lookup is required: if an id is missing from the row layout or its view is not of the
   * requested class, Utils.findRequiredViewAsType throws and names the field in the message, so
   * the layout and the holder's field types must stay in step.
   */
  @UiThread
  public DriverWorkCompleteAdapter$MyViewHolder_ViewBinding(DriverWorkCompleteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", TextView.class);
    target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", FrameLayout.class);
    target.expandedMenuImg = Utils.findRequiredViewAsType(source, R.id.expanded_menu_img, "field 'expandedMenuImg'", ImageView.class);
    target.productDispatch = Utils.findRequiredViewAsType(source, R.id.product_dispatch, "field 'productDispatch'", TextView.class);
    target.dispatchUnit = Utils.findRequiredViewAsType(source, R.id.dispatch_unit, "field 'dispatchUnit'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.loadingUnit = Utils.findRequiredViewAsType(source, R.id.loading_unit, "field 'loadingUnit'", TextView.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.unloadingUnit = Utils.findRequiredViewAsType(source, R.id.unloading_unit, "field 'unloadingUnit'", TextView.class);
    target.lossRate = Utils.findRequiredViewAsType(source, R.id.loss_rate, "field 'lossRate'", TextView.class);
    target.reasonableLossRateTv = Utils.findRequiredViewAsType(source, R.id.reasonableLossRateTv, "field 'reasonableLossRateTv'", TextView.class);
    target.productSum = Utils.findRequiredViewAsType(source, R.id.product_sum, "field 'productSum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverWorkCompleteAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder can no longer be reached through this binding.
    this.target = null;

    // Nulls every field set in the constructor, so the holder keeps no view references after
    // release.
    target.productName = null;
    target.shipper = null;
    target.expandedMenu = null;
    target.expandedMenuImg = null;
    target.productDispatch = null;
    target.dispatchUnit = null;
    target.loading = null;
    target.loadingUnit = null;
    target.unloading = null;
    target.unloadingUnit = null;
    target.lossRate = null;
    target.reasonableLossRateTv = null;
    target.productSum = null;
  }
}
