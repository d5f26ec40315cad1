/*
 * Connects DepartmentActivity's fields and click handlers to views found under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup uses a required-view helper, so a missing id fails at bind time rather than leaving
 * a null field. Clicks on tips_tv and back both go to target.onClick through
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package cn.alrarel.carrier.transportmanage;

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
   * The clickable views are kept here so unbind can detach their listeners; back has a listener
   * but no field on the target.
   */
  private View tipsTvView;
  private View  backView;

  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tips_tv' and method 'onClick'");
    target.tips_tv = Utils.castView(view, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    tipsTvView = view;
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
    backView = view;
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
    // Clearing target first means a second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_tv = null;
    target.childDeptList = null;
    target.peopleList = null;
    target.mRecyclerView = null;
    target.view = null;

    tipsTvView.setOnClickListener(null);
    tipsTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
