/*
 * Finds the safe-study screen's views inside a root view, stores them in fields of the given
 * SafeStudyActivity, and sends clicks on six of them to matching methods of that activity. The
 * constructor does all of this wiring in one pass. It also keeps each clickable view in a private
 * field so that unbind can detach its listener later. unbind clears the activity's view fields,
 * removes the listeners and drops the held views, and a second call throws.
 */
package cn.alrarel.trainlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class SafeStudyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SafeStudyActivity target;

  /**
   * Kept only so unbind can clear the click listener on the top head image; the next five view
   * fields play the same role for their own views.
   */
  private View view7f090780;

  private View view7f090001;

  private View view7f090034;

  private View view7f09001f;

  private View view7f09002a;

  private View view7f09002e;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. This only works after the activity's content view has been set.
   */
  public SafeStudyActivity_ViewBinding(SafeStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent from source, the Utils call throws, and the quoted
   * string names the field or method that needed it.
   */
  public SafeStudyActivity_ViewBinding(final SafeStudyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_head, "field 'topHead' and method 'top_head'");
    target.topHead = Utils.castView(view, R.id.top_head, "field 'topHead'", ImageView.class);
    view7f090780 = view;
    // A debouncing listener, so rapid repeated taps are not all delivered to top_head.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_head();
      }
    });
    // picture and the three text views below get no click handler, so no view field is kept for
    // them.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.AssignmentOfThisMonth, "field 'AssignmentOfThisMonth' and method 'assignmentOfThisMonth'");
    target.AssignmentOfThisMonth = Utils.castView(view, R.id.AssignmentOfThisMonth, "field 'AssignmentOfThisMonth'", RelativeLayout.class);
    view7f090001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignmentOfThisMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.UnfinishedAssignment, "field 'UnfinishedAssignment' and method 'unfinishedAssignment'");
    target.UnfinishedAssignment = Utils.castView(view, R.id.UnfinishedAssignment, "field 'UnfinishedAssignment'", RelativeLayout.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unfinishedAssignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.FinishedAssignment, "field 'FinishedAssignment' and method 'finishedAssignment'");
    target.FinishedAssignment = Utils.castView(view, R.id.FinishedAssignment, "field 'FinishedAssignment'", RelativeLayout.class);
    view7f09001f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishedAssignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.MyDocument, "field 'MyDocument' and method 'myDocument'");
    target.MyDocument = Utils.castView(view, R.id.MyDocument, "field 'MyDocument'", RelativeLayout.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.SecurityInfo, "field 'SecurityInfo' and method 'securityInfo'");
    target.SecurityInfo = Utils.castView(view, R.id.SecurityInfo, "field 'SecurityInfo'", RelativeLayout.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityInfo();
      }
    });
    target.totalHourTv = Utils.findRequiredViewAsType(source, R.id.totalHourTv, "field 'totalHourTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.rankComLineTv = Utils.findRequiredViewAsType(source, R.id.rankComLineTv, "field 'rankComLineTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method can still clear the
    // activity's fields.
    SafeStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topHead = null;
    target.picture = null;
    target.AssignmentOfThisMonth = null;
    target.UnfinishedAssignment = null;
    target.FinishedAssignment = null;
    target.MyDocument = null;
    target.SecurityInfo = null;
    target.totalHourTv = null;
    target.userNameTv = null;
    target.rankComLineTv = null;

    // Removes each listener before dropping its view reference; the anonymous listeners capture
    // target, so once removed the views no longer reach the activity through them.
    view7f090780.setOnClickListener(null);
    view7f090780 = null;
    view7f090001.setOnClickListener(null);
    view7f090001 = null;
    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f09001f.setOnClickListener(null);
    view7f09001f = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
  }
}
