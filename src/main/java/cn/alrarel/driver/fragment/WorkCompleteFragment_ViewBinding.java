/*
 * Binds WorkCompleteFragment's four annotated fields from the fragment's inflated view, and unbind
 * nulls them again. The source view is passed in by the caller and not taken from a window. A
 * second unbind call throws, because target is already null.
 */
package cn.alrarel.driver.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkCompleteFragment_ViewBinding implements Unbinder {
  private WorkCompleteFragment target;

  public WorkCompleteFragment_ViewBinding(WorkCompleteFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from driver_item_work_complete, so onCreateView
    // never goes on with a null field.
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerView_product, "field 'recyclerViewProduct'", XRecyclerView.class);
    target.alermLyt = Utils.findRequiredViewAsType(source, R.id.alermLyt, "field 'alermLyt'", LinearLayout.class);
    target.upload_km_ll = Utils.findRequiredViewAsType(source, R.id.upload_km_ll, "field 'upload_km_ll'", LinearLayout.class);
    target.unloading = Utils.findRequiredViewAsType(source, R.id.unloading, "field 'unloading'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewProduct = null;
    target.alermLyt = null;
    target.upload_km_ll = null;
    target.unloading = null;
  }
}
