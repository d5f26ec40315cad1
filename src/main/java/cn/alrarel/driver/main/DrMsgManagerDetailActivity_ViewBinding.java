/*
 * Binds the five view fields of DrMsgManagerDetailActivity to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's whole decor view. Every
 * lookup requires the id to exist and the view to have the stated type.
 */
package cn.alrarel.driver.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class DrMsgManagerDetailActivity_ViewBinding implements Unbinder {
  private DrMsgManagerDetailActivity target;

  public DrMsgManagerDetailActivity_ViewBinding(DrMsgManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrMsgManagerDetailActivity_ViewBinding(DrMsgManagerDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'title'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.comfirm_tv = Utils.findRequiredViewAsType(source, R.id.comfirm_tv, "field 'comfirm_tv'", NormalSubmitView.class);
  }

  @Override
  public void unbind() {
    DrMsgManagerDetailActivity target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_tv = null;
    target.tips_tv = null;
    target.content_tv = null;
    target.comfirm_tv = null;
  }
}
