/*
 * Connects DocumentActivity's annotated fields to views found under a root view and routes clicks
 * on the back view to target.back(); unbind reverses this by clearing every field and the
 * listener. The one-argument constructor uses the activity window's decor view as the root, so it
 * must run after setContentView. Each required lookup throws if the id is missing or the view has
 * the wrong type, and the message names the field.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;

public class DocumentActivity_ViewBinding implements Unbinder {
  private DocumentActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0900de;

  @UiThread
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.totalHourTv = Utils.findRequiredViewAsType(source, R.id.totalHourTv, "field 'totalHourTv'", TextView.class);
    target.rankComLineTv = Utils.findRequiredViewAsType(source, R.id.rankComLineTv, "field 'rankComLineTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view7f0900de = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", ListView.class);
    target.sView = Utils.findRequiredViewAsType(source, R.id.sView, "field 'sView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DocumentActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.totalHourTv = null;
    target.rankComLineTv = null;
    target.webView = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.rv_document = null;
    target.sView = null;

    // Clearing the listener releases the anonymous listener's reference to the old target.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
