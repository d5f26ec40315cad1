/*
 * Looks up each view field of ChoiceBookNoteAdapter.MyViewHolder in an inflated item layout,
 * assigns it, and can later clear those fields again. The constructor searches the subtree of the
 * given source view for each id and stores the typed view in the matching holder field. unbind
 * sets the same fields back to null and drops the held target, so each instance can be unbound at
 * most once. The holder's own constructor reaches this class through ButterKnife.bind.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the returned object decides when the
 * holder's view references are released.
 */
public class ChoiceBookNoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set from construction until unbind, and null here is how
   * unbind detects a second call.
   */
  private ChoiceBookNoteAdapter.MyViewHolder target;

  /**
   * source is the item's root view, and every lookup below searches only inside it, so the ids
   * must all belong to item_choice_book_note or whatever layout the holder was inflated from.
   */
  public ChoiceBookNoteAdapter$MyViewHolder_ViewBinding(ChoiceBookNoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the given
    // class, and its message uses the quoted text, for example "field 'startAddress'". A layout
    // change that drops or retypes any of these ids therefore fails as soon as a holder is
    // created, not later at bind time.
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", ImageView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.ddRy = Utils.findRequiredViewAsType(source, R.id.dd_ry, "field 'ddRy'", RelativeLayout.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", ImageView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    // PhoneHideTextView is a baselib widget, so the view declared in the layout under tel_shipper
    // must be that class or a subclass for the cast to succeed; tel_loader and tel_shOrder below
    // follow the same rule.
    target.telShipper = Utils.findRequiredViewAsType(source, R.id.tel_shipper, "field 'telShipper'", PhoneHideTextView.class);
    target.disRy = Utils.findRequiredViewAsType(source, R.id.dis_ry, "field 'disRy'", RelativeLayout.class);
    target.wlOrder = Utils.findRequiredViewAsType(source, R.id.wlOrder, "field 'wlOrder'", ImageView.class);
    target.wlOrderId = Utils.findRequiredViewAsType(source, R.id.wlOrderId, "field 'wlOrderId'", TextView.class);
    target.wlRy = Utils.findRequiredViewAsType(source, R.id.wl_ry, "field 'wlRy'", RelativeLayout.class);
    target.wlOrderTime = Utils.findRequiredViewAsType(source, R.id.wlOrderTime, "field 'wlOrderTime'", ImageView.class);
    target.wlOrderTimeId = Utils.findRequiredViewAsType(source, R.id.wlOrderTimeId, "field 'wlOrderTimeId'", TextView.class);
    target.wlTimeRy = Utils.findRequiredViewAsType(source, R.id.wlTime_ry, "field 'wlTimeRy'", RelativeLayout.class);
    target.zhOrder = Utils.findRequiredViewAsType(source, R.id.zhOrder, "field 'zhOrder'", ImageView.class);
    target.zhOrderId = Utils.findRequiredViewAsType(source, R.id.zhOrderId, "field 'zhOrderId'", TextView.class);
    target.telLoader = Utils.findRequiredViewAsType(source, R.id.tel_loader, "field 'telLoader'", PhoneHideTextView.class);
    target.zhRy = Utils.findRequiredViewAsType(source, R.id.zh_ry, "field 'zhRy'", RelativeLayout.class);
    target.shOrderImg = Utils.findRequiredViewAsType(source, R.id.shOrderImg, "field 'shOrderImg'", ImageView.class);
    target.shOrder = Utils.findRequiredViewAsType(source, R.id.shOrder, "field 'shOrder'", TextView.class);
    target.telShOrder = Utils.findRequiredViewAsType(source, R.id.tel_shOrder, "field 'telShOrder'", PhoneHideTextView.class);
    target.shRy = Utils.findRequiredViewAsType(source, R.id.sh_ry, "field 'shRy'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
    target.loadingRl = Utils.findRequiredViewAsType(source, R.id.loadingRl, "field 'loadingRl'", RelativeLayout.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.unloadingRl = Utils.findRequiredViewAsType(source, R.id.unloadingRl, "field 'unloadingRl'", RelativeLayout.class);
    target.iconRemark = Utils.findRequiredViewAsType(source, R.id.icon_remark, "field 'iconRemark'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkRl = Utils.findRequiredViewAsType(source, R.id.remarkRl, "field 'remarkRl'", RelativeLayout.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.orderRl, "field 'orderRl'", RelativeLayout.class);
    // view0 uses findRequiredView without a class argument because the holder field is a plain
    // View, so any widget type under view_0 is accepted.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.order_ck = Utils.findRequiredViewAsType(source, R.id.order_ck, "field 'order_ck'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first, while the fields below
    // are still reached through the local.
    ChoiceBookNoteAdapter.MyViewHolder target = this.target;
    // Calling unbind twice on the same binding throws here, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was assigned, dropping every view reference the
    // holder got from the constructor.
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
    target.order_ck = null;
  }
}
