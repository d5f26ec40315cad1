/*
 * Binds the twelve view fields of the other-report row holder to views found by id under the
 * inflated row, and later releases them. The constructor must run once per holder before the
 * adapter reads any of its fields. unbind clears the stored holder before anything else, so only
 * its first call succeeds and any later call throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

public class OtherReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OtherReportAdapter.MyViewHolder target;

  public OtherReportAdapter$MyViewHolder_ViewBinding(OtherReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the error raised when the id is missing or the view has another
    // type.
    target.pass_tv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'pass_tv'", NormalSubmitView.class);
    target.refuse_tv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'refuse_tv'", NormalSubmitView.class);
    target.createPersonName_tv = Utils.findRequiredViewAsType(source, R.id.createPersonName_tv, "field 'createPersonName_tv'", TextView.class);
    target.endDate_tv = Utils.findRequiredViewAsType(source, R.id.endDate_tv, "field 'endDate_tv'", TextView.class);
    target.startDate_tv = Utils.findRequiredViewAsType(source, R.id.startDate_tv, "field 'startDate_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.license_tv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'license_tv'", TextView.class);
    target.createDate_tv = Utils.findRequiredViewAsType(source, R.id.createDate_tv, "field 'createDate_tv'", TextView.class);
    // line is bound as a TextView to match its declared type, though the adapter only sets its
    // background colour.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.approveStatus_tv = Utils.findRequiredViewAsType(source, R.id.approveStatus_tv, "field 'approveStatus_tv'", TextView.class);
    target.showImagesLayout = Utils.findRequiredViewAsType(source, R.id.showImagesLayout, "field 'showImagesLayout'", LinearLayout.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherReportAdapter.MyViewHolder target = this.target;
    // The holder is read into a local and the field is nulled before the views are cleared, so a
    // second unbind fails at once instead of clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.pass_tv = null;
    target.refuse_tv = null;
    target.createPersonName_tv = null;
    target.endDate_tv = null;
    target.startDate_tv = null;
    target.type_tv = null;
    target.license_tv = null;
    target.createDate_tv = null;
    target.line = null;
    target.approveStatus_tv = null;
    target.showImagesLayout = null;
    target.description_tv = null;
  }
}
