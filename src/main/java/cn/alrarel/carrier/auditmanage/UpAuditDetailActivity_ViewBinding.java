/*
 * Binds each view field of UpAuditDetailActivity to its layout view by id and clears those fields
 * again. The constructors look every id up under a source view and assign it straight into the
 * activity's package-private fields. unbind nulls the same fields and detaches the target, so the
 * binding can be used once.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;

public class UpAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also marks the binding as
   * spent.
   */
  private UpAuditDetailActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set; the activity
   * calls ButterKnife.bind after setContentView for this reason.
   */
  public UpAuditDetailActivity_ViewBinding(UpAuditDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpAuditDetailActivity_ViewBinding(UpAuditDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing under the source, and the quoted text names the
    // field in that error.
    target.view_ll = Utils.findRequiredView(source, R.id.view_ll, "field 'view_ll'");
    // The AsType variant also casts to the given class, so a layout view of the wrong type fails
    // at bind time rather than at first use.
    target.reportApproveTime_tv = Utils.findRequiredViewAsType(source, R.id.reportApproveTime_tv, "field 'reportApproveTime_tv'", TextView.class);
    target.reportApproveStatus_tv = Utils.findRequiredViewAsType(source, R.id.reportApproveStatus_tv, "field 'reportApproveStatus_tv'", TextView.class);
    target.waybillCode_tv = Utils.findRequiredViewAsType(source, R.id.waybillCode_tv, "field 'waybillCode_tv'", TextView.class);
    target.dispatchTime_tv = Utils.findRequiredViewAsType(source, R.id.dispatchTime_tv, "field 'dispatchTime_tv'", TextView.class);
    target.dispatchType_tv = Utils.findRequiredViewAsType(source, R.id.dispatchType_tv, "field 'dispatchType_tv'", TextView.class);
    target.demand_tv = Utils.findRequiredViewAsType(source, R.id.demand_tv, "field 'demand_tv'", TextView.class);
    target.drivingType_tv = Utils.findRequiredViewAsType(source, R.id.drivingType_tv, "field 'drivingType_tv'", TextView.class);
    target.vehicle_tv = Utils.findRequiredViewAsType(source, R.id.vehicle_tv, "field 'vehicle_tv'", TextView.class);
    target.backLicense_ll = Utils.findRequiredView(source, R.id.backLicense_ll, "field 'backLicense_ll'");
    target.backLicense_tv = Utils.findRequiredViewAsType(source, R.id.backLicense_tv, "field 'backLicense_tv'", TextView.class);
    target.backLicense_line_tv = Utils.findRequiredView(source, R.id.backLicense_line_tv, "field 'backLicense_line_tv'");
    target.driverName_tv = Utils.findRequiredViewAsType(source, R.id.driverName_tv, "field 'driverName_tv'", TextView.class);
    target.driver2Name_tv = Utils.findRequiredViewAsType(source, R.id.driver2Name_tv, "field 'driver2Name_tv'", TextView.class);
    target.driver2Name_ll = Utils.findRequiredView(source, R.id.driver2Name_ll, "field 'driver2Name_ll'");
    target.driver2Name_line_tv = Utils.findRequiredViewAsType(source, R.id.driver2Name_line_tv, "field 'driver2Name_line_tv'", TextView.class);
    target.guardName_ll = Utils.findRequiredView(source, R.id.guardName_ll, "field 'guardName_ll'");
    target.guardName_tv = Utils.findRequiredViewAsType(source, R.id.guardName_tv, "field 'guardName_tv'", TextView.class);
    target.guardName_line_tv = Utils.findRequiredViewAsType(source, R.id.guardName_line_tv, "field 'guardName_line_tv'", TextView.class);
    target.guard2Name_ll = Utils.findRequiredView(source, R.id.guard2Name_ll, "field 'guard2Name_ll'");
    target.guard2Name_tv = Utils.findRequiredViewAsType(source, R.id.guard2Name_tv, "field 'guard2Name_tv'", TextView.class);
    target.task_lv = Utils.findRequiredViewAsType(source, R.id.task_lv, "field 'task_lv'", MyListView.class);
    target.audit_ll = Utils.findRequiredView(source, R.id.audit_ll, "field 'audit_ll'");
    target.pass_tv = Utils.findRequiredView(source, R.id.pass_tv, "field 'pass_tv'");
    target.refuse_tv = Utils.findRequiredView(source, R.id.refuse_tv, "field 'refuse_tv'");
    target.cancelReason_tv = Utils.findRequiredViewAsType(source, R.id.cancelReason_tv, "field 'cancelReason_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UpAuditDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be freed with the activity; code that reads these
    // fields after unbind gets null.
    target.view_ll = null;
    target.reportApproveTime_tv = null;
    target.reportApproveStatus_tv = null;
    target.waybillCode_tv = null;
    target.dispatchTime_tv = null;
    target.dispatchType_tv = null;
    target.demand_tv = null;
    target.drivingType_tv = null;
    target.vehicle_tv = null;
    target.backLicense_ll = null;
    target.backLicense_tv = null;
    target.backLicense_line_tv = null;
    target.driverName_tv = null;
    target.driver2Name_tv = null;
    target.driver2Name_ll = null;
    target.driver2Name_line_tv = null;
    target.guardName_ll = null;
    target.guardName_tv = null;
    target.guardName_line_tv = null;
    target.guard2Name_ll = null;
    target.guard2Name_tv = null;
    target.task_lv = null;
    target.audit_ll = null;
    target.pass_tv = null;
    target.refuse_tv = null;
    target.cancelReason_tv = null;
  }
}
