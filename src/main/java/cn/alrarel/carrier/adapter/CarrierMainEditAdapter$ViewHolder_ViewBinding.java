/*
 * Finds the item_type_tv TextView and the item_type_gv MyGriView in a row and assigns them to
 * CarrierMainEditAdapter.ViewHolder, a plain holder object with no view of its own. unbind nulls
 * both fields, and it throws IllegalStateException if called again after the target has been
 * cleared.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.carrier.widgets.MyGriView;
import cn.alrarel.es.R;

public class CarrierMainEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarrierMainEditAdapter.ViewHolder target;

  public CarrierMainEditAdapter$ViewHolder_ViewBinding(CarrierMainEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTypeTv = Utils.findRequiredViewAsType(source, R.id.item_type_tv, "field 'itemTypeTv'", TextView.class);
    target.itemTypeGv = Utils.findRequiredViewAsType(source, R.id.item_type_gv, "field 'itemTypeGv'", MyGriView.class);
  }

  @Override
  public void unbind() {
    CarrierMainEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeTv = null;
    target.itemTypeGv = null;
  }
}
