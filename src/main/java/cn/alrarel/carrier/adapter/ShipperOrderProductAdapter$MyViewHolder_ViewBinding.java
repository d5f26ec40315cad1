/*
 * Looks up the twenty views of one ShipperOrderProductAdapter row by resource id, stores them in
 * the holder's fields, and clears them again on unbind. The constructor runs when MyViewHolder
 * calls ButterKnife.bind, which finds this class by its name. Each lookup throws if the id is
 * absent from the inflated layout or the view has another type. unbind must be called at most
 * once, because the first call nulls target.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class ShipperOrderProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShipperOrderProductAdapter.MyViewHolder target;

  public ShipperOrderProductAdapter$MyViewHolder_ViewBinding(ShipperOrderProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when R.id.category is missing or
    // is not an ImageView; the same holds for each lookup below.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.planNumber = Utils.findRequiredViewAsType(source, R.id.planNumber, "field 'planNumber'", TextView.class);
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.dispatch = Utils.findRequiredViewAsType(source, R.id.dispatch, "field 'dispatch'", TextView.class);
    target.dispatchUnit = Utils.findRequiredViewAsType(source, R.id.dispatchUnit, "field 'dispatchUnit'", TextView.class);
    // Dispatch, receipt, undispatch, transporting and completeTransport each bind a count text, a
    // unit text and an enclosing LinearLayout. The adapter sets the texts and attaches click
    // listeners to four of the LinearLayouts.
    target.dispatchLy = Utils.findRequiredViewAsType(source, R.id.dispatchLy, "field 'dispatchLy'", LinearLayout.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", TextView.class);
    target.receiptUnit = Utils.findRequiredViewAsType(source, R.id.receiptUnit, "field 'receiptUnit'", TextView.class);
    target.receiptLy = Utils.findRequiredViewAsType(source, R.id.receiptLy, "field 'receiptLy'", LinearLayout.class);
    target.undispatch = Utils.findRequiredViewAsType(source, R.id.undispatch, "field 'undispatch'", TextView.class);
    target.undispatchUnit = Utils.findRequiredViewAsType(source, R.id.undispatchUnit, "field 'undispatchUnit'", TextView.class);
    target.undispatchLy = Utils.findRequiredViewAsType(source, R.id.undispatchLy, "field 'undispatchLy'", LinearLayout.class);
    target.transporting = Utils.findRequiredViewAsType(source, R.id.transporting, "field 'transporting'", TextView.class);
    target.transportingUnit = Utils.findRequiredViewAsType(source, R.id.transportingUnit, "field 'transportingUnit'", TextView.class);
    target.transportingLy = Utils.findRequiredViewAsType(source, R.id.transportingLy, "field 'transportingLy'", LinearLayout.class);
    target.completeTransport = Utils.findRequiredViewAsType(source, R.id.completeTransport, "field 'completeTransport'", TextView.class);
    target.completeTransportUnit = Utils.findRequiredViewAsType(source, R.id.completeTransportUnit, "field 'completeTransportUnit'", TextView.class);
    target.completeTransportLy = Utils.findRequiredViewAsType(source, R.id.completeTransportLy, "field 'completeTransportLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShipperOrderProductAdapter.MyViewHolder target = this.target;
    // A second unbind lands here because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be collected even if the holder
    // object lives on.
    target.category = null;
    target.productName = null;
    target.planNumber = null;
    target.completed = null;
    target.progress = null;
    target.dispatch = null;
    target.dispatchUnit = null;
    target.dispatchLy = null;
    target.receipt = null;
    target.receiptUnit = null;
    target.receiptLy = null;
    target.undispatch = null;
    target.undispatchUnit = null;
    target.undispatchLy = null;
    target.transporting = null;
    target.transportingUnit = null;
    target.transportingLy = null;
    target.completeTransport = null;
    target.completeTransportUnit = null;
    target.completeTransportLy = null;
  }
}
