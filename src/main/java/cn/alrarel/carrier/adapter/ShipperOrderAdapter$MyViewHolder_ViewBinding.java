/*
 * Connects a ShipperOrderAdapter.MyViewHolder to one booking-note row. The constructor looks up
 * each of the row's 43 views by id in source and stores it in the holder field of the same name,
 * and unbind nulls them all again. ShipperOrderAdapter then writes text, phones, icons and
 * visibility into these fields on each bind. The two methods pair up once per binding: after
 * unbind, target is null and any further unbind throws.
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

public class ShipperOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and cleared first thing in unbind.
   */
  private ShipperOrderAdapter.MyViewHolder target;

  public ShipperOrderAdapter$MyViewHolder_ViewBinding(ShipperOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class. If
    // the id is missing or the view has another type it throws, naming the field in the message,
    // so item_shipp_order must hold every id listed here. The start and end address views, filled
    // from the area fields, frame the 'to' image.
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", ImageView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    // Status icon chosen from the book status, and the nested list that ShipperOrderProductAdapter
    // fills with the entry's products.
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // Order code row (ddRy) and shipper agency row (disRy) with its phone field.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.ddRy = Utils.findRequiredViewAsType(source, R.id.dd_ry, "field 'ddRy'", RelativeLayout.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", ImageView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    // The three phone fields are the project's PhoneHideTextView; the adapter fills them with
    // setPhone rather than setText.
    target.telShipper = Utils.findRequiredViewAsType(source, R.id.tel_shipper, "field 'telShipper'", PhoneHideTextView.class);
    target.disRy = Utils.findRequiredViewAsType(source, R.id.dis_ry, "field 'disRy'", RelativeLayout.class);
    // Rows for the logistics order code (wlRy) and its order date (wlTimeRy), matching what the
    // adapter writes into wlOrderId and wlOrderTimeId.
    target.wlOrder = Utils.findRequiredViewAsType(source, R.id.wlOrder, "field 'wlOrder'", ImageView.class);
    target.wlOrderId = Utils.findRequiredViewAsType(source, R.id.wlOrderId, "field 'wlOrderId'", TextView.class);
    target.wlRy = Utils.findRequiredViewAsType(source, R.id.wl_ry, "field 'wlRy'", RelativeLayout.class);
    target.wlOrderTime = Utils.findRequiredViewAsType(source, R.id.wlOrderTime, "field 'wlOrderTime'", ImageView.class);
    target.wlOrderTimeId = Utils.findRequiredViewAsType(source, R.id.wlOrderTimeId, "field 'wlOrderTimeId'", TextView.class);
    target.wlTimeRy = Utils.findRequiredViewAsType(source, R.id.wlTime_ry, "field 'wlTimeRy'", RelativeLayout.class);
    // Loading unit name and phone (zhRy), then receiving unit name and phone (shRy).
    target.zhOrder = Utils.findRequiredViewAsType(source, R.id.zhOrder, "field 'zhOrder'", ImageView.class);
    target.zhOrderId = Utils.findRequiredViewAsType(source, R.id.zhOrderId, "field 'zhOrderId'", TextView.class);
    target.telLoader = Utils.findRequiredViewAsType(source, R.id.tel_loader, "field 'telLoader'", PhoneHideTextView.class);
    target.zhRy = Utils.findRequiredViewAsType(source, R.id.zh_ry, "field 'zhRy'", RelativeLayout.class);
    target.shOrderImg = Utils.findRequiredViewAsType(source, R.id.shOrderImg, "field 'shOrderImg'", ImageView.class);
    target.shOrder = Utils.findRequiredViewAsType(source, R.id.shOrder, "field 'shOrder'", TextView.class);
    target.telShOrder = Utils.findRequiredViewAsType(source, R.id.tel_shOrder, "field 'telShOrder'", PhoneHideTextView.class);
    target.shRy = Utils.findRequiredViewAsType(source, R.id.sh_ry, "field 'shRy'", RelativeLayout.class);
    // Loading and unloading rows; the adapter writes the last load date and the transport start
    // date into the two time text views.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
    target.loadingRl = Utils.findRequiredViewAsType(source, R.id.loadingRl, "field 'loadingRl'", RelativeLayout.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.unloadingRl = Utils.findRequiredViewAsType(source, R.id.unloadingRl, "field 'unloadingRl'", RelativeLayout.class);
    // Remark row; the adapter hides remarkRl when the remark is empty.
    target.iconRemark = Utils.findRequiredViewAsType(source, R.id.icon_remark, "field 'iconRemark'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkRl = Utils.findRequiredViewAsType(source, R.id.remarkRl, "field 'remarkRl'", RelativeLayout.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.orderRl, "field 'orderRl'", LinearLayout.class);
    // findRequiredView returns a plain View, so view_0 and view_1 are only checked for presence,
    // not for type.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    // Dispatch button text and its container, which the adapter shows or hides by mode and status.
    target.dispatchBtn = Utils.findRequiredViewAsType(source, R.id.dispatchBtn, "field 'dispatchBtn'", TextView.class);
    target.dispatchLy = Utils.findRequiredViewAsType(source, R.id.dispatchLy, "field 'dispatchLy'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    // Checkbox image, used only when the adapter runs in selection mode 4.
    target.order_ck = Utils.findRequiredViewAsType(source, R.id.order_ck, "field 'order_ck'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes unbind one-shot: a second call finds null and
    // throws.
    ShipperOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 43 fields set by the constructor, in the same order, so the holder stops referring
    // to the row's views.
    target.startAddress = null;
    target.to = null;
    target.endAddress = null;
    target.statusIcon = null;
    target.productRecyclerView = null;
    target.order = null;
    target.dispatchId = null;
    target.ddRy = null;
    target.shipper = null;
    target.dispatchOrder = null;
    target.telShipper = null;
    target.disRy = null;
    target.wlOrder = null;
    target.wlOrderId = null;
    target.wlRy = null;
    target.wlOrderTime = null;
    target.wlOrderTimeId = null;
    target.wlTimeRy = null;
    target.zhOrder = null;
    target.zhOrderId = null;
    target.telLoader = null;
    target.zhRy = null;
    target.shOrderImg = null;
    target.shOrder = null;
    target.telShOrder = null;
    target.shRy = null;
    target.loading = null;
    target.iconLoading = null;
    target.loadingTime = null;
    target.loadingRl = null;
    target.unloading = null;
    target.iconUnloading = null;
    target.unloadingTime = null;
    target.unloadingRl = null;
    target.iconRemark = null;
    target.remark = null;
    target.remarkRl = null;
    target.orderRl = null;
    target.view0 = null;
    target.dispatchBtn = null;
    target.dispatchLy = null;
    target.view1 = null;
    target.order_ck = null;
  }
}
