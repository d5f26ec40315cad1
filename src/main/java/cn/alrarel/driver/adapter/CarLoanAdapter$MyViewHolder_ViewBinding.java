/*
 * Binds the views of one car-loan row to the fields of CarLoanAdapter.MyViewHolder and releases
 * them again. ButterKnife.bind, called in that holder's constructor, finds this class by name and
 * runs its constructor, and unbind undoes the work.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class CarLoanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and null afterwards marks the bindings as cleared.
   */
  private CarLoanAdapter.MyViewHolder target;

  /**
   * Each lookup finds the view by ID inside the row. Utils throws, naming the field, if a required
   * view is absent, and the AsType variant also casts the view to the field's type.
   */
  public CarLoanAdapter$MyViewHolder_ViewBinding(CarLoanAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.jiekuan_pt = Utils.findRequiredViewAsType(source, R.id.jiekuan_pt, "field 'jiekuan_pt'", PhoneHideTextView.class);
    target.chuangjian_pt = Utils.findRequiredViewAsType(source, R.id.chuangjian_pt, "field 'chuangjian_pt'", PhoneHideTextView.class);
    target.update_tv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'update_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.dahui_tv = Utils.findRequiredViewAsType(source, R.id.dahui_tv, "field 'dahui_tv'", TextView.class);
    target.auditing_people_name_tv = Utils.findRequiredViewAsType(source, R.id.auditing_people_name_tv, "field 'auditing_people_name_tv'", TextView.class);
    target.loan_code_tv = Utils.findRequiredViewAsType(source, R.id.loan_code_tv, "field 'loan_code_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.auditing_time_tv = Utils.findRequiredViewAsType(source, R.id.auditing_time_tv, "field 'auditing_time_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.loan_money_tv = Utils.findRequiredViewAsType(source, R.id.loan_money_tv, "field 'loan_money_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    // These four fields are kept as plain View, so no cast is done.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll2 = Utils.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll3 = Utils.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.line_tv = Utils.findRequiredView(source, R.id.line_tv, "field 'line_tv'");
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    CarLoanAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.jiekuan_pt = null;
    target.chuangjian_pt = null;
    target.update_tv = null;
    target.delete_tv = null;
    target.dahui_tv = null;
    target.auditing_people_name_tv = null;
    target.loan_code_tv = null;
    target.status_tv = null;
    target.auditing_time_tv = null;
    target.remark_tv = null;
    target.loan_money_tv = null;
    target.create_date_tv = null;
    target.ll = null;
    target.ll2 = null;
    target.ll3 = null;
    target.line_tv = null;
  }
}
