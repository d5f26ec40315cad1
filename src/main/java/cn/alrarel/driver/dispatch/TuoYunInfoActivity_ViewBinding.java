/*
 * Binds views from an activity layout into the fields of TuoYunInfoActivity and routes clicks on
 * ten of them to its single onClick method, in the ButterKnife pattern. The constructor finds each
 * view under a root, casts it to the field's type and, for clickable views, keeps a private
 * reference and attaches a debouncing listener. unbind reverses this: it clears the activity's
 * fields, detaches every listener and drops the references. unbind can succeed only once per
 * binding.
 */
package cn.alrarel.driver.dispatch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.HorizontalListView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class TuoYunInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TuoYunInfoActivity target;

  /**
   * Each of the ten View fields keeps a view that got a click listener, so unbind can remove that
   * listener later, including for back and add_tv, which have no field on the activity.
   */
  private View view2131298287;

  private View view2131298290;

  private View view2131297908;

  private View view2131297598;

  private View view2131297983;

  private View view2131297913;

  private View view2131297674;

  private View view2131298044;

  private View view2131296478;

  private View view2131296397;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * call this only after the content view is set, because a required view that is not found makes
   * the lookup throw.
   */
  public TuoYunInfoActivity_ViewBinding(TuoYunInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same bindings search any root view; the quoted description
   * strings go into the error message, so a missing or wrongly typed view reports which field or
   * method failed.
   */
  public TuoYunInfoActivity_ViewBinding(final TuoYunInfoActivity target, View source) {
    this.target = target;

    View view;
    target.h_task_lv = Utils.findRequiredViewAsType(source, R.id.h_task_lv, "field 'h_task_lv'", HorizontalListView.class);
    target.product_lv = Utils.findRequiredViewAsType(source, R.id.product_lv, "field 'product_lv'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Finds the view first and casts it separately, rather than using findRequiredViewAsType,
    // because the same view object is needed both for the field and for the listener; the cast
    // throws if the layout declares a different type.
    view = Utils.findRequiredView(source, R.id.type1_tv, "field 'type1_tv' and method 'onClick'");
    target.type1_tv = Utils.castView(view, R.id.type1_tv, "field 'type1_tv'", NormalSubmitView.class);
    view2131298287 = view;
    // The debouncing listener ignores a click that arrives before its re-enable step has run on
    // the main thread, so a quick double tap triggers onClick only once; all ten listeners call
    // the same target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2_tv, "field 'type2_tv' and method 'onClick'");
    target.type2_tv = Utils.castView(view, R.id.type2_tv, "field 'type2_tv'", NormalSubmitView.class);
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipper_ll, "field 'shipper_ll' and method 'onClick'");
    target.shipper_ll = Utils.castView(view, R.id.shipper_ll, "field 'shipper_ll'", LinearLayout.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shipperAgencyName_tv = Utils.findRequiredViewAsType(source, R.id.shipperAgencyName_tv, "field 'shipperAgencyName_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_ll, "field 'product_ll' and method 'onClick'");
    target.product_ll = Utils.castView(view, R.id.product_ll, "field 'product_ll'", LinearLayout.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTransportDate_ll, "field 'startTransportDate_ll' and method 'onClick'");
    target.startTransportDate_ll = Utils.castView(view, R.id.startTransportDate_ll, "field 'startTransportDate_ll'", LinearLayout.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startTransportDate_tv = Utils.findRequiredViewAsType(source, R.id.startTransportDate_tv, "field 'startTransportDate_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shippingAreaAddress_ll, "field 'shippingAreaAddress_ll' and method 'onClick'");
    target.shippingAreaAddress_ll = Utils.castView(view, R.id.shippingAreaAddress_ll, "field 'shippingAreaAddress_ll'", LinearLayout.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shippingAreaAddressId_tv = Utils.findRequiredViewAsType(source, R.id.shippingAreaAddressId_tv, "field 'shippingAreaAddressId_tv'", TextView.class);
    // shippingAddress_ll is bound as a field only and gets no listener, unlike shipper_ll and
    // shippingAreaAddress_ll, so taps on it do not reach onClick.
    target.shippingAddress_ll = Utils.findRequiredViewAsType(source, R.id.shippingAddress_ll, "field 'shippingAddress_ll'", LinearLayout.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contact_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiving_ll, "field 'receiving_ll' and method 'onClick'");
    target.receiving_ll = Utils.castView(view, R.id.receiving_ll, "field 'receiving_ll'", LinearLayout.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receivingId_tv = Utils.findRequiredViewAsType(source, R.id.receivingId_tv, "field 'receivingId_tv'", TextView.class);
    // receivingAddress_ll, like shippingAddress_ll, is a display container with no listener; only
    // receiving_ll above reacts to clicks for the receiving side.
    target.receivingAddress_ll = Utils.findRequiredViewAsType(source, R.id.receivingAddress_ll, "field 'receivingAddress_ll'", LinearLayout.class);
    target.receivingArea_tv = Utils.findRequiredViewAsType(source, R.id.receivingArea_tv, "field 'receivingArea_tv'", TextView.class);
    target.receivingAddress_tv = Utils.findRequiredViewAsType(source, R.id.receivingAddress_tv, "field 'receivingAddress_tv'", TextView.class);
    target.receivingContact_tv = Utils.findRequiredViewAsType(source, R.id.receivingContact_tv, "field 'receivingContact_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", NormalSubmitView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and add_tv are bound for their click only; the activity has no field for them, so this
    // reference is the only one unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuoYunInfoActivity target = this.target;
    // Unbinding twice throws instead of passing silently, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null releases the views, so code in the activity that
    // runs after unbind reads null rather than a detached view.
    target.h_task_lv = null;
    target.product_lv = null;
    target.scrollView = null;
    target.type1_tv = null;
    target.type2_tv = null;
    target.shipper_ll = null;
    target.shipperAgencyName_tv = null;
    target.product_ll = null;
    target.startTransportDate_ll = null;
    target.startTransportDate_tv = null;
    target.shippingAreaAddress_ll = null;
    target.shippingAreaAddressId_tv = null;
    target.shippingAddress_ll = null;
    target.area_tv = null;
    target.address_tv = null;
    target.contact_tv = null;
    target.receiving_ll = null;
    target.receivingId_tv = null;
    target.receivingAddress_ll = null;
    target.receivingArea_tv = null;
    target.receivingAddress_tv = null;
    target.receivingContact_tv = null;
    target.submit_tv = null;

    // Each anonymous listener holds target, so a listener left on a view that outlives the binding
    // would still call onClick on the activity; the listener is removed first and the reference
    // dropped after.
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
