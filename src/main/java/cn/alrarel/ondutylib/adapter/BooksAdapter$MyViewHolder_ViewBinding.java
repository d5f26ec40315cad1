/*
 * Looks up the three views of a BooksAdapter row by id and stores them in the holder's fields,
 * then sets those fields back to null on unbind. A missing id or wrong view type makes the lookup
 * throw when the row is created, not later when it is bound.
 */
package cn.alrarel.ondutylib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class BooksAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BooksAdapter.MyViewHolder target;

  @UiThread
  public BooksAdapter$MyViewHolder_ViewBinding(BooksAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.timeQuantum = Utils.findRequiredViewAsType(source, R.id.timeQuantum, "field 'timeQuantum'", TextView.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.redImg, "field 'redImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BooksAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeQuantum = null;
    target.redImg = null;
    target.recyclerView = null;
  }
}
