/*
 * Connects each field of an UpAuditAdapter.MyViewHolder to a child view of the row it was created
 * for, and later clears those fields again. The constructor stores the holder, then looks up every
 * view by its R.id in the given source view and assigns it with the expected type. unbind releases
 * the holder and sets the same fields back to null. The two methods must run in that order, and
 * unbind can succeed only once per instance, because it empties the shared target reference.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class UpAuditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set from construction until unbind, and unbind checks it to
   * detect a second call.
   */
  private UpAuditAdapter.MyViewHolder target;

  /**
   * Precondition: source must contain every id listed below. ButterKnife's findRequiredViewAsType
   * throws IllegalStateException when an id is absent or the view is not of the requested class,
   * and the quoted field text names the field in that message.
   */
  public UpAuditAdapter$MyViewHolder_ViewBinding(UpAuditAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.disStart = Utils.findRequiredViewAsType(source, R.id.dis_start, "field 'disStart'", ImageView.class);
    target.cityStart = Utils.findRequiredViewAsType(source, R.id.city_start, "field 'cityStart'", TextView.class);
    target.disEnd = Utils.findRequiredViewAsType(source, R.id.dis_end, "field 'disEnd'", ImageView.class);
    target.cityEnd = Utils.findRequiredViewAsType(source, R.id.city_end, "field 'cityEnd'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.iconOrder = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrder'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    target.iconDis = Utils.findRequiredViewAsType(source, R.id.icon_dis, "field 'iconDis'", ImageView.class);
    target.disData = Utils.findRequiredViewAsType(source, R.id.dis_data, "field 'disData'", TextView.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.statusOrder = Utils.findRequiredViewAsType(source, R.id.status_order, "field 'statusOrder'", ImageView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ImageView.class);
    target.diverName = Utils.findRequiredViewAsType(source, R.id.diver_name, "field 'diverName'", TextView.class);
    target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
    target.deputyDriver = Utils.findRequiredViewAsType(source, R.id.deputy_driver, "field 'deputyDriver'", TextView.class);
    target.taskDemand = Utils.findRequiredViewAsType(source, R.id.task_demand, "field 'taskDemand'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.trailerNumber = Utils.findRequiredViewAsType(source, R.id.trailer_number, "field 'trailerNumber'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    // The three phone fields are looked up as PhoneHideTextView, so the layout must declare those
    // ids with that view class rather than a plain TextView.
    target.telDiver = Utils.findRequiredViewAsType(source, R.id.tel_diver, "field 'telDiver'", PhoneHideTextView.class);
    target.telGuard = Utils.findRequiredViewAsType(source, R.id.tel_guard, "field 'telGuard'", PhoneHideTextView.class);
    target.telDiver2 = Utils.findRequiredViewAsType(source, R.id.tel_diver2, "field 'telDiver2'", PhoneHideTextView.class);
    target.itemDis = Utils.findRequiredViewAsType(source, R.id.item_dis, "field 'itemDis'", LinearLayout.class);
    target.notesLy = Utils.findRequiredViewAsType(source, R.id.notesLy, "field 'notesLy'", LinearLayout.class);
    target.driver2Llyt = Utils.findRequiredViewAsType(source, R.id.driver2Llyt, "field 'driver2Llyt'", LinearLayout.class);
    target.guardLlyt = Utils.findRequiredViewAsType(source, R.id.guardLlyt, "field 'guardLlyt'", LinearLayout.class);
    target.code_iv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'code_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpAuditAdapter.MyViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of clearing fields of a holder that
    // may already be in use again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding itself no longer keeps
    // the holder reachable.
    this.target = null;

    // Every field assigned in the constructor is cleared, so the row's views can be collected once
    // nothing else holds them. After this, reading any of these holder fields yields null.
    target.disStart = null;
    target.cityStart = null;
    target.disEnd = null;
    target.cityEnd = null;
    target.order = null;
    target.iconOrder = null;
    target.dispatchId = null;
    target.dispatchOrder = null;
    target.iconDis = null;
    target.disData = null;
    target.unloading = null;
    target.iconUnloading = null;
    target.unloadingTime = null;
    target.statusOrder = null;
    target.remarks = null;
    target.diverName = null;
    target.escort = null;
    target.deputyDriver = null;
    target.taskDemand = null;
    target.carNumber = null;
    target.trailerNumber = null;
    target.notes = null;
    target.telDiver = null;
    target.telGuard = null;
    target.telDiver2 = null;
    target.itemDis = null;
    target.notesLy = null;
    target.driver2Llyt = null;
    target.guardLlyt = null;
    target.code_iv = null;
  }
}
