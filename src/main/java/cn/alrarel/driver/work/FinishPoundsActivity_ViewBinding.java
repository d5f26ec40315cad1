/*
 * Binds FinishPoundsActivity's layout views to its fields and wires its back button, then clears
 * both on unbind. The one-argument constructor searches the window's decor view. Each view is
 * looked up by id as required, so a missing or mistyped view fails when the binding is
 * constructed. Only the back button gets a listener here, a debounced one that calls backClick.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class FinishPoundsActivity_ViewBinding implements Unbinder {
  private FinishPoundsActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296478;

  public FinishPoundsActivity_ViewBinding(FinishPoundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishPoundsActivity_ViewBinding(final FinishPoundsActivity target, View source) {
    this.target = target;

    View view;
    target.blsTv = Utils.findRequiredViewAsType(source, R.id.blsTv, "field 'blsTv'", TextView.class);
    target.cheLlyt = Utils.findRequiredViewAsType(source, R.id.cheLlyt, "field 'cheLlyt'", LinearLayout.class);
    target.guaLlyt = Utils.findRequiredViewAsType(source, R.id.guaLlyt, "field 'guaLlyt'", LinearLayout.class);
    target.xianchangLlyt = Utils.findRequiredViewAsType(source, R.id.xianchangLlyt, "field 'xianchangLlyt'", LinearLayout.class);
    target.poundLlyt = Utils.findRequiredViewAsType(source, R.id.poundLlyt, "field 'poundLlyt'", LinearLayout.class);
    target.poundShowLlyt = Utils.findRequiredViewAsType(source, R.id.poundShowLlyt, "field 'poundShowLlyt'", LinearLayout.class);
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
    FinishPoundsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blsTv = null;
    target.cheLlyt = null;
    target.guaLlyt = null;
    target.xianchangLlyt = null;
    target.poundLlyt = null;
    target.poundShowLlyt = null;

    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
