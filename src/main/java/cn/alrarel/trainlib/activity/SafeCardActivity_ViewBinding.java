/*
 * Connects the header title of the safety-information list to the activity's field. unbind clears
 * it and throws if it is called a second time.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SafeCardActivity_ViewBinding implements Unbinder {
  private SafeCardActivity target;

  public SafeCardActivity_ViewBinding(SafeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeCardActivity_ViewBinding(SafeCardActivity target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
