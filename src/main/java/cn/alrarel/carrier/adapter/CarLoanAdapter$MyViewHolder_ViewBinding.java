/*
 * Connects each field of a CarLoanAdapter.MyViewHolder to its view inside an inflated row, and
 * lets those links be dropped again. The constructor looks up ten views by ID, two as
 * PhoneHideTextView and eight as TextView, and stores them in the holder. unbind sets the same ten
 * fields back to null.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class CarLoanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarLoanAdapter.MyViewHolder target;

  public CarLoanAdapter$MyViewHolder_ViewBinding(CarLoanAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the ID is
    // missing from source or the view is not of the requested class. A layout that lacks any of
    // these IDs therefore cannot be bound.
    target.jiekuan_pt = Utils.findRequiredViewAsType(source, R.id.jiekuan_pt, "field 'jiekuan_pt'", PhoneHideTextView.class);
    target.chuangjian_pt = Utils.findRequiredViewAsType(source, R.id.chuangjian_pt, "field 'chuangjian_pt'", PhoneHideTextView.class);
    target.loan_code_tv = Utils.findRequiredViewAsType(source, R.id.loan_code_tv, "field 'loan_code_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.loan_money_tv = Utils.findRequiredViewAsType(source, R.id.loan_money_tv, "field 'loan_money_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.dakuan_tv = Utils.findRequiredViewAsType(source, R.id.dakuan_tv, "field 'dakuan_tv'", TextView.class);
    target.hekong_shenhe_tv = Utils.findRequiredViewAsType(source, R.id.hekong_shenhe_tv, "field 'hekong_shenhe_tv'", TextView.class);
    target.caiwu_shenhe_tv = Utils.findRequiredViewAsType(source, R.id.caiwu_shenhe_tv, "field 'caiwu_shenhe_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarLoanAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields means a second unbind call reaches the check
    // above and throws, instead of silently doing nothing.
    this.target = null;

    target.jiekuan_pt = null;
    target.chuangjian_pt = null;
    target.loan_code_tv = null;
    target.remark_tv = null;
    target.loan_money_tv = null;
    target.create_date_tv = null;
    target.dakuan_tv = null;
    target.hekong_shenhe_tv = null;
    target.caiwu_shenhe_tv = null;
    target.status_tv = null;
  }
}
