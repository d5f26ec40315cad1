/*
 * Links the seven view fields of a product-detail row holder to views in the row by resource id,
 * and unbind clears them again. The holder reference marks whether unbinding has happened, so a
 * second unbind throws instead of running twice.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LogisticsOrderDetailProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LogisticsOrderDetailProductAdapter.MyViewHolder target;

  public LogisticsOrderDetailProductAdapter$MyViewHolder_ViewBinding(
      LogisticsOrderDetailProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ImageView.class);
    target.msds = Utils.findRequiredViewAsType(source, R.id.msds, "field 'msds'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.lossNum = Utils.findRequiredViewAsType(source, R.id.lossNum, "field 'lossNum'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsOrderDetailProductAdapter.MyViewHolder target = this.target;
    // Throws on a repeated call because the holder was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.msds = null;
    target.productName = null;
    target.number = null;
    target.unit = null;
    target.lossNum = null;
    target.weight = null;
  }
}
