/*
 * Wires the views of the hidden danger task screen to its activity. The constructor looks up three
 * views into the activity's fields and attaches debounced click listeners to five more views, each
 * calling the matching activity method. unbind reverses both steps. The five clickable views are
 * kept in fields so unbind can still reach them, and unbind may run only once.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * 隐患任务
 * */

public class HiddenDangerTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HiddenDangerTaskActivity target;

  private View sourceLlytView;
  private View statusLlytView;
  private View sortLlytView;
  private View backView;
  private View addIvView;

  public HiddenDangerTaskActivity_ViewBinding(HiddenDangerTaskActivity target) {
    // Searches ids across the whole window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerTaskActivity_ViewBinding(final HiddenDangerTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // string only names the member in that error message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.topSearchLlyt = Utils.findRequiredViewAsType(source, R.id.topSearchLlyt, "field 'topSearchLlyt'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sourceLlyt, "method 'sourceLlytClick'");
    // The local view is reused for every clickable view, so it is saved in a field here before
    // being overwritten; unbind needs these fields to detach the listeners.
    sourceLlytView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs sourceLlytClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sourceLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusLlyt, "method 'statusLlytClick'");
    statusLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortLlyt, "method 'sortLlytClick'");
    sortLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortLlytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.addIv, "method 'addIv'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIv();
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerTaskActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbind.
    target.drawer = null;
    target.topSearchLlyt = null;
    target.headerTitle = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    sourceLlytView.setOnClickListener(null);
    sourceLlytView = null;
    statusLlytView.setOnClickListener(null);
    statusLlytView = null;
    sortLlytView.setOnClickListener(null);
    sortLlytView = null;
    backView.setOnClickListener(null);
    backView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
