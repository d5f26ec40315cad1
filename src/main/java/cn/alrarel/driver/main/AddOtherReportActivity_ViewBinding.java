/*
 * Connects AddOtherReportActivity to its layout. The constructor looks up twelve view fields and
 * nine click targets under source. Every click target sends its clicks through a debouncing
 * listener to the one method target.onViewClicked, which tells the views apart by the view it
 * receives. Each click target is kept in a field so unbind can remove its listener. unbind clears
 * the activity's fields and the listeners, and a second call throws.
 */
package cn.alrarel.driver.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class AddOtherReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddOtherReportActivity target;

  /**
   * One kept reference per click target, used only by unbind.
   */
  private View backView;
  private View startAreaLlView;
  private View saveTvView;
  private View startTimeLlView;
  private View endTimeLlView;
  private View endAreaLlView;
  private View vehicleIdLlView;
  private View backVehicleIdLlView;
  private View typeLlView;

  public AddOtherReportActivity_ViewBinding(AddOtherReportActivity target) {
    // With the window's decor view as the root, the IDs are searched through the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddOtherReportActivity_ViewBinding(final AddOtherReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the field if the view is missing or of the
    // wrong type, so layout mismatches show up at bind time.
    target.vehicleId_tv = Utils.findRequiredViewAsType(source, R.id.vehicleId_tv, "field 'vehicleId_tv'", TextView.class);
    target.backVehicleId_tv = Utils.findRequiredViewAsType(source, R.id.backVehicleId_tv, "field 'backVehicleId_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", TextView.class);
    target.start_area_tv = Utils.findRequiredViewAsType(source, R.id.start_area_tv, "field 'start_area_tv'", TextView.class);
    target.end_area_tv = Utils.findRequiredViewAsType(source, R.id.end_area_tv, "field 'end_area_tv'", TextView.class);
    target.start_address_et = Utils.findRequiredViewAsType(source, R.id.start_address_et, "field 'start_address_et'", EditText.class);
    target.end_address_et = Utils.findRequiredViewAsType(source, R.id.end_address_et, "field 'end_address_et'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // backVehicleId_ll is both a field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.backVehicleId_ll, "field 'backVehicleId_ll' and method 'onViewClicked'");
    target.backVehicleId_ll = Utils.castView(view, R.id.backVehicleId_ll, "field 'backVehicleId_ll'", LinearLayout.class);
    backVehicleIdLlView = view;
    // All targets share this pattern; the debouncing listener drops clicks that come too quickly
    // after one another, then passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field; only its view is kept, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_area_ll, "method 'onViewClicked'");
    startAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button goes to the same handler as the pickers, so onViewClicked must check which
    // view was tapped.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onViewClicked'");
    startTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onViewClicked'");
    endTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_area_ll, "method 'onViewClicked'");
    endAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicleId_ll, "method 'onViewClicked'");
    vehicleIdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_ll, "method 'onViewClicked'");
    typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOtherReportActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a later unbind meets the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.vehicleId_tv = null;
    target.backVehicleId_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.type_tv = null;
    target.description_et = null;
    target.start_area_tv = null;
    target.end_area_tv = null;
    target.start_address_et = null;
    target.end_address_et = null;
    target.headerTitle = null;
    target.backVehicleId_ll = null;

    // Removing each listener drops the views' references to the target, since every listener
    // captures it.
    backView.setOnClickListener(null);
    backView = null;
    startAreaLlView.setOnClickListener(null);
    startAreaLlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    endTimeLlView.setOnClickListener(null);
    endTimeLlView = null;
    endAreaLlView.setOnClickListener(null);
    endAreaLlView = null;
    vehicleIdLlView.setOnClickListener(null);
    vehicleIdLlView = null;
    backVehicleIdLlView.setOnClickListener(null);
    backVehicleIdLlView = null;
    typeLlView.setOnClickListener(null);
    typeLlView = null;
  }
}
