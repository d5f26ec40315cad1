/*
 * Connects the eight view fields of a RecordsAdapter.MyViewHolder to the views under a row's root
 * view, and clears them again on unbind. The constructor fills every field at once, and unbind may
 * run only once per instance.
 */
package cn.alrarel.ondutylib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class RecordsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private RecordsAdapter.MyViewHolder target;

  public RecordsAdapter$MyViewHolder_ViewBinding(RecordsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.shiftsIcon = Utils.findRequiredViewAsType(source, R.id.shiftsIcon, "field 'shiftsIcon'", ImageView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
    target.shiftsText = Utils.findRequiredViewAsType(source, R.id.shiftsText, "field 'shiftsText'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.shiftsLy = Utils.findRequiredViewAsType(source, R.id.shiftsLy, "field 'shiftsLy'", LinearLayout.class);
    target.shiftsName = Utils.findRequiredViewAsType(source, R.id.shiftsName, "field 'shiftsName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordsAdapter.MyViewHolder target = this.target;
    // The field is copied to a local and then cleared, so a repeated unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftsIcon = null;
    target.addIcon = null;
    target.shiftsText = null;
    target.date = null;
    target.time = null;
    target.remark = null;
    target.shiftsLy = null;
    target.shiftsName = null;
  }
}
