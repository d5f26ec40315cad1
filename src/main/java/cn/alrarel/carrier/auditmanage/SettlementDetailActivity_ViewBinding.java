/*
 * Connects SettlementDetailActivity's layout views to the activity's fields and sends clicks on
 * four views to its single onViewClicked handler, then undoes both in unbind. The constructor
 * looks up every id under the given root view, and a missing view or one of the wrong type fails
 * there rather than later in the activity. The four clickable views are also kept in private
 * fields so that unbind can take their listeners off again. unbind may run only once per binding,
 * since it clears target and checks it first.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

public class SettlementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it as the flag for whether the bindings
   * are still live.
   */
  private SettlementDetailActivity target;

  /**
   * Kept only so unbind can reach this view to remove its listener. The other three view fields
   * play the same role for their own clickable views.
   */
  private View view7f0908b7;

  private View view7f0908d4;

  private View view7f0902f7;

  private View view7f0900de;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The activity's content must already be set when this runs.
   */
  public SettlementDetailActivity_ViewBinding(SettlementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementDetailActivity_ViewBinding(final SettlementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted text only names the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'status_tv'", TextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", MoneyTextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    // These four fields are bound with findRequiredView, which checks only that the view exists
    // and applies no class check.
    target.bohui_tv = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohui_tv'");
    target.submit_tv = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.operateLLyt = Utils.findRequiredView(source, R.id.operateLLyt, "field 'operateLLyt'");
    target.edtLLyt = Utils.findRequiredView(source, R.id.edtLLyt, "field 'edtLLyt'");
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.yujie_tv, "field 'yujie_tv' and method 'onViewClicked'");
    target.yujie_tv = Utils.castView(view, R.id.yujie_tv, "field 'yujie_tv'", TextView.class);
    view7f0908b7 = view;
    // ButterKnife's debouncing listener ignores a further tap while an earlier one is still
    // pending. This stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zongfei_tv, "field 'zongfei_tv' and method 'onViewClicked'");
    target.zongfei_tv = Utils.castView(view, R.id.zongfei_tv, "field 'zongfei_tv'", TextView.class);
    view7f0908d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fukuan_tv, "field 'fukuan_tv' and method 'onViewClicked'");
    target.fukuan_tv = Utils.castView(view, R.id.fukuan_tv, "field 'fukuan_tv'", TextView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.remark_iv = Utils.findRequiredViewAsType(source, R.id.remark_iv, "field 'remark_iv'", ImageView.class);
    target.oper_ll = Utils.findRequiredView(source, R.id.oper_ll, "field 'oper_ll'");
    target.oper_remark_tv = Utils.findRequiredViewAsType(source, R.id.oper_remark_tv, "field 'oper_remark_tv'", TextView.class);
    target.oper_tv = Utils.findRequiredViewAsType(source, R.id.oper_tv, "field 'oper_tv'", TextView.class);
    target.oper_remark_iv = Utils.findRequiredViewAsType(source, R.id.oper_remark_iv, "field 'oper_remark_iv'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // back is bound only for its click handler and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local variable before nulling the field. The fields can still be
    // cleared, and any second call fails at the check below.
    SettlementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views once this binding is
    // released.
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
    target.yujie_tv = null;
    target.zongfei_tv = null;
    target.fukuan_tv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.remark_iv = null;
    target.oper_ll = null;
    target.oper_remark_tv = null;
    target.oper_tv = null;
    target.oper_remark_iv = null;
    target.listview = null;

    // Removing each listener frees the anonymous listener, which holds a reference to target.
    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
    view7f0908d4.setOnClickListener(null);
    view7f0908d4 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
