/*
 * Puts two clickable text views and two layouts of a PoundActivityActivity's view tree into the
 * activity's fields, and sends clicks on both text views to its onViewClicked through debouncing
 * listeners. unbind undoes all of this and may run only once: a second call finds target already
 * null and throws IllegalStateException.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class PoundActivityActivity_ViewBinding implements Unbinder {
  private PoundActivityActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field has been set
   * to null.
   */
  private View loadingView;

  private View unLoadingView;

  public PoundActivityActivity_ViewBinding(PoundActivityActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PoundActivityActivity_ViewBinding(final PoundActivityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", TextView.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unLoading, "field 'unLoading' and method 'onViewClicked'");
    target.unLoading = Utils.castView(view, R.id.unLoading, "field 'unLoading'", TextView.class);
    unLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.logPicLlyt = Utils.findRequiredViewAsType(source, R.id.logPicLlyt, "field 'logPicLlyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PoundActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the null check above rather than
    // half-way through.
    this.target = null;

    target.loading = null;
    target.unLoading = null;
    target.tabLayout = null;
    target.logPicLlyt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    loadingView.setOnClickListener(null);
    loadingView = null;
    unLoadingView.setOnClickListener(null);
    unLoadingView = null;
  }
}
