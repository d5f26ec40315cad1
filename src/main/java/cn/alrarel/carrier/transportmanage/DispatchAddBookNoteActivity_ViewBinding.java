/*
 * Binds six DispatchAddBookNoteActivity fields to views under a root view, the decor view by
 * default. It routes clicks on confirm_tv and back to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the fields and detaches
 * both listeners.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DispatchAddBookNoteActivity_ViewBinding implements Unbinder {
  private DispatchAddBookNoteActivity target;

  /**
   * These are the two views that carry listeners, kept so unbind can clear them after the target
   * fields are nulled.
   */
  private View confirmTvView;
  private View  backView;

  public DispatchAddBookNoteActivity_ViewBinding(DispatchAddBookNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchAddBookNoteActivity_ViewBinding(final DispatchAddBookNoteActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.addedTv = Utils.findRequiredViewAsType(source, R.id.added_tv, "field 'addedTv'", TextView.class);
    // One lookup fills the field and supplies the view for the listener; the castView call fails
    // at bind time if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    // back is stored as a FrameLayout and also dispatches to onViewClicked, which finishes the
    // activity for this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DispatchAddBookNoteActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.addedTv = null;
    target.confirmTv = null;
    target.topHead = null;
    target.back = null;
    target.header = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
