/*
 * Binds Jt617Activity's annotated fields to views found under a root view and routes clicks on
 * un_tv, name_tv, search_tv and back to the activity's onClick. Each clickable view is kept in a
 * field so that unbind can detach its listener later. unbind also clears the target's fields, and
 * calling it a second time throws.
 */
package cn.alrarel.driver.jt617;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

public class Jt617Activity_ViewBinding implements Unbinder {
  private Jt617Activity target;

  private View view7f090808;

  private View view7f09046d;

  private View view7f090617;

  private View view7f0900de;

  public Jt617Activity_ViewBinding(Jt617Activity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public Jt617Activity_ViewBinding(final Jt617Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the field and method names in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.un_tv, "field 'un_tv' and method 'onClick'");
    target.un_tv = Utils.castView(view, R.id.un_tv, "field 'un_tv'", TextView.class);
    view7f090808 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one just handled, then
    // forwards to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'onClick'");
    target.name_tv = Utils.castView(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    view7f090617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.result_tv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'result_tv'", TextView.class);
    target.history_fl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'history_fl'", FlowLayout.class);
    // back gets only a click listener and has no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Jt617Activity target = this.target;
    // target also serves as the bound flag; it is set to null first so that a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.un_tv = null;
    target.name_tv = null;
    target.search_tv = null;
    target.search_et = null;
    target.result_tv = null;
    target.history_fl = null;

    // Removing the listeners stops these views from keeping references to the activity.
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
