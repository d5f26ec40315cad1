/*
 * Looks up the name TextView of a DepartTipsAdapter row by id and stores it in the holder, and
 * unbind clears it. unbind may run only once; a second call finds target null and throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DepartTipsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartTipsAdapter.MyViewHolder target;

  public DepartTipsAdapter$MyViewHolder_ViewBinding(DepartTipsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartTipsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
