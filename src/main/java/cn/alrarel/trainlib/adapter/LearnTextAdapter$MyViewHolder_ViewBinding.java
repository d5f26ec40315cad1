/*
 * Butter Knife binding for LearnTextAdapter.MyViewHolder. The constructor sets textFileTv from the
 * source view, and Utils.findRequiredViewAsType fails if that id is missing or has another type.
 * unbind clears the field and drops the target.
 */
package cn.alrarel.trainlib.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class LearnTextAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LearnTextAdapter.MyViewHolder target;

  public LearnTextAdapter$MyViewHolder_ViewBinding(LearnTextAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textFileTv = Utils.findRequiredViewAsType(source, R.id.textFileTv, "field 'textFileTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnTextAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFileTv = null;
  }
}
