/*
 * Finds the seven views of a BooksDetailAdapter row by id and assigns them to the holder's fields:
 * the name text, the two time texts with their status icons, and the two layouts that wrap them.
 * unbind sets every field back to null. Each lookup throws at creation time if an id is missing or
 * the view has a different type, so the layout and these ids must stay in step.
 */
package cn.alrarel.ondutylib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BooksDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BooksDetailAdapter.MyViewHolder target;

  @UiThread
  public BooksDetailAdapter$MyViewHolder_ViewBinding(BooksDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.carryOn = Utils.findRequiredViewAsType(source, R.id.carryOn, "field 'carryOn'", TextView.class);
    target.statusIconCarry = Utils.findRequiredViewAsType(source, R.id.statusIconCarry, "field 'statusIconCarry'", ImageView.class);
    target.give = Utils.findRequiredViewAsType(source, R.id.give, "field 'give'", TextView.class);
    target.statusIconGive = Utils.findRequiredViewAsType(source, R.id.statusIconGive, "field 'statusIconGive'", ImageView.class);
    target.carryOnLy = Utils.findRequiredViewAsType(source, R.id.carryOnLy, "field 'carryOnLy'", LinearLayout.class);
    target.giveLy = Utils.findRequiredViewAsType(source, R.id.giveLy, "field 'giveLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BooksDetailAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.carryOn = null;
    target.statusIconCarry = null;
    target.give = null;
    target.statusIconGive = null;
    target.carryOnLy = null;
    target.giveLy = null;
  }
}
