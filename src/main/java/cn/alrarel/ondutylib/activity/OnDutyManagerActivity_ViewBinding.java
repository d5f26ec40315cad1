/*
 * Connects an OnDutyManagerActivity to its views and click handlers. The constructor looks up each
 * required view by id in the source hierarchy, stores it in the matching activity field, and for
 * clickable views attaches a DebouncingOnClickListener that forwards the clicked view to the
 * activity method of the same name. Each clickable view is also kept in a private field of this
 * binder so unbind can detach its listener without another lookup. unbind can succeed only once;
 * after it clears the target, a further call throws IllegalStateException.
 */
package cn.alrarel.ondutylib.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class OnDutyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is what later unbind
   * calls check for.
   */
  private OnDutyManagerActivity target;

  /**
   * These private view fields exist only so unbind can remove the listeners it attached; each
   * holds the same view as the corresponding activity field.
   */
  private View view7f0900de;

  private View view7f090722;

  private View view7f0902fd;

  private View view7f090083;

  private View view7f09007f;

  private View view7f09027e;

  private View view7f0903d2;

  @UiThread
  public OnDutyManagerActivity_ViewBinding(OnDutyManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnDutyManagerActivity_ViewBinding(final OnDutyManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    // The debouncing listener filters rapid repeat clicks before doClick, which passes the clicked
    // view to the activity's back(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take, "field 'take' and method 'take'");
    target.take = Utils.castView(view, R.id.take, "field 'take'", RelativeLayout.class);
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take(p0);
      }
    });
    // textView12 only gets a field; no listener is attached.
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give, "field 'give' and method 'give'");
    target.give = Utils.castView(view, R.id.give, "field 'give'", RelativeLayout.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.give(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTake, "field 'addTake' and method 'addTake'");
    target.addTake = Utils.castView(view, R.id.addTake, "field 'addTake'", RelativeLayout.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTake(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGive, "field 'addGive' and method 'addGive'");
    target.addGive = Utils.castView(view, R.id.addGive, "field 'addGive'", RelativeLayout.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dutyList, "field 'dutyList' and method 'dutyList'");
    target.dutyList = Utils.castView(view, R.id.dutyList, "field 'dutyList'", RelativeLayout.class);
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dutyList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ledger, "field 'ledger' and method 'ledger'");
    target.ledger = Utils.castView(view, R.id.ledger, "field 'ledger'", RelativeLayout.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ledger(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnDutyManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so the guard above trips on any repeat call.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released independently of the
    // activity.
    target.topHead = null;
    target.back = null;
    target.take = null;
    target.textView12 = null;
    target.give = null;
    target.addTake = null;
    target.addGive = null;
    target.dutyList = null;
    target.ledger = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
  }
}
