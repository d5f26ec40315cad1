/*
 * Binds the views of an OutVehicleLoanDetailActivity layout to that activity's fields and routes
 * clicks on three of them to its onViewClicked method, following Butterknife's Unbinder contract.
 * The two-argument constructor looks up every id under a source view and fails at once if any is
 * absent. It also keeps the three clickable views so unbind can detach their listeners later.
 * unbind then nulls everything it assigned and works only once, so the order is construct first,
 * then unbind a single time.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class OutVehicleLoanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the bindings as already
   * cleared.
   */
  private OutVehicleLoanDetailActivity target;

  /**
   * The clickable views are kept only here, not on the target, so unbind can still reach them to
   * remove their listeners.
   */
  private View backView;
  private View dahuiTvView;
  private View tongguoTvView;

  /**
   * Uses the window's decor view as the search root, so lookups see whatever content the activity
   * has set; if the layout is not set yet, the first required lookup throws.
   */
  public OutVehicleLoanDetailActivity_ViewBinding(OutVehicleLoanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutVehicleLoanDetailActivity_ViewBinding(final OutVehicleLoanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error message.
    target.jiekuan_people_tv = Utils.findRequiredViewAsType(source, R.id.jiekuan_people_tv, "field 'jiekuan_people_tv'", PhoneHideTextView.class);
    target.jiekuan_value_tv = Utils.findRequiredViewAsType(source, R.id.jiekuan_value_tv, "field 'jiekuan_value_tv'", TextView.class);
    target.creat_people_tv = Utils.findRequiredViewAsType(source, R.id.creat_people_tv, "field 'creat_people_tv'", PhoneHideTextView.class);
    target.create_time_tv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.yijian_et = Utils.findRequiredViewAsType(source, R.id.yijian_et, "field 'yijian_et'", TextView.class);
    // Icons are bound as ImageView and text slots as TextView, so a layout change to another
    // widget type fails here rather than later in the activity.
    target.disStart = Utils.findRequiredViewAsType(source, R.id.dis_start, "field 'disStart'", ImageView.class);
    target.cityStart = Utils.findRequiredViewAsType(source, R.id.city_start, "field 'cityStart'", TextView.class);
    target.disEnd = Utils.findRequiredViewAsType(source, R.id.dis_end, "field 'disEnd'", ImageView.class);
    target.cityEnd = Utils.findRequiredViewAsType(source, R.id.city_end, "field 'cityEnd'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.iconOrder = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrder'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    target.iconDis = Utils.findRequiredViewAsType(source, R.id.icon_dis, "field 'iconDis'", ImageView.class);
    target.disData = Utils.findRequiredViewAsType(source, R.id.dis_data, "field 'disData'", TextView.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.statusOrder = Utils.findRequiredViewAsType(source, R.id.status_order, "field 'statusOrder'", ImageView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ImageView.class);
    target.diverName = Utils.findRequiredViewAsType(source, R.id.diver_name, "field 'diverName'", TextView.class);
    target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
    target.deputyDriver = Utils.findRequiredViewAsType(source, R.id.deputy_driver, "field 'deputyDriver'", TextView.class);
    target.taskDemand = Utils.findRequiredViewAsType(source, R.id.task_demand, "field 'taskDemand'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.trailerNumber = Utils.findRequiredViewAsType(source, R.id.trailer_number, "field 'trailerNumber'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.telDiver = Utils.findRequiredViewAsType(source, R.id.tel_diver, "field 'telDiver'", PhoneHideTextView.class);
    target.telGuard = Utils.findRequiredViewAsType(source, R.id.tel_guard, "field 'telGuard'", PhoneHideTextView.class);
    target.telDiver2 = Utils.findRequiredViewAsType(source, R.id.tel_diver2, "field 'telDiver2'", PhoneHideTextView.class);
    // These four LinearLayout containers are bound as whole groups, separately from the text
    // fields inside them.
    target.notesLy = Utils.findRequiredViewAsType(source, R.id.notesLy, "field 'notesLy'", LinearLayout.class);
    target.driver2Llyt = Utils.findRequiredViewAsType(source, R.id.driver2Llyt, "field 'driver2Llyt'", LinearLayout.class);
    target.guardLlyt = Utils.findRequiredViewAsType(source, R.id.guardLlyt, "field 'guardLlyt'", LinearLayout.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    // One local is reused for all three click targets, and each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // This description appears in the exception if the back id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Butterknife's debouncing listener collapses a burst of rapid clicks into one call, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same handler with the clicked view, so the activity must
        // tell back, dahui_tv and tongguo_tv apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dahui_tv, "method 'onViewClicked'");
    dahuiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongguo_tv, "method 'onViewClicked'");
    tongguoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OutVehicleLoanDetailActivity target = this.target;
    // A second unbind, or one made after construction failed to set target, is rejected here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields makes any later unbind call fail fast at the guard
    // above.
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that reads them
    // after unbind gets a NullPointerException.
    target.jiekuan_people_tv = null;
    target.jiekuan_value_tv = null;
    target.creat_people_tv = null;
    target.create_time_tv = null;
    target.remark_tv = null;
    target.yijian_et = null;
    target.disStart = null;
    target.cityStart = null;
    target.disEnd = null;
    target.cityEnd = null;
    target.order = null;
    target.iconOrder = null;
    target.dispatchId = null;
    target.dispatchOrder = null;
    target.iconDis = null;
    target.disData = null;
    target.unloading = null;
    target.iconUnloading = null;
    target.unloadingTime = null;
    target.statusOrder = null;
    target.remarks = null;
    target.diverName = null;
    target.escort = null;
    target.deputyDriver = null;
    target.taskDemand = null;
    target.carNumber = null;
    target.trailerNumber = null;
    target.notes = null;
    target.telDiver = null;
    target.telGuard = null;
    target.telDiver2 = null;
    target.notesLy = null;
    target.driver2Llyt = null;
    target.guardLlyt = null;
    target.photoLlyt = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable once the bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
    dahuiTvView.setOnClickListener(null);
    dahuiTvView = null;
    tongguoTvView.setOnClickListener(null);
    tongguoTvView = null;
  }
}
