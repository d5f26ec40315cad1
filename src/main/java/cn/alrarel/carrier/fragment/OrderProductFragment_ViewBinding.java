/*
 * Binds an OrderProductFragment's add-product label, product list and header views to its fields
 * and sends clicks on the add-product and add-order views to its onViewClicked; unbind clears both
 * once. The add-order view has no field and is kept only so its listener can be removed.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class OrderProductFragment_ViewBinding implements Unbinder {
  private OrderProductFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View boundAddProductView;
  private View boundAddOrderView;

  public OrderProductFragment_ViewBinding(final OrderProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_product_tv, "field 'add_product_tv' and method 'onViewClicked'");
    target.add_product_tv = Utils.castView(view, R.id.add_product_tv, "field 'add_product_tv'", TextView.class);
    boundAddProductView = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap opens one product screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.product_lv = Utils.findRequiredViewAsType(source, R.id.product_lv, "field 'product_lv'", ListView.class);
    target.head_tips_num_tv = Utils.findRequiredViewAsType(source, R.id.head_tips_num_tv, "field 'head_tips_num_tv'", TextView.class);
    target.head_tips_money_tv = Utils.findRequiredViewAsType(source, R.id.head_tips_money_tv, "field 'head_tips_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_tv, "method 'onViewClicked'");
    boundAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProductFragment target = this.target;
    // A second unbind fails here, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_product_tv = null;
    target.product_lv = null;
    target.head_tips_num_tv = null;
    target.head_tips_money_tv = null;

    boundAddProductView.setOnClickListener(null);
    boundAddProductView = null;
    boundAddOrderView.setOnClickListener(null);
    boundAddOrderView = null;
  }
}
