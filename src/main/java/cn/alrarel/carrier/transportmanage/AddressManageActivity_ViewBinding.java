/*
 * Connects AddressManageActivity's search label and search box fields to views under a given root,
 * and sends clicks on the search label and the close icon to its onViewClicked. The constructor
 * looks up each view and fails if a required id is missing. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.es.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View viewSearch;
  private View viewCloseIv;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.castView(view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'"), R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.searchEdt, "field 'searchEdt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.searchEdt = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
