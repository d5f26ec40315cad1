/*
 * Fills the seven view fields of a HiddenDangerAdapter row holder from views found by id in the
 * row, and clears them again on unbind. The constructor sets every field, and unbind nulls those
 * fields and the stored holder, so calling unbind a second time throws.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HiddenDangerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HiddenDangerAdapter.MyViewHolder target;

  public HiddenDangerAdapter$MyViewHolder_ViewBinding(HiddenDangerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.sourceTv, "field 'sourceTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.findDateTv = Utils.findRequiredViewAsType(source, R.id.findDateTv, "field 'findDateTv'", TextView.class);
    target.basicFactsTv = Utils.findRequiredViewAsType(source, R.id.basicFactsTv, "field 'basicFactsTv'", TextView.class);
    target.imgNumTv = Utils.findRequiredViewAsType(source, R.id.imgNumTv, "field 'imgNumTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.dangerIv = Utils.findRequiredViewAsType(source, R.id.dangerIv, "field 'dangerIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HiddenDangerAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceTv = null;
    target.locationTv = null;
    target.findDateTv = null;
    target.basicFactsTv = null;
    target.imgNumTv = null;
    target.statusIv = null;
    target.dangerIv = null;
  }
}
