/*
 * Links an AlbumBucketAdaptera.MyViewHolder's name and imageView fields to the views with ids
 * textview and imageview in a source view, and clears them on unbind. A missing or wrongly typed
 * view fails in the constructor. unbind sets target to null first, so a second call throws
 * IllegalStateException.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class AlbumBucketAdaptera$MyViewHolder_ViewBinding implements Unbinder {
  private AlbumBucketAdaptera.MyViewHolder target;

  public AlbumBucketAdaptera$MyViewHolder_ViewBinding(AlbumBucketAdaptera.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.textview, "field 'name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumBucketAdaptera.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.imageView = null;
  }
}
