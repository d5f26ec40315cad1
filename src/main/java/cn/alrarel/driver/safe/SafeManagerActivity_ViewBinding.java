/*
 * Binds SafeManagerActivity to its layout. headerTitle and three tiles are stored in the
 * activity's fields. Eight clickable views, those three included, get a listener that forwards the
 * tap to target.onClick. The three field-bound tiles are looked up first, and each is stored both
 * in the activity and in this object. That way onCreate can reach them after binding, and unbind
 * can later detach their listeners. unbind clears the four activity fields and all eight
 * listeners, and may run only once.
 */
package cn.alrarel.driver.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SafeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private SafeManagerActivity target;

  private View view7f0902bd;

  private View view7f090175;

  private View view7f0902c5;

  private View view7f0900de;

  private View view7f0901fc;

  private View view7f0901fd;

  private View view7f0901fa;

  private View view7f090294;

  /**
   * Searches from the window's decor view, which holds the layout views only once setContentView
   * has run.
   */
  public SafeManagerActivity_ViewBinding(SafeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeManagerActivity_ViewBinding(final SafeManagerActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // One lookup serves both the field and the click handler. A missing executeCheck throws, and
    // the error message names both uses.
    view = Utils.findRequiredView(source, R.id.executeCheck, "field 'executeCheck' and method 'onClick'");
    target.executeCheck = view;
    view7f0902bd = view;
    // The debounced listener ignores a repeat tap that arrives before the re-enable step posted by
    // the first has run. Accepted taps reach onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkResult, "field 'checkResult' and method 'onClick'");
    target.checkResult = view;
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expressway, "field 'expressway' and method 'onClick'");
    target.expressway = view;
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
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
  }

  @Override
  public void unbind() {
    SafeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four activity fields are nulled so the activity stops pointing at views from the
    // released layout. Any use of them must happen before this runs.
    target.headerTitle = null;
    target.executeCheck = null;
    target.checkResult = null;
    target.expressway = null;

    // Each of the eight stored views loses its listener, which breaks the link from the view back
    // to the activity.
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
  }
}
