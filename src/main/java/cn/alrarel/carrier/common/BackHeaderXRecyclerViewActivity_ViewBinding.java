/*
 * Binds BackHeaderXRecyclerViewActivity's headerTitle, drawer and error fields to views found by
 * id, and sends clicks on the back view to target.back(). The target and the clicked view are kept
 * so that unbind can clear the fields and detach the listener.
 */
package cn.alrarel.carrier.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BackHeaderXRecyclerViewActivity_ViewBinding implements Unbinder {
  private BackHeaderXRecyclerViewActivity target;

  private View view2131296478;

  public BackHeaderXRecyclerViewActivity_ViewBinding(BackHeaderXRecyclerViewActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BackHeaderXRecyclerViewActivity_ViewBinding(final BackHeaderXRecyclerViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", RelativeLayout.class);
    // findRequiredView fails when the id is missing, so the layout must contain a back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296478 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BackHeaderXRecyclerViewActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.drawer = null;
    target.error = null;

    // Removing the listener keeps the view from holding the activity after unbinding.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
