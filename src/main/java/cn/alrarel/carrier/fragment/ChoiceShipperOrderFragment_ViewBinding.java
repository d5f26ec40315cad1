/*
 * Connects a ChoiceShipperOrderFragment to the views of its inflated layout and routes their
 * clicks back to it. The constructor finds each view by resource id in the given root and stores a
 * typed reference in a field of the fragment. For each clickable view it also installs a
 * debouncing listener that passes the tapped View to the fragment's single onViewClicked method,
 * which must tell the controls apart by id. unbind reverses all of this and may run only once per
 * binding. Adding a clickable view means changing the constructor, the click-view fields and
 * unbind together.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoiceShipperOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. The constructor sets it, unbind clears it, and unbind's null check
   * uses it to detect a second call.
   */
  private ChoiceShipperOrderFragment target;

  /**
   * Each ...ClickView field keeps the exact View that received a listener, so unbind can still
   * remove that listener after the fragment's own field for the view has been set to null.
   */
  private View btnClickView;

  private View shipperClickView;

  private View selectClickView;

  private View sortTextClickView;

  private View statusClickView;

  private View dispatchTimeStartClickView;

  private View dispatchTimeEndClickView;

  private View loadTimeStartClickView;

  private View loadTimeEndClickView;

  private View downTimeStartClickView;

  private View downTimeEndClickView;

  private View shippingAddressClickView;

  private View unloadingAddressClickView;

  private View qymcTvNameClickView;

  private View resetClickView;

  private View determineTimeClickView;

  private View confirmTvClickView;

  /**
   * The fragment has no sortBtn field, so this is the only reference to that view; without it,
   * unbind could not detach its listener.
   */
  private View sortBtnClickView;

  /**
   * source must already contain the inflated layout. A missing id or a view of the wrong class
   * makes the constructor throw, and any fields assigned before that point stay set.
   */
  public ChoiceShipperOrderFragment_ViewBinding(final ChoiceShipperOrderFragment target,
      View source) {
    // The listeners below capture the final parameter target, not this field, so clearing this
    // field alone does not release them.
    this.target = target;

    // view is reused for each clickable lookup, so each listener must be attached before view is
    // reassigned to the next one.
    View view;
    // view0 and line are bound as plain View with no cast, so any widget class in the layout
    // satisfies them.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    // The description string names both the field and the click method. It is used only to build
    // the error message when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView checks the found view against TextView under the same id. If the layout switches to
    // another widget type, binding fails here rather than at first use.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    // DebouncingOnClickListener suppresses further debounced clicks until the current one has been
    // dispatched, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked must branch on its id; every clickable
        // control in this class sends its clicks to this one method.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call, with no
    // listener and no click-view field.
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.searchLy, "field 'searchLy'", LinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", XRecyclerView.class);
    target.shipperText = Utils.findRequiredViewAsType(source, R.id.shipperText, "field 'shipperText'", TextView.class);
    target.shipperBtn = Utils.findRequiredViewAsType(source, R.id.shipperBtn, "field 'shipperBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shipper, "field 'shipper' and method 'onViewClicked'");
    target.shipper = Utils.castView(view, R.id.shipper, "field 'shipper'", RelativeLayout.class);
    shipperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", RelativeLayout.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the sortText label is clickable, while the sort container bound just after it gets no
    // listener; sortBtn is wired separately at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.sortText, "field 'sortText' and method 'onViewClicked'");
    target.sortText = Utils.castView(view, R.id.sortText, "field 'sortText'", TextView.class);
    sortTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", RelativeLayout.class);
    target.selectLy = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.statusBtn = Utils.findRequiredViewAsType(source, R.id.statusBtn, "field 'statusBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", RelativeLayout.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six date controls (dispatch, load and unload, each with a start and an end) all call the
    // same method, and only the view's id tells them apart.
    view = Utils.findRequiredView(source, R.id.dispatchTimeStart, "field 'dispatchTimeStart' and method 'onViewClicked'");
    target.dispatchTimeStart = Utils.castView(view, R.id.dispatchTimeStart, "field 'dispatchTimeStart'", TextView.class);
    dispatchTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd' and method 'onViewClicked'");
    target.dispatchTimeEnd = Utils.castView(view, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd'", TextView.class);
    dispatchTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeStart, "field 'loadTimeStart' and method 'onViewClicked'");
    target.loadTimeStart = Utils.castView(view, R.id.loadTimeStart, "field 'loadTimeStart'", TextView.class);
    loadTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeEnd, "field 'loadTimeEnd' and method 'onViewClicked'");
    target.loadTimeEnd = Utils.castView(view, R.id.loadTimeEnd, "field 'loadTimeEnd'", TextView.class);
    loadTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeStart, "field 'downTimeStart' and method 'onViewClicked'");
    target.downTimeStart = Utils.castView(view, R.id.downTimeStart, "field 'downTimeStart'", TextView.class);
    downTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeEnd, "field 'downTimeEnd' and method 'onViewClicked'");
    target.downTimeEnd = Utils.castView(view, R.id.downTimeEnd, "field 'downTimeEnd'", TextView.class);
    downTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shippingAddress, "field 'shippingAddress' and method 'onViewClicked'");
    target.shippingAddress = Utils.castView(view, R.id.shippingAddress, "field 'shippingAddress'", TextView.class);
    shippingAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unloadingAddress, "field 'unloadingAddress' and method 'onViewClicked'");
    target.unloadingAddress = Utils.castView(view, R.id.unloadingAddress, "field 'unloadingAddress'", TextView.class);
    unloadingAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qymcTvName, "field 'qymcTvName' and method 'onViewClicked'");
    target.qymcTvName = Utils.castView(view, R.id.qymcTvName, "field 'qymcTvName'", TextView.class);
    qymcTvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // productName is bound as an EditText with no listener, so typing in it never reaches
    // onViewClicked.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onViewClicked'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    determineTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qymcLy = Utils.findRequiredViewAsType(source, R.id.qymcLy, "field 'qymcLy'", LinearLayout.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onViewClicked'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.added_tv = Utils.findRequiredViewAsType(source, R.id.added_tv, "field 'added_tv'", TextView.class);
    // Only the method is named here because no fragment field receives this view; sortBtnClickView
    // is its sole holder.
    view = Utils.findRequiredView(source, R.id.sortBtn, "method 'onViewClicked'");
    sortBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call every bound field of the fragment is null, so any later use of them, or a
   * second unbind, fails.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    ChoiceShipperOrderFragment target = this.target;
    // A second call finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references stops the fragment from holding on to the old view hierarchy.
    target.view0 = null;
    target.btn = null;
    target.searchLy = null;
    target.orderRecyclerView = null;
    target.shipperText = null;
    target.shipperBtn = null;
    target.shipper = null;
    target.selectText = null;
    target.selectBtn = null;
    target.select = null;
    target.sortText = null;
    target.sort = null;
    target.selectLy = null;
    target.statusText = null;
    target.statusBtn = null;
    target.status = null;
    target.dispatchTimeStart = null;
    target.dispatchTimeEnd = null;
    target.loadTimeStart = null;
    target.loadTimeEnd = null;
    target.downTimeStart = null;
    target.downTimeEnd = null;
    target.shippingAddress = null;
    target.unloadingAddress = null;
    target.qymcTvName = null;
    target.productName = null;
    target.reset = null;
    target.determineTime = null;
    target.qymcLy = null;
    target.draw = null;
    target.line = null;
    target.ll = null;
    target.confirm_tv = null;
    target.added_tv = null;

    // Detaching is needed as well as nulling fields, because each anonymous listener holds the
    // fragment through the captured constructor parameter. Without it, the view would keep the
    // fragment reachable and keep forwarding taps to it. These calls assume a fully completed
    // constructor set every click-view field.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    shipperClickView.setOnClickListener(null);
    shipperClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    sortTextClickView.setOnClickListener(null);
    sortTextClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    dispatchTimeStartClickView.setOnClickListener(null);
    dispatchTimeStartClickView = null;
    dispatchTimeEndClickView.setOnClickListener(null);
    dispatchTimeEndClickView = null;
    loadTimeStartClickView.setOnClickListener(null);
    loadTimeStartClickView = null;
    loadTimeEndClickView.setOnClickListener(null);
    loadTimeEndClickView = null;
    downTimeStartClickView.setOnClickListener(null);
    downTimeStartClickView = null;
    downTimeEndClickView.setOnClickListener(null);
    downTimeEndClickView = null;
    shippingAddressClickView.setOnClickListener(null);
    shippingAddressClickView = null;
    unloadingAddressClickView.setOnClickListener(null);
    unloadingAddressClickView = null;
    qymcTvNameClickView.setOnClickListener(null);
    qymcTvNameClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    determineTimeClickView.setOnClickListener(null);
    determineTimeClickView = null;
    confirmTvClickView.setOnClickListener(null);
    confirmTvClickView = null;
    sortBtnClickView.setOnClickListener(null);
    sortBtnClickView = null;
  }
}
