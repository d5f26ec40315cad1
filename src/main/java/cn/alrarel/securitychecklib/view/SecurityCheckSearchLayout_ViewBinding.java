/*
 * Connects SecurityCheckSearchLayout to its children. The four lin sections are found, typed as
 * LinearLayout and given debouncing listeners that call lin1Click to lin4Click on the target. The
 * labels and icons are only looked up and typed. Unbind clears the target and all twelve fields,
 * then detaches the four listeners; calling it twice throws.
 */
package cn.alrarel.securitychecklib.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SecurityCheckSearchLayout_ViewBinding implements Unbinder {
  private SecurityCheckSearchLayout target;

  /**
   * These private fields keep the four clickable sections so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View view7f0903dc;

  private View view7f0903dd;

  private View view7f0903de;

  private View view7f0903df;

  /**
   * Searches within the layout itself, as ButterKnife.bind(this) in the view does.
   */
  public SecurityCheckSearchLayout_ViewBinding(SecurityCheckSearchLayout target) {
    this(target, target);
  }

  public SecurityCheckSearchLayout_ViewBinding(final SecurityCheckSearchLayout target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout. The quoted text goes into that error.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'lin1Click'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'lin2Click'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin2Click();
      }
    });
    // lin3Click passes img3, which is bound further down. Clicks are handled later on the main
    // thread, after this constructor has finished, so img3 is set by then.
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'lin3Click'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'lin4Click'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin4Click();
      }
    });
    // Plain lookups with no listener, so no private copy is kept for unbind.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
  }

  /**
   * Clears this.target before anything else, so a repeat call throws at the null check.
   */
  @Override
  public void unbind() {
    SecurityCheckSearchLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;

    // Each removed listener captured the target. Detaching them stops the sections from keeping
    // the layout reachable.
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
  }
}
