/*
 * Attaches ChangeShiftsActivity's views to its fields, wires seven tappable views to the
 * activity's handlers, and undoes both in unbind. Construction looks up every id as required, so a
 * layout missing any of them fails at once. A view that has both a field and a handler is found
 * once, cast into the field and also kept here. unbind needs that kept reference to clear the
 * view's listener after the field is nulled. The single-argument constructor just searches the
 * activity's window.
 */
package cn.alrarel.ondutylib.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ChangeShiftsActivity_ViewBinding implements Unbinder {
  private ChangeShiftsActivity target;

  /**
   * One reference per view that gets a click listener, kept so unbind can detach it. The seven
   * cover shift type, shift name, shift people, attendance, submit, location and back.
   */
  private View shiftTpView;

  private View shiftNmView;

  private View shiftPpView;

  private View bjAttendanceView;

  private View btnSubmitView;

  private View locationRlView;

  private View backView;

  public ChangeShiftsActivity_ViewBinding(ChangeShiftsActivity target) {
    // Searching from the decor view covers the whole window content, header included.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShiftsActivity_ViewBinding(final ChangeShiftsActivity target, View source) {
    this.target = target;

    View view;
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.shiftsNameIcon = Utils.findRequiredViewAsType(source, R.id.shiftsNameIcon, "field 'shiftsNameIcon'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.shiftType = Utils.findRequiredViewAsType(source, R.id.shiftType, "field 'shiftType'", TextView.class);
    target.attendance = Utils.findRequiredViewAsType(source, R.id.attendance, "field 'attendance'", TextView.class);
    target.shiftName = Utils.findRequiredViewAsType(source, R.id.shiftName, "field 'shiftName'", TextView.class);
    target.shiftTime = Utils.findRequiredViewAsType(source, R.id.shiftTime, "field 'shiftTime'", TextView.class);
    target.shiftPeople = Utils.findRequiredViewAsType(source, R.id.shiftPeople, "field 'shiftPeople'", TextView.class);
    target.successorText = Utils.findRequiredViewAsType(source, R.id.successorText, "field 'successorText'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    target.locations = Utils.findRequiredViewAsType(source, R.id.locations, "field 'locations'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
    target.standingBook = Utils.findRequiredViewAsType(source, R.id.standingBook, "field 'standingBook'", TextView.class);
    target.shiftsType = Utils.findRequiredViewAsType(source, R.id.shiftsType, "field 'shiftsType'", TextView.class);
    // The message names both the field and the method, so a failed lookup tells which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.shiftTp, "field 'shiftTp' and method 'shiftTp'");
    // castView checks that the view already found is a LinearLayout before assigning it, which
    // avoids a second search.
    target.shiftTp = Utils.castView(view, R.id.shiftTp, "field 'shiftTp'", LinearLayout.class);
    shiftTpView = view;
    // The handler receives the tapped view p0, and the debouncing listener filters rapid repeats
    // so a burst of taps runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiftTp(p0);
      }
    });
    target.shiftsName = Utils.findRequiredViewAsType(source, R.id.shiftsName, "field 'shiftsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shiftNm, "field 'shiftNm' and method 'shiftNm'");
    target.shiftNm = Utils.castView(view, R.id.shiftNm, "field 'shiftNm'", LinearLayout.class);
    shiftNmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiftNm(p0);
      }
    });
    target.shiftsPeople = Utils.findRequiredViewAsType(source, R.id.shiftsPeople, "field 'shiftsPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shiftPp, "field 'shiftPp' and method 'shiftPp'");
    target.shiftPp = Utils.castView(view, R.id.shiftPp, "field 'shiftPp'", LinearLayout.class);
    shiftPpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiftPp(p0);
      }
    });
    // The title field is filled from the header title id, so the field name and the id differ
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
    target.bjAttendances = Utils.findRequiredViewAsType(source, R.id.bjAttendances, "field 'bjAttendances'", TextView.class);
    target.shiftsTime = Utils.findRequiredViewAsType(source, R.id.shiftsTime, "field 'shiftsTime'", TextView.class);
    // ShiftTm is bound only as a layout and gets no click listener, unlike shiftTp, shiftNm and
    // shiftPp.
    target.ShiftTm = Utils.findRequiredViewAsType(source, R.id.ShiftTm, "field 'ShiftTm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bjAttendance, "field 'bjAttendance' and method 'bjAttendance'");
    target.bjAttendance = Utils.castView(view, R.id.bjAttendance, "field 'bjAttendance'", RelativeLayout.class);
    bjAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bjAttendance(p0);
      }
    });
    target.attendanceRl = Utils.findRequiredViewAsType(source, R.id.attendanceRl, "field 'attendanceRl'", RelativeLayout.class);
    target.successRl = Utils.findRequiredViewAsType(source, R.id.successRl, "field 'successRl'", RelativeLayout.class);
    target.companyNm = Utils.findRequiredViewAsType(source, R.id.companyNm, "field 'companyNm'", TextView.class);
    target.currentTm = Utils.findRequiredViewAsType(source, R.id.currentTm, "field 'currentTm'", TextView.class);
    target.attendanceDate = Utils.findRequiredViewAsType(source, R.id.attendanceDate, "field 'attendanceDate'", TextView.class);
    target.shiftTerm = Utils.findRequiredViewAsType(source, R.id.shiftTerm, "field 'shiftTerm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit'");
    // btnSubmit is cast to Button, so the view with this id in the layout must be a Button or
    // binding fails.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    target.shiftsPeopleIcon = Utils.findRequiredViewAsType(source, R.id.shiftsPeopleIcon, "field 'shiftsPeopleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.locationRl, "field 'locationRl' and method 'locationRl'");
    target.locationRl = Utils.castView(view, R.id.locationRl, "field 'locationRl'", RelativeLayout.class);
    locationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationRl(p0);
      }
    });
    target.shiftRl = Utils.findRequiredViewAsType(source, R.id.shiftRl, "field 'shiftRl'", RelativeLayout.class);
    target.breakRuleLlyt = Utils.findRequiredViewAsType(source, R.id.breakRuleLlyt, "field 'breakRuleLlyt'", LinearLayout.class);
    target.breakRulePhotoLlyt = Utils.findRequiredViewAsType(source, R.id.breakRulePhotoLlyt, "field 'breakRulePhotoLlyt'", LinearLayout.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    // Back has a handler but no activity field, so only the local reference holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeShiftsActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer points at views after unbinding.
    target.topHead = null;
    target.shiftsNameIcon = null;
    target.companyName = null;
    target.currentTime = null;
    target.shiftType = null;
    target.attendance = null;
    target.shiftName = null;
    target.shiftTime = null;
    target.shiftPeople = null;
    target.successorText = null;
    target.success = null;
    target.locationText = null;
    target.locations = null;
    target.locationIcon = null;
    target.standingBook = null;
    target.shiftsType = null;
    target.shiftTp = null;
    target.shiftsName = null;
    target.shiftNm = null;
    target.shiftsPeople = null;
    target.shiftPp = null;
    target.title = null;
    target.bjAttendances = null;
    target.shiftsTime = null;
    target.ShiftTm = null;
    target.bjAttendance = null;
    target.attendanceRl = null;
    target.successRl = null;
    target.companyNm = null;
    target.currentTm = null;
    target.attendanceDate = null;
    target.shiftTerm = null;
    target.btnSubmit = null;
    target.shiftsPeopleIcon = null;
    target.locationRl = null;
    target.shiftRl = null;
    target.breakRuleLlyt = null;
    target.breakRulePhotoLlyt = null;
    target.photoLlyt = null;

    // Listeners are removed so the views stop reaching the activity through the click handlers,
    // and then each kept reference is dropped as well.
    shiftTpView.setOnClickListener(null);
    shiftTpView = null;
    shiftNmView.setOnClickListener(null);
    shiftNmView = null;
    shiftPpView.setOnClickListener(null);
    shiftPpView = null;
    bjAttendanceView.setOnClickListener(null);
    bjAttendanceView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    locationRlView.setOnClickListener(null);
    locationRlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
