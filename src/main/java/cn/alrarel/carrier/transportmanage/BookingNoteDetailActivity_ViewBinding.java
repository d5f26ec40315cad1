/*
 * Binds a BookingNoteDetailActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's matching field. The seven clickable views, back, the five status
 * and all-products tabs, get a debounced listener that calls onViewClicked, where the click is
 * routed by view id. unbind nulls every activity field, then uses the seven saved views to detach
 * their listeners; it works once per instance and throws after that.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BookingNoteDetailActivity_ViewBinding implements Unbinder {
  private BookingNoteDetailActivity target;

  /**
   * Keeps the back view for unbind. Each following view field does the same for one clickable
   * view, in the order they are bound.
   */
  private View view7f0900de;

  private View view7f0900b0;

  private View view7f0902e6;

  private View view7f0902e5;

  private View view7f09081d;

  private View view7f090691;

  private View view7f0900ad;

  public BookingNoteDetailActivity_ViewBinding(BookingNoteDetailActivity target) {
    // With no root given, the search starts at the window's decor view, so the layout must already
    // be set, as the activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BookingNoteDetailActivity_ViewBinding(final BookingNoteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing.
    // The typed lookups also throw if the view has another class, which stops the activity's bind
    // call.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled.
    // It passes the view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.allStatus, "field 'allStatus' and method 'onViewClicked'");
    target.allStatus = Utils.castView(view, R.id.allStatus, "field 'allStatus'", TextView.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forSingle, "field 'forSingle' and method 'onViewClicked'");
    target.forSingle = Utils.castView(view, R.id.forSingle, "field 'forSingle'", TextView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forLoading, "field 'forLoading' and method 'onViewClicked'");
    target.forLoading = Utils.castView(view, R.id.forLoading, "field 'forLoading'", TextView.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unload, "field 'unload' and method 'onViewClicked'");
    target.unload = Utils.castView(view, R.id.unload, "field 'unload'", TextView.class);
    view7f09081d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.singIn, "field 'singIn' and method 'onViewClicked'");
    target.singIn = Utils.castView(view, R.id.singIn, "field 'singIn'", TextView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allProduct, "field 'allProduct' and method 'onViewClicked'");
    target.allProduct = Utils.castView(view, R.id.allProduct, "field 'allProduct'", TextView.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.statusLy = Utils.findRequiredViewAsType(source, R.id.statusLy, "field 'statusLy'", LinearLayout.class);
    // view1 is bound as a plain View, so no class check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersRecyclerView, "field 'ordersRecyclerView'", XRecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingNoteDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.allStatus = null;
    target.forSingle = null;
    target.forLoading = null;
    target.unload = null;
    target.singIn = null;
    target.allProduct = null;
    target.productRecyclerView = null;
    target.statusLy = null;
    target.view1 = null;
    target.ordersRecyclerView = null;
    target.number = null;
    target.unit = null;
    target.product = null;
    target.statusText = null;

    // The listeners are removed through the saved references, because the activity's own fields
    // were nulled just above.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f09081d.setOnClickListener(null);
    view7f09081d = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
