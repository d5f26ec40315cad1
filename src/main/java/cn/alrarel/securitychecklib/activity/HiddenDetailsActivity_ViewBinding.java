/*
 * Connects the views of the hidden details screen to HiddenDetailsActivity. The two tab labels are
 * stored in the activity's fields and get debounced click listeners that switch tabs. headerTitle,
 * header and title are only stored, and the back view only gets a listener calling backClick.
 * unbind clears the five view fields and detaches the three listeners, and can run only once.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * 隐患详情、闭环日志界面
 * */

public class HiddenDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private HiddenDetailsActivity target;

  private View logisticsOrderView;
  private View bookingNoteView;
  private View backView;

  public HiddenDetailsActivity_ViewBinding(HiddenDetailsActivity target) {
    // Looks up ids across the whole window, so it must run after setContentView, as it does when
    // onCreate calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDetailsActivity_ViewBinding(final HiddenDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.logisticsOrder, "field 'logisticsOrder' and method 'logisticsOrderClick'");
    target.logisticsOrder = Utils.castView(view, R.id.logisticsOrder, "field 'logisticsOrder'", TextView.class);
    logisticsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logisticsOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingNote, "field 'bookingNote' and method 'bookingNoteClick'");
    target.bookingNote = Utils.castView(view, R.id.bookingNote, "field 'bookingNote'", TextView.class);
    bookingNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookingNoteClick();
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // This id comes from the butterknife library's resources, not the app's R, and the lookup
    // throws if the layout has no such TextView.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsOrder = null;
    target.bookingNote = null;
    target.headerTitle = null;
    target.header = null;
    target.title = null;

    // Removing the listeners drops their captured reference to the activity.
    logisticsOrderView.setOnClickListener(null);
    logisticsOrderView = null;
    bookingNoteView.setOnClickListener(null);
    bookingNoteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
