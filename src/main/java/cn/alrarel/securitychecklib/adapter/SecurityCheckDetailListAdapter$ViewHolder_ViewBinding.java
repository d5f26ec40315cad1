/*
 * Fills the four views of SecurityCheckDetailListAdapter.ViewHolder from a question row, including
 * the wrapping option bar and the image grid, and clears them on unbind. ButterKnife.bind reaches
 * this class by the holder's name. The holder's adapter field is left alone here; the list adapter
 * sets it.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.AllGridView;
import cn.alrarel.baselib.view.WarpLinearLayout;
import cn.alrarel.es.R;

public class SecurityCheckDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityCheckDetailListAdapter.ViewHolder target;

  public SecurityCheckDetailListAdapter$ViewHolder_ViewBinding(
      SecurityCheckDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", WarpLinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", AllGridView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckDetailListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.lin1 = null;
    target.gridview = null;
  }
}
