/*
 * Finds each view of the dispatch order screen by id under a root view, stores it in the matching
 * field of DispatchOrderActivity, and gives the twelve clickable views a debouncing listener. The
 * constructor binds the base class's views first, then this class's own. unbind works in the
 * opposite order: it nulls this class's fields and listeners, then calls the base unbind. The
 * binding keeps the target and each clickable view in its own fields so that unbind can reach
 * them, and unbind must run once, after construction.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.common.BackHeaderXRecyclerViewActivity_ViewBinding;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Written in the generated style: binds the fields and click handlers of
 * DispatchOrderActivity on top of those of BackHeaderXRecyclerViewActivity, whose binding runs
 * first. Clicks on the filter and status views go to onClick, which switches on the view id.
 */
public class DispatchOrderActivity_ViewBinding extends BackHeaderXRecyclerViewActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private DispatchOrderActivity target;
  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after the target's fields are nulled.
   */
  private View selectRlView;
  private View timeSortView;
  private View resetView;
  private View DispatchTimeEndView;
  private View DispatchTimeStartView;
  private View DownTimeEndView;
  private View DownTimeStartView;
  private View LoadTimeEndView;
  private View LoadTimeStartView;
  private View determineTimeView;
  private View qymcTvNameView;
  private View statusRlView;

  /**
   * Binds against the whole window: the decor view is the root searched for every id, so the
   * activity's content view must be set before this runs.
   */
  public DispatchOrderActivity_ViewBinding(DispatchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchOrderActivity_ViewBinding(final DispatchOrderActivity target, View source) {
    // The base binding runs first, so base fields are set before this class's lookups; a failed
    // lookup there stops the constructor before any field here is set.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, saved for unbind,
    // then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from the source view or has the wrong type, so a layout change shows up here at bind
    // time rather than as a later null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectRl, "field 'selectRl' and method 'onClick'");
    // castView checks the type of the view already found; the lookup and the cast are split so the
    // same View object can also be stored and given a listener.
    target.selectRl = Utils.castView(view, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    selectRlView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier click from
    // any such listener is still pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives every clickable view bound below; it is handed the clicked
        // view, so it must tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_sort, "field 'timeSort' and method 'onClick'");
    target.timeSort = Utils.castView(view, R.id.time_sort, "field 'timeSort'", RelativeLayout.class);
    timeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.DispatchTimeEnd, "field 'DispatchTimeEnd' and method 'onClick'");
    target.DispatchTimeEnd = Utils.castView(view, R.id.DispatchTimeEnd, "field 'DispatchTimeEnd'", TextView.class);
    DispatchTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DispatchTimeStart, "field 'DispatchTimeStart' and method 'onClick'");
    target.DispatchTimeStart = Utils.castView(view, R.id.DispatchTimeStart, "field 'DispatchTimeStart'", TextView.class);
    DispatchTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DownTimeEnd, "field 'DownTimeEnd' and method 'onClick'");
    target.DownTimeEnd = Utils.castView(view, R.id.DownTimeEnd, "field 'DownTimeEnd'", TextView.class);
    DownTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DownTimeStart, "field 'DownTimeStart' and method 'onClick'");
    target.DownTimeStart = Utils.castView(view, R.id.DownTimeStart, "field 'DownTimeStart'", TextView.class);
    DownTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadTimeEnd, "field 'LoadTimeEnd' and method 'onClick'");
    target.LoadTimeEnd = Utils.castView(view, R.id.LoadTimeEnd, "field 'LoadTimeEnd'", TextView.class);
    LoadTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadTimeStart, "field 'LoadTimeStart' and method 'onClick'");
    target.LoadTimeStart = Utils.castView(view, R.id.LoadTimeStart, "field 'LoadTimeStart'", TextView.class);
    LoadTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view0 needs no cast and is kept as a plain View.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.upSingle = Utils.findRequiredViewAsType(source, R.id.up_single, "field 'upSingle'", ImageView.class);
    target.downSingle = Utils.findRequiredViewAsType(source, R.id.down_single, "field 'downSingle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.determine_time, "field 'determineTime' and method 'onClick'");
    target.determineTime = Utils.castView(view, R.id.determine_time, "field 'determineTime'", TextView.class);
    determineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.qymcLy = Utils.findRequiredViewAsType(source, R.id.qymcLy, "field 'qymcLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qymcTvName, "field 'qymcTvName' and method 'onClick'");
    target.qymcTvName = Utils.castView(view, R.id.qymcTvName, "field 'qymcTvName'", TextView.class);
    qymcTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.selectLy = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.statusRl, "field 'statusRl' and method 'onClick'");
    target.statusRl = Utils.castView(view, R.id.statusRl, "field 'statusRl'", RelativeLayout.class);
    statusRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusDown = Utils.findRequiredViewAsType(source, R.id.statusDown, "field 'statusDown'", ImageView.class);
    // The last lookup; if any id above is missing, construction throws and the activity is left
    // with only the fields bound before that point.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
  }

  /**
   * Call once, when the activity is done with its views; afterwards every field bound here is null
   * in the target.
   */
  @Override
  public void unbind() {
    DispatchOrderActivity target = this.target;
    // A second call finds target already nulled by the first, so a double release fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    target.drawer = null;
    target.header = null;
    target.xRecyclerView = null;
    target.selectAll = null;
    target.selectImg = null;
    target.selectRl = null;
    target.timeSort = null;
    target.reset = null;
    target.topHead = null;
    target.time = null;
    target.DispatchTimeEnd = null;
    target.DispatchTimeStart = null;
    target.DownTimeEnd = null;
    target.DownTimeStart = null;
    target.LoadTimeEnd = null;
    target.LoadTimeStart = null;
    target.view0 = null;
    target.upSingle = null;
    target.downSingle = null;
    target.determineTime = null;
    target.search_et = null;
    target.qymcLy = null;
    target.qymcTvName = null;
    target.search_tv = null;
    target.selectLy = null;
    target.statusRl = null;
    target.status = null;
    target.statusDown = null;
    target.back = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the
    // captured target, so a view that outlives the screen does not keep the activity alive.
    selectRlView.setOnClickListener(null);
    selectRlView = null;
    timeSortView.setOnClickListener(null);
    timeSortView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    DispatchTimeEndView.setOnClickListener(null);
    DispatchTimeEndView = null;
    DispatchTimeStartView.setOnClickListener(null);
    DispatchTimeStartView = null;
    DownTimeEndView.setOnClickListener(null);
    DownTimeEndView = null;
    DownTimeStartView.setOnClickListener(null);
    DownTimeStartView = null;
    LoadTimeEndView.setOnClickListener(null);
    LoadTimeEndView = null;
    LoadTimeStartView.setOnClickListener(null);
    LoadTimeStartView = null;
    determineTimeView.setOnClickListener(null);
    determineTimeView = null;
    qymcTvNameView.setOnClickListener(null);
    qymcTvNameView = null;
    statusRlView.setOnClickListener(null);
    statusRlView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
