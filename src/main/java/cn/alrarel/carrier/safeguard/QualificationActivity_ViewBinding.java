/*
 * Wires QualificationActivity to its layout the way ButterKnife bindings do. The constructor looks
 * up each annotated view by id and assigns it to the matching activity field. It then attaches a
 * debouncing click listener to each of the nine clickable areas, and every listener forwards to
 * onViewClicked. References to those nine views are kept so unbind can detach the listeners and
 * clear every field it set. The constructor needs the activity's content view to be set already,
 * and unbind succeeds only once.
 */
package cn.alrarel.carrier.safeguard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private QualificationActivity target;

  /**
   * This and the eight view fields below are kept only so unbind can remove their listeners.
   */
  private View viewCarrierLl;

  private View viewBack;

  private View viewVehicleQualityLl;

  private View viewVehicleInsuranceLl;

  private View viewPersonnelQualityLl;

  private View viewEnterpriseQualityLl;

  private View viewBeenLl;

  private View viewBecomingLl;

  private View viewNormalLl;

  /**
   * Binds against the window's decor view, which holds the layout set by setContentView, so the
   * ids below resolve only after that call.
   */
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a TextView, naming
    // the field in the message. A layout that drops one of these views therefore fails at bind
    // time instead of leaving a null field.
    target.vehicle_quality_tv = Utils.findRequiredViewAsType(source, R.id.vehicle_quality_tv, "field 'vehicle_quality_tv'", TextView.class);
    target.vehicle_quality_line = Utils.findRequiredViewAsType(source, R.id.vehicle_quality_line, "field 'vehicle_quality_line'", TextView.class);
    target.vehicle_insurance_tv = Utils.findRequiredViewAsType(source, R.id.vehicle_insurance_tv, "field 'vehicle_insurance_tv'", TextView.class);
    target.vehicle_insurance_line = Utils.findRequiredViewAsType(source, R.id.vehicle_insurance_line, "field 'vehicle_insurance_line'", TextView.class);
    target.personnel_quality_tv = Utils.findRequiredViewAsType(source, R.id.personnel_quality_tv, "field 'personnel_quality_tv'", TextView.class);
    target.personnel_quality_line = Utils.findRequiredViewAsType(source, R.id.personnel_quality_line, "field 'personnel_quality_line'", TextView.class);
    target.enterprise_quality_tv = Utils.findRequiredViewAsType(source, R.id.enterprise_quality_tv, "field 'enterprise_quality_tv'", TextView.class);
    target.enterprise_quality_line = Utils.findRequiredViewAsType(source, R.id.enterprise_quality_line, "field 'enterprise_quality_line'", TextView.class);
    target.becoming_tv = Utils.findRequiredViewAsType(source, R.id.becoming_tv, "field 'becoming_tv'", TextView.class);
    target.been_tv = Utils.findRequiredViewAsType(source, R.id.been_tv, "field 'been_tv'", TextView.class);
    target.normal_tv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normal_tv'", TextView.class);
    target.carrier_name_tv = Utils.findRequiredViewAsType(source, R.id.carrier_name_tv, "field 'carrier_name_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The same steps repeat for all nine clickable ids: find the view, remember it, and send its
    // clicks to the single onViewClicked handler, which switches on the view id. The debouncing
    // listener ignores a click that arrives before the previous one has finished on the main
    // thread, so a quick double tap is handled once.
    view = Utils.findRequiredView(source, R.id.carrier_ll, "method 'onViewClicked'");
    viewCarrierLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_quality_ll, "method 'onViewClicked'");
    viewVehicleQualityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_insurance_ll, "method 'onViewClicked'");
    viewVehicleInsuranceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_quality_ll, "method 'onViewClicked'");
    viewPersonnelQualityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_quality_ll, "method 'onViewClicked'");
    viewEnterpriseQualityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // been_ll, becoming_ll and normal_ll are the status rows that open the detail screen from
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.been_ll, "method 'onViewClicked'");
    viewBeenLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.becoming_ll, "method 'onViewClicked'");
    viewBecomingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_ll, "method 'onViewClicked'");
    viewNormalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the activity's view fields and the click listeners, so this object no longer holds the
   * view tree. The target is nulled first, so a repeated call throws at the check above instead of
   * touching cleared references.
   */
  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicle_quality_tv = null;
    target.vehicle_quality_line = null;
    target.vehicle_insurance_tv = null;
    target.vehicle_insurance_line = null;
    target.personnel_quality_tv = null;
    target.personnel_quality_line = null;
    target.enterprise_quality_tv = null;
    target.enterprise_quality_line = null;
    target.becoming_tv = null;
    target.been_tv = null;
    target.normal_tv = null;
    target.carrier_name_tv = null;
    target.title_tv = null;

    // Each listener is removed before its reference is dropped, because after that nothing here
    // can reach the view.
    viewCarrierLl.setOnClickListener(null);
    viewCarrierLl = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVehicleQualityLl.setOnClickListener(null);
    viewVehicleQualityLl = null;
    viewVehicleInsuranceLl.setOnClickListener(null);
    viewVehicleInsuranceLl = null;
    viewPersonnelQualityLl.setOnClickListener(null);
    viewPersonnelQualityLl = null;
    viewEnterpriseQualityLl.setOnClickListener(null);
    viewEnterpriseQualityLl = null;
    viewBeenLl.setOnClickListener(null);
    viewBeenLl = null;
    viewBecomingLl.setOnClickListener(null);
    viewBecomingLl = null;
    viewNormalLl.setOnClickListener(null);
    viewNormalLl = null;
  }
}
