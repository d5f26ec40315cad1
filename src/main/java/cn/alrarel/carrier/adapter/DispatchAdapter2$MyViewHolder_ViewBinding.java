/*
 * Fills a DispatchAdapter2 row holder with its nine views. These are the order number, shipper,
 * loading person and phone text views, the nested job list, and four image buttons. The
 * constructor looks each one up by id in the row view and casts it; unbind nulls every field.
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

public class DispatchAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private DispatchAdapter2.MyViewHolder target;

  public DispatchAdapter2$MyViewHolder_ViewBinding(DispatchAdapter2.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if item_dispatch_work lacks the id or holds a view of another
    // type, so that layout and these fields must change together.
    target.oderId = Utils.findRequiredViewAsType(source, R.id.oder_id, "field 'oderId'", TextView.class);
    target.shipper = Utils.findRequiredViewAsType(source, R.id.shipper, "field 'shipper'", TextView.class);
    target.loadingPerson = Utils.findRequiredViewAsType(source, R.id.loading_person, "field 'loadingPerson'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", PhoneHideTextView.class);
    target.zuoyeList = Utils.findRequiredViewAsType(source, R.id.zuoye_list, "field 'zuoyeList'", MyListView.class);
    target.poundSingle = Utils.findRequiredViewAsType(source, R.id.pound_single, "field 'poundSingle'", ImageView.class);
    target.btnLogbook = Utils.findRequiredViewAsType(source, R.id.btn_logbook, "field 'btnLogbook'", ImageView.class);
    target.btnCost = Utils.findRequiredViewAsType(source, R.id.btn_cost, "field 'btnCost'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", ImageView.class);
  }

  @Override
  public void unbind() {
    DispatchAdapter2.MyViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderId = null;
    target.shipper = null;
    target.loadingPerson = null;
    target.tel = null;
    target.zuoyeList = null;
    target.poundSingle = null;
    target.btnLogbook = null;
    target.btnCost = null;
    target.btnOther = null;
  }
}
