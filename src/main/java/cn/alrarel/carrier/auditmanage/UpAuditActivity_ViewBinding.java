/*
 * Connects UpAuditActivity's title and tab views to its fields and sends debounced taps on back to
 * onViewClicked, then undoes both in unbind. The list view is not bound here, because the activity
 * finds it itself with findViewById. A second call to unbind throws, because target has already
 * been cleared.
 */
package cn.alrarel.carrier.auditmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

public class UpAuditActivity_ViewBinding implements Unbinder {
  private UpAuditActivity target;

  /**
   * Kept so unbind can remove back's listener, which holds a reference to target.
   */
  private View view7f0900de;

  public UpAuditActivity_ViewBinding(UpAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpAuditActivity_ViewBinding(final UpAuditActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.head_tab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'head_tab'", TabLayout.class);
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
    // The target is copied and the field nulled first. The view fields are cleared through the
    // copy.
    UpAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.head_tab = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
