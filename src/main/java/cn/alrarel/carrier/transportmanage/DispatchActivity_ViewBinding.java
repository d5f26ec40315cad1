/*
 * Fills four DispatchActivity fields from views under a root view, the decor view by default, and
 * clears them again in unbind. No click listeners are attached, so unbind only nulls fields, and a
 * second call throws because target is already cleared.
 */
package cn.alrarel.carrier.transportmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DispatchActivity_ViewBinding implements Unbinder {
  private DispatchActivity target;

  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
    this.target = target;

    // edtLLyt is looked up as a plain View, with no cast, unlike the other three fields.
    target.edtLLyt = Utils.findRequiredView(source, R.id.edtLLyt, "field 'edtLLyt'");
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLLyt = null;
    target.edt = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
