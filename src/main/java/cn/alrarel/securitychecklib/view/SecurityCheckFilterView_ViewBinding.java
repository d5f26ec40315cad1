/*
 * Connects SecurityCheckFilterView to its inflated layout. For each annotated field it finds the
 * child by id, checks its type and stores it in the target. For clickable children it also
 * installs a debouncing listener that calls the matching method on the target. Views that carry
 * listeners are kept in private fields so unbind can detach them. Binding is one-shot: unbind
 * clears the target and every reference, and a second unbind throws.
 */
package cn.alrarel.securitychecklib.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SecurityCheckFilterView_ViewBinding implements Unbinder {
  private SecurityCheckFilterView target;

  /**
   * Each of these private fields keeps one clickable view, so unbind can still remove its listener
   * after the target's own field has been nulled.
   */
  private View view7f0907f7;

  private View view7f0907f8;

  private View view7f0906e2;

  private View view7f0906e3;

  private View view7f0906e4;

  private View view7f0906e5;

  private View view7f0902d1;

  private View view7f0902d0;

  private View view7f0905c0;

  private View view7f0901b1;

  private View view7f090562;

  /**
   * Uses the view itself as the search root, which is what ButterKnife.bind(this) in the view's
   * constructor relies on.
   */
  public SecurityCheckFilterView_ViewBinding(SecurityCheckFilterView target) {
    this(target, target);
  }

  /**
   * Lookups are required: findRequiredView throws if the id is absent from source, and castView
   * throws if the view has the wrong class. The quoted text names the field and method in that
   * error.
   */
  public SecurityCheckFilterView_ViewBinding(final SecurityCheckFilterView target, View source) {
    this.target = target;

    // view is a scratch variable. Each block assigns it, stores it in the target and in a private
    // field, then attaches the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.typeTv1, "field 'typeTv1' and method 'typeTv1Click'");
    target.typeTv1 = Utils.castView(view, R.id.typeTv1, "field 'typeTv1'", TextView.class);
    view7f0907f7 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // two pickers or two search screens. The listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeTv1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv2, "field 'typeTv2' and method 'typeTv2Click'");
    target.typeTv2 = Utils.castView(view, R.id.typeTv2, "field 'typeTv2'", TextView.class);
    view7f0907f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeTv2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv1, "field 'statusTv1' and method 'statusTv1Click'");
    target.statusTv1 = Utils.castView(view, R.id.statusTv1, "field 'statusTv1'", TextView.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv2, "field 'statusTv2' and method 'statusTv2Click'");
    target.statusTv2 = Utils.castView(view, R.id.statusTv2, "field 'statusTv2'", TextView.class);
    view7f0906e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv3, "field 'statusTv3' and method 'statusTv3Click'");
    target.statusTv3 = Utils.castView(view, R.id.statusTv3, "field 'statusTv3'", TextView.class);
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv4, "field 'statusTv4' and method 'statusTv4Click'");
    target.statusTv4 = Utils.castView(view, R.id.statusTv4, "field 'statusTv4'", TextView.class);
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusTv4Click();
      }
    });
    // Its listener ends in findDateStartTvClick, which builds and shows a fresh date picker on
    // each accepted click.
    view = Utils.findRequiredView(source, R.id.findDateStartTv, "field 'findDateStartTv' and method 'findDateStartTvClick'");
    target.findDateStartTv = Utils.castView(view, R.id.findDateStartTv, "field 'findDateStartTv'", TextView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDateStartTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.findDateEndTv, "field 'findDateEndTv' and method 'findDateEndTvClick'");
    target.findDateEndTv = Utils.castView(view, R.id.findDateEndTv, "field 'findDateEndTv'", TextView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDateEndTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'resetTvClick'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'confirmTvClick'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmTvClick();
      }
    });
    // locationEdt has no click method, so it is only found and typed as EditText, and no private
    // copy is kept for unbind.
    target.locationEdt = Utils.findRequiredViewAsType(source, R.id.locationEdt, "field 'locationEdt'", EditText.class);
    // The method bound here is carrier, whose name differs from the field's.
    view = Utils.findRequiredView(source, R.id.qymcTvName, "field 'qymcTvName' and method 'carrier'");
    target.qymcTvName = Utils.castView(view, R.id.qymcTvName, "field 'qymcTvName'", TextView.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carrier();
      }
    });
  }

  /**
   * May run only once. The target is copied and this.target cleared first, so a second call fails
   * at the null check instead of touching cleared fields.
   */
  @Override
  public void unbind() {
    SecurityCheckFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view no longer holds references to its children through these fields.
    target.typeTv1 = null;
    target.typeTv2 = null;
    target.statusTv1 = null;
    target.statusTv2 = null;
    target.statusTv3 = null;
    target.statusTv4 = null;
    target.findDateStartTv = null;
    target.findDateEndTv = null;
    target.resetTv = null;
    target.confirmTv = null;
    target.locationEdt = null;
    target.qymcTvName = null;

    // Each anonymous listener holds the target. Removing them stops the children from keeping the
    // view reachable, and a late click cannot reach the nulled fields.
    view7f0907f7.setOnClickListener(null);
    view7f0907f7 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f0906e3.setOnClickListener(null);
    view7f0906e3 = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
  }
}
