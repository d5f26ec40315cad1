/*
 * Wires SecurityCheckDetailActivity's view fields and click handlers from a root view, and unbind
 * reverses this. The constructor looks up each id under the source view and assigns the cast view
 * to the activity's field. For back, tv1, tv2, tv9 and tv10 it also installs a debounced listener
 * that calls the matching OnClick method, keeping those five views so unbind can later detach
 * their listeners. unbind clears the fields and listeners and may run only once.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.NoScrollListView;
import cn.alrarel.es.R;

public class SecurityCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private SecurityCheckDetailActivity target;

  private View backView;

  private View tv1View;

  private View tv2View;

  private View tv9View;

  private View tv10View;

  public SecurityCheckDetailActivity_ViewBinding(SecurityCheckDetailActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCheckDetailActivity_ViewBinding(final SecurityCheckDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backOnclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset from the previous
    // click has run, so a quick double tap calls backOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1Onclick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1Onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2Onclick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv2Onclick();
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'tv9Onclick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv9Onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv10, "field 'tv10' and method 'tv10Onclick'");
    target.tv10 = Utils.castView(view, R.id.tv10, "field 'tv10'", TextView.class);
    tv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv10Onclick();
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.listobj = Utils.findRequiredViewAsType(source, R.id.listobj, "field 'listobj'", NoScrollListView.class);
    target.list0 = Utils.findRequiredViewAsType(source, R.id.list0, "field 'list0'", NoScrollListView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", NoScrollListView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.listobj = null;
    target.list0 = null;
    target.list1 = null;
    target.view0 = null;
    target.view1 = null;
    target.img1 = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    backView.setOnClickListener(null);
    backView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    tv10View.setOnClickListener(null);
    tv10View = null;
  }
}
