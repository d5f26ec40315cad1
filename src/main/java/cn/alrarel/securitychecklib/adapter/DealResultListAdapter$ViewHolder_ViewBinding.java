/*
 * Fills the five annotated view fields of DealResultListAdapter.ViewHolder by id from a row view
 * and clears them again on unbind.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.AllGridView;
import cn.alrarel.es.R;

public class DealResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealResultListAdapter.ViewHolder target;

  public DealResultListAdapter$ViewHolder_ViewBinding(DealResultListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row or the view is not of the
    // given class.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", AllGridView.class);
  }

  @Override
  public void unbind() {
    DealResultListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.img1 = null;
    target.gridview = null;
  }
}
