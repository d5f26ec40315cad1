/*
 * ButterKnife binder for RecordsDetailActivity. The constructor looks up each view by id under a
 * root view, assigns it to the matching activity field, and wires the back view to target.onClick.
 * unbind reverses this: it nulls every field, removes the click listener and clears target, so a
 * second unbind fails.
 */
package cn.alrarel.ondutylib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class RecordsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private RecordsDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296478;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, as
   * onCreate does before binding.
   */
  public RecordsDetailActivity_ViewBinding(RecordsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordsDetailActivity_ViewBinding(final RecordsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field in the description string if the id is
    // missing under source or the view is not of the given class.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'topHead'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", TextView.class);
    target.shipName = Utils.findRequiredViewAsType(source, R.id.shipName, "field 'shipName'", TextView.class);
    target.shiftTp = Utils.findRequiredViewAsType(source, R.id.shiftTp, "field 'shiftTp'", TextView.class);
    target.shiftType = Utils.findRequiredViewAsType(source, R.id.shiftType, "field 'shiftType'", TextView.class);
    target.dateOfAttendance = Utils.findRequiredViewAsType(source, R.id.dateOfAttendance, "field 'dateOfAttendance'", TextView.class);
    target.shiftNm = Utils.findRequiredViewAsType(source, R.id.shiftNm, "field 'shiftNm'", TextView.class);
    target.shiftsName = Utils.findRequiredViewAsType(source, R.id.shiftsName, "field 'shiftsName'", TextView.class);
    target.shiftTm = Utils.findRequiredViewAsType(source, R.id.shiftTm, "field 'shiftTm'", TextView.class);
    target.shiftTime = Utils.findRequiredViewAsType(source, R.id.shiftTime, "field 'shiftTime'", TextView.class);
    target.beLate = Utils.findRequiredViewAsType(source, R.id.beLate, "field 'beLate'", TextView.class);
    target.includingPeople = Utils.findRequiredViewAsType(source, R.id.includingPeople, "field 'includingPeople'", TextView.class);
    target.successor = Utils.findRequiredViewAsType(source, R.id.successor, "field 'successor'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.locationImg, "field 'locationImg'", ImageView.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book, "field 'book'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.successorLy = Utils.findRequiredViewAsType(source, R.id.successorLy, "field 'successorLy'", LinearLayout.class);
    target.photoLlyt = Utils.findRequiredViewAsType(source, R.id.photoLlyt, "field 'photoLlyt'", LinearLayout.class);
    target.photoLlyt2 = Utils.findRequiredViewAsType(source, R.id.photoLlyt2, "field 'photoLlyt2'", LinearLayout.class);
    target.photoTv2 = Utils.findRequiredViewAsType(source, R.id.photoTv2, "field 'photoTv2'", TextView.class);
    // The back view is required as well; its description names the method it triggers instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296478 = view;
    // The debouncing listener suppresses rapid repeat taps, so finish is reached through onClick
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared before the views are released, so a later
    // call hits the exception above.
    RecordsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
    target.headerTitle = null;
    target.topHead = null;
    target.header = null;
    target.ship = null;
    target.shipName = null;
    target.shiftTp = null;
    target.shiftType = null;
    target.dateOfAttendance = null;
    target.shiftNm = null;
    target.shiftsName = null;
    target.shiftTm = null;
    target.shiftTime = null;
    target.beLate = null;
    target.includingPeople = null;
    target.successor = null;
    target.location = null;
    target.locationImg = null;
    target.book = null;
    target.statusIcon = null;
    target.successorLy = null;
    target.photoLlyt = null;
    target.photoLlyt2 = null;
    target.photoTv2 = null;

    // The anonymous listener captures target, so removing it drops that last reference from the
    // view.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
