/*
 * Connects ThreeOtherActivity's title field and its four click targets to a view tree. All four
 * targets go to the one onClick method, which switches on the view id. The click views are kept in
 * fields so unbind can detach their listeners. unbind clears target first, so a repeat call
 * throws.
 */
package cn.alrarel.driver.threeother;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ThreeOtherActivity_ViewBinding implements Unbinder {
  private ThreeOtherActivity target;

  private View backView;
  private View oilView;
  private View weatherView;
  private View roadStatusView;

  public ThreeOtherActivity_ViewBinding(ThreeOtherActivity target) {
    // Roots the lookups at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeOtherActivity_ViewBinding(final ThreeOtherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field or method if the id is not in
    // the layout.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has passed on. It
    // then forwards the clicked view so onClick can pick the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_ll, "method 'onClick'");
    oilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_ll, "method 'onClick'");
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_status_ll, "method 'onClick'");
    roadStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeOtherActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so the guard trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    oilView.setOnClickListener(null);
    oilView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    roadStatusView.setOnClickListener(null);
    roadStatusView = null;
  }
}
