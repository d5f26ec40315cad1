/*
 * Finds AddShipperActivity's two label views, three input fields and submit button under the given
 * root, or under the window's decor view, and assigns them to its fields. Five views get
 * debouncing click listeners that all pass the tapped view to the activity's onClick, which tells
 * them apart by id. unbind runs only once: it nulls the six fields, detaches the five listeners
 * and drops the stored views.
 */
package cn.alrarel.driver.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class AddShipperActivity_ViewBinding implements Unbinder {
  private AddShipperActivity target;

  /**
   * These five fields each keep one clickable view for unbind, in this order: submit, back, then
   * the name, contact and license clear buttons.
   */
  private View view7f0906fc;

  private View view7f0900de;

  private View view7f0900a2;

  private View view7f0901ba;

  private View view7f0903d8;

  @UiThread
  public AddShipperActivity_ViewBinding(AddShipperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShipperActivity_ViewBinding(final AddShipperActivity target, View source) {
    this.target = target;

    View view;
    target.agencyName_tips_tv = Utils.findRequiredViewAsType(source, R.id.agencyName_tips_tv, "field 'agencyName_tips_tv'", TextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contact_tv'", TextView.class);
    target.agencyName_et = Utils.findRequiredViewAsType(source, R.id.agencyName_et, "field 'agencyName_et'", EditText.class);
    target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", EditText.class);
    target.license_et = Utils.findRequiredViewAsType(source, R.id.license_et, "field 'license_et'", EditText.class);
    // submit_tv is both a bound field and a click target, so the view is found once and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onClick pick the action by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agencyName_clear_tv, "method 'onClick'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_clear_tv, "method 'onClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_clear_tv, "method 'onClick'");
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShipperActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws rather than nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyName_tips_tv = null;
    target.contact_tv = null;
    target.agencyName_et = null;
    target.contact_et = null;
    target.license_et = null;
    target.submit_tv = null;

    // setOnClickListener(null) removes whatever listener the view holds at this point, including
    // one the activity set itself after binding.
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
  }
}
