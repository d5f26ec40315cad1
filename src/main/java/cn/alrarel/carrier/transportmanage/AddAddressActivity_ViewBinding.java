/*
 * Looks up each view of the address form in source by its id, stores it in the target's fields,
 * and gives four views debounced click listeners that all call the target's onViewClicked. unbind
 * reverses this by clearing the fields and listeners; it may run only once per binding, and a
 * second call throws.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * Binds the address form's labels and fields, and routes clicks on area_et, save_tv, back and
 * shipping_name_tv to onViewClicked.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private AddAddressActivity target;

  /**
   * The clicked views are kept here because back has no field on the target, and unbind must
   * remove the listeners of all four.
   */
  private View viewAreaEt;
  private View viewShippingNameTv;
  private View viewSaveTv;
  private View viewBack;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view holds the content, so this form only finds the views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw an exception naming the field when the layout lacks the id.
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_et, "field 'area_et' and method 'onViewClicked'");
    target.area_et = Utils.castView(view, R.id.area_et, "field 'area_et'", TextView.class);
    viewAreaEt = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its reset runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four views share one handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
    target.address_alias_tv = Utils.findRequiredViewAsType(source, R.id.address_alias_tv, "field 'address_alias_tv'", TextView.class);
    target.address_alias_et = Utils.findRequiredViewAsType(source, R.id.address_alias_et, "field 'address_alias_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shipping_name_tv, "field 'shipping_name_tv' and method 'onViewClicked'");
    target.shipping_name_tv = Utils.castView(view, R.id.shipping_name_tv, "field 'shipping_name_tv'", TextView.class);
    viewShippingNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.shipping_contacter_et = Utils.findRequiredViewAsType(source, R.id.shipping_contacter_et, "field 'shipping_contacter_et'", EditText.class);
    target.shipping_phone_et = Utils.findRequiredViewAsType(source, R.id.shipping_phone_et, "field 'shipping_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClicked'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is bound only for its click, with no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the layout's views.
    target.area_tv = null;
    target.area_et = null;
    target.address_tv = null;
    target.address_et = null;
    target.address_alias_tv = null;
    target.address_alias_et = null;
    target.shipping_name_tv = null;
    target.headerTitle = null;
    target.shipping_contacter_et = null;
    target.shipping_phone_et = null;
    target.save_tv = null;

    // The listeners are removed as well, since each one holds the target.
    viewAreaEt.setOnClickListener(null);
    viewAreaEt = null;
    viewShippingNameTv.setOnClickListener(null);
    viewShippingNameTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
