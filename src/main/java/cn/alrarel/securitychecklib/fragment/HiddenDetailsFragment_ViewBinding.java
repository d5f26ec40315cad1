/*
 * Wires the views of a HiddenDetailsFragment layout into that fragment's fields and hooks the
 * submit button to the fragment's onViewClicked. The constructor looks up each id under the given
 * root view and assigns it to the target, failing at once if a required view is absent or has
 * another type. unbind later reverses every assignment. The binding keeps only the target and the
 * button view as state, so unbind works once and only after construction has completed.
 */
package cn.alrarel.securitychecklib.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds it can release every view reference of the
 * fragment with a single call.
 */
public class HiddenDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private HiddenDetailsFragment target;

  /**
   * Kept apart from target.btnSubmit because unbind clears the target fields first and still needs
   * the button afterwards to remove its click listener.
   */
  private View btnSubmitView;

  /**
   * source is the inflated root, and every id must be found inside it. If a lookup throws, the
   * fields assigned before it stay assigned and the button listener may not be set.
   */
  public HiddenDetailsFragment_ViewBinding(final HiddenDetailsFragment target, View source) {
    this.target = target;

    // dividerView is looked up as a plain View with no cast, so any widget type with this id is
    // accepted; the other lookups cast to the stated class and throw if the view found has another
    // type.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.zgq = Utils.findRequiredViewAsType(source, R.id.zgq, "field 'zgq'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.hiddenP = Utils.findRequiredViewAsType(source, R.id.hiddenP, "field 'hiddenP'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.qixian = Utils.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.timeLimit, "field 'timeLimit'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    // This id comes from butterknife.R rather than cn.alrarel.es.R, so the layout must use that
    // library's time id.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.placeText, "field 'placeText'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.repeal = Utils.findRequiredViewAsType(source, R.id.repeal, "field 'repeal'", ImageView.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.headerRl, "field 'headerRl'", RelativeLayout.class);
    target.cpvShowRecordLlyt = Utils.findRequiredViewAsType(source, R.id.cpvShowRecordLlyt, "field 'cpvShowRecordLlyt'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", TextView.class);
    target.rejection = Utils.findRequiredViewAsType(source, R.id.rejection, "field 'rejection'", TextView.class);
    target.jl = Utils.findRequiredViewAsType(source, R.id.jl, "field 'jl'", TextView.class);
    target.handRecyclerView = Utils.findRequiredViewAsType(source, R.id.handRecyclerView, "field 'handRecyclerView'", RecyclerView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.cpvAddLlyt = Utils.findRequiredViewAsType(source, R.id.cpvAddLlyt, "field 'cpvAddLlyt'", LinearLayout.class);
    target.rectificationMeasures = Utils.findRequiredViewAsType(source, R.id.rectificationMeasures, "field 'rectificationMeasures'", EditText.class);
    // The button is found once as a plain View and then cast for the field. The description names
    // both the field and the click method, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter, not the field, so the click still
        // reaches the fragment after unbind has nulled this.target; removing the listener in
        // unbind is what stops that.
        target.onViewClicked();
      }
    });
    target.submitPhoto = Utils.findRequiredViewAsType(source, R.id.submitPhoto, "field 'submitPhoto'", LinearLayout.class);
    target.zghzp = Utils.findRequiredViewAsType(source, R.id.zghzp, "field 'zghzp'", TextView.class);
    target.cpvShowHandLlyt = Utils.findRequiredViewAsType(source, R.id.cpvShowHandLlyt, "field 'cpvShowHandLlyt'", LinearLayout.class);
    target.zgcs = Utils.findRequiredViewAsType(source, R.id.zgcs, "field 'zgcs'", TextView.class);
    target.zgDescription = Utils.findRequiredViewAsType(source, R.id.zgDescription, "field 'zgDescription'", TextView.class);
    target.yly = Utils.findRequiredViewAsType(source, R.id.yly, "field 'yly'", TextView.class);
    target.yRejection = Utils.findRequiredViewAsType(source, R.id.yRejection, "field 'yRejection'", TextView.class);
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", RelativeLayout.class);
    target.zghModule = Utils.findRequiredViewAsType(source, R.id.zghModule, "field 'zghModule'", RelativeLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.allocation = Utils.findRequiredViewAsType(source, R.id.allocation, "field 'allocation'", LinearLayout.class);
    target.abarbeitung = Utils.findRequiredViewAsType(source, R.id.abarbeitung, "field 'abarbeitung'", LinearLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", LinearLayout.class);
    target.allocationTime = Utils.findRequiredViewAsType(source, R.id.allocationTime, "field 'allocationTime'", TextView.class);
    target.allocationText = Utils.findRequiredViewAsType(source, R.id.allocationText, "field 'allocationText'", TextView.class);
    target.abarbeitungTime = Utils.findRequiredViewAsType(source, R.id.abarbeitungTime, "field 'abarbeitungTime'", TextView.class);
    target.abarbeitungText = Utils.findRequiredViewAsType(source, R.id.abarbeitungText, "field 'abarbeitungText'", TextView.class);
    target.rejectTime = Utils.findRequiredViewAsType(source, R.id.rejectTime, "field 'rejectTime'", TextView.class);
    target.rejectText = Utils.findRequiredViewAsType(source, R.id.rejectText, "field 'rejectText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // fragment.
    HiddenDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment stops referencing the view
    // hierarchy; a field added to the constructor needs a matching line here.
    target.dividerView = null;
    target.zgq = null;
    target.description = null;
    target.hiddenP = null;
    target.bianhao = null;
    target.number = null;
    target.statusText = null;
    target.status = null;
    target.typeText = null;
    target.type = null;
    target.qixian = null;
    target.timeLimit = null;
    target.timeText = null;
    target.time = null;
    target.placeText = null;
    target.place = null;
    target.repeal = null;
    target.headerRl = null;
    target.cpvShowRecordLlyt = null;
    target.ly = null;
    target.rejection = null;
    target.jl = null;
    target.handRecyclerView = null;
    target.view1 = null;
    target.textView8 = null;
    target.cpvAddLlyt = null;
    target.rectificationMeasures = null;
    target.btnSubmit = null;
    target.submitPhoto = null;
    target.zghzp = null;
    target.cpvShowHandLlyt = null;
    target.zgcs = null;
    target.zgDescription = null;
    target.yly = null;
    target.yRejection = null;
    target.after = null;
    target.zghModule = null;
    target.bottomRl = null;
    target.scrollView = null;
    target.allocation = null;
    target.abarbeitung = null;
    target.reject = null;
    target.allocationTime = null;
    target.allocationText = null;
    target.abarbeitungTime = null;
    target.abarbeitungText = null;
    target.rejectTime = null;
    target.rejectText = null;

    // The listener is removed through the stored view, because target.btnSubmit was already nulled
    // above; without this the old listener would keep pointing at the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
