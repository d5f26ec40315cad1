/*
 * Connects BindPhoneActivity's annotated fields to views found under a root view and sends clicks
 * on yzbutton to getSmsCode; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root, so setContentView must already have run. view2131298490 keeps the
 * yzbutton view so unbind can remove its listener.
 */
package cn.alrarel.carrier.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131298490;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.editphone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'editphone'", EditText.class);
    target.edityanzheng = Utils.findRequiredViewAsType(source, R.id.edityanzheng, "field 'edityanzheng'", EditText.class);
    target.editpassword1 = Utils.findRequiredViewAsType(source, R.id.editpassword1, "field 'editpassword1'", EditText.class);
    // One lookup serves both the yzbutton field and its click handler.
    view = Utils.findRequiredView(source, R.id.yzbutton, "field 'yzbutton' and method 'getSmsCode'");
    target.yzbutton = Utils.castView(view, R.id.yzbutton, "field 'yzbutton'", Button.class);
    view2131298490 = view;
    // A debouncing listener filters rapid repeat taps before they reach getSmsCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editphone = null;
    target.edityanzheng = null;
    target.editpassword1 = null;
    target.yzbutton = null;

    view2131298490.setOnClickListener(null);
    view2131298490 = null;
  }
}
