/*
 * Binds the name text, underline view and delete icon of one TaskHlvAdapter row and nulls them on
 * unbind. Each lookup throws if its id is missing, and a second unbind throws
 * IllegalStateException.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class TaskHlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskHlvAdapter.MyViewHolder target;

  public TaskHlvAdapter$MyViewHolder_ViewBinding(TaskHlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // line and delete_iv are declared as plain View, so no type check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.delete_iv = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv'");
  }

  @Override
  public void unbind() {
    TaskHlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
    target.delete_iv = null;
  }
}
