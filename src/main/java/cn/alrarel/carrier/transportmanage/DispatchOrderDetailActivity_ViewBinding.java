/*
 * Connects DispatchOrderDetailActivity's annotated fields to views found under a root view. It
 * also makes a click on the back view call target.back() through a debouncing listener. unbind()
 * nulls those fields and removes that listener.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DispatchOrderDetailActivity_ViewBinding implements Unbinder {
  private DispatchOrderDetailActivity target;

  private View view7f0900de;

  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchOrderDetailActivity_ViewBinding(final DispatchOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // The back view is kept so that unbind can remove its listener.
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerViewAddress'", RecyclerView.class);
    target.childFragment = Utils.findRequiredViewAsType(source, R.id.childFragment, "field 'childFragment'", FrameLayout.class);
    target.setIv = Utils.findRequiredViewAsType(source, R.id.setIv, "field 'setIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DispatchOrderDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.back = null;
    target.recyclerViewAddress = null;
    target.childFragment = null;
    target.setIv = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
