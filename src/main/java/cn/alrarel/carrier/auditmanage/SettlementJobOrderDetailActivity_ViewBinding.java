/*
 * Connects SettlementJobOrderDetailActivity's layout views to its fields and sends taps on back to
 * onViewClicked, then undoes both in unbind. The constructor looks up every id under the given
 * root and fails at once if any view is missing or has the wrong class. unbind can run only once,
 * because it clears target and checks it first.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

public class SettlementJobOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. unbind uses it as the flag that the bindings are still live.
   */
  private SettlementJobOrderDetailActivity target;

  /**
   * Holds the back view so unbind can remove the listener that points at target.
   */
  private View view7f0900de;

  /**
   * Searches the window's decor view, so setContentView must already have run. The activity's
   * onCreate meets this by calling ButterKnife.bind afterwards.
   */
  public SettlementJobOrderDetailActivity_ViewBinding(SettlementJobOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Used directly by the one-argument constructor. It can also bind against any other root view
   * that holds these ids.
   */
  public SettlementJobOrderDetailActivity_ViewBinding(
      final SettlementJobOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view is not the stated class. The quoted text
    // only labels the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    // The amount has two views, a MoneyTextView and a plain TextView. The activity fills both and
    // then chooses between them by audit result.
    target.actualReceivableFreight_mtv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_mtv, "field 'actualReceivableFreight_mtv'", MoneyTextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.receivingAddress_tv = Utils.findRequiredViewAsType(source, R.id.receivingAddress_tv, "field 'receivingAddress_tv'", TextView.class);
    target.estimateFreight_tv = Utils.findRequiredViewAsType(source, R.id.estimateFreight_tv, "field 'estimateFreight_tv'", TextView.class);
    target.sanctionMoney_tv = Utils.findRequiredViewAsType(source, R.id.sanctionMoney_tv, "field 'sanctionMoney_tv'", TextView.class);
    target.receivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.receivableFreight_tv, "field 'receivableFreight_tv'", TextView.class);
    target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", TextView.class);
    target.licenseName_tv = Utils.findRequiredViewAsType(source, R.id.licenseName_tv, "field 'licenseName_tv'", TextView.class);
    target.driverName_tv = Utils.findRequiredViewAsType(source, R.id.driverName_tv, "field 'driverName_tv'", TextView.class);
    target.changeMoney_tv = Utils.findRequiredViewAsType(source, R.id.changeMoney_tv, "field 'changeMoney_tv'", TextView.class);
    target.settlementPartyDescription_tv = Utils.findRequiredViewAsType(source, R.id.settlementPartyDescription_tv, "field 'settlementPartyDescription_tv'", TextView.class);
    // back gets no field, only a debounced click listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    // The debouncing listener ignores a repeat tap while an earlier one is still pending, so
    // finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled. A second call
    // fails at the check.
    SettlementJobOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.left_line = null;
    target.costBillCode_tv = null;
    target.actualReceivableFreight_mtv = null;
    target.actualReceivableFreight_tv = null;
    target.create_date_tv = null;
    target.address_tv = null;
    target.receivingAddress_tv = null;
    target.estimateFreight_tv = null;
    target.sanctionMoney_tv = null;
    target.receivableFreight_tv = null;
    target.productName_tv = null;
    target.licenseName_tv = null;
    target.driverName_tv = null;
    target.changeMoney_tv = null;
    target.settlementPartyDescription_tv = null;

    // Removing the listener drops the anonymous class's reference to target before the view field
    // is cleared.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
