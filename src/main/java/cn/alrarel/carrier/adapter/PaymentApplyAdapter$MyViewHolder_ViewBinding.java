/*
 * Binds the fourteen view fields of the payment-application row holder to views found by id under
 * the inflated row, and later releases them. The constructor must run before the adapter reads the
 * holder's fields. unbind clears the stored holder first, so only its first call succeeds and a
 * later call throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class PaymentApplyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null to detect a second call.
   */
  private PaymentApplyAdapter.MyViewHolder target;

  public PaymentApplyAdapter$MyViewHolder_ViewBinding(PaymentApplyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup finds the view by id under source and casts it to the given class. The
    // quoted field name appears in the error if the id is absent or the view has another type.
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.requestPaymentMoney_tv = Utils.findRequiredViewAsType(source, R.id.requestPaymentMoney_tv, "field 'requestPaymentMoney_tv'", MoneyTextView.class);
    // The two remark containers are found without a type because the holder declares them as plain
    // View and the adapter only toggles their visibility.
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.status_bt = Utils.findRequiredViewAsType(source, R.id.status_bt, "field 'status_bt'", NormalSubmitView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
    target.costBillCode_tips = Utils.findRequiredViewAsType(source, R.id.costBillCode_tips, "field 'costBillCode_tips'", TextView.class);
    target.oper_remark_ll = Utils.findRequiredView(source, R.id.oper_remark_ll, "field 'oper_remark_ll'");
    target.oper_remark_tv = Utils.findRequiredViewAsType(source, R.id.oper_remark_tv, "field 'oper_remark_tv'", TextView.class);
    target.carrierName_tv = Utils.findRequiredViewAsType(source, R.id.carrierName_tv, "field 'carrierName_tv'", TextView.class);
    target.createPersonName_tv = Utils.findRequiredViewAsType(source, R.id.createPersonName_tv, "field 'createPersonName_tv'", TextView.class);
    target.paymentMethod_tv = Utils.findRequiredViewAsType(source, R.id.paymentMethod_tv, "field 'paymentMethod_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentApplyAdapter.MyViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated unbind fails without touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen view references are dropped. itemview is not listed because the holder's
    // constructor assigns it, not this binding.
    target.costBillCode_tv = null;
    target.status_tv = null;
    target.create_date_tv = null;
    target.requestPaymentMoney_tv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.status_bt = null;
    target.left_line = null;
    target.costBillCode_tips = null;
    target.oper_remark_ll = null;
    target.oper_remark_tv = null;
    target.carrierName_tv = null;
    target.createPersonName_tv = null;
    target.paymentMethod_tv = null;
  }
}
