/*
 * Fills the six view fields of a HiddenLogAdapter row holder from views found by id, and clears
 * them on unbind. A second unbind throws because the stored holder is already null.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HiddenLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HiddenLogAdapter.MyViewHolder target;

  public HiddenLogAdapter$MyViewHolder_ViewBinding(HiddenLogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view type does not match.
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // line is a plain View, so it is fetched without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.round_iv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'round_iv'", ImageView.class);
    target.round_iv1 = Utils.findRequiredViewAsType(source, R.id.round_iv1, "field 'round_iv1'", ImageView.class);
  }

  @Override
  public void unbind() {
    HiddenLogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour = null;
    target.date = null;
    target.content = null;
    target.line = null;
    target.round_iv = null;
    target.round_iv1 = null;
  }
}
