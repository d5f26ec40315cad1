/*
 * Binds BackHeaderActivity's title TextView and back view from a root view, throwing if either id
 * is missing, and sends clicks on the back view to target.back(); unbind clears both and detaches
 * the listener.
 */
package cn.alrarel.carrier.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BackHeaderActivity_ViewBinding implements Unbinder {
  private BackHeaderActivity target;

  private View view2131296478;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set before this
   * runs.
   */
  public BackHeaderActivity_ViewBinding(BackHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackHeaderActivity_ViewBinding(final BackHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BackHeaderActivity target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
