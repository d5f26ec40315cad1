/*
 * Finds TyreReportActivity's views under a root view and stores four text views and two photo
 * layouts into the activity's fields. It attaches a debouncing click listener to seven views, and
 * every listener forwards to the activity's single onClick. Each clickable view is also kept in a
 * field here so that unbind can detach its listener. unbind may run only once, because it clears
 * target first and a second call finds it null and throws.
 */
package cn.alrarel.driver.fix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class TyreReportActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have been released, and unbind checks this before doing
   * anything.
   */
  private TyreReportActivity target;

  /**
   * This and the other View fields exist only so that unbind can remove the listeners it set.
   */
  private View view7f09014c;

  private View view7f0905b3;

  private View view7f090803;

  private View view7f0900d6;

  private View view7f0905e9;

  private View view7f0900de;

  private View view7f0901ad;

  public TyreReportActivity_ViewBinding(TyreReportActivity target) {
    // The search root is the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TyreReportActivity_ViewBinding(final TyreReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the description in its message, when the id is missing from
    // the layout, so a missing view fails at bind time and never leaves a null field.
    view = Utils.findRequiredView(source, R.id.car_no_tv, "field 'car_no_tv' and method 'onClick'");
    target.car_no_tv = Utils.castView(view, R.id.car_no_tv, "field 'car_no_tv'", TextView.class);
    view7f09014c = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_type_tv, "field 'repair_type_tv' and method 'onClick'");
    target.repair_type_tv = Utils.castView(view, R.id.repair_type_tv, "field 'repair_type_tv'", TextView.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tyre_weizhi_tv, "field 'tyre_weizhi_tv' and method 'onClick'");
    target.tyre_weizhi_tv = Utils.castView(view, R.id.tyre_weizhi_tv, "field 'tyre_weizhi_tv'", TextView.class);
    view7f090803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_department_tv, "field 'audit_department_tv' and method 'onClick'");
    target.audit_department_tv = Utils.castView(view, R.id.audit_department_tv, "field 'audit_department_tv'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo layouts get no listener, so no holder field is kept for them, and unbind only
    // nulls the activity's fields.
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    target.photoLlyt2 = Utils.findRequiredViewAsType(source, R.id.photoLlyt2, "field 'photoLlyt2'", LinearLayout.class);
    // The save, back and confirm views only take clicks and are not stored on the activity; they
    // are distinguished in onClick by the view passed in.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TyreReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are reset, so a failure partway through still makes a
    // later unbind throw and not run a second time.
    this.target = null;

    target.car_no_tv = null;
    target.repair_type_tv = null;
    target.tyre_weizhi_tv = null;
    target.audit_department_tv = null;
    target.photoLlyt = null;
    target.photoLlyt2 = null;

    // Removing each listener also drops the anonymous listener's reference to the activity along
    // with the view reference.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f090803.setOnClickListener(null);
    view7f090803 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
