/*
 * Connects the activity's annotated fields to views found by id in the given root, and sends
 * clicks on the back view to backClick. unbind later nulls those fields and drops the listener.
 * The constructor must run after the layout is set, because every lookup is required and throws if
 * its view is missing.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
  private SecurityCheckActivity target;

  private View viewBack;

  /**
   * With no root given, the lookups search the activity's whole window.
   */
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCheckActivity_ViewBinding(final SecurityCheckActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    viewBack = view;
    // The debouncing listener ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.topSearchLlyt = Utils.findRequiredViewAsType(source, R.id.topSearchLlyt, "field 'topSearchLlyt'", LinearLayout.class);
    target.rightSearchLlyt = Utils.findRequiredViewAsType(source, R.id.rightSearchLlyt, "field 'rightSearchLlyt'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckActivity target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.back = null;
    target.tvHeaderTitle = null;
    target.topSearchLlyt = null;
    target.rightSearchLlyt = null;
    target.xRecyclerView = null;

    // Removing the listener releases its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
