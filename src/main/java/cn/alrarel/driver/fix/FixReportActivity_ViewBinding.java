/*
 * Connects a FixReportActivity to its layout with ButterKnife. The constructor looks up each view
 * by id, stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's single onClick(View). The six clickable views are also kept here so that unbind() can
 * detach their listeners after it clears the activity's fields and drops the target. The binding
 * must be created after the activity's content view is set, and unbind() may run only once; a
 * second call throws.
 */
package cn.alrarel.driver.fix;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class FixReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private FixReportActivity target;

  /**
   * Kept only so unbind() can remove the listeners. car_no_tv, repairProjects_tv and
   * repairAcceptUnit_tv are both bound fields and click sources, while save, back and confirm are
   * click sources only.
   */
  private View carNoTvView;
  private View repairProjectsTvView;
  private View repairAcceptUnitTvView;
  private View saveView;
  private View backView;
  private View confirmView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * inflated the layout, or the required lookups fail.
   */
  public FixReportActivity_ViewBinding(FixReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixReportActivity_ViewBinding(final FixReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, putting the description text in its message, if the id is absent
    // from source; castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.car_no_tv, "field 'car_no_tv' and method 'onClick'");
    target.car_no_tv = Utils.castView(view, R.id.car_no_tv, "field 'car_no_tv'", TextView.class);
    carNoTvView = view;
    // The debouncing listener drops a click that follows another too quickly and forwards the rest
    // to onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairProjects_tv, "field 'repairProjects_tv' and method 'onClick'");
    target.repairProjects_tv = Utils.castView(view, R.id.repairProjects_tv, "field 'repairProjects_tv'", TextView.class);
    repairProjectsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairAcceptUnit_tv, "field 'repairAcceptUnit_tv' and method 'onClick'");
    target.repairAcceptUnit_tv = Utils.castView(view, R.id.repairAcceptUnit_tv, "field 'repairAcceptUnit_tv'", TextView.class);
    repairAcceptUnitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to otherRepairFee_et are bound without listeners; the activity reads or
    // fills them itself.
    target.thisKM_et = Utils.findRequiredViewAsType(source, R.id.thisKM_et, "field 'thisKM_et'", EditText.class);
    target.repairLocation_et = Utils.findRequiredViewAsType(source, R.id.repairLocation_et, "field 'repairLocation_et'", EditText.class);
    target.repairFee_et = Utils.findRequiredViewAsType(source, R.id.repairFee_et, "field 'repairFee_et'", EditText.class);
    target.startKM_line = Utils.findRequiredView(source, R.id.startKM_line, "field 'startKM_line'");
    target.startKM_ll = Utils.findRequiredView(source, R.id.startKM_ll, "field 'startKM_ll'");
    target.startKM_tv = Utils.findRequiredViewAsType(source, R.id.startKM_tv, "field 'startKM_tv'", TextView.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    target.photoLlyt2 = Utils.findRequiredViewAsType(source, R.id.photoLlyt2, "field 'photoLlyt2'", LinearLayout.class);
    target.photoLlyt3 = Utils.findRequiredViewAsType(source, R.id.photoLlyt3, "field 'photoLlyt3'", LinearLayout.class);
    target.dataRepairFee_et = Utils.findRequiredViewAsType(source, R.id.dataRepairFee_et, "field 'dataRepairFee_et'", EditText.class);
    target.timeRepairFee_et = Utils.findRequiredViewAsType(source, R.id.timeRepairFee_et, "field 'timeRepairFee_et'", EditText.class);
    target.otherRepairFee_et = Utils.findRequiredViewAsType(source, R.id.otherRepairFee_et, "field 'otherRepairFee_et'", EditText.class);
    // save, back and confirm need no field, only the forwarded click.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FixReportActivity target = this.target;
    // Guards against a second unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_no_tv = null;
    target.repairProjects_tv = null;
    target.repairAcceptUnit_tv = null;
    target.thisKM_et = null;
    target.repairLocation_et = null;
    target.repairFee_et = null;
    target.startKM_line = null;
    target.startKM_ll = null;
    target.startKM_tv = null;
    target.photoLlyt = null;
    target.photoLlyt2 = null;
    target.photoLlyt3 = null;
    target.dataRepairFee_et = null;
    target.timeRepairFee_et = null;
    target.otherRepairFee_et = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // left attached would keep the activity reachable.
    carNoTvView.setOnClickListener(null);
    carNoTvView = null;
    repairProjectsTvView.setOnClickListener(null);
    repairProjectsTvView = null;
    repairAcceptUnitTvView.setOnClickListener(null);
    repairAcceptUnitTvView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
