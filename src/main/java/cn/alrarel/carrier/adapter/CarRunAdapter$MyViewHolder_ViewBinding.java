/*
 * Binds the two TextView fields of CarRunAdapter.MyViewHolder to the tv1_run and tv2_run views of
 * a row, and unbind sets both back to null. A second unbind throws IllegalStateException, because
 * the stored target is cleared before the fields.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class CarRunAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarRunAdapter.MyViewHolder target;

  public CarRunAdapter$MyViewHolder_ViewBinding(CarRunAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv1Run = Utils.findRequiredViewAsType(source, R.id.tv1_run, "field 'tv1Run'", TextView.class);
    target.tv2Run = Utils.findRequiredViewAsType(source, R.id.tv2_run, "field 'tv2Run'", TextView.class);
  }

  @Override
  public void unbind() {
    CarRunAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1Run = null;
    target.tv2Run = null;
  }
}
