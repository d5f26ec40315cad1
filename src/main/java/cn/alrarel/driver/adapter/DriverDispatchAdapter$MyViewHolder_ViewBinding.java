/*
 * Binds the ten widgets of one dispatch row to the fields of DriverDispatchAdapter.MyViewHolder,
 * and clears them again on unbind. The constructor looks up each view by its R.id in the row's
 * root view and stores it in the matching holder field. unbind() drops the holder reference and
 * nulls every field, so it may be called only once per binding.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class DriverDispatchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which is how a second unbind is
   * detected.
   */
  private DriverDispatchAdapter.MyViewHolder target;

  /**
   * Lookups run in field order; Utils.findRequiredViewAsType throws if an id is missing from the
   * layout or the view has an incompatible type, so a layout change surfaces here when the holder
   * is built.
   */
  public DriverDispatchAdapter$MyViewHolder_ViewBinding(DriverDispatchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.oderId = Utils.findRequiredViewAsType(source, R.id.oder_id, "field 'oderId'", TextView.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", TextView.class);
    target.loadingPerson = Utils.findRequiredViewAsType(source, R.id.loading_person, "field 'loadingPerson'", TextView.class);
    target.confirm_operate_tv = Utils.findRequiredViewAsType(source, R.id.confirm_operate_tv, "field 'confirm_operate_tv'", Button.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", PhoneHideTextView.class);
    target.zuoyeList = Utils.findRequiredViewAsType(source, R.id.zuoye_list, "field 'zuoyeList'", MyListView.class);
    target.poundSingle = Utils.findRequiredViewAsType(source, R.id.pound_single, "field 'poundSingle'", ImageView.class);
    target.btnLogbook = Utils.findRequiredViewAsType(source, R.id.btn_logbook, "field 'btnLogbook'", ImageView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btn_cost, "field 'btnCost'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", ImageView.class);
  }

  /**
   * The local copy is taken before this.target is cleared so the fields can still be nulled
   * afterwards.
   */
  @Override
  public void unbind() {
    DriverDispatchAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderId = null;
    target.shipper = null;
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
