/*
 * Wires DriverMainActivity's layout: it stores the dispatchOrder view in the activity's field and
 * attaches click listeners to ten views. Each listener forwards to the matching click method:
 * dispatchOrder, sos_go, myinfo, etLyt, safeLlyt, tyreReport, fixReport, assess, monitor or
 * todayOil. The private view fields keep each clicked view so that unbind can detach its listener
 * later. Construction fails if any of the ten ids is missing from the layout, and unbind may run
 * only once.
 */
package cn.alrarel.driver.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DriverMainActivity_ViewBinding implements Unbinder {
  private DriverMainActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so that unbind can reach
   * it without looking it up again.
   */
  private View view2131296831;

  private View view2131297954;

  private View view2131297387;

  private View view2131296953;

  private View view2131297766;

  private View view2131298306;

  private View view2131296987;

  private View view2131296461;

  private View view2131297370;

  private View view2131298167;

  public DriverMainActivity_ViewBinding(DriverMainActivity target) {
    // Looks the views up anywhere under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DriverMainActivity_ViewBinding(final DriverMainActivity target, View source) {
    this.target = target;

    View view;
    // dispatchOrder is the only view that is both stored in an activity field and given a click
    // handler. The lookup throws if the id is missing, and castView checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.dispatchOrder, "field 'dispatchOrder' and method 'dispatchOrder'");
    target.dispatchOrder = Utils.castView(view, R.id.dispatchOrder, "field 'dispatchOrder'", LinearLayout.class);
    view2131296831 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick, which forwards to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dispatchOrder();
      }
    });
    // The other nine views only get click handlers and are never stored in the activity.
    view = Utils.findRequiredView(source, R.id.sos_go, "method 'sos_go'");
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sos_go();
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo, "method 'myinfo'");
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.etLyt, "method 'etLyt'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etLyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.safeLlyt, "method 'safeLlyt'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.safeLlyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.tyre_report, "method 'tyreReport'");
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tyreReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_report, "method 'fixReport'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fixReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.assess, "method 'assess'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assess();
      }
    });
    view = Utils.findRequiredView(source, R.id.monitor, "method 'monitor'");
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_oil, "method 'todayOil'");
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayOil();
      }
    });
  }

  @Override
  public void unbind() {
    DriverMainActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispatchOrder = null;

    // Removing each listener drops the anonymous listener and its captured target, so the views no
    // longer hold a reference to the activity.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297954.setOnClickListener(null);
    view2131297954 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
  }
}
