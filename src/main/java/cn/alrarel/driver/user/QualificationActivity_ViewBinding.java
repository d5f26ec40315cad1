/*
 * Binds QualificationActivity's views and click handling to a view tree, and undoes that binding
 * on unbind. The constructor looks up eleven TextViews and one plain View by id and writes them
 * into the activity's fields. It then finds eight clickable views, keeps each in its own field,
 * and gives each a debouncing listener that forwards to the activity's single onViewClicked(View).
 * unbind() must come after construction and works only once: it clears the activity's fields,
 * detaches the listeners and drops the held views, and a second call throws IllegalStateException.
 */
package cn.alrarel.driver.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the bindings as already
   * cleared.
   */
  private QualificationActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners. Each holds the view the
   * constructor found for one id; this one holds R.id.back.
   */
  private View view7f0900de;

  private View view7f09085d;

  private View view7f090859;

  private View view7f090505;

  private View view7f0902ab;

  private View view7f09048e;

  private View view7f0900f2;

  private View view7f0900f0;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity's window.
   * Call this only after the content view is set, because a required lookup that finds nothing
   * throws.
   */
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id, or a view that is not a TextView, stops the binding
    // with an exception whose message names the field from the description string.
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
    // vehicle_ll is bound as a plain View without a type check, and it gets no listener here.
    target.vehicle_ll = Utils.findRequiredView(source, R.id.vehicle_ll, "field 'vehicle_ll'");
    // The description names onViewClicked so that a failed lookup reports which handler needed the
    // view. The local variable is reused for every clickable view below.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900de = view;
    // After a click is accepted, DebouncingOnClickListener ignores further clicks until the main
    // thread re-enables it, so a quick double tap reaches onViewClicked once. All eight listeners
    // share that handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_quality_ll, "method 'onViewClicked'");
    view7f09085d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_insurance_ll, "method 'onViewClicked'");
    view7f090859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_quality_ll, "method 'onViewClicked'");
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_quality_ll, "method 'onViewClicked'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // been_ll is stored in view7f0900f2 and becoming_ll in view7f0900f0, which is not the
    // declaration order. unbind works through the fields, not the ids.
    view = Utils.findRequiredView(source, R.id.been_ll, "method 'onViewClicked'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.becoming_ll, "method 'onViewClicked'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // normal_ll goes into view7f09048e, a field declared before view7f0900f2.
    view = Utils.findRequiredView(source, R.id.normal_ll, "method 'onViewClicked'");
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be nulled first. A repeated unbind then fails
    // at the check below instead of touching cleared views.
    QualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no references to these views.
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
    target.vehicle_ll = null;

    // Each listener is removed before its view is dropped, so the views stop referencing the
    // activity through the anonymous listeners, which capture target.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09085d.setOnClickListener(null);
    view7f09085d = null;
    view7f090859.setOnClickListener(null);
    view7f090859 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
  }
}
