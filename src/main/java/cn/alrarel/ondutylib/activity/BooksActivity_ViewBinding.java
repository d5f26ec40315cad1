/*
 * Attaches BooksActivity's views and its back-button handler, and later detaches them. Each lookup
 * is required, so a layout that lacks any of these ids fails at bind time instead of leaving a
 * null field.
 */
package cn.alrarel.ondutylib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;
import cn.alrarel.ondutylib.view.calendar.CalendarView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BooksActivity_ViewBinding implements Unbinder {
  private BooksActivity target;

  private View backView;

  public BooksActivity_ViewBinding(BooksActivity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BooksActivity_ViewBinding(final BooksActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.activityBooks = Utils.findRequiredViewAsType(source, R.id.activity_books, "field 'activityBooks'", LinearLayout.class);
    // The back view has a click handler but no field, so it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Clicks reach onClick through a debouncing listener that filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BooksActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.header = null;
    target.calendarView = null;
    target.xrecyclerView = null;
    target.activityBooks = null;

    // Removing the listener drops the view's path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
