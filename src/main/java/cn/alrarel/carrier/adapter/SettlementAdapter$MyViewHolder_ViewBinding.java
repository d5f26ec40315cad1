/*
 * Connects the settlement list row holder to the views of its row layout. The constructor finds
 * each view by id in the given row view and stores it, cast to the declared type, in the matching
 * holder field. unbind later drops every one of those references. The binder keeps the holder it
 * filled so unbind knows what to clear, and the two calls are meant to come once each, in that
 * order.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class SettlementAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind resets it to null, which is how a
   * repeated unbind is detected.
   */
  private SettlementAdapter.MyViewHolder target;

  public SettlementAdapter$MyViewHolder_ViewBinding(SettlementAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the row view, or the view is not the class
    // asked for, the lookup fails with an error naming the field in quotes, so the row layout and
    // the holder fields must stay in step.
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.busAgentName_tv = Utils.findRequiredViewAsType(source, R.id.busAgentName_tv, "field 'busAgentName_tv'", TextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", MoneyTextView.class);
    // Looked up as a plain View, matching the holder field, which only shows or hides this block.
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.status_bt = Utils.findRequiredViewAsType(source, R.id.status_bt, "field 'status_bt'", NormalSubmitView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
    target.costBillCode_tips = Utils.findRequiredViewAsType(source, R.id.costBillCode_tips, "field 'costBillCode_tips'", TextView.class);
    target.oper_remark_ll = Utils.findRequiredView(source, R.id.oper_remark_ll, "field 'oper_remark_ll'");
    target.oper_remark_tv = Utils.findRequiredViewAsType(source, R.id.oper_remark_tv, "field 'oper_remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementAdapter.MyViewHolder target = this.target;
    // Nulling the stored holder right after this check makes any second unbind throw instead of
    // touching an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costBillCode_tv = null;
    target.status_tv = null;
    target.create_date_tv = null;
    target.busAgentName_tv = null;
    target.actualReceivableFreight_tv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.status_bt = null;
    target.left_line = null;
    target.costBillCode_tips = null;
    target.oper_remark_ll = null;
    target.oper_remark_tv = null;
  }
}
