/*
 * Binds LoginActivity's phone and password fields to their views and routes clicks on denglu to
 * login and on forget_password to forgetPassword. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind clears the fields and both
 * listeners, and it may be called once.
 */
package cn.alrarel.carrier.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296791;

  private View view2131297000;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type; the quoted text names the
    // field in the error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // No field is kept for denglu; view2131296791 holds it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.denglu, "method 'login'");
    view2131296791 = view;
    // Debounced, so a quick double tap does not call login twice from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;

    // Removing the listeners drops their references to the activity through target.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
