/*
 * Binds the many views of CostAuditDetailActivity and sends clicks from heyou_tv, shiyou_tv,
 * youhao_tv, other_tv, submit_tv, bohui_tv and back to its one onViewClicked method. The
 * constructor looks up each view in the given root, assigns it to the activity's field, and keeps
 * every clickable view in a field of its own. unbind reverses this by nulling the activity fields
 * and detaching each stored listener. Because every click reaches the same method, the activity
 * has to tell them apart by view id.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

public class CostAuditDetailActivity_ViewBinding implements Unbinder {
  private CostAuditDetailActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener after the
   * activity's own field is cleared.
   */
  private View view7f09034b;

  private View view7f090682;

  private View view7f0908b6;

  private View view7f0904e7;

  private View view7f0906fc;

  private View view7f09010c;

  private View view7f0900de;

  public CostAuditDetailActivity_ViewBinding(CostAuditDetailActivity target) {
    // The decor view works as the root only once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CostAuditDetailActivity_ViewBinding(final CostAuditDetailActivity target, View source) {
    this.target = target;
    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time.
    target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.costBillCode_tv = Utils.findRequiredViewAsType(source, R.id.costBillCode_tv, "field 'costBillCode_tv'", TextView.class);
    // status_tv is filled from the statue_tv id; the field name and the id differ, so changing
    // either means editing this pairing.
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'status_tv'", TextView.class);
    target.actualReceivableFreight_tv = Utils.findRequiredViewAsType(source, R.id.actualReceivableFreight_tv, "field 'actualReceivableFreight_tv'", MoneyTextView.class);
    target.create_date_tv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'create_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heyou_tv, "field 'heyou_tv' and method 'onViewClicked'");
    // castView checks the class, so a heyou_tv element of another type fails here instead of
    // later.
    target.heyou_tv = Utils.castView(view, R.id.heyou_tv, "field 'heyou_tv'", TextView.class);
    view7f09034b = view;
    // The debouncing listener drops a click that comes too quickly after the previous one, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiyou_tv, "field 'shiyou_tv' and method 'onViewClicked'");
    target.shiyou_tv = Utils.castView(view, R.id.shiyou_tv, "field 'shiyou_tv'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhao_tv, "field 'youhao_tv' and method 'onViewClicked'");
    target.youhao_tv = Utils.castView(view, R.id.youhao_tv, "field 'youhao_tv'", TextView.class);
    view7f0908b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'other_tv' and method 'onViewClicked'");
    target.other_tv = Utils.castView(view, R.id.other_tv, "field 'other_tv'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oil_type_tv = Utils.findRequiredViewAsType(source, R.id.oil_type_tv, "field 'oil_type_tv'", TextView.class);
    // These containers and lines are bound as plain View, so only View methods are available on
    // them without a cast.
    target.oil_type_ll = Utils.findRequiredView(source, R.id.oil_type_ll, "field 'oil_type_ll'");
    target.oil_type_line = Utils.findRequiredView(source, R.id.oil_type_line, "field 'oil_type_line'");
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.remark_iv = Utils.findRequiredViewAsType(source, R.id.remark_iv, "field 'remark_iv'", ImageView.class);
    target.edtLLyt = Utils.findRequiredView(source, R.id.edtLLyt, "field 'edtLLyt'");
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.edtLLyt_tips = Utils.findRequiredViewAsType(source, R.id.edtLLyt_tips, "field 'edtLLyt_tips'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    // Both listview and detail_listview are MyListView, so the layout elements must be that class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tiaojian_ll = Utils.findRequiredView(source, R.id.tiaojian_ll, "field 'tiaojian_ll'");
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onViewClicked'");
    // submit_tv and bohui_tv are NormalSubmitView; their clicks still go to the same
    // onViewClicked.
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", NormalSubmitView.class);
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_listview = Utils.findRequiredViewAsType(source, R.id.detail_listview, "field 'detail_listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bohui_tv, "field 'bohui_tv' and method 'onViewClicked'");
    target.bohui_tv = Utils.castView(view, R.id.bohui_tv, "field 'bohui_tv'", NormalSubmitView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.submit_ll = Utils.findRequiredView(source, R.id.submit_ll, "field 'submit_ll'");
    // Back is clicked but not kept as an activity field, so only the stored view7f0900de reference
    // is cleared for it in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CostAuditDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; after this the activity must
    // not use them.
    target.head_tab = null;
    target.headerTitle = null;
    target.costBillCode_tv = null;
    target.status_tv = null;
    target.actualReceivableFreight_tv = null;
    target.create_date_tv = null;
    target.heyou_tv = null;
    target.shiyou_tv = null;
    target.youhao_tv = null;
    target.other_tv = null;
    target.oil_type_tv = null;
    target.oil_type_ll = null;
    target.oil_type_line = null;
    target.remark_tv = null;
    target.remark_iv = null;
    target.edtLLyt = null;
    target.edt = null;
    target.cancelTv = null;
    target.edtLLyt_tips = null;
    target.confirmTv = null;
    target.listview = null;
    target.tiaojian_ll = null;
    target.submit_tv = null;
    target.detail_listview = null;
    target.bohui_tv = null;
    target.line_view = null;
    target.submit_ll = null;

    // Each stored clickable view loses its listener, so a late click cannot call onViewClicked on
    // an unbound activity.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0908b6.setOnClickListener(null);
    view7f0908b6 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
