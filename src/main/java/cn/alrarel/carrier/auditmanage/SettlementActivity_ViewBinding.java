/*
 * Connects a SettlementActivity's layout to its fields and click handling. The constructor looks
 * up each required view under the source view, casts the typed ones into the activity's fields,
 * and attaches a DebouncingOnClickListener to eleven of them. Each listener forwards the click to
 * target.onViewClicked(v), so that one method must tell the buttons apart by the view it receives.
 * Every view with a listener is also kept in this object's own fields so that unbind can detach
 * it. After construction, unbind may be called once to clear the activity fields and listeners; a
 * second call throws.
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

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared, which unbind
   * checks before doing anything else.
   */
  private SettlementActivity target;

  /**
   * Each view field below keeps a view that got a click listener, so unbind can remove that
   * listener later. This includes back, reset_tv and submit_tv, which have no matching field on
   * the activity.
   */
  private View view7f0902fa;

  private View view7f0903bc;

  private View view7f090100;

  private View view7f090101;

  private View view7f090102;

  private View view7f090103;

  private View view7f090330;

  private View view7f09032f;

  private View view7f0900de;

  private View view7f0905c1;

  private View view7f0906fc;

  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Searches the activity window's whole decor view. The layout must already be set before this
    // runs, or the required-view lookups below fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted description is used only in that error message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    // Finding the view first and casting it afterwards lets the same untyped reference serve both
    // as the activity field and as the listener holder stored below.
    view = Utils.findRequiredView(source, R.id.fuze_tv, "field 'fuze_tv' and method 'onViewClicked'");
    target.fuze_tv = Utils.castView(view, R.id.fuze_tv, "field 'fuze_tv'", TextView.class);
    view7f0902fa = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingban_tv, "field 'jingban_tv' and method 'onViewClicked'");
    target.jingban_tv = Utils.castView(view, R.id.jingban_tv, "field 'jingban_tv'", TextView.class);
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four billMoneyStatus views, like hanshui_y and hanshui_n below, are NormalSubmitView
    // instances. They all share the same handler, so onViewClicked must branch on v's id.
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_0, "field 'billMoneyStatus_0' and method 'onViewClicked'");
    target.billMoneyStatus_0 = Utils.castView(view, R.id.billMoneyStatus_0, "field 'billMoneyStatus_0'", NormalSubmitView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_1, "field 'billMoneyStatus_1' and method 'onViewClicked'");
    target.billMoneyStatus_1 = Utils.castView(view, R.id.billMoneyStatus_1, "field 'billMoneyStatus_1'", NormalSubmitView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_2, "field 'billMoneyStatus_2' and method 'onViewClicked'");
    target.billMoneyStatus_2 = Utils.castView(view, R.id.billMoneyStatus_2, "field 'billMoneyStatus_2'", NormalSubmitView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.billMoneyStatus_3, "field 'billMoneyStatus_3' and method 'onViewClicked'");
    target.billMoneyStatus_3 = Utils.castView(view, R.id.billMoneyStatus_3, "field 'billMoneyStatus_3'", NormalSubmitView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hanshui_y, "field 'hanshui_y' and method 'onViewClicked'");
    target.hanshui_y = Utils.castView(view, R.id.hanshui_y, "field 'hanshui_y'", NormalSubmitView.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hanshui_n, "field 'hanshui_n' and method 'onViewClicked'");
    target.hanshui_n = Utils.castView(view, R.id.hanshui_n, "field 'hanshui_n'", NormalSubmitView.class);
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last three views are bound only for their clicks. The activity has no fields for them,
    // so they live only in this object.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the activity's
    // fields are still reachable.
    SettlementActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later with a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even while the activity is
    // still alive.
    target.headerTitle = null;
    target.head_tab = null;
    target.draw = null;
    target.fuze_tv = null;
    target.jingban_tv = null;
    target.billMoneyStatus_0 = null;
    target.billMoneyStatus_1 = null;
    target.billMoneyStatus_2 = null;
    target.billMoneyStatus_3 = null;
    target.hanshui_y = null;
    target.hanshui_n = null;

    // Each anonymous listener captures target, so removing the listeners stops any view that
    // outlives this binding from keeping the activity reachable. The retained fields are then
    // nulled as well.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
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
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
  }
}
