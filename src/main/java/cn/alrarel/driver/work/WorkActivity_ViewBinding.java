/*
 * Wires WorkActivity's views for ButterKnife. The constructor assigns 26 activity fields from
 * views under the given root. Thirteen of those views also get debounced click listeners that all
 * forward to the activity's single onClick, which must tell them apart by id. Each clicked view is
 * also kept in a private field so unbind can detach its listener after nulling all 26 activity
 * fields. unbind may run only once.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class WorkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private WorkActivity target;

  /**
   * Each private View field holds one clickable view only so unbind can remove its listener; this
   * one is selectRl.
   */
  private View view7f090624;

  /**
   * View of statusRl, kept for unbind.
   */
  private View view7f0906df;

  /**
   * View of back, kept for unbind.
   */
  private View view7f0900de;

  /**
   * View of timeSort, kept for unbind.
   */
  private View view7f090767;

  /**
   * View of DispatchTimeStart, kept for unbind.
   */
  private View view7f09001b;

  /**
   * View of DispatchTimeEnd, kept for unbind.
   */
  private View view7f09001a;

  /**
   * View of LoadTimeStart, kept for unbind.
   */
  private View view7f090026;

  /**
   * View of LoadTimeEnd, kept for unbind.
   */
  private View view7f090025;

  /**
   * View of DownTimeStart, kept for unbind.
   */
  private View view7f09001d;

  /**
   * View of DownTimeEnd, kept for unbind.
   */
  private View view7f09001c;

  /**
   * View of determineTime, kept for unbind.
   */
  private View view7f090227;

  /**
   * View of reset, kept for unbind.
   */
  private View view7f0905bf;

  /**
   * View of refreshIv, kept for unbind.
   */
  private View view7f090595;

  public WorkActivity_ViewBinding(WorkActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step; a missing id or wrong type throws
    // IllegalStateException whose message includes the quoted field text.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.statusDown = Utils.findRequiredViewAsType(source, R.id.statusDown, "field 'statusDown'", ImageView.class);
    // A view that is both a field and a click target is found once and cast for the field, and
    // that same object receives the listener.
    view = Utils.findRequiredView(source, R.id.statusRl, "field 'statusRl' and method 'onClick'");
    target.statusRl = Utils.castView(view, R.id.statusRl, "field 'statusRl'", RelativeLayout.class);
    view7f0906df = view;
    // ButterKnife's debouncing listener drops a click arriving right after another before
    // forwarding; every listener here passes the clicked view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectRl, "field 'selectRl' and method 'onClick'");
    target.selectRl = Utils.castView(view, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.upSingle = Utils.findRequiredViewAsType(source, R.id.up_single, "field 'upSingle'", ImageView.class);
    target.downSingle = Utils.findRequiredViewAsType(source, R.id.down_single, "field 'downSingle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_sort, "field 'timeSort' and method 'onClick'");
    target.timeSort = Utils.castView(view, R.id.time_sort, "field 'timeSort'", RelativeLayout.class);
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.selectLy = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    // The six time views, start and end for Dispatch, Load and Down, are all click targets routed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.DispatchTimeStart, "field 'DispatchTimeStart' and method 'onClick'");
    target.DispatchTimeStart = Utils.castView(view, R.id.DispatchTimeStart, "field 'DispatchTimeStart'", TextView.class);
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DispatchTimeEnd, "field 'DispatchTimeEnd' and method 'onClick'");
    target.DispatchTimeEnd = Utils.castView(view, R.id.DispatchTimeEnd, "field 'DispatchTimeEnd'", TextView.class);
    view7f09001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadTimeStart, "field 'LoadTimeStart' and method 'onClick'");
    target.LoadTimeStart = Utils.castView(view, R.id.LoadTimeStart, "field 'LoadTimeStart'", TextView.class);
    view7f090026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadTimeEnd, "field 'LoadTimeEnd' and method 'onClick'");
    target.LoadTimeEnd = Utils.castView(view, R.id.LoadTimeEnd, "field 'LoadTimeEnd'", TextView.class);
    view7f090025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DownTimeStart, "field 'DownTimeStart' and method 'onClick'");
    target.DownTimeStart = Utils.castView(view, R.id.DownTimeStart, "field 'DownTimeStart'", TextView.class);
    view7f09001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DownTimeEnd, "field 'DownTimeEnd' and method 'onClick'");
    target.DownTimeEnd = Utils.castView(view, R.id.DownTimeEnd, "field 'DownTimeEnd'", TextView.class);
    view7f09001c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reset and determineTime are click targets as well and also reach onClick.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onClick'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id matches.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refreshIv, "field 'refreshIv' and method 'onClick'");
    target.refreshIv = Utils.castView(view, R.id.refreshIv, "field 'refreshIv'", ImageView.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    // A second call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.headerTitle = null;
    target.drawer = null;
    target.statusDown = null;
    target.statusRl = null;
    target.selectRl = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.status = null;
    target.time = null;
    target.upSingle = null;
    target.downSingle = null;
    target.timeSort = null;
    target.selectAll = null;
    target.selectLy = null;
    target.DispatchTimeStart = null;
    target.DispatchTimeEnd = null;
    target.LoadTimeStart = null;
    target.LoadTimeEnd = null;
    target.DownTimeStart = null;
    target.DownTimeEnd = null;
    target.reset = null;
    target.determineTime = null;
    target.view0 = null;
    target.selectImg = null;
    target.refreshIv = null;

    // Removing each listener also drops the anonymous listener object, which holds a reference to
    // the target.
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
    view7f090026.setOnClickListener(null);
    view7f090026 = null;
    view7f090025.setOnClickListener(null);
    view7f090025 = null;
    view7f09001d.setOnClickListener(null);
    view7f09001d = null;
    view7f09001c.setOnClickListener(null);
    view7f09001c = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
  }
}
