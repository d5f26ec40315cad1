/*
 * Puts twelve views from VehicleOperationActivity's view tree into the activity's fields and sends
 * clicks on back, btn and statusBtn to its onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners and may run only once. mRecyclerView, qymcTv and the popup's
 * radio buttons are not set here; the activity finds them itself.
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

import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.es.R;

public class VehicleOperationActivity_ViewBinding implements Unbinder {
  private VehicleOperationActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners after the activity's
   * fields are set to null.
   */
  private View backView;

  private View btnView;

  private View statusBtnView;

  public VehicleOperationActivity_ViewBinding(VehicleOperationActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleOperationActivity_ViewBinding(final VehicleOperationActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // searchEdt is typed as ClearEditText, so the view with that id in the layout must be that
    // class.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.searchEdt, "field 'searchEdt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statusBtn, "field 'statusBtn' and method 'onViewClicked'");
    target.statusBtn = Utils.castView(view, R.id.statusBtn, "field 'statusBtn'", LinearLayout.class);
    statusBtnView = view;
    // All three clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view0 = Utils.findRequiredViewAsType(source, R.id.view0, "field 'view0'", LinearLayout.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.selectStatus, "field 'selectStatus'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.cont, "field 'cont'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call stops at the null check above.
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.searchEdt = null;
    target.btn = null;
    target.statusBtn = null;
    target.view0 = null;
    target.selectStatus = null;
    target.tv1 = null;
    target.key = null;
    target.cont = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    statusBtnView.setOnClickListener(null);
    statusBtnView = null;
  }
}
