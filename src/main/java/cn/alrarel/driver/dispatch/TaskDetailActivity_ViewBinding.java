/*
 * Connects the @BindView fields of TaskDetailActivity to the views in its layout. The constructor
 * looks up each id in a source view, by default the activity's decor view, and assigns the
 * matching field. unbind later sets every one of those fields back to null. Because the lookups
 * use required-view helpers, a layout without one of these ids fails while binding instead of
 * leaving a null field.
 */
package cn.alrarel.driver.dispatch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity whose fields are bound. It is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    // TaskDetailActivity calls it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found, and its message uses the field
    // description. findRequiredViewAsType also casts the view to the stated class. The view_ll,
    // backLicense and guardName/guard2Name/driver2Name "_ll" fields are looked up without a cast,
    // because they are declared as plain View.
    target.view_ll = Utils.findRequiredView(source, R.id.view_ll, "field 'view_ll'");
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
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that later unbind calls hit the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views once unbind has been called.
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
  }
}
