/*
 * Binds the header title and photo container of JobOrderDetailNumControlActivity by id, and unbind
 * nulls both fields.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class JobOrderDetailNumControlActivity_ViewBinding implements Unbinder {
  private JobOrderDetailNumControlActivity target;

  @UiThread
  public JobOrderDetailNumControlActivity_ViewBinding(JobOrderDetailNumControlActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobOrderDetailNumControlActivity_ViewBinding(JobOrderDetailNumControlActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
    target.logPicLlyt = Utils.findRequiredViewAsType(source, R.id.logPicLlyt, "field 'logPicLlyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobOrderDetailNumControlActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.logPicLlyt = null;
  }
}
