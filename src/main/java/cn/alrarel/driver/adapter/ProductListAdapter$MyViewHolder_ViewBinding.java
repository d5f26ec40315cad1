/*
 * Connects the three views of a ProductListAdapter.MyViewHolder to their layout ids through
 * ButterKnife. The constructor looks up product_name, company_name and msds in the source view and
 * assigns them to the target's fields, and unbind clears those fields again. unbind may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.MyViewHolder target;

  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.msds = Utils.findRequiredViewAsType(source, R.id.msds, "field 'msds'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.companyName = null;
    target.msds = null;
  }
}
