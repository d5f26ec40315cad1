/*
 * Connects DriverMyAssessResultActivity's fields to its views. It looks up date, xrv and noData
 * under a root view, casts them to the field types and routes clicks on the date view to dateClick
 * through a debouncing listener. unbind reverses all of this and may run only once.
 */
package cn.alrarel.performancelib.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DriverMyAssessResultActivity_ViewBinding implements Unbinder {
  private DriverMyAssessResultActivity target;

  /**
   * Keeps the date view so unbind can remove its click listener.
   */
  private View view7f090200;

  public DriverMyAssessResultActivity_ViewBinding(DriverMyAssessResultActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DriverMyAssessResultActivity_ViewBinding(final DriverMyAssessResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date, "field 'dateTv' and method 'dateClick'");
    target.dateTv = Utils.castView(view, R.id.date, "field 'dateTv'", TextView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'recyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverMyAssessResultActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.recyclerView = null;
    target.noData = null;

    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
