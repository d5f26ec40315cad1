/*
 * Binds the four text-view fields of a DrJt617Adapter row holder to widgets in its item layout,
 * and clears them on unbind. unbind works only once per binding.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DrJt617Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private DrJt617Adapter.MyViewHolder target;

  public DrJt617Adapter$MyViewHolder_ViewBinding(DrJt617Adapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and to be a TextView; otherwise it fails,
    // naming the field in the error.
    target.cnNameAndDescription_tv = Utils.findRequiredViewAsType(source, R.id.cnNameAndDescription_tv, "field 'cnNameAndDescription_tv'", TextView.class);
    target.packingGroup_tv = Utils.findRequiredViewAsType(source, R.id.packingGroup_tv, "field 'packingGroup_tv'", TextView.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
    target.un_tv = Utils.findRequiredViewAsType(source, R.id.un_tv, "field 'un_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DrJt617Adapter.MyViewHolder target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cnNameAndDescription_tv = null;
    target.packingGroup_tv = null;
    target.category_tv = null;
    target.un_tv = null;
  }
}
