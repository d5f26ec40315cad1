/*
 * Connects each view field of an OrderDetailAdapter.MyViewHolder to a view in the item layout, and
 * later clears those fields again. ButterKnife.bind(this, itemView) in the holder's constructor
 * finds this class by its name and runs the constructor, which looks up each id in source and
 * assigns the result to the matching field. unbind drops the references so the holder no longer
 * keeps the views, and it may run only once per binding.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class OrderDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderDetailAdapter.MyViewHolder target;

  /**
   * source must contain every id below; a missing view, or one whose class does not match the
   * requested type, makes the lookup throw, and the quoted field name goes into that error
   * message.
   */
  public OrderDetailAdapter$MyViewHolder_ViewBinding(OrderDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.vehiclePosition = Utils.findRequiredViewAsType(source, R.id.vehiclePosition, "field 'vehiclePosition'", TextView.class);
    target.ddRy = Utils.findRequiredViewAsType(source, R.id.dd_ry, "field 'ddRy'", LinearLayout.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", ImageView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    target.disData = Utils.findRequiredViewAsType(source, R.id.dis_data, "field 'disData'", TextView.class);
    target.disRy = Utils.findRequiredViewAsType(source, R.id.dis_ry, "field 'disRy'", LinearLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.diver = Utils.findRequiredViewAsType(source, R.id.diver, "field 'diver'", TextView.class);
    // The three phone fields are requested as PhoneHideTextView, so the views under these ids must
    // be PhoneHideTextView instances, not plain TextViews.
    target.telDiver = Utils.findRequiredViewAsType(source, R.id.tel_diver, "field 'telDiver'", PhoneHideTextView.class);
    target.clLy = Utils.findRequiredViewAsType(source, R.id.clLy, "field 'clLy'", LinearLayout.class);
    target.diver2 = Utils.findRequiredViewAsType(source, R.id.diver2, "field 'diver2'", TextView.class);
    target.telDiver2 = Utils.findRequiredViewAsType(source, R.id.tel_diver2, "field 'telDiver2'", PhoneHideTextView.class);
    target.diver2Ly = Utils.findRequiredViewAsType(source, R.id.diver2Ly, "field 'diver2Ly'", LinearLayout.class);
    target.guard = Utils.findRequiredViewAsType(source, R.id.guard, "field 'guard'", TextView.class);
    target.telGuard = Utils.findRequiredViewAsType(source, R.id.tel_guard, "field 'telGuard'", PhoneHideTextView.class);
    target.guardLy = Utils.findRequiredViewAsType(source, R.id.guardLy, "field 'guardLy'", LinearLayout.class);
    target.allLy = Utils.findRequiredViewAsType(source, R.id.allLy, "field 'allLy'", LinearLayout.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.orderRl, "field 'orderRl'", RelativeLayout.class);
    // view0 and view1 use findRequiredView with no type, so a view of any class is accepted for
    // these two ids.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.statusOrder = Utils.findRequiredViewAsType(source, R.id.status_order, "field 'statusOrder'", ImageView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.xcrz = Utils.findRequiredViewAsType(source, R.id.xcrz, "field 'xcrz'", ImageView.class);
    target.bd = Utils.findRequiredViewAsType(source, R.id.bd, "field 'bd'", ImageView.class);
    target.fy = Utils.findRequiredViewAsType(source, R.id.fy, "field 'fy'", ImageView.class);
    target.qt = Utils.findRequiredViewAsType(source, R.id.qt, "field 'qt'", ImageView.class);
    target.pictureLy = Utils.findRequiredViewAsType(source, R.id.pictureLy, "field 'pictureLy'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
  }

  /**
   * Nulls every field that the constructor assigned; the holder object stays usable, but all its
   * view fields are null afterwards.
   */
  @Override
  public void unbind() {
    OrderDetailAdapter.MyViewHolder target = this.target;
    // The target is read into a local and this.target is nulled before clearing, so a repeated
    // call fails here instead of clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.dispatchId = null;
    target.vehiclePosition = null;
    target.ddRy = null;
    target.shipper = null;
    target.dispatchOrder = null;
    target.disData = null;
    target.disRy = null;
    target.carNumber = null;
    target.diver = null;
    target.telDiver = null;
    target.clLy = null;
    target.diver2 = null;
    target.telDiver2 = null;
    target.diver2Ly = null;
    target.guard = null;
    target.telGuard = null;
    target.guardLy = null;
    target.allLy = null;
    target.orderRl = null;
    target.view0 = null;
    target.productRecyclerView = null;
    target.statusOrder = null;
    target.mark = null;
    target.xcrz = null;
    target.bd = null;
    target.fy = null;
    target.qt = null;
    target.pictureLy = null;
    target.view1 = null;
  }
}
