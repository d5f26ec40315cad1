/*
 * Wires a ShipperOrderFragment to its inflated layout by assigning thirty of its view fields and
 * attaching click listeners to seventeen views. Each of those listeners sends the clicked view to
 * target.onViewClicked, so that one method serves every clickable view here. The constructor has
 * to run after the layout is inflated, and unbind clears it all afterwards. The numbered view
 * fields are shared between the two methods, so unbind can reach the same views the constructor
 * gave listeners to.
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

public class ShipperOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and unbind uses that null to detect a second
   * call.
   */
  private ShipperOrderFragment target;

  /**
   * Each numbered field keeps the exact view that received a click listener, so unbind can detach
   * the listener later. For sortBtn it is the only reference kept, because the fragment has no
   * field for it.
   */
  private View view2131296540;

  private View view2131297898;

  private View view2131297822;

  private View view2131297952;

  private View view2131297999;

  private View view2131296834;

  private View view2131296833;

  private View view2131297290;

  private View view2131297289;

  private View view2131296863;

  private View view2131296862;

  private View view2131297909;

  private View view2131298343;

  private View view2131297634;

  private View view2131297727;

  private View view2131296807;

  private View view2131297949;

  /**
   * Each view is looked up in source by id. If a required id is missing, the lookup fails with an
   * exception that names the described field, so the layout must contain every id used below.
   */
  public ShipperOrderFragment_ViewBinding(final ShipperOrderFragment target, View source) {
    this.target = target;

    View view;
    // view0 is stored as a plain View with no cast and no listener.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    // Views that are both a field and a click target are looked up once, cast to the field's type,
    // and the uncast view is kept in a numbered field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131296540 = view;
    // The debouncing listener drops extra clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as-is, so onViewClicked has to tell the seventeen
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use the combined find-and-cast call, and nothing else is stored
    // for them.
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.searchLy, "field 'searchLy'", LinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", XRecyclerView.class);
    target.shipperText = Utils.findRequiredViewAsType(source, R.id.shipperText, "field 'shipperText'", TextView.class);
    target.shipperBtn = Utils.findRequiredViewAsType(source, R.id.shipperBtn, "field 'shipperBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shipper, "field 'shipper' and method 'onViewClicked'");
    target.shipper = Utils.castView(view, R.id.shipper, "field 'shipper'", RelativeLayout.class);
    view2131297898 = view;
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
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sortText label is itself clickable, while its container sort (bound just below) has no
    // listener.
    view = Utils.findRequiredView(source, R.id.sortText, "field 'sortText' and method 'onViewClicked'");
    target.sortText = Utils.castView(view, R.id.sortText, "field 'sortText'", TextView.class);
    view2131297952 = view;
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
    view2131297999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six start and end time fields for dispatch, load and down times are all clickable
    // TextViews, not editable inputs.
    view = Utils.findRequiredView(source, R.id.dispatchTimeStart, "field 'dispatchTimeStart' and method 'onViewClicked'");
    target.dispatchTimeStart = Utils.castView(view, R.id.dispatchTimeStart, "field 'dispatchTimeStart'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd' and method 'onViewClicked'");
    target.dispatchTimeEnd = Utils.castView(view, R.id.dispatchTimeEnd, "field 'dispatchTimeEnd'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeStart, "field 'loadTimeStart' and method 'onViewClicked'");
    target.loadTimeStart = Utils.castView(view, R.id.loadTimeStart, "field 'loadTimeStart'", TextView.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadTimeEnd, "field 'loadTimeEnd' and method 'onViewClicked'");
    target.loadTimeEnd = Utils.castView(view, R.id.loadTimeEnd, "field 'loadTimeEnd'", TextView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeStart, "field 'downTimeStart' and method 'onViewClicked'");
    target.downTimeStart = Utils.castView(view, R.id.downTimeStart, "field 'downTimeStart'", TextView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downTimeEnd, "field 'downTimeEnd' and method 'onViewClicked'");
    target.downTimeEnd = Utils.castView(view, R.id.downTimeEnd, "field 'downTimeEnd'", TextView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shippingAddress, "field 'shippingAddress' and method 'onViewClicked'");
    target.shippingAddress = Utils.castView(view, R.id.shippingAddress, "field 'shippingAddress'", TextView.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unloadingAddress, "field 'unloadingAddress' and method 'onViewClicked'");
    target.unloadingAddress = Utils.castView(view, R.id.unloadingAddress, "field 'unloadingAddress'", TextView.class);
    view2131298343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qymcTvName, "field 'qymcTvName' and method 'onViewClicked'");
    target.qymcTvName = Utils.castView(view, R.id.qymcTvName, "field 'qymcTvName'", TextView.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // productName is the only EditText here, and it takes typed input without a click handler.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onViewClicked'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qymcLy = Utils.findRequiredViewAsType(source, R.id.qymcLy, "field 'qymcLy'", LinearLayout.class);
    // The DrawerLayout is bound for the fragment's own use and has no listener attached here.
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    // sortBtn is bound only for its click, so it is assigned to no fragment field.
    view = Utils.findRequiredView(source, R.id.sortBtn, "method 'onViewClicked'");
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target has been set to
    // null.
    ShipperOrderFragment target = this.target;
    // A second call to unbind throws instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as cleared even if a later
    // line throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree. Any code
    // that uses these fields after unbind sees null.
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

    // Removing each listener breaks the link from the view to an anonymous listener that captures
    // target. Each holder field is then nulled.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131298343.setOnClickListener(null);
    view2131298343 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
  }
}
