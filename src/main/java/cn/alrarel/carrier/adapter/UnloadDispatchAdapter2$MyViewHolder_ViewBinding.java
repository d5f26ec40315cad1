/*
 * Looks up the ten views of an UnloadDispatchAdapter2.MyViewHolder in a dispatch row and assigns
 * them to the holder's fields: the stop number, shipper, direction label, receiver name and phone,
 * the nested job list and four image buttons. Each lookup throws if the id is missing or the view
 * is of another class. unbind sets all ten fields to null so the holder no longer refers to the
 * row, and it throws on a second call.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class UnloadDispatchAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private UnloadDispatchAdapter2.MyViewHolder target;

  public UnloadDispatchAdapter2$MyViewHolder_ViewBinding(UnloadDispatchAdapter2.MyViewHolder target,
      View source) {
    this.target = target;

    target.oderId = Utils.findRequiredViewAsType(source, R.id.oder_id, "field 'oderId'", TextView.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", TextView.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", TextView.class);
    target.loadingPerson = Utils.findRequiredViewAsType(source, R.id.loading_person, "field 'loadingPerson'", TextView.class);
    // tel must be a PhoneHideTextView, not just any TextView, because the adapter calls setPhone
    // on it.
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", PhoneHideTextView.class);
    // The adapter gives this nested list a new DispatchAdapter3 on every bind.
    target.zuoyeList = Utils.findRequiredViewAsType(source, R.id.zuoye_list, "field 'zuoyeList'", MyListView.class);
    target.poundSingle = Utils.findRequiredViewAsType(source, R.id.pound_single, "field 'poundSingle'", ImageView.class);
    target.btnLogbook = Utils.findRequiredViewAsType(source, R.id.btn_logbook, "field 'btnLogbook'", ImageView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btn_cost, "field 'btnCost'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnloadDispatchAdapter2.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderId = null;
    target.shipper = null;
    target.zh = null;
    target.loadingPerson = null;
    target.tel = null;
    target.zuoyeList = null;
    target.poundSingle = null;
    target.btnLogbook = null;
    target.btnCost = null;
    target.btnOther = null;
  }
}
