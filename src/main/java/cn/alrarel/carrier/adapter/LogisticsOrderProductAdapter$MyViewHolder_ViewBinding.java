/*
 * Links the four view fields of a product row inside an order card to views in the row by resource
 * id, and unbind clears them again. A null holder reference means unbinding already happened, so a
 * second call throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LogisticsOrderProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LogisticsOrderProductAdapter.MyViewHolder target;

  public LogisticsOrderProductAdapter$MyViewHolder_ViewBinding(
      LogisticsOrderProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsOrderProductAdapter.MyViewHolder target = this.target;
    // A repeated call finds the holder already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.productName = null;
    target.number = null;
    target.weight = null;
  }
}
