/*
 * Wires and releases the eleven views of one unloading dispatch row: the constructor finds each id
 * in the row view and stores it in the holder's field, and unbind nulls them again.
 * ButterKnife.bind in the holder's constructor creates this binder. The ids must exist in the row
 * layout with exactly the listed classes, including PhoneHideTextView and MyListView.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class DriverUnloadDispatchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DriverUnloadDispatchAdapter.MyViewHolder target;

  @UiThread
  public DriverUnloadDispatchAdapter$MyViewHolder_ViewBinding(DriverUnloadDispatchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.oderId = Utils.findRequiredViewAsType(source, R.id.oder_id, "field 'oderId'", TextView.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", TextView.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", TextView.class);
    target.loadingPerson = Utils.findRequiredViewAsType(source, R.id.loading_person, "field 'loadingPerson'", TextView.class);
    // confirm_operate_tv has to be a Button in the layout, since the type check rejects any other
    // class.
    target.confirm_operate_tv = Utils.findRequiredViewAsType(source, R.id.confirm_operate_tv, "field 'confirm_operate_tv'", Button.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", PhoneHideTextView.class);
    // zuoye_list must be a MyListView; it is the list that later receives the nested
    // JobOrderAdapter.
    target.zuoyeList = Utils.findRequiredViewAsType(source, R.id.zuoye_list, "field 'zuoyeList'", MyListView.class);
    target.poundSingle = Utils.findRequiredViewAsType(source, R.id.pound_single, "field 'poundSingle'", ImageView.class);
    target.btnLogbook = Utils.findRequiredViewAsType(source, R.id.btn_logbook, "field 'btnLogbook'", ImageView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btn_cost, "field 'btnCost'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverUnloadDispatchAdapter.MyViewHolder target = this.target;
    // A second unbind fails here rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.oderId = null;
    target.shipper = null;
    target.zh = null;
    target.loadingPerson = null;
    target.confirm_operate_tv = null;
    target.tel = null;
    target.zuoyeList = null;
    target.poundSingle = null;
    target.btnLogbook = null;
    target.btnCost = null;
    target.btnOther = null;
  }
}
