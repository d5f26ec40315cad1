/*
 * Connects SafeCheckActivity to its layout. It fills headerTitle and attaches to eight clickable
 * views a listener that forwards each tap to target.onClick, where the view id chooses what to
 * open. The target and each view given a listener are kept so that unbind can detach every
 * listener and clear the field. The binding is used once, and a second unbind throws.
 */
package cn.alrarel.driver.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SafeCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only record that unbinding has
   * already happened.
   */
  private SafeCheckActivity target;

  private View view7f0900de;

  private View view7f0902bd;

  private View view7f090175;

  private View view7f0901fc;

  private View view7f0901fd;

  private View view7f0901fa;

  private View view7f090294;

  private View view7f0902c5;

  /**
   * Looks views up under the window's decor view, so setContentView must run first, as
   * SafeCheckActivity.onCreate does before binding.
   */
  public SafeCheckActivity_ViewBinding(SafeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeCheckActivity_ViewBinding(final SafeCheckActivity target, View source) {
    this.target = target;

    View view;
    // Throws if headerTitle is missing from source or is not a TextView; the quoted description
    // identifies the member in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    // The debouncing listener ignores another click arriving before its posted re-enable step has
    // run, so a fast double tap on a tile starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.executeCheck, "method 'onClick'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkResult, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerShotRlyt, "method 'onClick'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerTaskRlyt, "method 'onClick'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerRecordRlyt, "method 'onClick'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emergencyHander, "method 'onClick'");
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expressway, "method 'onClick'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeCheckActivity target = this.target;
    // The target is read into a local and nulled first, so a repeated call throws here instead of
    // failing on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listener classes once it is unbound.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
