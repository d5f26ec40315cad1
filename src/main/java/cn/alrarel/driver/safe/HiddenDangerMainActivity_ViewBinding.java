/*
 * Wires the views of HiddenDangerMainActivity's layout to the activity: it fills the headerTitle
 * field and gives each of eight clickable views a listener that forwards the tap to
 * target.onClick. The constructor keeps a reference to the target and to every view it gave a
 * listener to. With those, unbind can later detach all listeners and clear the target's field.
 * After unbind the object is spent, and a second call throws.
 */
package cn.alrarel.driver.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HiddenDangerMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind nulls it, and that null is what marks
   * the bindings as cleared.
   */
  private HiddenDangerMainActivity target;

  private View view7f0900de;

  private View view7f0902bd;

  private View view7f090175;

  private View view7f0901fc;

  private View view7f0901fd;

  private View view7f0901fa;

  private View view7f090294;

  private View view7f0902c5;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required views will not be found.
   */
  public HiddenDangerMainActivity_ViewBinding(HiddenDangerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerMainActivity_ViewBinding(final HiddenDangerMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, and
    // findRequiredViewAsType also throws if the view is not a TextView. The quoted text names the
    // field or method in that error message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    // The debouncing listener ignores a repeat click that comes before the re-enable step posted
    // by the first click has run. It then calls doClick with the tapped view, so onClick can
    // switch on its id.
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
    HiddenDangerMainActivity target = this.target;
    // Guards against a double unbind: the target is cleared first, so a second call finds null and
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold it after unbind.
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
