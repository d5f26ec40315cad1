/*
 * Binds the four views of a TopEditRecyclerViewAdapter.ViewHolder from an inflated item view, and
 * unbind clears them again. The constructor must run before the holder's fields are used, and
 * unbind may run only once.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class TopEditRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopEditRecyclerViewAdapter.ViewHolder target;

  public TopEditRecyclerViewAdapter$ViewHolder_ViewBinding(TopEditRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.item_tv_tags, "field 'mTvTags'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.ems_tv = Utils.findRequiredViewAsType(source, R.id.ems_tv, "field 'ems_tv'", TextView.class);
    target.ems_ll = Utils.findRequiredView(source, R.id.ems_ll, "field 'ems_ll'");
  }

  @Override
  public void unbind() {
    TopEditRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTags = null;
    target.deleteBtn = null;
    target.ems_tv = null;
    target.ems_ll = null;
  }
}
