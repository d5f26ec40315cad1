/*
 * Connects SecurityDealActivity's back, tv1, tv2 and vPager fields to views found under a root
 * view, and attaches debounced click listeners for back, tv1 and tv2. unbind clears the fields,
 * detaches those listeners through the saved views and throws if called a second time.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SecurityDealActivity_ViewBinding implements Unbinder {
  private SecurityDealActivity target;

  private View tv1View;

  private View tv2View;

  private View backView;

  public SecurityDealActivity_ViewBinding(SecurityDealActivity target) {
    // The activity's decor view is the root searched when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityDealActivity_ViewBinding(final SecurityDealActivity target, View source) {
    this.target = target;

    View view;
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
    // vPager has no click handler, so it is only looked up and cast.
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backOnclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityDealActivity target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.vPager = null;
    target.back = null;

    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
