/*
 * Connects a RecordsActivity to its views: the constructor finds each required view under the
 * source, assigns the activity fields, and attaches debouncing listeners that call the no-argument
 * mouth(), type() and back() handlers. The three clickable views are kept here so unbind can
 * detach their listeners. unbind clears the fields once and throws IllegalStateException if called
 * again.
 */
package cn.alrarel.ondutylib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecordsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which is how a repeat unbind is detected.
   */
  private RecordsActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View view7f090460;

  private View view7f0907ed;

  private View view7f0900de;

  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target) {
    // Uses the decor view as the root, so setContentView must already have run;
    // RecordsActivity.onCreate calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsActivity_ViewBinding(final RecordsActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // mouth is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.mouth, "field 'mouth' and method 'mouth'");
    target.mouth = Utils.castView(view, R.id.mouth, "field 'mouth'", LinearLayout.class);
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, because RecordsActivity.mouth() takes no
        // argument.
        target.mouth();
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'type'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view7f0907ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.activityRecords = Utils.findRequiredViewAsType(source, R.id.activity_records, "field 'activityRecords'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The back view is bound only for its click; RecordsActivity has no field for it, so nothing
    // is assigned or cleared on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the guard above.
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.header = null;
    target.mouth = null;
    target.type = null;
    target.xrecyclerView = null;
    target.activityRecords = null;
    target.time = null;
    target.status = null;

    // Listener removal ends the view-to-activity reference held by each anonymous listener.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f0907ed.setOnClickListener(null);
    view7f0907ed = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
