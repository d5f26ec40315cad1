/*
 * Binds the name text view of a DepartTipsAdapter row holder to the view with that id, and clears
 * it again on unbind.
 */
package cn.alrarel.driver.adapter;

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
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
