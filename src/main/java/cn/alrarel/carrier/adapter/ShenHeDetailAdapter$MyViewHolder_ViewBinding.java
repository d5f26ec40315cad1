/*
 * Connects the three text views of the review detail row to its holder. The constructor looks each
 * one up by id in the row view, failing with the field name if one is missing or not a TextView.
 * unbind clears all three, and a second unbind throws because the stored holder is nulled first.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ShenHeDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShenHeDetailAdapter.MyViewHolder target;

  public ShenHeDetailAdapter$MyViewHolder_ViewBinding(ShenHeDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'value_tv'", TextView.class);
    target.value_tv2 = Utils.findRequiredViewAsType(source, R.id.value_tv2, "field 'value_tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    ShenHeDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.value_tv = null;
    target.value_tv2 = null;
  }
}
