/*
 * Fills a DepartAdapter row holder's name text and status_iv view by id from the row view, and
 * unbind empties them again. unbind works only once: the second call finds target already null and
 * throws.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class DepartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartAdapter.MyViewHolder target;

  public DepartAdapter$MyViewHolder_ViewBinding(DepartAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when item_depart lacks the id or the view has another type, so
    // the layout and the holder fields must change together.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status_iv = Utils.findRequiredView(source, R.id.status_iv, "field 'status_iv'");
  }

  @Override
  public void unbind() {
    DepartAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status_iv = null;
  }
}
