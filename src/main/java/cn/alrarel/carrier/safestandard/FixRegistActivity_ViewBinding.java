/*
 * Wires FixRegistActivity's layout into its fields and its click handling. The constructor looks
 * up each required view by id in the given root and casts it into the matching activity field. For
 * ten clickable views it also installs a debouncing listener that forwards to the activity's
 * single onClick(View). Views that carry a listener are kept in this object's own fields so that
 * unbind() can detach the listeners later. Binding must happen after the activity has set its
 * content view, and unbind() may run only once; it nulls every bound field on the activity.
 */
package cn.alrarel.carrier.safestandard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * One instance per bound activity; the held target doubles as the flag that unbind() checks to
 * detect a second call.
 */
public class FixRegistActivity_ViewBinding implements Unbinder {
  private FixRegistActivity target;

  /**
   * Each *View field below keeps a clickable view only so unbind() can remove its listener; the
   * same view may also be stored in a typed field on the activity.
   */
  private View carNoTvView;

  private View repairProjectsTvView;

  private View repairAcceptUnitTvView;

  private View costDeptTvView;

  private View repairTimeTvView;

  private View repairTypeTvView;

  private View settlementTypeTvView;

  private View saveView;

  private View backView;

  private View confirmView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the content view must already be set or the required-view lookups throw.
   */
  public FixRegistActivity_ViewBinding(FixRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is absent or the view has the
   * wrong type; the quoted description string only names the field or method in that error
   * message.
   */
  public FixRegistActivity_ViewBinding(final FixRegistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_no_tv, "field 'car_no_tv' and method 'onClick'");
    target.car_no_tv = Utils.castView(view, R.id.car_no_tv, "field 'car_no_tv'", TextView.class);
    carNoTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so a fast double tap reaches onClick only once. Every clickable view here
    // forwards to the same target.onClick, which has to tell the sources apart by view id.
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
    // Input fields and containers without a listener are only assigned to the activity and need
    // nothing in unbind() beyond nulling.
    target.thisKM_et = Utils.findRequiredViewAsType(source, R.id.thisKM_et, "field 'thisKM_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.costDept_tv, "field 'costDept_tv' and method 'onClick'");
    target.costDept_tv = Utils.castView(view, R.id.costDept_tv, "field 'costDept_tv'", TextView.class);
    costDeptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairTime_tv, "field 'repairTime_tv' and method 'onClick'");
    target.repairTime_tv = Utils.castView(view, R.id.repairTime_tv, "field 'repairTime_tv'", TextView.class);
    repairTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairType_tv, "field 'repairType_tv' and method 'onClick'");
    target.repairType_tv = Utils.castView(view, R.id.repairType_tv, "field 'repairType_tv'", TextView.class);
    repairTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repairFee_et = Utils.findRequiredViewAsType(source, R.id.repairFee_et, "field 'repairFee_et'", EditText.class);
    target.operator_et = Utils.findRequiredViewAsType(source, R.id.operator_et, "field 'operator_et'", EditText.class);
    target.repairLocation_et = Utils.findRequiredViewAsType(source, R.id.repairLocation_et, "field 'repairLocation_et'", EditText.class);
    // startKM_line and startKM_ll are kept as plain View, so any widget type in the layout is
    // accepted for those ids.
    target.startKM_line = Utils.findRequiredView(source, R.id.startKM_line, "field 'startKM_line'");
    target.startKM_ll = Utils.findRequiredView(source, R.id.startKM_ll, "field 'startKM_ll'");
    target.startKM_tv = Utils.findRequiredViewAsType(source, R.id.startKM_tv, "field 'startKM_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlementType_tv, "field 'settlementType_tv' and method 'onClick'");
    target.settlementType_tv = Utils.castView(view, R.id.settlementType_tv, "field 'settlementType_tv'", TextView.class);
    settlementTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    target.photoLlyt2 = Utils.findRequiredViewAsType(source, R.id.photoLlyt2, "field 'photoLlyt2'", LinearLayout.class);
    target.photoLlyt3 = Utils.findRequiredViewAsType(source, R.id.photoLlyt3, "field 'photoLlyt3'", LinearLayout.class);
    target.dataRepairFee_et = Utils.findRequiredViewAsType(source, R.id.dataRepairFee_et, "field 'dataRepairFee_et'", EditText.class);
    target.timeRepairFee_et = Utils.findRequiredViewAsType(source, R.id.timeRepairFee_et, "field 'timeRepairFee_et'", EditText.class);
    target.otherRepairFee_et = Utils.findRequiredViewAsType(source, R.id.otherRepairFee_et, "field 'otherRepairFee_et'", EditText.class);
    // save, back and confirm are bound for clicks only; the activity gets no field for them, so
    // these wrapper fields are the only references this binding keeps.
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
    // Copying and clearing target first makes a second unbind() fail at the null check instead of
    // touching the activity again.
    FixRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so any later use of
    // these fields gets a NullPointerException.
    target.car_no_tv = null;
    target.repairProjects_tv = null;
    target.repairAcceptUnit_tv = null;
    target.thisKM_et = null;
    target.costDept_tv = null;
    target.repairTime_tv = null;
    target.repairType_tv = null;
    target.repairFee_et = null;
    target.operator_et = null;
    target.repairLocation_et = null;
    target.startKM_line = null;
    target.startKM_ll = null;
    target.startKM_tv = null;
    target.settlementType_tv = null;
    target.photoLlyt = null;
    target.photoLlyt2 = null;
    target.photoLlyt3 = null;
    target.dataRepairFee_et = null;
    target.timeRepairFee_et = null;
    target.otherRepairFee_et = null;

    // Removing each listener breaks the link from the views to the anonymous listeners, which
    // capture the activity; the field is then nulled so this binding holds no views either.
    carNoTvView.setOnClickListener(null);
    carNoTvView = null;
    repairProjectsTvView.setOnClickListener(null);
    repairProjectsTvView = null;
    repairAcceptUnitTvView.setOnClickListener(null);
    repairAcceptUnitTvView = null;
    costDeptTvView.setOnClickListener(null);
    costDeptTvView = null;
    repairTimeTvView.setOnClickListener(null);
    repairTimeTvView = null;
    repairTypeTvView.setOnClickListener(null);
    repairTypeTvView = null;
    settlementTypeTvView.setOnClickListener(null);
    settlementTypeTvView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
