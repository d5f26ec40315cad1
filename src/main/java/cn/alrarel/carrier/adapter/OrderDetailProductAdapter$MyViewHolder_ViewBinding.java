/*
 * Binds the single productName TextView of an OrderDetailProductAdapter.MyViewHolder by resource
 * id, failing if the view is missing, and clears it again on unbind.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class OrderDetailProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductAdapter.MyViewHolder target;

  public OrderDetailProductAdapter$MyViewHolder_ViewBinding(
      OrderDetailProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailProductAdapter.MyViewHolder target = this.target;
    // unbind works once; a repeated call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
  }
}
