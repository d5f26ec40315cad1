/*
 * Connects a SecurityCheckAdapter.MyViewHolder to the views of its inflated row. ButterKnife.bind,
 * called from the holder's constructor, reaches this class by the holder's name, and the
 * constructor fills each annotated field from the source view. unbind later clears those fields.
 * The target reference is the only state: it is set on construction and dropped on unbind.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SecurityCheckAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SecurityCheckAdapter.MyViewHolder target;

  public SecurityCheckAdapter$MyViewHolder_ViewBinding(SecurityCheckAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from the row or the
    // view has another type, so the row layout must contain all ten ids.
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.taskAssignUserNameTv = Utils.findRequiredViewAsType(source, R.id.taskAssignUserNameTv, "field 'taskAssignUserNameTv'", TextView.class);
    target.taskAssignDateTv = Utils.findRequiredViewAsType(source, R.id.taskAssignDateTv, "field 'taskAssignDateTv'", TextView.class);
    target.basicFactsTv = Utils.findRequiredViewAsType(source, R.id.basicFactsTv, "field 'basicFactsTv'", TextView.class);
    target.imgNumTv = Utils.findRequiredViewAsType(source, R.id.imgNumTv, "field 'imgNumTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.dangerIv = Utils.findRequiredViewAsType(source, R.id.dangerIv, "field 'dangerIv'", ImageView.class);
    target.xgrTv = Utils.findRequiredViewAsType(source, R.id.xgrTv, "field 'xgrTv'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.notesLy = Utils.findRequiredViewAsType(source, R.id.notesLy, "field 'notesLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecurityCheckAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.taskAssignUserNameTv = null;
    target.taskAssignDateTv = null;
    target.basicFactsTv = null;
    target.imgNumTv = null;
    target.statusIv = null;
    target.dangerIv = null;
    target.xgrTv = null;
    target.img1 = null;
    target.notesLy = null;
  }
}
