/*
 * Binds DriverLoginActivity's phone and password fields by id and wires the login and
 * forget-password views to login and forgetPassword through debouncing listeners. unbind nulls the
 * fields, detaches both listeners, and throws on a repeat call.
 */
package cn.alrarel.driver.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DriverLoginActivity_ViewBinding implements Unbinder {
  private DriverLoginActivity target;

  private View loginView;
  private View forgetPasswordView;

  public DriverLoginActivity_ViewBinding(DriverLoginActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DriverLoginActivity_ViewBinding(final DriverLoginActivity target, View source) {
    this.target = target;

    View view;
    // The field named phone is bound to the editphone id.
    target.phone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // denglu gets only a listener; this class keeps its view so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.denglu, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    DriverLoginActivity target = this.target;
    // A second unbind throws here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;

    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
