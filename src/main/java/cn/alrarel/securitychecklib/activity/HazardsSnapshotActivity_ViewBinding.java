/*
 * Connects HazardsSnapshotActivity to its layout: the constructor finds each required view by id,
 * casts it into the matching activity field and wires the submit button to the activity's onClick;
 * unbind later clears those references and the listener.
 */
package cn.alrarel.securitychecklib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class HazardsSnapshotActivity_ViewBinding implements Unbinder {
  private HazardsSnapshotActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View dangerAddBtn;

  public HazardsSnapshotActivity_ViewBinding(HazardsSnapshotActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HazardsSnapshotActivity_ViewBinding(final HazardsSnapshotActivity target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.basicFactsEdt = Utils.findRequiredViewAsType(source, R.id.basicFactsEdt, "field 'basicFactsEdt'", EditText.class);
    target.locationEdt = Utils.findRequiredViewAsType(source, R.id.locationEdt, "field 'locationEdt'", EditText.class);
    target.finderTv = Utils.findRequiredViewAsType(source, R.id.finderTv, "field 'finderTv'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dangerAddBtn, "method 'onClick'");
    dangerAddBtn = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HazardsSnapshotActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.basicFactsEdt = null;
    target.locationEdt = null;
    target.finderTv = null;
    target.topHead = null;
    target.back = null;
    target.header = null;
    target.photoLlyt = null;

    dangerAddBtn.setOnClickListener(null);
    dangerAddBtn = null;
  }
}
