/*
 * Connects the views of an OrderBaseInfoFragment layout to that fragment's fields, and sends
 * clicks on seven of them to its single onViewClicked handler. The constructor runs once per
 * inflated view tree. It looks up each id in source, casts the view to the field's type and
 * assigns it. Each clickable view is also kept in a private field so that unbind can later detach
 * its listener without searching the tree again. unbind reverses everything and may run only once.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.DrawableSwitch;
import cn.alrarel.es.R;

public class OrderBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here is how unbind tells that it has
   * already run.
   */
  private OrderBaseInfoFragment target;

  /**
   * These are the views that got click listeners. They are kept only so unbind can remove those
   * listeners.
   */
  private View createTimeTvView;
  private View shipperView;
  private View fuzeTvView;
  private View jingbanTvView;
  private View isBillingTvView;
  private View departmentTvView;
  private View nextTvView;

  public OrderBaseInfoFragment_ViewBinding(final OrderBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error. A layout missing any of these ids therefore fails at bind time, not at the
    // first click.
    view = Utils.findRequiredView(source, R.id.create_time_tv, "field 'create_time_tv' and method 'onViewClicked'");
    target.create_time_tv = Utils.castView(view, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
    createTimeTvView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler, and the fragment tells them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipper, "field 'shipper' and method 'onViewClicked'");
    target.shipper = Utils.castView(view, R.id.shipper, "field 'shipper'", TextView.class);
    shipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuze_tv, "field 'fuze_tv' and method 'onViewClicked'");
    target.fuze_tv = Utils.castView(view, R.id.fuze_tv, "field 'fuze_tv'", TextView.class);
    fuzeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingban_tv, "field 'jingban_tv' and method 'onViewClicked'");
    target.jingban_tv = Utils.castView(view, R.id.jingban_tv, "field 'jingban_tv'", TextView.class);
    jingbanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields and the switch are bound without click handling, so unbind only nulls them
    // and keeps no view field for them.
    target.shipping_contacter_et = Utils.findRequiredViewAsType(source, R.id.shipping_contacter_et, "field 'shipping_contacter_et'", EditText.class);
    target.insideOrderCode_et = Utils.findRequiredViewAsType(source, R.id.insideOrderCode_et, "field 'insideOrderCode_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.isBilling_tv, "field 'isBilling_tv' and method 'onViewClicked'");
    target.isBilling_tv = Utils.castView(view, R.id.isBilling_tv, "field 'isBilling_tv'", TextView.class);
    isBillingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_tv, "field 'department_tv' and method 'onViewClicked'");
    target.department_tv = Utils.castView(view, R.id.department_tv, "field 'department_tv'", TextView.class);
    departmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.settleStandard_st = Utils.findRequiredViewAsType(source, R.id.settleStandard_st, "field 'settleStandard_st'", DrawableSwitch.class);
    // next_tv is wired to the handler only; the fragment has no field for it, so unbind just
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderBaseInfoFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop its view references once its view is gone.
    target.create_time_tv = null;
    target.shipper = null;
    target.fuze_tv = null;
    target.jingban_tv = null;
    target.shipping_contacter_et = null;
    target.insideOrderCode_et = null;
    target.isBilling_tv = null;
    target.department_tv = null;
    target.remark_et = null;
    target.settleStandard_st = null;

    // Removing each listener cuts the link from the view tree back to target through the anonymous
    // listener.
    createTimeTvView.setOnClickListener(null);
    createTimeTvView = null;
    shipperView.setOnClickListener(null);
    shipperView = null;
    fuzeTvView.setOnClickListener(null);
    fuzeTvView = null;
    jingbanTvView.setOnClickListener(null);
    jingbanTvView = null;
    isBillingTvView.setOnClickListener(null);
    isBillingTvView = null;
    departmentTvView.setOnClickListener(null);
    departmentTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
