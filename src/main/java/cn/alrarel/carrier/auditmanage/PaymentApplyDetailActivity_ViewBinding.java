/*
 * Connects PaymentApplyDetailActivity to its layout by storing each looked-up view in one of the
 * activity's fields and sending clicks on the back view to the activity's onViewClicked. Either
 * constructor does all lookups at once, so the activity's fields are usable as soon as
 * construction returns. unbind reverses the work: it nulls every field and detaches the listener,
 * and the binding cannot be reused after it.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

public class PaymentApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. Nulling it first in unbind makes a second unbind call fail
   * instead of silently clearing fields again.
   */
  private PaymentApplyDetailActivity target;

  /**
   * Back view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0900de;

  @UiThread
  public PaymentApplyDetailActivity_ViewBinding(PaymentApplyDetailActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentApplyDetailActivity_ViewBinding(final PaymentApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type. A layout mismatch therefore fails here at bind time rather than as a later
    // null or cast error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'status_tv'", TextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", MoneyTextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    // Looked up without a type check, so any View at this id is accepted and stored as a plain
    // View.
    target.bohui_tv = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohui_tv'");
    target.submit_tv = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.operateLLyt = Utils.findRequiredView(source, R.id.operateLLyt, "field 'operateLLyt'");
    target.edtLLyt = Utils.findRequiredView(source, R.id.edtLLyt, "field 'edtLLyt'");
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.remark_iv = Utils.findRequiredViewAsType(source, R.id.remark_iv, "field 'remark_iv'", ImageView.class);
    target.oper_ll = Utils.findRequiredView(source, R.id.oper_ll, "field 'oper_ll'");
    target.oper_remark_tv = Utils.findRequiredViewAsType(source, R.id.oper_remark_tv, "field 'oper_remark_tv'", TextView.class);
    target.oper_tv = Utils.findRequiredViewAsType(source, R.id.oper_tv, "field 'oper_tv'", TextView.class);
    target.oper_remark_iv = Utils.findRequiredViewAsType(source, R.id.oper_remark_iv, "field 'oper_remark_iv'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentApplyDetailActivity target = this.target;
    // Unbinding twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from holding the view tree through these fields
    // once unbind has run.
    target.headerTitle = null;
    target.costBillCode_tv = null;
    target.status_tv = null;
    target.actualReceivableFreight_tv = null;
    target.create_date_tv = null;
    target.bohui_tv = null;
    target.submit_tv = null;
    target.operateLLyt = null;
    target.edtLLyt = null;
    target.edt = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.remark_iv = null;
    target.oper_ll = null;
    target.oper_remark_tv = null;
    target.oper_tv = null;
    target.oper_remark_iv = null;
    target.listview = null;

    // The anonymous listener captures target. Clearing it removes the back view's path to the
    // activity.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
