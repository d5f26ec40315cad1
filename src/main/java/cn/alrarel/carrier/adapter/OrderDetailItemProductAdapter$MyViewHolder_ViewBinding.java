/*
 * Fills the view fields of an OrderDetailItemProductAdapter.MyViewHolder from a row view and later
 * clears them. The constructor looks up each of the seventeen widgets by resource id inside the
 * given source view and stores it on the holder. unbind drops every one of those references again
 * and may run only once per binding.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class OrderDetailItemProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailItemProductAdapter.MyViewHolder target;

  public OrderDetailItemProductAdapter$MyViewHolder_ViewBinding(
      OrderDetailItemProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: when the id is absent from the source view or the view is not of
    // the requested class, ButterKnife throws IllegalStateException, and the quoted field
    // description names the failing field in that message.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.diverNumber = Utils.findRequiredViewAsType(source, R.id.diverNumber, "field 'diverNumber'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.unControl = Utils.findRequiredViewAsType(source, R.id.unControl, "field 'unControl'", TextView.class);
    target.controlNum = Utils.findRequiredViewAsType(source, R.id.controlNum, "field 'controlNum'", TextView.class);
    target.controlLy = Utils.findRequiredViewAsType(source, R.id.controlLy, "field 'controlLy'", LinearLayout.class);
    target.undiverNumber = Utils.findRequiredViewAsType(source, R.id.undiverNumber, "field 'undiverNumber'", TextView.class);
    target.editNext = Utils.findRequiredViewAsType(source, R.id.editNext, "field 'editNext'", ImageView.class);
    target.unControl2 = Utils.findRequiredViewAsType(source, R.id.unControl2, "field 'unControl2'", TextView.class);
    target.uncontrolNum = Utils.findRequiredViewAsType(source, R.id.uncontrolNum, "field 'uncontrolNum'", TextView.class);
    target.unControlLy = Utils.findRequiredViewAsType(source, R.id.unControlLy, "field 'unControlLy'", LinearLayout.class);
    target.lossNumber = Utils.findRequiredViewAsType(source, R.id.lossNumber, "field 'lossNumber'", TextView.class);
    // The only lookup whose resource id, loss_rate, is spelled differently from the field name.
    target.lossRate = Utils.findRequiredViewAsType(source, R.id.loss_rate, "field 'lossRate'", TextView.class);
    target.controlLossRate = Utils.findRequiredViewAsType(source, R.id.controlLossRate, "field 'controlLossRate'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailItemProductAdapter.MyViewHolder target = this.target;
    // A second call finds the field already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields are reset, so the binding is marked spent even though the
    // local copy is still used below.
    this.target = null;

    target.category = null;
    target.productName = null;
    target.number = null;
    target.unit = null;
    target.diverNumber = null;
    target.edit = null;
    target.unControl = null;
    target.controlNum = null;
    target.controlLy = null;
    target.undiverNumber = null;
    target.editNext = null;
    target.unControl2 = null;
    target.uncontrolNum = null;
    target.unControlLy = null;
    target.lossNumber = null;
    target.lossRate = null;
    target.controlLossRate = null;
  }
}
