/*
 * Connects a LogisticsOrderFragment to its inflated layout. The constructor finds each required
 * view by id inside source, casts it to the declared widget type and writes it into the fragment's
 * field. For clickable views it also installs a debouncing listener that forwards the click to the
 * fragment's onViewClicked, and keeps the view in a private field here. unbind reverses all of
 * this and works only once per binding. Bind only after the layout exists, and unbind before the
 * views are dropped.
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

public class LogisticsOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LogisticsOrderFragment target;

  /**
   * Clickable views are kept here apart from the fragment's fields, because unbind clears those
   * fields first and still needs these references to remove the listeners; sortBtnView is the only
   * one with no matching fragment field.
   */
  private View btnView;
  private View carrierView;
  private View shipperView;
  private View selectView;
  private View sortTextView;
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
  private View sortBtnView;

  public LogisticsOrderFragment_ViewBinding(final LogisticsOrderFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every block that both stores a view and attaches a listener;
    // each block copies it into its own private field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string is what that message names, so a view missing from the layout fails here
    // at bind time rather than later as a null field.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView checks the view against the expected class and throws IllegalStateException on a
    // mismatch, so a layout that changes the widget type also fails at bind time.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, across all such listeners,
    // until a reset posted to the main thread after a click has run, so a fast double tap calls
    // onViewClicked once; doClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups that need no listener use findRequiredViewAsType, which does the presence check and
    // the cast in one call.
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.searchLy, "field 'searchLy'", LinearLayout.class);
    target.resultLy = Utils.findRequiredViewAsType(source, R.id.resultLy, "field 'resultLy'", LinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", XRecyclerView.class);
    target.shipperText = Utils.findRequiredViewAsType(source, R.id.shipperText, "field 'shipperText'", TextView.class);
    target.shipperBtn = Utils.findRequiredViewAsType(source, R.id.shipperBtn, "field 'shipperBtn'", ImageView.class);
    target.carrierText = Utils.findRequiredViewAsType(source, R.id.carrierText, "field 'carrierText'", TextView.class);
    target.carrierBtn = Utils.findRequiredViewAsType(source, R.id.carrierBtn, "field 'carrierBtn'", ImageView.class);
    // carrier and shipper are the clickable RelativeLayout containers; the text and image views
    // bound just above for each of them get no listener of their own.
    view = Utils.findRequiredView(source, R.id.carrier, "field 'carrier' and method 'onViewClicked'");
    target.carrier = Utils.castView(view, R.id.carrier, "field 'carrier'", RelativeLayout.class);
    carrierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipper, "field 'shipper' and method 'onViewClicked'");
    target.shipper = Utils.castView(view, R.id.shipper, "field 'shipper'", RelativeLayout.class);
    shipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", RelativeLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For sorting, the text view sortText carries a listener while the sort container below is
    // only stored; the sortBtn view gets its listener at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.sortText, "field 'sortText' and method 'onViewClicked'");
    target.sortText = Utils.castView(view, R.id.sortText, "field 'sortText'", TextView.class);
    sortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", RelativeLayout.class);
    target.selectLy = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    // The DrawerLayout is only stored; nothing in this binding opens or closes it.
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    // The six views from dispatchTimeStart to downTimeEnd form three start/end pairs, each bound
    // as a clickable TextView, and every one reports to the same onViewClicked.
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
    // shippingAddress and unloadingAddress follow the same pattern: a TextView field plus a
    // forwarding listener.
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
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // productName is an EditText and gets no click listener.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    // The layout id determine_time maps to the Java field determineTime; the description strings
    // use the field name, not the id.
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onViewClicked'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    determineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sortBtn is looked up only to receive clicks: it has no fragment field, so the description
    // names just the method, and sortBtnView is the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.sortBtn, "method 'onViewClicked'");
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsOrderFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the work makes a repeated call hit the check above
    // even if a later step throws.
    this.target = null;

    // Every field the constructor wrote is reset to null, so the fragment no longer holds its
    // views; fragment code that runs after unbind sees nulls.
    target.view0 = null;
    target.btn = null;
    target.searchLy = null;
    target.resultLy = null;
    target.orderRecyclerView = null;
    target.shipperText = null;
    target.shipperBtn = null;
    target.carrierText = null;
    target.carrierBtn = null;
    target.carrier = null;
    target.shipper = null;
    target.selectText = null;
    target.selectBtn = null;
    target.select = null;
    target.sortText = null;
    target.sort = null;
    target.selectLy = null;
    target.draw = null;
    target.dispatchTimeStart = null;
    target.dispatchTimeEnd = null;
    target.loadTimeStart = null;
    target.loadTimeEnd = null;
    target.downTimeStart = null;
    target.downTimeEnd = null;
    target.shippingAddress = null;
    target.unloadingAddress = null;
    target.reset = null;
    target.productName = null;
    target.determineTime = null;

    // Listeners are removed through the private references, because the fragment fields were
    // already nulled above and sortBtn never had one; this drops the anonymous listeners, each of
    // which holds the fragment captured as target.
    btnView.setOnClickListener(null);
    btnView = null;
    carrierView.setOnClickListener(null);
    carrierView = null;
    shipperView.setOnClickListener(null);
    shipperView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    sortTextView.setOnClickListener(null);
    sortTextView = null;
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
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
  }
}
