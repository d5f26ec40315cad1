/*
 * Connects WorkDetailActivity's view fields to the views under a given root and sends clicks on
 * the back view to target.back(). unbind undoes this: it clears every field and the click
 * listener, and it may run only once.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * The binding for WorkDetailActivity, written in the generated style: its fields, and the back
 * view's click to back().
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  /**
   * Keeps the back view so unbind can take its listener off again.
   */
  private View view7f0900de;

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    // The back view is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.workCode_tv = Utils.findRequiredViewAsType(source, R.id.workCode_tv, "field 'workCode_tv'", TextView.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerViewAddress'", RecyclerView.class);
    target.autoEndTimeTv = Utils.findRequiredViewAsType(source, R.id.autoEndTimeTv, "field 'autoEndTimeTv'", TextView.class);
    target.autoEndTimeBtn = Utils.findRequiredViewAsType(source, R.id.autoEndTimeBtn, "field 'autoEndTimeBtn'", Button.class);
    target.childFragment = Utils.findRequiredViewAsType(source, R.id.childFragment, "field 'childFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topHead = null;
    target.back = null;
    target.headerTitle = null;
    target.workCode_tv = null;
    target.recyclerViewAddress = null;
    target.autoEndTimeTv = null;
    target.autoEndTimeBtn = null;
    target.childFragment = null;

    // Removing the listener stops the view from holding on to the activity through the anonymous
    // listener.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
