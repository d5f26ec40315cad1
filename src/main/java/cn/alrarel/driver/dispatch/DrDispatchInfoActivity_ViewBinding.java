/*
 * Wires the views of DrDispatchInfoActivity's layout into that activity's fields and sends their
 * clicks to its single onClick method, using ButterKnife. The constructor looks up each required
 * view under source and casts it where the field has a type. It assigns the view to the activity,
 * and for clickable views it also keeps a private reference and installs a debouncing listener
 * that passes the clicked view on. unbind undoes this: it clears the activity's fields and
 * detaches every listener, and it may be called only once per binding.
 */
package cn.alrarel.driver.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class DrDispatchInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private DrDispatchInfoActivity target;

  /**
   * Each of these thirteen view fields holds one clickable view so that unbind can remove its
   * listener; views bound only as activity fields, such as demand_tv, have no entry here.
   */
  private View view7f090246;

  private View view7f090247;

  private View view7f090327;

  private View view7f090317;

  private View view7f09026d;

  private View view7f0900e2;

  private View view7f0906fc;

  private View view7f0901ce;

  private View view7f0900de;

  private View view7f09027a;

  private View view7f090853;

  private View view7f090277;

  private View view7f090213;

  /**
   * Binds against the window's decor view, so lookups search the whole activity window; it must
   * run after setContentView, otherwise the required views are not found and the lookup throws.
   */
  public DrDispatchInfoActivity_ViewBinding(DrDispatchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a required view that is missing, or that has the
   * wrong class for a typed field, makes Utils throw partway through, after the earlier fields are
   * already assigned.
   */
  public DrDispatchInfoActivity_ViewBinding(final DrDispatchInfoActivity target, View source) {
    this.target = target;

    View view;
    // An id bound both as a field and as a click target is looked up only once; the same View goes
    // to the activity field and to the matching view field, and then gets the listener. The string
    // only names the binding in the error message.
    view = Utils.findRequiredView(source, R.id.dispatchType1_tv, "field 'dispatchType1_tv' and method 'onClick'");
    target.dispatchType1_tv = Utils.castView(view, R.id.dispatchType1_tv, "field 'dispatchType1_tv'", NormalSubmitView.class);
    view7f090246 = view;
    // Every listener calls target.onClick with the clicked view, so the activity tells the sources
    // apart by the view it receives; DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatchType2_tv, "field 'dispatchType2_tv' and method 'onClick'");
    target.dispatchType2_tv = Utils.castView(view, R.id.dispatchType2_tv, "field 'dispatchType2_tv'", NormalSubmitView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drivingType_tv = Utils.findRequiredViewAsType(source, R.id.drivingType_tv, "field 'drivingType_tv'", TextView.class);
    target.demand_tv = Utils.findRequiredViewAsType(source, R.id.demand_tv, "field 'demand_tv'", TextView.class);
    target.driver_tv = Utils.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guard_ll, "field 'guard_ll' and method 'onClick'");
    // guard_ll and the other _ll rows are stored as plain View, so no cast is needed.
    target.guard_ll = view;
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guard_tv = Utils.findRequiredViewAsType(source, R.id.guard_tv, "field 'guard_tv'", TextView.class);
    // The _line views are bound as fields only, with no type check and no listener.
    target.guard_line = Utils.findRequiredView(source, R.id.guard_line, "field 'guard_line'");
    view = Utils.findRequiredView(source, R.id.guard2_ll, "field 'guard2_ll' and method 'onClick'");
    target.guard2_ll = view;
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guard2_tv = Utils.findRequiredViewAsType(source, R.id.guard2_tv, "field 'guard2_tv'", TextView.class);
    target.guard2_line = Utils.findRequiredView(source, R.id.guard2_line, "field 'guard2_line'");
    view = Utils.findRequiredView(source, R.id.driver2_ll, "field 'driver2_ll' and method 'onClick'");
    target.driver2_ll = view;
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driver2_tv = Utils.findRequiredViewAsType(source, R.id.driver2_tv, "field 'driver2_tv'", TextView.class);
    target.driver2_line = Utils.findRequiredView(source, R.id.driver2_line, "field 'driver2_line'");
    target.vehicleId_tv = Utils.findRequiredViewAsType(source, R.id.vehicleId_tv, "field 'vehicleId_tv'", TextView.class);
    target.backLicense_tv = Utils.findRequiredViewAsType(source, R.id.backLicense_tv, "field 'backLicense_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backLicense_ll, "field 'backLicense_ll' and method 'onClick'");
    target.backLicense_ll = view;
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backLicense_line = Utils.findRequiredView(source, R.id.backLicense_line, "field 'backLicense_line'");
    // The layout must hold an EditText under remark_tv; the typed lookup throws otherwise.
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", NormalSubmitView.class);
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onClick'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", NormalSubmitView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and the next three rows are bound only for clicks; the activity gets no field for them,
    // and only the view fields here hold them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drivingType_ll, "method 'onClick'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicleId_ll, "method 'onClick'");
    view7f090853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_ll, "method 'onClick'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_ll, "method 'onClick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw instead of
    // clearing again.
    DrDispatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once the binding ends.
    target.dispatchType1_tv = null;
    target.dispatchType2_tv = null;
    target.drivingType_tv = null;
    target.demand_tv = null;
    target.driver_tv = null;
    target.guard_ll = null;
    target.guard_tv = null;
    target.guard_line = null;
    target.guard2_ll = null;
    target.guard2_tv = null;
    target.guard2_line = null;
    target.driver2_ll = null;
    target.driver2_tv = null;
    target.driver2_line = null;
    target.vehicleId_tv = null;
    target.backLicense_tv = null;
    target.backLicense_ll = null;
    target.backLicense_line = null;
    target.remark_tv = null;
    target.submit_tv = null;
    target.copy_tv = null;

    // Each anonymous listener captures target, so removing the listeners cuts the views' link back
    // to the activity; each view field is then nulled too.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090853.setOnClickListener(null);
    view7f090853 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
