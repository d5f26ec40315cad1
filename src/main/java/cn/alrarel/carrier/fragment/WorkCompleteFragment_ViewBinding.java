/*
 * Assigns the fragment's product recycler view from the inflated layout, and unbind clears that
 * field again.
 */
package cn.alrarel.carrier.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkCompleteFragment_ViewBinding implements Unbinder {
  private WorkCompleteFragment target;

  public WorkCompleteFragment_ViewBinding(WorkCompleteFragment target, View source) {
    this.target = target;

    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerView_product, "field 'recyclerViewProduct'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkCompleteFragment target = this.target;
    // A second call to unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewProduct = null;
  }
}
