/*
 * Fills the single text field of SecurityCheckDetailItemListAdapter.ViewHolder from its row view
 * and clears it on unbind; ButterKnife.bind reaches this class by the holder's name.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SecurityCheckDetailItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityCheckDetailItemListAdapter.ViewHolder target;

  public SecurityCheckDetailItemListAdapter$ViewHolder_ViewBinding(
      SecurityCheckDetailItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckDetailItemListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
  }
}
