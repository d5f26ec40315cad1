/*
 * Binds UploadKmActivity's annotated fields and click handler the way ButterKnife does. The
 * constructor finds each view under the given root and fails if any id is missing. It gives back
 * and confirm listeners that forward to onClick. unbind nulls the five fields, detaches both
 * listeners and may run only once.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class UploadKmActivity_ViewBinding implements Unbinder {
  private UploadKmActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View view7f0900de;

  /**
   * Kept so unbind can detach the confirm listener.
   */
  private View view7f0901ad;

  public UploadKmActivity_ViewBinding(UploadKmActivity target) {
    // Looks views up under the window's decor view, so the layout must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public UploadKmActivity_ViewBinding(final UploadKmActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field text if the id is absent or the view has
    // another type.
    target.chong_zai_et = Utils.findRequiredViewAsType(source, R.id.chong_zai_et, "field 'chong_zai_et'", EditText.class);
    target.kong_zai_et = Utils.findRequiredViewAsType(source, R.id.kong_zai_et, "field 'kong_zai_et'", EditText.class);
    target.yi_biao_start_et = Utils.findRequiredViewAsType(source, R.id.yi_biao_start_et, "field 'yi_biao_start_et'", EditText.class);
    target.yi_biao_end_et = Utils.findRequiredViewAsType(source, R.id.yi_biao_end_et, "field 'yi_biao_end_et'", EditText.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadKmActivity target = this.target;
    // A second call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chong_zai_et = null;
    target.kong_zai_et = null;
    target.yi_biao_start_et = null;
    target.yi_biao_end_et = null;
    target.photoLlyt = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
