/*
 * Binds the log fragment's progress line views, circle images, list and three timing texts by id,
 * and unbind sets them all back to null. A lookup throws if an id is missing or its view has
 * another type. A second unbind throws because the target is cleared on the first.
 */
package cn.alrarel.securitychecklib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HiddenLogFragment_ViewBinding implements Unbinder {
  private HiddenLogFragment target;

  public HiddenLogFragment_ViewBinding(HiddenLogFragment target, View source) {
    this.target = target;

    // The three progress views are bound as plain View with no type check; the fragment only sets
    // their backgrounds.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress1 = Utils.findRequiredView(source, R.id.progress1, "field 'progress1'");
    target.progress2 = Utils.findRequiredView(source, R.id.progress2, "field 'progress2'");
    target.startImg = Utils.findRequiredViewAsType(source, R.id.startImg, "field 'startImg'", ImageView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.endImg = Utils.findRequiredViewAsType(source, R.id.endImg, "field 'endImg'", ImageView.class);
    target.logStatus = Utils.findRequiredViewAsType(source, R.id.logStatus, "field 'logStatus'", RecyclerView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.costTime = Utils.findRequiredViewAsType(source, R.id.costTime, "field 'costTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancelTime, "field 'cancelTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HiddenLogFragment target = this.target;
    // Makes a second unbind call fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.progress1 = null;
    target.progress2 = null;
    target.startImg = null;
    target.centerImg = null;
    target.endImg = null;
    target.logStatus = null;
    target.totalTime = null;
    target.costTime = null;
    target.cancelTime = null;
  }
}
