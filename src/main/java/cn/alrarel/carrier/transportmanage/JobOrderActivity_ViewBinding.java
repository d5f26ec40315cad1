/*
 * Connects the views of a job order layout to fields of JobOrderActivity and routes clicks on
 * twenty of them to the activity's single onViewClicked method. The two-argument constructor looks
 * up each view by id under the source view and casts it to the field's declared widget type. For
 * each clickable view it also keeps a private reference here and attaches a debouncing listener.
 * unbind reverses this: it nulls every target field, detaches each stored listener and forgets the
 * views, so it can succeed only once per binding. Both constructors are marked to run on the UI
 * thread.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JobOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity while bound; a null value marks the binding as already cleared.
   */
  private JobOrderActivity target;

  /**
   * Each of these View fields keeps a clickable view found in the constructor so unbind can remove
   * its listener. They are needed because unbind nulls the target's copies of the same views
   * before it detaches the listeners.
   */
  private View btnView;

  private View shipperView;

  private View statusView;

  private View sortBtnView;

  private View sortView;

  private View selectRlView;

  private View dispatchTimeStartView;

  private View dispatchTimeEndView;

  private View loadTimeStartView;

  private View loadTimeEndView;

  private View downTimeStartView;

  private View downTimeEndView;

  private View shippingAddressView;

  private View unloadingAddressView;

  private View resetView;

  private View determineTimeView;

  private View qymcTvNameView;

  private View diverView;

  private View supercargoView;

  private View licenseView;

  @UiThread
  public JobOrderActivity_ViewBinding(JobOrderActivity target) {
    // Uses the activity window's decor view as the lookup root, so every id is searched across the
    // whole window. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobOrderActivity_ViewBinding(final JobOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result, which is cast for the target
    // field and then stored in the matching private field before the listener is attached.
    View view;
    // view0 is bound as a plain View with no cast. findRequiredView throws an
    // IllegalStateException naming the field when the id is absent from the source.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in the exception message.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView reports a view of the wrong widget type as an IllegalStateException naming the
    // field, instead of a bare cast failure at the point of use.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap reaches onViewClicked once. Every clickable view below
    // gets the same kind of listener, and the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.searchLy, "field 'searchLy'", LinearLayout.class);
    target.resultLy = Utils.findRequiredViewAsType(source, R.id.resultLy, "field 'resultLy'", LinearLayout.class);
    // Typed as the XRecyclerView library class, so the element with this id in the layout must be
    // that class or a subclass.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", XRecyclerView.class);
    target.shipperText = Utils.findRequiredViewAsType(source, R.id.shipperText, "field 'shipperText'", TextView.class);
    target.shipperBtn = Utils.findRequiredViewAsType(source, R.id.shipperBtn, "field 'shipperBtn'", ImageView.class);
    // Only the shipper container gets a listener; shipperText and shipperBtn above are bound
    // without one.
    view = Utils.findRequiredView(source, R.id.shipper, "field 'shipper' and method 'onViewClicked'");
    target.shipper = Utils.castView(view, R.id.shipper, "field 'shipper'", RelativeLayout.class);
    shipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.statusBtn = Utils.findRequiredViewAsType(source, R.id.statusBtn, "field 'statusBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", RelativeLayout.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sortText, "field 'sortText'", TextView.class);
    // Unlike the shipper and status rows, the sort row binds both its image and its container as
    // clickable, so onViewClicked can receive either sortBtn or sort for this row.
    view = Utils.findRequiredView(source, R.id.sortBtn, "field 'sortBtn' and method 'onViewClicked'");
    target.sortBtn = Utils.castView(view, R.id.sortBtn, "field 'sortBtn'", ImageView.class);
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onViewClicked'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", RelativeLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectRl, "field 'selectRl' and method 'onViewClicked'");
    target.selectRl = Utils.castView(view, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    selectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selectLy has no listener. The three start/end time pairs that follow are each separate
    // clickable TextViews, so the activity learns which end was tapped from the view id.
    target.selectLy = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dispatchTimeStart, "field 'dispatchTimeStart' and method 'onViewClicked'");
    target.dispatchTimeStart = Utils.castView(view, R.id.dispatchTimeStart, "field 'dispatchTimeStart'", TextView.class);
    dispatchTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd' and method 'onViewClicked'");
    target.dispatchTimeEnd = Utils.castView(view, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd'", TextView.class);
    dispatchTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeStart, "field 'loadTimeStart' and method 'onViewClicked'");
    target.loadTimeStart = Utils.castView(view, R.id.loadTimeStart, "field 'loadTimeStart'", TextView.class);
    loadTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeEnd, "field 'loadTimeEnd' and method 'onViewClicked'");
    target.loadTimeEnd = Utils.castView(view, R.id.loadTimeEnd, "field 'loadTimeEnd'", TextView.class);
    loadTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeStart, "field 'downTimeStart' and method 'onViewClicked'");
    target.downTimeStart = Utils.castView(view, R.id.downTimeStart, "field 'downTimeStart'", TextView.class);
    downTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeEnd, "field 'downTimeEnd' and method 'onViewClicked'");
    target.downTimeEnd = Utils.castView(view, R.id.downTimeEnd, "field 'downTimeEnd'", TextView.class);
    downTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shippingAddress, "field 'shippingAddress' and method 'onViewClicked'");
    target.shippingAddress = Utils.castView(view, R.id.shippingAddress, "field 'shippingAddress'", TextView.class);
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unloadingAddress, "field 'unloadingAddress' and method 'onViewClicked'");
    target.unloadingAddress = Utils.castView(view, R.id.unloadingAddress, "field 'unloadingAddress'", TextView.class);
    unloadingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // productName gets no listener, so typing in it triggers nothing through this binding.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id determine_time differs from the field name determineTime; error messages use
    // the Java field name.
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onViewClicked'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    determineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qymcLy = Utils.findRequiredViewAsType(source, R.id.qymcLy, "field 'qymcLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qymcTvName, "field 'qymcTvName' and method 'onViewClicked'");
    target.qymcTvName = Utils.castView(view, R.id.qymcTvName, "field 'qymcTvName'", TextView.class);
    qymcTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the androidx DrawerLayout, so the element with this id must be that class.
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.diver, "field 'diver' and method 'onViewClicked'");
    target.diver = Utils.castView(view, R.id.diver, "field 'diver'", TextView.class);
    diverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supercargo, "field 'supercargo' and method 'onViewClicked'");
    target.supercargo = Utils.castView(view, R.id.supercargo, "field 'supercargo'", TextView.class);
    supercargoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", TextView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchEdt is typed as ClearEditText from the project's base library and has no click
    // listener.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.searchEdt, "field 'searchEdt'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobOrderActivity target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException on the view
    // fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call trips the check above even if this
    // call stops partway.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.view0 = null;
    target.btn = null;
    target.searchLy = null;
    target.resultLy = null;
    target.orderRecyclerView = null;
    target.shipperText = null;
    target.shipperBtn = null;
    target.shipper = null;
    target.statusText = null;
    target.statusBtn = null;
    target.status = null;
    target.sortText = null;
    target.sortBtn = null;
    target.sort = null;
    target.selectBtn = null;
    target.selectText = null;
    target.selectRl = null;
    target.selectLy = null;
    target.dispatchTimeStart = null;
    target.dispatchTimeEnd = null;
    target.loadTimeStart = null;
    target.loadTimeEnd = null;
    target.downTimeStart = null;
    target.downTimeEnd = null;
    target.shippingAddress = null;
    target.unloadingAddress = null;
    target.productName = null;
    target.reset = null;
    target.determineTime = null;
    target.qymcLy = null;
    target.qymcTvName = null;
    target.draw = null;
    target.diver = null;
    target.supercargo = null;
    target.license = null;
    target.searchEdt = null;

    // Listeners are removed through the views held here, not through target, because target's
    // fields were nulled above. Each anonymous listener captures the activity, so a listener left
    // attached would keep the activity reachable from its view.
    btnView.setOnClickListener(null);
    btnView = null;
    shipperView.setOnClickListener(null);
    shipperView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    selectRlView.setOnClickListener(null);
    selectRlView = null;
    dispatchTimeStartView.setOnClickListener(null);
    dispatchTimeStartView = null;
    dispatchTimeEndView.setOnClickListener(null);
    dispatchTimeEndView = null;
    loadTimeStartView.setOnClickListener(null);
    loadTimeStartView = null;
    loadTimeEndView.setOnClickListener(null);
    loadTimeEndView = null;
    downTimeStartView.setOnClickListener(null);
    downTimeStartView = null;
    downTimeEndView.setOnClickListener(null);
    downTimeEndView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    unloadingAddressView.setOnClickListener(null);
    unloadingAddressView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    determineTimeView.setOnClickListener(null);
    determineTimeView = null;
    qymcTvNameView.setOnClickListener(null);
    qymcTvNameView = null;
    diverView.setOnClickListener(null);
    diverView = null;
    supercargoView.setOnClickListener(null);
    supercargoView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
  }
}
