/*
 * Connects the PDF screen's header title, progress bar and viewer to the activity's fields and
 * routes clicks on the back view to its back method. unbind reverses this.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PDFDownActivity_ViewBinding implements Unbinder {
  private PDFDownActivity target;

  private View view7f0900de;

  public PDFDownActivity_ViewBinding(PDFDownActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PDFDownActivity_ViewBinding(final PDFDownActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // Fails at bind time if the layout has no back view. The reference is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PDFDownActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.progressBar = null;
    target.pdfView = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
