/*
 * Binds an AcceptOrderActivity's view fields to views looked up by id under a source view, and
 * wires five click listeners that forward to the activity's onClick, confirmDispatch and back
 * methods. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the activity's content view is set. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind then nulls the activity's fields and may run only once,
 * because a second call throws IllegalStateException.
 */
package cn.alrarel.driver.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.SmoothCheckBox;
import cn.alrarel.es.R;

public class AcceptOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how unbind detects a repeat call.
   */
  private AcceptOrderActivity target;

  /**
   * Holds the view bound to safeCardIv so unbind can remove its click listener; each View field
   * below does the same for its own view.
   */
  private View view7f0905e1;

  private View view7f09042b;

  private View view7f0905e2;

  private View view7f0902ff;

  private View view7f0900de;

  public AcceptOrderActivity_ViewBinding(AcceptOrderActivity target) {
    // Passes the decor view so every lookup below searches the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptOrderActivity_ViewBinding(final AcceptOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: the view is found once, cast for
    // the field, stored for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.stepGuid = Utils.findRequiredViewAsType(source, R.id.stepGuid, "field 'stepGuid'", LinearLayout.class);
    target.readMsdsTv = Utils.findRequiredViewAsType(source, R.id.readMsdsTv, "field 'readMsdsTv'", TextView.class);
    target.progressStatusOneIv = Utils.findRequiredViewAsType(source, R.id.progressStatusOneIv, "field 'progressStatusOneIv'", ImageView.class);
    target.readSafeCardTv = Utils.findRequiredViewAsType(source, R.id.readSafeCardTv, "field 'readSafeCardTv'", TextView.class);
    target.progressStatusTwoIv = Utils.findRequiredViewAsType(source, R.id.progressStatusTwoIv, "field 'progressStatusTwoIv'", ImageView.class);
    target.safeCheckTv = Utils.findRequiredViewAsType(source, R.id.safeCheckTv, "field 'safeCheckTv'", TextView.class);
    target.secondStepRlyt = Utils.findRequiredViewAsType(source, R.id.secondStepRlyt, "field 'secondStepRlyt'", RelativeLayout.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.productRv, "field 'productRv'", RecyclerView.class);
    target.firstStepRlyt = Utils.findRequiredViewAsType(source, R.id.firstStepRlyt, "field 'firstStepRlyt'", RelativeLayout.class);
    // Found as a plain View first because the same instance also receives the listener; castView
    // then checks that it is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.safeCardIv, "field 'safeCardIv' and method 'onClick'");
    target.safeCardIv = Utils.castView(view, R.id.safeCardIv, "field 'safeCardIv'", ImageView.class);
    view7f0905e1 = view;
    // DebouncingOnClickListener suppresses clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so the activity's onClick must tell safeCardIv,
        // logPhotoIv and safeCheckIv apart by id.
        target.onClick(p0);
      }
    });
    target.logRlyt = Utils.findRequiredViewAsType(source, R.id.logRlyt, "field 'logRlyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.logPhotoIv, "field 'logPhotoIv' and method 'onClick'");
    target.logPhotoIv = Utils.castView(view, R.id.logPhotoIv, "field 'logPhotoIv'", ImageView.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.safeCheckRlyt = Utils.findRequiredViewAsType(source, R.id.safeCheckRlyt, "field 'safeCheckRlyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.safeCheckIv, "field 'safeCheckIv' and method 'onClick'");
    target.safeCheckIv = Utils.castView(view, R.id.safeCheckIv, "field 'safeCheckIv'", ImageView.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmLlyt = Utils.findRequiredViewAsType(source, R.id.confirmLlyt, "field 'confirmLlyt'", LinearLayout.class);
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    target.fistTv = Utils.findRequiredViewAsType(source, R.id.fistTv, "field 'fistTv'", TextView.class);
    target.fistTxtTv = Utils.findRequiredViewAsType(source, R.id.fistTxtTv, "field 'fistTxtTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    target.thirdTv = Utils.findRequiredViewAsType(source, R.id.thirdTv, "field 'thirdTv'", TextView.class);
    target.thirdTwoTv = Utils.findRequiredViewAsType(source, R.id.thirdTwoTv, "field 'thirdTwoTv'", TextView.class);
    target.logPicLlyt = Utils.findRequiredViewAsType(source, R.id.logPicLlyt, "field 'logPicLlyt'", LinearLayout.class);
    // Unlike the three image views that share onClick, this one calls confirmDispatch with no
    // argument.
    view = Utils.findRequiredView(source, R.id.goWorkDetailBtn, "field 'goWorkDetailBtn' and method 'confirmDispatch'");
    target.goWorkDetailBtn = Utils.castView(view, R.id.goWorkDetailBtn, "field 'goWorkDetailBtn'", ImageView.class);
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDispatch();
      }
    });
    // The back view has no field on the activity, only a listener, so view7f0900de is its only
    // reference here for unbind.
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
    // Copied to a local before the field is cleared so the activity's fields can still be nulled
    // through it.
    AcceptOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a repeat call fails at the check above.
    this.target = null;

    target.headerTitle = null;
    target.stepGuid = null;
    target.readMsdsTv = null;
    target.progressStatusOneIv = null;
    target.readSafeCardTv = null;
    target.progressStatusTwoIv = null;
    target.safeCheckTv = null;
    target.secondStepRlyt = null;
    target.productRv = null;
    target.firstStepRlyt = null;
    target.safeCardIv = null;
    target.logRlyt = null;
    target.logPhotoIv = null;
    target.safeCheckRlyt = null;
    target.safeCheckIv = null;
    target.confirmLlyt = null;
    target.scb = null;
    target.fistTv = null;
    target.fistTxtTv = null;
    target.secondTv = null;
    target.thirdTv = null;
    target.thirdTwoTv = null;
    target.logPicLlyt = null;
    target.goWorkDetailBtn = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which reach
    // the activity through target.
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
