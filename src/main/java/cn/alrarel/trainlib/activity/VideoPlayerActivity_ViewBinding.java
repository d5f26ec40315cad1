/*
 * Connects the activity's view fields and click methods to views found by id, and undoes this in
 * unbind. The constructor looks up each required view in source, which by default is the window's
 * decor view, and casts it to the field's type. For clickable views it keeps the view and sets a
 * debouncing listener that calls the matching activity method. unbind may run only once: it throws
 * if the bindings are already cleared, nulls every field and removes each listener.
 */
package cn.alrarel.trainlib.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.es.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View rlytSvClickView;
  private View ivFullscreenClickView;
  private View ivPauseClickView;
  private View flytFullscreenBackClickView;
  private View backClickView;

  /**
   * Binds against the whole window, so every id must exist in the activity's content.
   */
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sbPlay, "field 'sbPlay'", SeekBar.class);
    target.rlytPlayController = Utils.findRequiredViewAsType(source, R.id.rlytPlayController, "field 'rlytPlayController'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tvPlayDuration, "field 'tvPlayDuration'", TextView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tvVideoDuration, "field 'tvVideoDuration'", TextView.class);
    // rlytSv is both a field and a click target, so it is found once, cast for the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.rlytSv, "field 'rlytSv' and method 'surfaceView'");
    target.rlytSv = Utils.castView(view, R.id.rlytSv, "field 'rlytSv'", RelativeLayout.class);
    rlytSvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceView();
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivFullscreen, "field 'ivFullscreen' and method 'ivFullscreen'");
    target.ivFullscreen = Utils.castView(view, R.id.ivFullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivFullscreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPause, "field 'ivPause' and method 'ivPause'");
    target.ivPause = Utils.castView(view, R.id.ivPause, "field 'ivPause'", ImageView.class);
    ivPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPause();
      }
    });
    target.inHeader = Utils.findRequiredView(source, R.id.inHeader, "field 'inHeader'");
    target.flytPlay = Utils.findRequiredViewAsType(source, R.id.flytPlay, "field 'flytPlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flytFullscreenBack, "field 'flytFullscreenBack' and method 'flytFullscreenBack'");
    target.flytFullscreenBack = Utils.castView(view, R.id.flytFullscreenBack, "field 'flytFullscreenBack'", FrameLayout.class);
    flytFullscreenBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flytFullscreenBack();
      }
    });
    // back has a click handler but no field, so only its view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbPlay = null;
    target.rlytPlayController = null;
    target.tvTitle = null;
    target.tvPlayDuration = null;
    target.tvVideoDuration = null;
    target.rlytSv = null;
    target.surfaceView = null;
    target.progressBar = null;
    target.ivFullscreen = null;
    target.ivPause = null;
    target.inHeader = null;
    target.flytPlay = null;
    target.flytFullscreenBack = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    rlytSvClickView.setOnClickListener(null);
    rlytSvClickView = null;
    ivFullscreenClickView.setOnClickListener(null);
    ivFullscreenClickView = null;
    ivPauseClickView.setOnClickListener(null);
    ivPauseClickView = null;
    flytFullscreenBackClickView.setOnClickListener(null);
    flytFullscreenBackClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
