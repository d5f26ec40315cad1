/*
 * Attaches SosActivity's view fields and click handlers to a view tree, and later detaches them.
 * The constructor looks up each required view by id in the source view and stores it on the
 * activity. It wires four clickable views to the activity's single onClick, which tells them apart
 * by the view it receives. The four clickable views are also kept here so unbind can strip their
 * listeners. unbind may run once, after which the activity's bound view fields are null.
 */
package cn.alrarel.driver.sos;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

public class SosActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SosActivity target;

  /**
   * Kept so unbind can remove the click listener; back and confirm have no field on the activity,
   * so these fields are the only reference to them here.
   */
  private View adressView;
  private View timeView;
  private View backView;
  private View confirmView;

  public SosActivity_ViewBinding(SosActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SosActivity_ViewBinding(final SosActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // adress_tv is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.adress_tv, "field 'adress_tv' and method 'onClick'");
    target.adress_tv = Utils.castView(view, R.id.adress_tv, "field 'adress_tv'", TextView.class);
    adressView = view;
    // Each listener forwards the clicked view, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups fail with an exception naming the field if the id is not in the layout.
    target.type_his_flowLayout = Utils.findRequiredViewAsType(source, R.id.type_his_flowLayout, "field 'type_his_flowLayout'", FlowLayout.class);
    target.over_his_flowLayout = Utils.findRequiredViewAsType(source, R.id.over_his_flowLayout, "field 'over_his_flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'time_tv' and method 'onClick'");
    target.time_tv = Utils.castView(view, R.id.time_tv, "field 'time_tv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goods_his_flowLayout = Utils.findRequiredViewAsType(source, R.id.goods_his_flowLayout, "field 'goods_his_flowLayout'", FlowLayout.class);
    target.goods_et = Utils.findRequiredViewAsType(source, R.id.goods_et, "field 'goods_et'", EditText.class);
    target.car_his_flowLayout = Utils.findRequiredViewAsType(source, R.id.car_his_flowLayout, "field 'car_his_flowLayout'", FlowLayout.class);
    target.car_et = Utils.findRequiredViewAsType(source, R.id.car_et, "field 'car_et'", EditText.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    // back gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SosActivity target = this.target;
    // A second unbind call throws here instead of reaching the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on every later call.
    this.target = null;

    target.headerTitle = null;
    target.adress_tv = null;
    target.type_his_flowLayout = null;
    target.over_his_flowLayout = null;
    target.time_tv = null;
    target.goods_his_flowLayout = null;
    target.goods_et = null;
    target.car_his_flowLayout = null;
    target.car_et = null;
    target.photoLlyt = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    adressView.setOnClickListener(null);
    adressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
