/*
 * Binds the fragment's views with ButterKnife. The constructor finds each required view in the
 * inflated layout and assigns it to the fragment's package-visible fields. It also gives the
 * loading and unloading views debounced click listeners that forward to the fragment's onClick.
 * unbind reverses this by clearing the fields and removing both listeners, and a missing view
 * makes construction throw.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkProcessFragment_ViewBinding implements Unbinder {
  private WorkProcessFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the fragment's fields have been
   * cleared.
   */
  private View loadingView;
  private View unloadingView;

  public WorkProcessFragment_ViewBinding(final WorkProcessFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onClick'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", TextView.class);
    loadingView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unloading, "field 'unloading' and method 'onClick'");
    target.unloading = Utils.castView(view, R.id.unloading, "field 'unloading'", TextView.class);
    unloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vehiclePosition = Utils.findRequiredViewAsType(source, R.id.vehiclePosition, "field 'vehiclePosition'", TextView.class);
    target.loadingLy = Utils.findRequiredViewAsType(source, R.id.loading_ly, "field 'loadingLy'", LinearLayout.class);
    target.recyclerViewDispatch = Utils.findRequiredViewAsType(source, R.id.recyclerView_dispatch, "field 'recyclerViewDispatch'", XRecyclerView.class);
    target.recyclerViewDispatch2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_dispatch2, "field 'recyclerViewDispatch2'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkProcessFragment target = this.target;
    // Binding can be released once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.unloading = null;
    target.vehiclePosition = null;
    target.loadingLy = null;
    target.recyclerViewDispatch = null;
    target.recyclerViewDispatch2 = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // the anonymous listeners.
    loadingView.setOnClickListener(null);
    loadingView = null;
    unloadingView.setOnClickListener(null);
    unloadingView = null;
  }
}
