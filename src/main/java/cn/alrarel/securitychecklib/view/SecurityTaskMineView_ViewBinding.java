/*
 * Connects a SecurityTaskMineView to its two option views. The constructor finds each required
 * view, casts it into the target's field and sets a debouncing click that calls the matching
 * target method. unbind undoes all of this exactly once.
 */
package cn.alrarel.securitychecklib.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * Binds the SecurityTaskMineView fields and the click handlers of its two options.
 */
public class SecurityTaskMineView_ViewBinding implements Unbinder {
  private SecurityTaskMineView target;

  private View viewMinetv1;

  private View viewMinetv2;

  public SecurityTaskMineView_ViewBinding(SecurityTaskMineView target) {
    // The target itself is used as the root to search, so this constructor only works when the
    // target is a View.
    this(target, target);
  }

  public SecurityTaskMineView_ViewBinding(final SecurityTaskMineView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing; the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.minetv1, "field 'minetv1' and method 'minetv1Click'");
    target.minetv1 = Utils.castView(view, R.id.minetv1, "field 'minetv1'", TextView.class);
    viewMinetv1 = view;
    // A debouncing listener drops a click that comes straight after another, so the option's
    // method does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minetv1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.minetv2, "field 'minetv2' and method 'minetv2Click'");
    target.minetv2 = Utils.castView(view, R.id.minetv2, "field 'minetv2'", TextView.class);
    viewMinetv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minetv2Click();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityTaskMineView target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minetv1 = null;
    target.minetv2 = null;

    // The click listeners are removed so the views no longer hold a reference to the target.
    viewMinetv1.setOnClickListener(null);
    viewMinetv1 = null;
    viewMinetv2.setOnClickListener(null);
    viewMinetv2 = null;
  }
}
