/*
 * Binds UpPoundsActivity's four photo containers to its fields and attaches a debounced click
 * listener to the back button that calls backClick; unbind reverses both. Each view is looked up
 * by id as required, so a layout missing one fails when the binding is created. productListView
 * and blsTv are not bound here; the activity finds them itself in onCreate.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class UpPoundsActivity_ViewBinding implements Unbinder {
  private UpPoundsActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296478;

  public UpPoundsActivity_ViewBinding(UpPoundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpPoundsActivity_ViewBinding(final UpPoundsActivity target, View source) {
    this.target = target;

    View view;
    target.cheLlyt = Utils.findRequiredViewAsType(source, R.id.cheLlyt, "field 'cheLlyt'", LinearLayout.class);
    target.guaLlyt = Utils.findRequiredViewAsType(source, R.id.guaLlyt, "field 'guaLlyt'", LinearLayout.class);
    target.xianchangLlyt = Utils.findRequiredViewAsType(source, R.id.xianchangLlyt, "field 'xianchangLlyt'", LinearLayout.class);
    target.poundLlyt = Utils.findRequiredViewAsType(source, R.id.poundLlyt, "field 'poundLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpPoundsActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheLlyt = null;
    target.guaLlyt = null;
    target.xianchangLlyt = null;
    target.poundLlyt = null;

    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
