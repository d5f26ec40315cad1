/*
 * Binds the six views of one route stop cell to DriverPlaceAdapter.MyViewHolder and clears them on
 * unbind. Both divider views are looked up as plain View, the others with a checked type, and
 * unbind() nulls every field once.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DriverPlaceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings were already released.
   */
  private DriverPlaceAdapter.MyViewHolder target;

  public DriverPlaceAdapter$MyViewHolder_ViewBinding(DriverPlaceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", ImageView.class);
    // The dividers are only given backgrounds, so no narrower type is requested.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.dividerView2 = Utils.findRequiredView(source, R.id.divider_view2, "field 'dividerView2'");
    target.itemRlyt = Utils.findRequiredViewAsType(source, R.id.itemRlyt, "field 'itemRlyt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DriverPlaceAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.city = null;
    target.car = null;
    target.dividerView = null;
    target.dividerView2 = null;
    target.itemRlyt = null;
  }
}
