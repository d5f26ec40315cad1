/*
 * Binds a PaymentApplyActivity's views and click handling to a view tree, and later undoes that
 * binding. The constructor finds each view by id under the source root and stores eleven of them
 * in the activity's fields after checking their types. It also attaches a debouncing click
 * listener to eleven views, and every one of those listeners forwards to the activity's
 * onViewClicked. The class keeps its own reference to each clicked view so that unbind can detach
 * the listeners; unbind may run only once, after the constructor.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

/**
 * The activity is held as target until unbind clears it, and a null target marks the binding as
 * already released.
 */
public class PaymentApplyActivity_ViewBinding implements Unbinder {
  private PaymentApplyActivity target;

  /**
   * The fields from view7f090100 to view7f0906fc each keep one view whose listener this class set.
   * Three of them (back, reset_tv, submit_tv) have no field on the activity, so these fields are
   * the only way unbind can reach them.
   */
  private View view7f090100;

  private View view7f090101;

  private View view7f090102;

  private View view7f090103;

  private View view7f090330;

  private View view7f09032f;

  private View view7f090169;

  private View view7f090168;

  private View view7f0900de;

  private View view7f0905c1;

  private View view7f0906fc;

  /**
   * Uses the window's decor view as the search root, so every id has to be somewhere in the window
   * content. setContentView must already have run, or the required lookups below throw.
   */
  public PaymentApplyActivity_ViewBinding(PaymentApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentApplyActivity_ViewBinding(final PaymentApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    // Views that are both stored and clickable are handled in two steps. findRequiredView fetches
    // the plain View, castView checks that it is a NormalSubmitView, and the untyped reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_0, "field 'billMoneyStatus_0' and method 'onViewClicked'");
    target.billMoneyStatus_0 = Utils.castView(view, R.id.billMoneyStatus_0, "field 'billMoneyStatus_0'", NormalSubmitView.class);
    view7f090100 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. p0 is the clicked view, so the single handler has to tell the
    // buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_1, "field 'billMoneyStatus_1' and method 'onViewClicked'");
    target.billMoneyStatus_1 = Utils.castView(view, R.id.billMoneyStatus_1, "field 'billMoneyStatus_1'", NormalSubmitView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_2, "field 'billMoneyStatus_2' and method 'onViewClicked'");
    target.billMoneyStatus_2 = Utils.castView(view, R.id.billMoneyStatus_2, "field 'billMoneyStatus_2'", NormalSubmitView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_3, "field 'billMoneyStatus_3' and method 'onViewClicked'");
    target.billMoneyStatus_3 = Utils.castView(view, R.id.billMoneyStatus_3, "field 'billMoneyStatus_3'", NormalSubmitView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hanshui_y, "field 'hanshui_y' and method 'onViewClicked'");
    target.hanshui_y = Utils.castView(view, R.id.hanshui_y, "field 'hanshui_y'", NormalSubmitView.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hanshui_n, "field 'hanshui_n' and method 'onViewClicked'");
    target.hanshui_n = Utils.castView(view, R.id.hanshui_n, "field 'hanshui_n'", NormalSubmitView.class);
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_y, "field 'change_y' and method 'onViewClicked'");
    target.change_y = Utils.castView(view, R.id.change_y, "field 'change_y'", NormalSubmitView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_n, "field 'change_n' and method 'onViewClicked'");
    target.change_n = Utils.castView(view, R.id.change_n, "field 'change_n'", NormalSubmitView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, reset_tv and submit_tv bind only a click listener: the activity gets no field for
    // them, and the view reference lives only in this class.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else is cleared, so a
    // second unbind fails the check below and throws instead of running again.
    PaymentApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field, and any code that still uses
    // them will fail.
    target.headerTitle = null;
    target.head_tab = null;
    target.draw = null;
    target.billMoneyStatus_0 = null;
    target.billMoneyStatus_1 = null;
    target.billMoneyStatus_2 = null;
    target.billMoneyStatus_3 = null;
    target.hanshui_y = null;
    target.hanshui_n = null;
    target.change_y = null;
    target.change_n = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity through target and would otherwise keep it reachable from the views.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
  }
}
