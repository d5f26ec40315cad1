/*
 * Connects the views of an inflated order layout to the fields of an OrderLineProductFragment and
 * sends clicks on seven of them to its onViewClicked method; unbind undoes both. The constructor
 * looks up each view by id, casts the ones stored in fields, and keeps each clickable view in a
 * bound field so unbind can later detach its listener. A binding is used once: unbind clears the
 * target first, so a second call fails instead of clearing again.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class OrderLineProductFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as cleared, which is how a repeated unbind is
   * detected.
   */
  private OrderLineProductFragment target;

  /**
   * Views that carry a click listener, kept so unbind can remove it; the add-order view is held
   * only here because it is bound for its click, not to a fragment field.
   */
  private View boundShippingAreaView;
  private View boundShippingTimeView;
  private View boundReceiverAreaView;
  private View boundReceiverTimeView;
  private View boundZhuanghuoView;
  private View boundShouhuoView;
  private View boundAddOrderView;

  public OrderLineProductFragment_ViewBinding(final OrderLineProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the id is absent from
    // source, so a layout without the view breaks at binding time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.shipping_area_tv, "field 'shipping_area_tv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the fragment.
    target.shipping_area_tv = Utils.castView(view, R.id.shipping_area_tv, "field 'shipping_area_tv'", TextView.class);
    boundShippingAreaView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one is handled, so a quick double tap reaches onViewClicked once; every clickable view
    // shares that one handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields get no listener, so they need no bound field and unbind only nulls them.
    target.shipping_address_et = Utils.findRequiredViewAsType(source, R.id.shipping_address_et, "field 'shipping_address_et'", EditText.class);
    target.shipping_contacter_et = Utils.findRequiredViewAsType(source, R.id.shipping_contacter_et, "field 'shipping_contacter_et'", EditText.class);
    target.shipping_phone_et = Utils.findRequiredViewAsType(source, R.id.shipping_phone_et, "field 'shipping_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shipping_time_tv, "field 'shipping_time_tv' and method 'onViewClicked'");
    target.shipping_time_tv = Utils.castView(view, R.id.shipping_time_tv, "field 'shipping_time_tv'", TextView.class);
    boundShippingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_area_tv, "field 'receiver_area_tv' and method 'onViewClicked'");
    target.receiver_area_tv = Utils.castView(view, R.id.receiver_area_tv, "field 'receiver_area_tv'", TextView.class);
    boundReceiverAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receiver_address_et = Utils.findRequiredViewAsType(source, R.id.receiver_address_et, "field 'receiver_address_et'", EditText.class);
    target.receiver_contacter_et = Utils.findRequiredViewAsType(source, R.id.receiver_contacter_et, "field 'receiver_contacter_et'", EditText.class);
    target.receiver_phone_et = Utils.findRequiredViewAsType(source, R.id.receiver_phone_et, "field 'receiver_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receiver_time_tv, "field 'receiver_time_tv' and method 'onViewClicked'");
    target.receiver_time_tv = Utils.castView(view, R.id.receiver_time_tv, "field 'receiver_time_tv'", TextView.class);
    boundReceiverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanghuo_tv, "field 'zhuanghuo_tv' and method 'onViewClicked'");
    target.zhuanghuo_tv = Utils.castView(view, R.id.zhuanghuo_tv, "field 'zhuanghuo_tv'", TextView.class);
    boundZhuanghuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuo_tv, "field 'shouhuo_tv' and method 'onViewClicked'");
    target.shouhuo_tv = Utils.castView(view, R.id.shouhuo_tv, "field 'shouhuo_tv'", TextView.class);
    boundShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Only the method is bound here: no fragment field receives the add-order view.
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
    OrderLineProductFragment target = this.target;
    // Guards against a second unbind, since the target reference is released just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.shipping_area_tv = null;
    target.shipping_address_et = null;
    target.shipping_contacter_et = null;
    target.shipping_phone_et = null;
    target.shipping_time_tv = null;
    target.receiver_area_tv = null;
    target.receiver_address_et = null;
    target.receiver_contacter_et = null;
    target.receiver_phone_et = null;
    target.receiver_time_tv = null;
    target.zhuanghuo_tv = null;
    target.shouhuo_tv = null;
    target.scrollview = null;

    // Each listener holds the target, so removing it stops a view that outlives this binding from
    // calling into a fragment whose views are gone.
    boundShippingAreaView.setOnClickListener(null);
    boundShippingAreaView = null;
    boundShippingTimeView.setOnClickListener(null);
    boundShippingTimeView = null;
    boundReceiverAreaView.setOnClickListener(null);
    boundReceiverAreaView = null;
    boundReceiverTimeView.setOnClickListener(null);
    boundReceiverTimeView = null;
    boundZhuanghuoView.setOnClickListener(null);
    boundZhuanghuoView = null;
    boundShouhuoView.setOnClickListener(null);
    boundShouhuoView = null;
    boundAddOrderView.setOnClickListener(null);
    boundAddOrderView = null;
  }
}
