/*
 * Connects an ExpenseReportActivity to the views of its layout. The two-argument constructor finds
 * each required view under `source` and stores it in the activity's fields. It also gives the
 * clickable views a debouncing listener that passes every click to `target.onClick`. `unbind`
 * undoes all of this: it nulls the activity's fields, removes the listeners and drops the held
 * views. It may run once per binding, and a second call throws IllegalStateException.
 */
package cn.alrarel.driver.loan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;

public class ExpenseReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in `unbind`, so a null value marks the bindings
   * as already cleared.
   */
  private ExpenseReportActivity target;

  /**
   * Each of these nine View fields holds one clickable view so `unbind` can remove its listener.
   * For `back` and the six `_ll` rows, these fields are the only reference this binding keeps.
   */
  private View view7f090086;

  private View view7f0901ad;

  private View view7f0904b1;

  private View view7f09032a;

  private View view7f0908bd;

  private View view7f0900de;

  private View view7f090889;

  private View view7f090642;

  private View view7f090435;

  public ExpenseReportActivity_ViewBinding(ExpenseReportActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseReportActivity_ViewBinding(final ExpenseReportActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id under `source` and casts it to the given class; the quoted text names
    // the field in the error raised when the view is absent or of another type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.costbillcode_tv = Utils.findRequiredViewAsType(source, R.id.costbillcode_tv, "field 'costbillcode_tv'", TextView.class);
    target.dengjifee_tv = Utils.findRequiredViewAsType(source, R.id.dengjifee_tv, "field 'dengjifee_tv'", TextView.class);
    target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
    target.oil_line_tv = Utils.findRequiredViewAsType(source, R.id.oil_line_tv, "field 'oil_line_tv'", TextView.class);
    target.zaxiang_tv = Utils.findRequiredViewAsType(source, R.id.zaxiang_tv, "field 'zaxiang_tv'", TextView.class);
    target.zaxiang_line_tv = Utils.findRequiredViewAsType(source, R.id.zaxiang_line_tv, "field 'zaxiang_line_tv'", TextView.class);
    target.weixiu_tv = Utils.findRequiredViewAsType(source, R.id.weixiu_tv, "field 'weixiu_tv'", TextView.class);
    target.weixiu_line_tv = Utils.findRequiredViewAsType(source, R.id.weixiu_line_tv, "field 'weixiu_line_tv'", TextView.class);
    target.shenghuo_tv = Utils.findRequiredViewAsType(source, R.id.shenghuo_tv, "field 'shenghuo_tv'", TextView.class);
    target.shenghuo_line_tv = Utils.findRequiredViewAsType(source, R.id.shenghuo_line_tv, "field 'shenghuo_line_tv'", TextView.class);
    target.guolu_tv = Utils.findRequiredViewAsType(source, R.id.guolu_tv, "field 'guolu_tv'", TextView.class);
    target.guolu_line_tv = Utils.findRequiredViewAsType(source, R.id.guolu_line_tv, "field 'guolu_line_tv'", TextView.class);
    target.luntai_tv = Utils.findRequiredViewAsType(source, R.id.luntai_tv, "field 'luntai_tv'", TextView.class);
    target.luntai_line_tv = Utils.findRequiredViewAsType(source, R.id.luntai_line_tv, "field 'luntai_line_tv'", TextView.class);
    target.subtotal_tv = Utils.findRequiredViewAsType(source, R.id.subtotal_tv, "field 'subtotal_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // The list area is looked up as a MyListView, so the layout element with this id must be of
    // that class for the cast to succeed.
    target.item_ml = Utils.findRequiredViewAsType(source, R.id.item_ml, "field 'item_ml'", MyListView.class);
    // The local `view` is reused for every click binding. `add_iv` is both an activity field and a
    // click target, so it is stored twice: in the activity and in view7f090086.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'add_iv' and method 'onClick'");
    target.add_iv = view;
    view7f090086 = view;
    // The debouncing listener suppresses rapid repeat clicks. Every handler calls the same
    // `target.onClick`, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = view;
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `back` has only a method binding, with no activity field, so view7f0900de is the only place
    // it is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six `_ll` rows below follow the same pattern as `back`. Note that the field each one is
    // stored in does not follow declaration order; guolu_ll, for example, goes into view7f09032a.
    view = Utils.findRequiredView(source, R.id.oil_ll, "method 'onClick'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zaxiang_ll, "method 'onClick'");
    view7f0908bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixiu_ll, "method 'onClick'");
    view7f090889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenghuo_ll, "method 'onClick'");
    view7f090642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guolu_ll, "method 'onClick'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luntai_ll, "method 'onClick'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any cleanup, so a repeat call meets null
    // and throws instead of clearing twice.
    ExpenseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding; any later
    // use of these fields in the activity sees null.
    target.headerTitle = null;
    target.costbillcode_tv = null;
    target.dengjifee_tv = null;
    target.oil_tv = null;
    target.oil_line_tv = null;
    target.zaxiang_tv = null;
    target.zaxiang_line_tv = null;
    target.weixiu_tv = null;
    target.weixiu_line_tv = null;
    target.shenghuo_tv = null;
    target.shenghuo_line_tv = null;
    target.guolu_tv = null;
    target.guolu_line_tv = null;
    target.luntai_tv = null;
    target.luntai_line_tv = null;
    target.subtotal_tv = null;
    target.status_tv = null;
    target.tips_tv = null;
    target.item_ml = null;
    target.add_iv = null;
    target.confirm = null;

    // Each listener is removed before its reference is dropped; the listeners capture `target`, so
    // leaving them set would keep the activity reachable through its views.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0908bd.setOnClickListener(null);
    view7f0908bd = null;
    view7f090889.setOnClickListener(null);
    view7f090889 = null;
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
