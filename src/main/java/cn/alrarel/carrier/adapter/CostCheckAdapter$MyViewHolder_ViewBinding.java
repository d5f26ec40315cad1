/*
 * Binds the row views of a CostCheckAdapter.MyViewHolder through ButterKnife: the constructor
 * looks up each view by id in the inflated row and stores it on the holder, and unbind clears
 * those fields again. The constructor must run before the holder's fields are read, and unbind may
 * be called only once.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class CostCheckAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a second unbind can be detected.
   */
  private CostCheckAdapter.MyViewHolder target;

  @UiThread
  public CostCheckAdapter$MyViewHolder_ViewBinding(CostCheckAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    target.driverName_tv = Utils.findRequiredViewAsType(source, R.id.driverName_tv, "field 'driverName_tv'", TextView.class);
    target.vehicleLicense_tv = Utils.findRequiredViewAsType(source, R.id.vehicleLicense_tv, "field 'vehicleLicense_tv'", TextView.class);
    target.expenseMoney_tv = Utils.findRequiredViewAsType(source, R.id.expenseMoney_tv, "field 'expenseMoney_tv'", MoneyTextView.class);
    // remark_ll is kept as a plain View, so no type check is made for it.
    target.remark_ll = Utils.findRequiredView(source, R.id.remark_ll, "field 'remark_ll'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.status_bt = Utils.findRequiredViewAsType(source, R.id.status_bt, "field 'status_bt'", NormalSubmitView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostCheckAdapter.MyViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costBillCode_tv = null;
    target.status_tv = null;
    target.create_date_tv = null;
    target.driverName_tv = null;
    target.vehicleLicense_tv = null;
    target.expenseMoney_tv = null;
    target.remark_ll = null;
    target.remark_tv = null;
    target.status_bt = null;
    target.left_line = null;
  }
}
