/*
 * Binds six CancelDispatchActivity view fields by id and routes clicks on back, submit_tv and
 * attachment_rl to the activity's single onClick method. Each clicked view is kept in a private
 * field so unbind can detach its listener after nulling the activity's fields. unbind throws
 * IllegalStateException if it is called a second time.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class CancelDispatchActivity_ViewBinding implements Unbinder {
  private CancelDispatchActivity target;

  private View view7f0900de;

  private View view7f0906fc;

  private View view7f0900d0;

  public CancelDispatchActivity_ViewBinding(CancelDispatchActivity target) {
    // Searches under the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CancelDispatchActivity_ViewBinding(final CancelDispatchActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.driver_tv = Utils.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
    target.guard_tv = Utils.findRequiredViewAsType(source, R.id.guard_tv, "field 'guard_tv'", TextView.class);
    target.cancelReason_tips_tv = Utils.findRequiredViewAsType(source, R.id.cancelReason_tips_tv, "field 'cancelReason_tips_tv'", TextView.class);
    target.cancelReason_et = Utils.findRequiredViewAsType(source, R.id.cancelReason_et, "field 'cancelReason_et'", EditText.class);
    target.attachment_iv = Utils.findRequiredViewAsType(source, R.id.attachment_iv, "field 'attachment_iv'", ImageView.class);
    // The three clickable views have no fields on the activity, only listeners, so they are held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, and the activity's onClick switches on its
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_rl, "method 'onClick'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelDispatchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.driver_tv = null;
    target.guard_tv = null;
    target.cancelReason_tips_tv = null;
    target.cancelReason_et = null;
    target.attachment_iv = null;

    // Removing the listeners drops their references to the activity held through target.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
