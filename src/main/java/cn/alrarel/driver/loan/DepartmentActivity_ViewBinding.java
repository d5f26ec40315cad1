/*
 * Binds DepartmentActivity's views. The constructor finds the breadcrumb text, both lists, the
 * horizontal strip and the divider by id and assigns them to the activity. It also attaches
 * debouncing listeners that pass taps on tips_tv and on the back button to the activity's onClick.
 * unbind clears the fields and listeners and may be called only once.
 */
package cn.alrarel.driver.loan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.HorizontalListView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  /**
   * Kept so that unbind can detach the listener from tips_tv.
   */
  private View view7f09076d;

  /**
   * Kept so that unbind can detach the listener from the back button.
   */
  private View view7f0900de;

  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    // tips_tv is both a bound field and a click source. One lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tips_tv' and method 'onClick'");
    target.tips_tv = Utils.castView(view, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    view7f09076d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.childDeptList = Utils.findRequiredViewAsType(source, R.id.childDeptList, "field 'childDeptList'", MyListView.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.peopleList, "field 'peopleList'", MyListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", HorizontalListView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_tv = null;
    target.childDeptList = null;
    target.peopleList = null;
    target.mRecyclerView = null;
    target.view = null;

    view7f09076d.setOnClickListener(null);
    view7f09076d = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
