/*
 * Fills the eight view fields of a HiddenDangerTaskAdapter row holder from views found by id in
 * the row, and clears them again on unbind. The constructor sets every field from source, and
 * unbind nulls the same fields and the stored holder, so calling unbind a second time throws.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HiddenDangerTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HiddenDangerTaskAdapter.MyViewHolder target;

  public HiddenDangerTaskAdapter$MyViewHolder_ViewBinding(HiddenDangerTaskAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has a different type. A
    // row layout without one of these eight ids therefore fails while the holder is being built.
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.taskAssignUserNameTv = Utils.findRequiredViewAsType(source, R.id.taskAssignUserNameTv, "field 'taskAssignUserNameTv'", TextView.class);
    target.taskAssignDateTv = Utils.findRequiredViewAsType(source, R.id.taskAssignDateTv, "field 'taskAssignDateTv'", TextView.class);
    target.deadlineDateTv = Utils.findRequiredViewAsType(source, R.id.deadlineDateTv, "field 'deadlineDateTv'", TextView.class);
    target.basicFactsTv = Utils.findRequiredViewAsType(source, R.id.basicFactsTv, "field 'basicFactsTv'", TextView.class);
    target.imgNumTv = Utils.findRequiredViewAsType(source, R.id.imgNumTv, "field 'imgNumTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.dangerIv = Utils.findRequiredViewAsType(source, R.id.dangerIv, "field 'dangerIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HiddenDangerTaskAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run; clearing this.target first is what makes the
    // repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.taskAssignUserNameTv = null;
    target.taskAssignDateTv = null;
    target.deadlineDateTv = null;
    target.basicFactsTv = null;
    target.imgNumTv = null;
    target.statusIv = null;
    target.dangerIv = null;
  }
}
