/*
 * Wires a HiddenDangerActivity to the views of its window: the constructors look up required views
 * by resource id, store four of them in the activity's fields and attach click listeners to
 * twenty-three others that forward each tap to a no-argument method on the activity. Every
 * clickable view is also kept in a private field so that unbind can later detach its listener. The
 * constructor must run first; unbind reverses its work and may run only once, since the second
 * call throws.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * Holds the activity and every view that got a listener, and implements Unbinder so its owner can
 * release them all through one unbind call.
 */
public class HiddenDangerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already released.
   */
  private HiddenDangerActivity target;

  /**
   * Each of these View fields keeps one clicked view after the constructor ends, only so unbind
   * can reach it and remove its listener.
   */
  private View view2131558621;

  private View view2131558623;

  private View view2131558625;

  private View view2131558627;

  private View view2131558632;

  private View view2131558635;

  private View view2131558638;

  private View view2131558639;

  private View view2131558643;

  private View view2131558645;

  private View view2131558647;

  private View view2131558649;

  private View view2131558650;

  private View view2131558651;

  private View view2131558652;

  private View view2131558653;

  private View view2131558654;

  private View view2131558655;

  private View view2131558656;

  private View view2131558657;

  private View view2131558658;

  private View view2131558663;

  private View view2131558664;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's inflated content, or the lookup throws.
   */
  public HiddenDangerActivity_ViewBinding(HiddenDangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, and fills fields and attaches listeners in a fixed order. If a required
   * view is missing, the lookup throws partway through, and the fields set before that point stay
   * assigned.
   */
  public HiddenDangerActivity_ViewBinding(final HiddenDangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.topSearchLlyt = Utils.findRequiredViewAsType(source, R.id.topSearchLlyt, "field 'topSearchLlyt'", LinearLayout.class);
    target.rightSearchLlyt = Utils.findRequiredViewAsType(source, R.id.rightSearchLlyt, "field 'rightSearchLlyt'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // The local view is reused for each lookup; its value is copied into a dedicated field at
    // once, because the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.sourceLlyt, "method 'sourceLlytClick'");
    view2131558621 = view;
    // DebouncingOnClickListener sends the click to doClick only while its shared enabled flag is
    // set, so a second tap that comes in before the flag is restored is dropped, even on a
    // different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured final target, not this.target, so the listener keeps working through
        // the parameter it closed over.
        target.sourceLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scopeLlyt, "method 'scopeLlytClick'");
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scopeLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortLlyt, "method 'sortLlytClick'");
    view2131558625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterLlyt, "method 'filterLlytClick'");
    view2131558627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterLlytClick();
      }
    });
    // The start and end date views get separate handlers. Any ordering between the two dates must
    // be kept by the activity's methods, not here.
    view = Utils.findRequiredView(source, R.id.findDateStartTv, "method 'findDateStartTvClick'");
    view2131558632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDateStartTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.findDateEndTv, "method 'findDateEndTvClick'");
    view2131558635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDateEndTvClick();
      }
    });
    // The handler name ftypeTv1Click does not match the id typeTv1; the quoted string only has to
    // name the method for error messages, so the two may differ. The same holds for the five
    // typeTv bindings that follow.
    view = Utils.findRequiredView(source, R.id.typeTv1, "method 'ftypeTv1Click'");
    view2131558638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv2, "method 'ftypeTv2Click'");
    view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv3, "method 'ftypeTv3Click'");
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv4, "method 'ftypeTv4Click'");
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv5, "method 'ftypeTv5Click'");
    view2131558647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv6, "method 'ftypeTv6Click'");
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ftypeTv6Click();
      }
    });
    // Six status views each map one-to-one to their own handler, statusTv1Click through
    // statusTv6Click; there is no shared handler with an index.
    view = Utils.findRequiredView(source, R.id.statusTv1, "method 'statusTv1Click'");
    view2131558650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv2, "method 'statusTv2Click'");
    view2131558651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv3, "method 'statusTv3Click'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv4, "method 'statusTv4Click'");
    view2131558653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv5, "method 'statusTv5Click'");
    view2131558654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv6, "method 'statusTv6Click'");
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv6Click();
      }
    });
    // The reset and confirm views come after the type and status views but are independent of
    // them; each simply calls its own method.
    view = Utils.findRequiredView(source, R.id.resetTv, "method 'resetTvClick'");
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'confirmTvClick'");
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmTvClick();
      }
    });
    // The view qymcTvName is routed to carrier(), so here the id and the handler name share no
    // text.
    view = Utils.findRequiredView(source, R.id.qymcTvName, "method 'carrier'");
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carrier();
      }
    });
    // back and addIv forward to methods of the same names with no arguments; the clicked View
    // passed as p0 is never used by any handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.addIv, "method 'addIv'");
    view2131558664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIv();
      }
    });
  }

  /**
   * Releases everything the constructor set up, in reverse roles: first the field views, then the
   * click listeners.
   */
  @Override
  public void unbind() {
    HiddenDangerActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, a repeated unbind
    // still fails fast.
    this.target = null;

    // Only the four fields assigned in the constructor are cleared on the activity; the clickable
    // views were never stored on it.
    target.drawer = null;
    target.topSearchLlyt = null;
    target.rightSearchLlyt = null;
    target.headerTitle = null;

    // Each listener holds the activity through its captured target, so the listener is removed
    // before the field is dropped; otherwise the view would keep the activity reachable.
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;
    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558632.setOnClickListener(null);
    view2131558632 = null;
    view2131558635.setOnClickListener(null);
    view2131558635 = null;
    view2131558638.setOnClickListener(null);
    view2131558638 = null;
    view2131558639.setOnClickListener(null);
    view2131558639 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558647.setOnClickListener(null);
    view2131558647 = null;
    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558650.setOnClickListener(null);
    view2131558650 = null;
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558653.setOnClickListener(null);
    view2131558653 = null;
    view2131558654.setOnClickListener(null);
    view2131558654 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558656.setOnClickListener(null);
    view2131558656 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;
    view2131558664.setOnClickListener(null);
    view2131558664 = null;
  }
}
