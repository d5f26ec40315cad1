/*
 * Binds DrDrivingLogActivity's title field to the header text view, found from the decor view
 * unless a root view is given. unbind clears it and throws if called a second time.
 */
package cn.alrarel.driver.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DrDrivingLogActivity_ViewBinding implements Unbinder {
  private DrDrivingLogActivity target;

  @UiThread
  public DrDrivingLogActivity_ViewBinding(DrDrivingLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrDrivingLogActivity_ViewBinding(DrDrivingLogActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrDrivingLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail instead of touching the activity.
    this.target = null;

    target.title = null;
  }
}
