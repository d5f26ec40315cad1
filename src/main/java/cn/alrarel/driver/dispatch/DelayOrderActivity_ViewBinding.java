/*
 * Connects DelayOrderActivity's annotated fields to the views with matching ids, and sends clicks
 * on the back and submit views to onViewClicked. The constructor does all the lookups at once, and
 * unbind later nulls those fields and detaches both click listeners.
 */
package cn.alrarel.driver.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.VerticalDragLayout;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

public class DelayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private DelayOrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View viewBack;

  private View viewSubmit;

  public DelayOrderActivity_ViewBinding(DelayOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; DelayOrderActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DelayOrderActivity_ViewBinding(final DelayOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail, and the quoted text names
    // the field in the error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    // The layout id statue_tv is bound to the field status_tv.
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'status_tv'", TextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", TextView.class);
    target.oper_ll = Utils.findRequiredView(source, R.id.oper_ll, "field 'oper_ll'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.drag_layout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'drag_layout'", VerticalDragLayout.class);
    target.type_his_flowLayout = Utils.findRequiredViewAsType(source, R.id.type_his_flowLayout, "field 'type_his_flowLayout'", FlowLayout.class);
    target.picLlyt = Utils.findRequiredViewAsType(source, R.id.picLlyt, "field 'picLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which keeps a double
    // tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DelayOrderActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.costBillCode_tv = null;
    target.status_tv = null;
    target.actualReceivableFreight_tv = null;
    target.oper_ll = null;
    target.listview = null;
    target.edt = null;
    target.view = null;
    target.drag_layout = null;
    target.type_his_flowLayout = null;
    target.picLlyt = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
