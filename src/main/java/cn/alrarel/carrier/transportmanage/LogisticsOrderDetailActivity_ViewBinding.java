/*
 * Connects LogisticsOrderDetailActivity's annotated fields to views found under a root view, and
 * sends clicks on back and confirmSinge to its onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LogisticsOrderDetailActivity_ViewBinding implements Unbinder {
  private LogisticsOrderDetailActivity target;

  private View backView;
  private View confirmSingeView;

  /**
   * Uses the activity window's decor view as the root, so every bound id must exist in the
   * activity's own layout.
   */
  public LogisticsOrderDetailActivity_ViewBinding(LogisticsOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsOrderDetailActivity_ViewBinding(final LogisticsOrderDetailActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // Keeps the view so unbind can detach its listener after the target's field is nulled.
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", XRecyclerView.class);
    target.activityLogisticsOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_logistics_order_detail, "field 'activityLogisticsOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmSinge, "field 'confirmSinge' and method 'onViewClicked'");
    target.confirmSinge = Utils.castView(view, R.id.confirmSinge, "field 'confirmSinge'", LinearLayout.class);
    confirmSingeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsOrderDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.productRecyclerView = null;
    target.activityLogisticsOrderDetail = null;
    target.confirmSinge = null;

    // Listeners are removed as well, so the views stop calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmSingeView.setOnClickListener(null);
    confirmSingeView = null;
  }
}
