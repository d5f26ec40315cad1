/*
 * Connects each view field of an order-row holder to the matching view inside the row, and later
 * releases those links. The constructor looks up every view by resource id inside source and
 * stores it, cast to its expected class, straight into the holder's fields. unbind sets all of
 * those fields back to null and drops the holder reference. The holder field also records whether
 * unbinding has already happened, so one instance can be unbound only once.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

/**
 * One instance serves one holder. It is built from the row view that the holder wraps, and it
 * implements Unbinder so the caller can release the views later.
 */
public class LogisticsOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays non-null until unbind runs and is null afterwards.
   */
  private LogisticsOrderAdapter.MyViewHolder target;

  public LogisticsOrderAdapter$MyViewHolder_ViewBinding(LogisticsOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with a view of the given class. Otherwise the
    // call throws, and the quoted text names the field that failed, so a layout missing one of
    // these ids fails while binding rather than when the field is first used.
    target.disStart = Utils.findRequiredViewAsType(source, R.id.dis_start, "field 'disStart'", ImageView.class);
    target.disEnd = Utils.findRequiredViewAsType(source, R.id.dis_end, "field 'disEnd'", ImageView.class);
    target.cityStart = Utils.findRequiredViewAsType(source, R.id.city_start, "field 'cityStart'", TextView.class);
    target.cityEnd = Utils.findRequiredViewAsType(source, R.id.city_end, "field 'cityEnd'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", FrameLayout.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.ddRy = Utils.findRequiredViewAsType(source, R.id.dd_ry, "field 'ddRy'", RelativeLayout.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", ImageView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    target.iconDis = Utils.findRequiredViewAsType(source, R.id.icon_dis, "field 'iconDis'", ImageView.class);
    target.disData = Utils.findRequiredViewAsType(source, R.id.dis_data, "field 'disData'", TextView.class);
    target.telShipper = Utils.findRequiredViewAsType(source, R.id.tel_shipper, "field 'telShipper'", PhoneHideTextView.class);
    target.disRy = Utils.findRequiredViewAsType(source, R.id.dis_ry, "field 'disRy'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
    target.loadingRl = Utils.findRequiredViewAsType(source, R.id.loadingRl, "field 'loadingRl'", RelativeLayout.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.orderRl, "field 'orderRl'", RelativeLayout.class);
    target.statusOrder = Utils.findRequiredViewAsType(source, R.id.status_order, "field 'statusOrder'", ImageView.class);
    // This nested list gets its own adapter and layout manager from the outer adapter each time
    // the row is bound.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.itemDis = Utils.findRequiredViewAsType(source, R.id.item_dis, "field 'itemDis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsOrderAdapter.MyViewHolder target = this.target;
    // A second call finds the field already null and throws, so the caller must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views, so the guard above trips on any later call
    // while the local copy is still used below.
    this.target = null;

    // Nulling every bound field lets the row's views be released even while the holder itself is
    // still referenced.
    target.disStart = null;
    target.disEnd = null;
    target.cityStart = null;
    target.cityEnd = null;
    target.end = null;
    target.order = null;
    target.dispatchId = null;
    target.ddRy = null;
    target.shipper = null;
    target.dispatchOrder = null;
    target.iconDis = null;
    target.disData = null;
    target.telShipper = null;
    target.disRy = null;
    target.loading = null;
    target.iconLoading = null;
    target.loadingTime = null;
    target.loadingRl = null;
    target.unloading = null;
    target.iconUnloading = null;
    target.unloadingTime = null;
    target.orderRl = null;
    target.statusOrder = null;
    target.productRecyclerView = null;
    target.itemDis = null;
  }
}
