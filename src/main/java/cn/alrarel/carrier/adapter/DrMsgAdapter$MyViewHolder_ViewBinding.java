/*
 * Connects each view field of DrMsgAdapter.MyViewHolder to the matching view inside one inflated
 * list row, and later disconnects them. The constructor looks up every field by resource id in the
 * row's root view and stores it directly on the holder. unbind() then clears those fields. The
 * order is fixed: construct once per holder, then call unbind at most once, because a second call
 * finds no target and throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * Implements ButterKnife's Unbinder for one holder; the instance keeps its target only between
 * construction and unbind.
 */
public class DrMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which also marks the binding as
   * already cleared.
   */
  private DrMsgAdapter.MyViewHolder target;

  /**
   * source is the root of the row the holder wraps; each lookup searches under it, and ButterKnife
   * fails the lookup, quoting the given field text, when an id is absent from the layout.
   */
  public DrMsgAdapter$MyViewHolder_ViewBinding(DrMsgAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The four section containers are typed as plain View, so any layout element with these ids
    // fits without a cast.
    target.type1_ll = Utils.findRequiredView(source, R.id.type1_ll, "field 'type1_ll'");
    target.type2_ll = Utils.findRequiredView(source, R.id.type2_ll, "field 'type2_ll'");
    target.type3_ll = Utils.findRequiredView(source, R.id.type3_ll, "field 'type3_ll'");
    target.type4_ll = Utils.findRequiredView(source, R.id.type4_ll, "field 'type4_ll'");
    // findRequiredViewAsType also casts to the stated class, so a layout element of the wrong
    // widget type fails here, when the row is created, instead of at first use in
    // onBindViewHolder.
    target.approveStatus_tv = Utils.findRequiredViewAsType(source, R.id.approveStatus_tv, "field 'approveStatus_tv'", TextView.class);
    target.approveUserName_tv = Utils.findRequiredViewAsType(source, R.id.approveUserName_tv, "field 'approveUserName_tv'", TextView.class);
    target.approveTime_tv = Utils.findRequiredViewAsType(source, R.id.approveTime_tv, "field 'approveTime_tv'", TextView.class);
    target.approveRemark_tv = Utils.findRequiredViewAsType(source, R.id.approveRemark_tv, "field 'approveRemark_tv'", TextView.class);
    target.waybillCode_tv = Utils.findRequiredViewAsType(source, R.id.waybillCode_tv, "field 'waybillCode_tv'", TextView.class);
    target.startPlace_tv = Utils.findRequiredViewAsType(source, R.id.startPlace_tv, "field 'startPlace_tv'", TextView.class);
    target.endPlace_tv = Utils.findRequiredViewAsType(source, R.id.endPlace_tv, "field 'endPlace_tv'", TextView.class);
    target.applyReason_tv = Utils.findRequiredViewAsType(source, R.id.applyReason_tv, "field 'applyReason_tv'", TextView.class);
    target.approveStatus2_tv = Utils.findRequiredViewAsType(source, R.id.approveStatus2_tv, "field 'approveStatus2_tv'", TextView.class);
    target.approveUserName2_tv = Utils.findRequiredViewAsType(source, R.id.approveUserName2_tv, "field 'approveUserName2_tv'", TextView.class);
    target.approveTime2_tv = Utils.findRequiredViewAsType(source, R.id.approveTime2_tv, "field 'approveTime2_tv'", TextView.class);
    target.approveRemark2_tv = Utils.findRequiredViewAsType(source, R.id.approveRemark2_tv, "field 'approveRemark2_tv'", TextView.class);
    target.waybillCode2_tv = Utils.findRequiredViewAsType(source, R.id.waybillCode2_tv, "field 'waybillCode2_tv'", TextView.class);
    target.startPlace2_tv = Utils.findRequiredViewAsType(source, R.id.startPlace2_tv, "field 'startPlace2_tv'", TextView.class);
    target.endPlace2_tv = Utils.findRequiredViewAsType(source, R.id.endPlace2_tv, "field 'endPlace2_tv'", TextView.class);
    target.applyReason2_tv = Utils.findRequiredViewAsType(source, R.id.applyReason2_tv, "field 'applyReason2_tv'", TextView.class);
    // The only ImageView lookup; the adapter sets a drawable on it for notice rows.
    target.noticeType_iv = Utils.findRequiredViewAsType(source, R.id.noticeType_iv, "field 'noticeType_iv'", ImageView.class);
    target.noticeType_tv = Utils.findRequiredViewAsType(source, R.id.noticeType_tv, "field 'noticeType_tv'", TextView.class);
    target.sendDate_tv = Utils.findRequiredViewAsType(source, R.id.sendDate_tv, "field 'sendDate_tv'", TextView.class);
    target.noticeTitile_tv = Utils.findRequiredViewAsType(source, R.id.noticeTitile_tv, "field 'noticeTitile_tv'", TextView.class);
    target.noticeContent_tv = Utils.findRequiredViewAsType(source, R.id.noticeContent_tv, "field 'noticeContent_tv'", TextView.class);
    target.createPersonName_tv = Utils.findRequiredViewAsType(source, R.id.createPersonName_tv, "field 'createPersonName_tv'", TextView.class);
    target.endDate_tv = Utils.findRequiredViewAsType(source, R.id.endDate_tv, "field 'endDate_tv'", TextView.class);
    target.startDate_tv = Utils.findRequiredViewAsType(source, R.id.startDate_tv, "field 'startDate_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.license_tv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'license_tv'", TextView.class);
    target.createDate_tv = Utils.findRequiredViewAsType(source, R.id.createDate_tv, "field 'createDate_tv'", TextView.class);
    // The layout must declare this id as a TextView or subclass, even though the adapter only sets
    // its background colour.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.approveStatus4_tv = Utils.findRequiredViewAsType(source, R.id.approveStatus4_tv, "field 'approveStatus4_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the holder.
    DrMsgAdapter.MyViewHolder target = this.target;
    // A second unbind call, or a call after the target is gone, stops here with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call takes the exception branch above.
    this.target = null;

    // Drops every view reference so the holder no longer keeps the row's views alive; any bind
    // code that runs after this would get a NullPointerException on these fields.
    target.type1_ll = null;
    target.type2_ll = null;
    target.type3_ll = null;
    target.type4_ll = null;
    target.approveStatus_tv = null;
    target.approveUserName_tv = null;
    target.approveTime_tv = null;
    target.approveRemark_tv = null;
    target.waybillCode_tv = null;
    target.startPlace_tv = null;
    target.endPlace_tv = null;
    target.applyReason_tv = null;
    target.approveStatus2_tv = null;
    target.approveUserName2_tv = null;
    target.approveTime2_tv = null;
    target.approveRemark2_tv = null;
    target.waybillCode2_tv = null;
    target.startPlace2_tv = null;
    target.endPlace2_tv = null;
    target.applyReason2_tv = null;
    target.noticeType_iv = null;
    target.noticeType_tv = null;
    target.sendDate_tv = null;
    target.noticeTitile_tv = null;
    target.noticeContent_tv = null;
    target.createPersonName_tv = null;
    target.endDate_tv = null;
    target.startDate_tv = null;
    target.type_tv = null;
    target.license_tv = null;
    target.createDate_tv = null;
    target.line = null;
    target.approveStatus4_tv = null;
  }
}
