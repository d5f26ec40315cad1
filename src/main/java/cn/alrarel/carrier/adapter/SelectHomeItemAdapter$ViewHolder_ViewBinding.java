/*
 * Fills SelectHomeItemAdapter.ViewHolder's label, badge text and badge container from the row by
 * id, and clears them on unbind.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SelectHomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHomeItemAdapter.ViewHolder target;

  public SelectHomeItemAdapter$ViewHolder_ViewBinding(SelectHomeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.item_tv_tags, "field 'mTvTags'", TextView.class);
    target.ems_tv = Utils.findRequiredViewAsType(source, R.id.ems_tv, "field 'ems_tv'", TextView.class);
    // ems_ll is looked up with findRequiredView, with no cast, because the field is typed as a
    // plain View.
    target.ems_ll = Utils.findRequiredView(source, R.id.ems_ll, "field 'ems_ll'");
  }

  @Override
  public void unbind() {
    SelectHomeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.mTvTags = null;
    target.ems_tv = null;
    target.ems_ll = null;
  }
}
