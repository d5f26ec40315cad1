/*
 * Attaches the views of one inflated dispatch-order row to the fields of a
 * WorkAdapter.MyViewHolder, and later detaches them. The constructor takes the holder and the
 * row's root view, finds each view id under that root and stores the typed result in the matching
 * holder field. unbind drops the holder reference and sets the same fields back to null. Binding
 * has to happen first, and unbind can run only once per instance because a second call finds the
 * target already cleared and throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

public class WorkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind, and a null value here is
   * what marks the bindings as cleared.
   */
  private WorkAdapter.MyViewHolder target;

  /**
   * source is the row's root view, and every lookup searches only its subtree, so each id below
   * must exist in the row's view tree.
   */
  public WorkAdapter$MyViewHolder_ViewBinding(WorkAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class, and
    // the quoted text names the field in that error. A layout edit that drops or retypes one of
    // these views therefore fails when the holder is created, not later at a null access.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.iconOrder = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrder'", ImageView.class);
    target.dispatchId = Utils.findRequiredViewAsType(source, R.id.dispatchId, "field 'dispatchId'", TextView.class);
    target.dispatchOrder = Utils.findRequiredViewAsType(source, R.id.dispatchOrder, "field 'dispatchOrder'", TextView.class);
    target.iconDis = Utils.findRequiredViewAsType(source, R.id.icon_dis, "field 'iconDis'", ImageView.class);
    target.disData = Utils.findRequiredViewAsType(source, R.id.dis_data, "field 'disData'", TextView.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
    target.iconUnloading = Utils.findRequiredViewAsType(source, R.id.icon_unloading, "field 'iconUnloading'", ImageView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.statusOrder = Utils.findRequiredViewAsType(source, R.id.status_order, "field 'statusOrder'", ImageView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ImageView.class);
    target.diverName = Utils.findRequiredViewAsType(source, R.id.diver_name, "field 'diverName'", TextView.class);
    target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
    target.deputyDriver = Utils.findRequiredViewAsType(source, R.id.deputy_driver, "field 'deputyDriver'", TextView.class);
    target.taskDemand = Utils.findRequiredViewAsType(source, R.id.task_demand, "field 'taskDemand'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.trailerNumber = Utils.findRequiredViewAsType(source, R.id.trailer_number, "field 'trailerNumber'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    // These three ids must resolve to the custom PhoneHideTextView class rather than a plain
    // TextView, or the type check above throws.
    target.telDiver = Utils.findRequiredViewAsType(source, R.id.tel_diver, "field 'telDiver'", PhoneHideTextView.class);
    target.telGuard = Utils.findRequiredViewAsType(source, R.id.tel_guard, "field 'telGuard'", PhoneHideTextView.class);
    target.telDiver2 = Utils.findRequiredViewAsType(source, R.id.tel_diver2, "field 'telDiver2'", PhoneHideTextView.class);
    // The LinearLayout containers are bound as well so that the adapter can change the visibility
    // or background of whole blocks at once.
    target.itemDis = Utils.findRequiredViewAsType(source, R.id.item_dis, "field 'itemDis'", LinearLayout.class);
    target.notesLy = Utils.findRequiredViewAsType(source, R.id.notesLy, "field 'notesLy'", LinearLayout.class);
    target.driver2Llyt = Utils.findRequiredViewAsType(source, R.id.driver2Llyt, "field 'driver2Llyt'", LinearLayout.class);
    target.guardLlyt = Utils.findRequiredViewAsType(source, R.id.guardLlyt, "field 'guardLlyt'", LinearLayout.class);
    target.load_tx = Utils.findRequiredViewAsType(source, R.id.load_tx, "field 'load_tx'", TextView.class);
    target.load_alias = Utils.findRequiredViewAsType(source, R.id.load_alias, "field 'load_alias'", TextView.class);
    target.load_addr = Utils.findRequiredViewAsType(source, R.id.load_addr, "field 'load_addr'", TextView.class);
    target.unload_tx = Utils.findRequiredViewAsType(source, R.id.unload_tx, "field 'unload_tx'", TextView.class);
    target.unload_alias = Utils.findRequiredViewAsType(source, R.id.unload_alias, "field 'unload_alias'", TextView.class);
    target.unload_addr = Utils.findRequiredViewAsType(source, R.id.unload_addr, "field 'unload_addr'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so the field can be cleared first while the views can still
    // be reached.
    WorkAdapter.MyViewHolder target = this.target;
    // A second unbind on the same instance ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each nulled field removes one reference from the holder to a row view. This list mirrors the
    // constructor's, so a field added there must also be cleared here.
    target.order = null;
    target.iconOrder = null;
    target.dispatchId = null;
    target.dispatchOrder = null;
    target.iconDis = null;
    target.disData = null;
    target.unloading = null;
    target.iconUnloading = null;
    target.unloadingTime = null;
    target.statusOrder = null;
    target.remarks = null;
    target.diverName = null;
    target.escort = null;
    target.deputyDriver = null;
    target.taskDemand = null;
    target.carNumber = null;
    target.trailerNumber = null;
    target.notes = null;
    target.telDiver = null;
    target.telGuard = null;
    target.telDiver2 = null;
    target.itemDis = null;
    target.notesLy = null;
    target.driver2Llyt = null;
    target.guardLlyt = null;
    target.load_tx = null;
    target.load_alias = null;
    target.load_addr = null;
    target.unload_tx = null;
    target.unload_alias = null;
    target.unload_addr = null;
  }
}
