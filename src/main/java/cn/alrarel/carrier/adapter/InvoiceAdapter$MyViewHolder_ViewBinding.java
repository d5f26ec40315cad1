/*
 * Connects each view of an invoice row to the matching field of InvoiceAdapter.MyViewHolder by
 * resource id, and clears those fields again on unbind. The constructor does every lookup at once,
 * so the row layout must contain each listed id with a view of the stated type. unbind may run
 * only once; a second call finds target already null and throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class InvoiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private InvoiceAdapter.MyViewHolder target;

  public InvoiceAdapter$MyViewHolder_ViewBinding(InvoiceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view is not of the requested class. The quoted field name only appears in that
    // message.
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    // Plain View fields need no type check, so the untyped lookup is used for them.
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.status_bt = Utils.findRequiredViewAsType(source, R.id.status_bt, "field 'status_bt'", NormalSubmitView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
    target.costBillCode_tips = Utils.findRequiredViewAsType(source, R.id.costBillCode_tips, "field 'costBillCode_tips'", TextView.class);
    target.shipperName_tv = Utils.findRequiredViewAsType(source, R.id.shipperName_tv, "field 'shipperName_tv'", TextView.class);
    target.carrierName_tv = Utils.findRequiredViewAsType(source, R.id.carrierName_tv, "field 'carrierName_tv'", TextView.class);
    target.invoiceUser_tv = Utils.findRequiredViewAsType(source, R.id.invoiceUser_tv, "field 'invoiceUser_tv'", TextView.class);
    target.createPersonName_tv = Utils.findRequiredViewAsType(source, R.id.createPersonName_tv, "field 'createPersonName_tv'", TextView.class);
    target.stayBillMoney_tv = Utils.findRequiredViewAsType(source, R.id.stayBillMoney_tv, "field 'stayBillMoney_tv'", MoneyTextView.class);
    target.oper_remark_ll = Utils.findRequiredView(source, R.id.oper_remark_ll, "field 'oper_remark_ll'");
    target.oper_remark_tv = Utils.findRequiredViewAsType(source, R.id.oper_remark_tv, "field 'oper_remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since the first call already cleared every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be garbage-collected even while the holder
    // object itself stays reachable.
    target.costBillCode_tv = null;
    target.status_tv = null;
    target.create_date_tv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.status_bt = null;
    target.left_line = null;
    target.costBillCode_tips = null;
    target.shipperName_tv = null;
    target.carrierName_tv = null;
    target.invoiceUser_tv = null;
    target.createPersonName_tv = null;
    target.stayBillMoney_tv = null;
    target.oper_remark_ll = null;
    target.oper_remark_tv = null;
  }
}
