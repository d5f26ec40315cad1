/*
 * Connects PaymentApplyDispatchDetailActivity to its inflated layout. The constructor looks up
 * every annotated view by id, writes it into the activity's field and attaches a click handler to
 * the back view that calls onViewClicked. unbind nulls those fields and removes the handler. The
 * activity can use its fields only between construction and unbind, and unbind works once.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

public class PaymentApplyDispatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Cleared at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  private PaymentApplyDispatchDetailActivity target;

  /**
   * Back view, retained so unbind can detach its listener.
   */
  private View view7f0900de;

  @UiThread
  public PaymentApplyDispatchDetailActivity_ViewBinding(PaymentApplyDispatchDetailActivity target) {
    // Uses the window's decor view as root, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentApplyDispatchDetailActivity_ViewBinding(
      final PaymentApplyDispatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // Checked as a TextView even though the activity only changes its background colour.
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
    target.dispatchCode_tv = Utils.findRequiredViewAsType(source, R.id.dispatchCode_tv, "field 'dispatchCode_tv'", TextView.class);
    // The type check requires MoneyTextView here, because initView calls its setTextcolor and
    // setUnitTextcolor.
    target.estimateFreightStr_mtv = Utils.findRequiredViewAsType(source, R.id.estimateFreightStr_mtv, "field 'estimateFreightStr_mtv'", MoneyTextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.dispatcherPersonName_tv = Utils.findRequiredViewAsType(source, R.id.dispatcherPersonName_tv, "field 'dispatcherPersonName_tv'", TextView.class);
    target.totalInformationFee_tv = Utils.findRequiredViewAsType(source, R.id.totalInformationFee_tv, "field 'totalInformationFee_tv'", TextView.class);
    target.licenseName_tv = Utils.findRequiredViewAsType(source, R.id.licenseName_tv, "field 'licenseName_tv'", TextView.class);
    target.driverName_tv = Utils.findRequiredViewAsType(source, R.id.driverName_tv, "field 'driverName_tv'", TextView.class);
    target.driver2Name_tv = Utils.findRequiredViewAsType(source, R.id.driver2Name_tv, "field 'driver2Name_tv'", TextView.class);
    target.guardName_tv = Utils.findRequiredViewAsType(source, R.id.guardName_tv, "field 'guardName_tv'", TextView.class);
    target.estimateFreightStr_tv = Utils.findRequiredViewAsType(source, R.id.estimateFreightStr_tv, "field 'estimateFreightStr_tv'", TextView.class);
    target.sanctionMoneyStr_tv = Utils.findRequiredViewAsType(source, R.id.sanctionMoneyStr_tv, "field 'sanctionMoneyStr_tv'", TextView.class);
    target.changeMoneyStr_tv = Utils.findRequiredViewAsType(source, R.id.changeMoneyStr_tv, "field 'changeMoneyStr_tv'", TextView.class);
    target.actualPayableFreightStr_tv = Utils.findRequiredViewAsType(source, R.id.actualPayableFreightStr_tv, "field 'actualPayableFreightStr_tv'", TextView.class);
    target.curRequestPaymentMoneyStr_tv = Utils.findRequiredViewAsType(source, R.id.curRequestPaymentMoneyStr_tv, "field 'curRequestPaymentMoneyStr_tv'", TextView.class);
    target.curNeedPaymentMoneyStr_tv = Utils.findRequiredViewAsType(source, R.id.curNeedPaymentMoneyStr_tv, "field 'curNeedPaymentMoneyStr_tv'", TextView.class);
    // The description names the method rather than a field, so a missing back id reports which
    // click handler could not be bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    // Repeated taps in quick succession are ignored by the debouncing listener, so finish is not
    // requested several times from one burst of clicks.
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
    PaymentApplyDispatchDetailActivity target = this.target;
    // Calling unbind after it has already run throws, rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the views once the binding is no longer
    // needed.
    target.headerTitle = null;
    target.left_line = null;
    target.dispatchCode_tv = null;
    target.estimateFreightStr_mtv = null;
    target.create_date_tv = null;
    target.dispatcherPersonName_tv = null;
    target.totalInformationFee_tv = null;
    target.licenseName_tv = null;
    target.driverName_tv = null;
    target.driver2Name_tv = null;
    target.guardName_tv = null;
    target.estimateFreightStr_tv = null;
    target.sanctionMoneyStr_tv = null;
    target.changeMoneyStr_tv = null;
    target.actualPayableFreightStr_tv = null;
    target.curRequestPaymentMoneyStr_tv = null;
    target.curNeedPaymentMoneyStr_tv = null;

    // The listener captures target, so removing it ends the back view's reference to the activity.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
