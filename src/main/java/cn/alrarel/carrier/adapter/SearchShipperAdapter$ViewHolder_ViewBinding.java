/*
 * Fills SearchShipperAdapter.ViewHolder's name TextView and check ImageView by id from the row,
 * and clears both fields on unbind.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SearchShipperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchShipperAdapter.ViewHolder target;

  public SearchShipperAdapter$ViewHolder_ViewBinding(SearchShipperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw, with the quoted field
    // name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchShipperAdapter.ViewHolder target = this.target;
    // Once unbound, this binding cannot be unbound again. A repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img1 = null;
  }
}
