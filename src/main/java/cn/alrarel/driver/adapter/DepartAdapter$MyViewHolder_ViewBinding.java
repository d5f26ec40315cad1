/*
 * Binds the name text view and the status_iv view of a DepartAdapter row holder to the views with
 * those ids in a row, and clears both fields again on unbind.
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DepartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartAdapter.MyViewHolder target;

  public DepartAdapter$MyViewHolder_ViewBinding(DepartAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status_iv = Utils.findRequiredView(source, R.id.status_iv, "field 'status_iv'");
  }

  @Override
  public void unbind() {
    DepartAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status_iv = null;
  }
}
