/*
 * Connects an OutVehicleLoanActivity to its layout. It stores the two FlowLayout filter rows in
 * the activity's fields and sends clicks on `back` and `add` to `onViewClicked` through debouncing
 * listeners. `unbind` nulls those fields, removes both listeners and drops the held views, and
 * throws if called a second time.
 */
package cn.alrarel.driver.loan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

public class OutVehicleLoanActivity_ViewBinding implements Unbinder {
  private OutVehicleLoanActivity target;

  /**
   * Neither click view has a field in the activity, so these two fields are the only references
   * `unbind` has for removing their listeners.
   */
  private View view7f0900de;

  private View view7f09007b;

  public OutVehicleLoanActivity_ViewBinding(OutVehicleLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutVehicleLoanActivity_ViewBinding(final OutVehicleLoanActivity target, View source) {
    this.target = target;

    View view;
    target.type_fl = Utils.findRequiredViewAsType(source, R.id.type_fl, "field 'type_fl'", FlowLayout.class);
    target.type2_fl = Utils.findRequiredViewAsType(source, R.id.type2_fl, "field 'type2_fl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutVehicleLoanActivity target = this.target;
    // The target is nulled before cleanup, so a repeat `unbind` throws rather than touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_fl = null;
    target.type2_fl = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
