/*
 * Binds AddOutVehicleLoanActivity's views. The constructor looks up the amount field, the remark
 * field and the photo container by id and assigns them to the activity. It also routes the back
 * and confirm buttons to the activity's onClick through debouncing listeners. unbind reverses all
 * of this and may run only once.
 */
package cn.alrarel.driver.loan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class AddOutVehicleLoanActivity_ViewBinding implements Unbinder {
  private AddOutVehicleLoanActivity target;

  /**
   * Kept so that unbind can remove the listener from the back button.
   */
  private View view7f0900de;

  /**
   * Kept so that unbind can remove the listener from the confirm button.
   */
  private View view7f0901ad;

  public AddOutVehicleLoanActivity_ViewBinding(AddOutVehicleLoanActivity target) {
    // Views are searched for in the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddOutVehicleLoanActivity_ViewBinding(final AddOutVehicleLoanActivity target,
      View source) {
    this.target = target;

    View view;
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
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
    AddOutVehicleLoanActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_et = null;
    target.remark_et = null;
    target.photoLlyt = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
