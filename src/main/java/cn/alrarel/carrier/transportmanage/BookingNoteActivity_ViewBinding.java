/*
 * Binds a BookingNoteActivity to the views of its window. The constructor finds each required view
 * by id and stores it in the activity's field. The three clickable views get a debounced listener
 * that calls onViewClicked. unbind reverses this and can run only once per instance.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BookingNoteActivity_ViewBinding implements Unbinder {
  private BookingNoteActivity target;

  /**
   * Keeps the logisticsOrder view so unbind can detach its listener after the activity's field is
   * nulled; the next two fields do the same for bookingNote and back.
   */
  private View view7f09042f;

  private View view7f090110;

  private View view7f0900de;

  public BookingNoteActivity_ViewBinding(BookingNoteActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BookingNoteActivity_ViewBinding(final BookingNoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logisticsOrder, "field 'logisticsOrder' and method 'onViewClicked'");
    target.logisticsOrder = Utils.castView(view, R.id.logisticsOrder, "field 'logisticsOrder'", TextView.class);
    view7f09042f = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingNote, "field 'bookingNote' and method 'onViewClicked'");
    target.bookingNote = Utils.castView(view, R.id.bookingNote, "field 'bookingNote'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", LinearLayout.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFlyt, "field 'contentFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BookingNoteActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsOrder = null;
    target.bookingNote = null;
    target.headerTitle = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.title = null;
    target.contentFrameLayout = null;

    // The saved view references let the listeners be removed even though the activity no longer
    // points at these views.
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
