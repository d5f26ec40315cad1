/*
 * Binds DrDriverMainActivity to its layout in the manner of Butter Knife: the constructor looks up
 * each required id in the given view, casts it and stores it in the activity's fields, and for
 * seven ids it also installs a debouncing click listener that forwards to the activity's single
 * onClick. The views that receive listeners are also kept here, so that unbind can detach those
 * listeners later. unbind nulls every field and listener and may run only once per binding.
 * Construct the binding after the layout is set, or the lookups find nothing.
 */
package cn.alrarel.driver.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MyGriView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

/**
 * Written in the style of Butter Knife's generated bindings: binds the @BindView fields and the
 * @OnClick ids of DrDriverMainActivity.
 */
public class DrDriverMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a later unbind call uses that null to detect
   * that the bindings were already cleared.
   */
  private DrDriverMainActivity target;
  /**
   * The clickable views are held here because most of them (all_task, add_task, msg, completed,
   * receipt, refresh) have no field on the activity, so unbind has no other way to reach them.
   */
  private View viewAllTaskTv;
  private View viewAddTaskTv;
  private View viewMsgRl;
  private View viewQrcodeTv;
  private View viewCompletedLl;
  private View viewReceiptLl;
  private View viewRefreshLl;

  /**
   * Looks up ids in the whole window through the decor view, so it must run after setContentView;
   * otherwise the required lookups throw.
   */
  public DrDriverMainActivity_ViewBinding(DrDriverMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrDriverMainActivity_ViewBinding(final DrDriverMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view is of another type, and the quoted text names the field in that message.
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.ems_tv = Utils.findRequiredViewAsType(source, R.id.ems_tv, "field 'ems_tv'", NormalSubmitView.class);
    target.item_type_gv = Utils.findRequiredViewAsType(source, R.id.item_type_gv, "field 'item_type_gv'", MyGriView.class);
    target.dai_jiedan_mtv = Utils.findRequiredViewAsType(source, R.id.dai_jiedan_mtv, "field 'dai_jiedan_mtv'", TextView.class);
    target.finish_mtv = Utils.findRequiredViewAsType(source, R.id.finish_mtv, "field 'finish_mtv'", TextView.class);
    target.workCode_tv = Utils.findRequiredViewAsType(source, R.id.workCode_tv, "field 'workCode_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.address_iv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'address_iv'", ImageView.class);
    target.startPlace_tv = Utils.findRequiredViewAsType(source, R.id.startPlace_tv, "field 'startPlace_tv'", TextView.class);
    target.endPlace_tv = Utils.findRequiredViewAsType(source, R.id.endPlace_tv, "field 'endPlace_tv'", TextView.class);
    target.startTransportDate_tv = Utils.findRequiredViewAsType(source, R.id.startTransportDate_tv, "field 'startTransportDate_tv'", TextView.class);
    // qrcode_tv is both a field and a click target, so it is found once as a plain View, stored as
    // a TextView by a separate cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.qrcode_tv, "field 'qrcode_tv' and method 'onClick'");
    target.qrcode_tv = Utils.castView(view, R.id.qrcode_tv, "field 'qrcode_tv'", TextView.class);
    viewQrcodeTv = view;
    // Every listener forwards the clicked view to the same target.onClick, which has to tell the
    // seven sources apart by their id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.work_ll = Utils.findRequiredViewAsType(source, R.id.work_ll, "field 'work_ll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The ids from here on are bound only for clicks, so the view is kept in this class and
    // nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.all_task_tv, "method 'onClick'");
    viewAllTaskTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_task_tv, "method 'onClick'");
    viewAddTaskTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_rl, "method 'onClick'");
    viewMsgRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_ll, "method 'onClick'");
    viewCompletedLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_ll, "method 'onClick'");
    viewReceiptLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_ll, "method 'onClick'");
    viewRefreshLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the member is
    // nulled.
    DrDriverMainActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name_tv = null;
    target.company_name_tv = null;
    target.ems_tv = null;
    target.item_type_gv = null;
    target.dai_jiedan_mtv = null;
    target.finish_mtv = null;
    target.workCode_tv = null;
    target.status_tv = null;
    target.address_iv = null;
    target.startPlace_tv = null;
    target.endPlace_tv = null;
    target.startTransportDate_tv = null;
    target.qrcode_tv = null;
    target.work_ll = null;
    target.scrollView = null;

    // Removes the listeners because each one holds the activity; leaving them attached would keep
    // the activity reachable through its views.
    viewAllTaskTv.setOnClickListener(null);
    viewAllTaskTv = null;
    viewAddTaskTv.setOnClickListener(null);
    viewAddTaskTv = null;
    viewMsgRl.setOnClickListener(null);
    viewMsgRl = null;
    viewQrcodeTv.setOnClickListener(null);
    viewQrcodeTv = null;
    viewCompletedLl.setOnClickListener(null);
    viewCompletedLl = null;
    viewReceiptLl.setOnClickListener(null);
    viewReceiptLl = null;
    viewRefreshLl.setOnClickListener(null);
    viewRefreshLl = null;
  }
}
