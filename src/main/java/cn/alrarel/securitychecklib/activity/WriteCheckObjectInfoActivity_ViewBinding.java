/*
 * Connects WriteCheckObjectInfoActivity to its layout for ButterKnife. The constructor looks up
 * each @BindView field by id and assigns it to the activity, then attaches debounced click
 * listeners that call save and back. unbind undoes all of this exactly once.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class WriteCheckObjectInfoActivity_ViewBinding implements Unbinder {
  private WriteCheckObjectInfoActivity target;

  private View view7f09047e;

  private View view7f0900de;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView.
   */
  public WriteCheckObjectInfoActivity_ViewBinding(WriteCheckObjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteCheckObjectInfoActivity_ViewBinding(final WriteCheckObjectInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has another view type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.templateName = Utils.findRequiredViewAsType(source, R.id.templateName, "field 'templateName'", TextView.class);
    target.checkPerson = Utils.findRequiredViewAsType(source, R.id.checkPerson, "field 'checkPerson'", TextView.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.checkTime, "field 'checkTime'", TextView.class);
    target.passNo = Utils.findRequiredViewAsType(source, R.id.passNo, "field 'passNo'", EditText.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    view7f09047e = Utils.findRequiredView(source, R.id.nextLyt, "method 'save'");
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps on nextLyt calls
    // save only once.
    view7f09047e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view7f0900de = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900de.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WriteCheckObjectInfoActivity target = this.target;
    // A second unbind throws. Clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.templateName = null;
    target.checkPerson = null;
    target.checkTime = null;
    target.passNo = null;
    target.photoLlyt = null;

    // The clicked views are kept in fields so that their listeners, which hold the activity, can
    // be detached here.
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
