/*
 * Fills the annotated view fields of a PlaceAdapter2.MyViewHolder from the given row view and
 * clears them again on unbind. ButterKnife.bind, called in the holder's constructor, uses it. Each
 * lookup is required, so a missing id fails at bind time with the quoted field name in the error
 * message.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class PlaceAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter2.MyViewHolder target;

  @UiThread
  public PlaceAdapter2$MyViewHolder_ViewBinding(PlaceAdapter2.MyViewHolder target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.dividerView2 = Utils.findRequiredView(source, R.id.divider_view2, "field 'dividerView2'");
    target.itemRlyt = Utils.findRequiredViewAsType(source, R.id.itemRlyt, "field 'itemRlyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceAdapter2.MyViewHolder target = this.target;
    // Unbinding works once per binding: the first call clears target and then every view field,
    // dropping the holder's references to its views, and a second call finds target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.city = null;
    target.car = null;
    target.dividerView = null;
    target.dividerView2 = null;
    target.itemRlyt = null;
  }
}
