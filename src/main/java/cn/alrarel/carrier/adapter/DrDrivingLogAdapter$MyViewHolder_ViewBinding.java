/*
 * Wires each view field of one driving-log row holder to the matching widget inside its item
 * layout, and later clears those fields. The constructor looks up every id inside source and
 * stores the cast view on the holder. unbind may then be called once; a second call throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;

public class DrDrivingLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DrDrivingLogAdapter.MyViewHolder target;

  public DrDrivingLogAdapter$MyViewHolder_ViewBinding(DrDrivingLogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that failure.
    target.item_type_tv = Utils.findRequiredViewAsType(source, R.id.item_type_tv, "field 'item_type_tv'", TextView.class);
    // head_view is stored as a plain View, so no class check is made for it.
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.workCode_tv = Utils.findRequiredViewAsType(source, R.id.workCode_tv, "field 'workCode_tv'", TextView.class);
    target.startPlace_tv = Utils.findRequiredViewAsType(source, R.id.startPlace_tv, "field 'startPlace_tv'", TextView.class);
    target.endPlace_tv = Utils.findRequiredViewAsType(source, R.id.endPlace_tv, "field 'endPlace_tv'", TextView.class);
    target.startTransportDate_tv = Utils.findRequiredViewAsType(source, R.id.startTransportDate_tv, "field 'startTransportDate_tv'", TextView.class);
    target.work_log_lv = Utils.findRequiredViewAsType(source, R.id.work_log_lv, "field 'work_log_lv'", MyListView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrDrivingLogAdapter.MyViewHolder target = this.target;
    // Reading and then nulling target before touching any field makes a second unbind fail at once
    // rather than act on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's view tree
    // reachable.
    target.item_type_tv = null;
    target.head_view = null;
    target.workCode_tv = null;
    target.startPlace_tv = null;
    target.endPlace_tv = null;
    target.startTransportDate_tv = null;
    target.work_log_lv = null;
    target.tips_tv = null;
    target.iv = null;
  }
}
