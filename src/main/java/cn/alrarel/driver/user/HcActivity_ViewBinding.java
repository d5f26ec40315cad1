/*
 * Connects the back_iv and submit_tv clicks of HcActivity to its single onClick through debouncing
 * listeners. No view fields are set on the activity, so only the two clicked views are kept, which
 * lets unbind remove their listeners.
 */
package cn.alrarel.driver.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HcActivity_ViewBinding implements Unbinder {
  private HcActivity target;

  private View backIvView;
  private View submitTvView;

  public HcActivity_ViewBinding(HcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HcActivity_ViewBinding(final HcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind per binding is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their reference to the activity held through the views.
    backIvView.setOnClickListener(null);
    backIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
