/*
 * Plays a learning video from a LearnFile extra on a SurfaceView with MediaPlayer, lets the user
 * seek back but not forward past the furthest point already watched, and returns watched and total
 * seconds to the caller. Creating the surface calls playVideo, which prepares asynchronously.
 * Playback starts only after onPrepared and a nonzero onVideoSizeChanged have both fired, and it
 * first seeks to resumePosition. A DelayThread posts a message each second to the handler, which
 * moves the seek bar and time label until videoStop is set. currentPosition2 records the furthest
 * position reached, and back navigation writes progress and finish status into the result intent.
 */
package cn.alrarel.trainlib.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.bean.LearnFile;

import java.io.IOException;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    @BindView(R.id.sbPlay)
    SeekBar sbPlay;
    @BindView(R.id.rlytPlayController)
    RelativeLayout rlytPlayController;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPlayDuration)
    TextView tvPlayDuration;
    @BindView(R.id.tvVideoDuration)
    TextView tvVideoDuration;
    @BindView(R.id.rlytSv)
    RelativeLayout rlytSv;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivFullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.ivPause)
    ImageView ivPause;
    @BindView(R.id.inHeader)
    View inHeader;
    @BindView(R.id.flytPlay)
    FrameLayout flytPlay;
    @BindView(R.id.flytFullscreenBack)
    FrameLayout flytFullscreenBack;

    /**
     * Furthest position reached, in milliseconds. It starts from the saved progress, is raised by
     * the handler, surfaceDestroyed and releaseMediaPlayer, and caps how far the seek bar may be
     * dragged.
     */
    int currentPosition2 = 0;
    /**
     * Position in milliseconds that startVideoPlayback seeks to. It is first set from the saved
     * progress, and releaseMediaPlayer later sets it to the last player position so a rebuilt
     * player resumes there.
     */
    int resumePosition = 0;
    boolean isFinish = false;
    /**
     * Ends the DelayThread loop and makes the handler ignore ticks. It is set on completion, on
     * reaching the duration, in onPause and in stop.
     */
    boolean videoStop = false;
    /**
     * True while the user drags the seek bar, so the handler and the hide timer leave the bar and
     * controls alone.
     */
    boolean isSeekBar = false;

    /**
     * Video duration in milliseconds, read in startVideoPlayback and in onBack; it is zero until
     * playback starts.
     */
    int fullPosition;
    int currentPosition;
    /**
     * Seek bar maximum; bar values map to time as progress * fullPosition / sbMaxProgress.
     */
    int sbMaxProgress;
    String path = null;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder holder;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Playback needs both this flag and mIsVideoReadyToBePlayed to be true; clean resets both
     * before each new player is built.
     */
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    //视频时间类型 1:HH:mm:ss,2:mm:ss,3:ss
    private int videoTimeType = 1;

    /**
     * Runs on the main thread for each DelayThread tick. It reads the position, records any new
     * furthest point and, unless a drag is in progress, scales the position onto the bar: 30000 ms
     * of 120000 ms on a bar with max 100 gives 25.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (videoStop || mMediaPlayer == null || sbPlay == null || tvPlayDuration == null)
                return;
            currentPosition = mMediaPlayer.getCurrentPosition();
            // Landing exactly on the duration ends the tick loop.
            if (currentPosition == fullPosition)
                videoStop = true;
            if (currentPosition > currentPosition2)
                currentPosition2 = currentPosition;
            if (!isSeekBar) {
                sbPlay.setProgress(sbMaxProgress * currentPosition / fullPosition);
                tvPlayDuration.setText(DateTimeUtil.playHHmmss(videoTimeType, currentPosition));
            }
        }
    };


    /**
     * Window width minus the margin, given in dp, on both sides; the callers here pass 0 to get
     * the whole window.
     */
    public static float getWidth(Context context, int margin) {
        return CommonUtil.getWindowWidth(context) - CommonUtil.dpToPx(context, margin) * 2;
    }

    public static float getHeight(Context context, int margin) {
        return CommonUtil.getWindowHeight(context) - CommonUtil.dpToPx(context, margin) * 2;
    }

    private LearnFile videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        sbMaxProgress = sbPlay.getMax();
        sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Dragging after playback stopped restarts the tick loop so the bar keeps
                // following the player.
                if(videoStop){
                    videoStop =false;
                    ivPause.setImageResource(R.drawable.ic_video_play);
                    startProgress();
                }
                isSeekBar = true;
                ivPause.setVisibility(View.INVISIBLE);
                rlytPlayController.setVisibility(View.VISIBLE);

                // Furthest bar value allowed: 60000 ms watched of 120000 ms on a 100-step bar
                // gives 50. A zero duration allows only 0.
                int position = fullPosition == 0 ? 0 : sbMaxProgress * currentPosition2 / fullPosition;
                if (progress > position) {
                    seekBar.setProgress(position);
                    Toast.makeText(VideoPlayerActivity.this, "只能快进到此，未学习过的内容不能快进", Toast.LENGTH_SHORT).show();
                } else {
                    // Only shows the time the dragged value maps to; the actual seek waits for the
                    // finger to lift.
                    int duration = progress * fullPosition / sbMaxProgress;
                    tvPlayDuration.setText(DateTimeUtil.playHHmmss(videoTimeType, duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBar = false;
                // A video that could not be opened has no player to seek.
                if (mMediaPlayer == null)
                    return;
                // Turns the released bar value back into milliseconds, the inverse of the
                // handler's scaling.
                currentPosition = seekBar.getProgress() * fullPosition / sbMaxProgress;
                mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
                // The spinner stays visible until the seek-complete listener hides it.
                progressBar.setVisibility(View.VISIBLE);
                mMediaPlayer.seekTo(currentPosition);
                tvPlayDuration.setText(DateTimeUtil.playHHmmss(videoTimeType, currentPosition));
            }
        });


        // The learnFile extra must be present; its name becomes the title and its URL the data
        // source.
        videoFile = (LearnFile) getIntent().getSerializableExtra("learnFile");
        tvTitle.setText(videoFile.getFile_name());
        path = videoFile.getFullUrl();
        // Saved progress is in seconds; stepping back 3 s and scaling gives the resume point, so
        // 20 s becomes 17000 ms.
        currentPosition2 = (videoFile.getOldProgress() - 3) * 1000;
        resumePosition = currentPosition2;
        holder = surfaceView.getHolder();
        // Playback begins from surfaceCreated, so this callback is what starts the video.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    /**
     * Toggles between landscape full screen and portrait and swaps the icon and header visibility;
     * onConfigurationChanged then resizes the frames.
     */
    @OnClick(R.id.ivFullscreen)
    public void ivFullscreen() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.drawable.ic_fullscreen_no);
            inHeader.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.drawable.ic_fullscreen);
            inHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always returns to portrait; this button is shown only in landscape by
     * onConfigurationChanged.
     */
    @OnClick(R.id.flytFullscreenBack)
    public void flytFullscreenBack() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ivFullscreen.setImageResource(R.drawable.ic_fullscreen);
        inHeader.setVisibility(View.VISIBLE);
    }


    /**
     * A tap on the video shows the controls and restarts the 3 s timer that hides the controller
     * bar again.
     */
    @OnClick(R.id.rlytSv)
    public void surfaceView() {
        ivPause.setVisibility(View.VISIBLE);
        rlytPlayController.setVisibility(View.VISIBLE);
        timer.start();
    }

    @OnClick(R.id.ivPause)
    public void ivPause() {
        pause();
    }


    /**
     * Each call starts a new thread that ticks once a second until videoStop is set.
     */
    public void startProgress() {
        DelayThread dThread = new DelayThread(1000);
        dThread.start();
    }

    /**
     * After 3 s it hides the controller bar but keeps the pause button visible, and does nothing
     * while a drag is in progress; the null checks cover views that are no longer bound.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            if (isSeekBar)
                return;
            if (rlytPlayController != null) {
                rlytPlayController.setVisibility(View.INVISIBLE);
            }
            if (ivPause != null) {
                ivPause.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Fits the video inside maxWidth by maxHeight, keeping its aspect ratio, and centres it. For
     * example, 1280x720 in 1080x1920 gives ratio max(1.185, 0.375) = 1.185, so the size becomes
     * about 1080x608.
     */
    private void refreshLayout(int vwidth, int vheight, int maxWidth, int maxHeight) {
        float resizeRatio = Math.max((float) vwidth / maxWidth, (float) vheight / maxHeight);
        int newWidth = (int) Math.ceil((float) vwidth / resizeRatio);
        int newHeight = (int) Math.ceil((float) vheight / resizeRatio);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Landscape fills the window with the play frame and shows the back button. Portrait uses a
     * 300 dp frame placed 50 dp below the top. In both cases the video is refit to the full window
     * size, and the requested orientation decides the case.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMediaPlayer == null) {
            return;
        }
        final int sWidth = (int) getWidth(this, 0);
        final int sHeight = (int) getHeight(this, 0);
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            flytFullscreenBack.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sWidth, sHeight);
            flytPlay.setLayoutParams(layoutParams);
        } else {
            flytFullscreenBack.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sWidth, CommonUtil.dpToPx(this, 300));
            layoutParams.setMargins(0, CommonUtil.dpToPx(this, 50), 0, 0);
            flytPlay.setLayoutParams(layoutParams);
        }
        refreshLayout(mVideoWidth, mVideoHeight, sWidth, sHeight);
    }

    /**
     * Reports progress in whole seconds; a stop within 10 s of the end counts as finished, so
     * 115000 ms of 120000 ms is finished. Without a player no result is set and the activity just
     * closes.
     */
    public void onBack() {
        if (mMediaPlayer != null) {
            fullPosition = mMediaPlayer.getDuration();
            currentPosition = mMediaPlayer.getCurrentPosition();
            if (fullPosition - currentPosition < 10000)
                isFinish = true;
            videoFile.setFinish(isFinish);
            videoFile.setFullProgress(fullPosition / 1000);
            videoFile.setCurrentProgress(currentPosition / 1000);
            VideoPlayerActivity.this.setResult(Constant.VIDEO_PLAYER_ACTIVITY_RESULT, getIntent().putExtra("learnFile", videoFile));
        }
        finish();
    }

    @OnClick(R.id.back)
    public void back() {
        onBack();
    }

    /**
     * The hardware back key goes through onBack so that progress is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles play and pause and shows the icon for the action the next tap will take.
     */
    private void pause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                ivPause.setImageResource(R.drawable.ic_video_play);
            } else {
                mMediaPlayer.start();
                ivPause.setImageResource(R.drawable.ic_video_pause);
            }

        }
    }

    private void replay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
            return;
        }
        playVideo();
    }

    /**
     * Clears the reference after release and sets videoStop so that no tick uses the player again.
     */
    private void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            videoStop = true;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        videoStop = true;
    }

    /**
     * onPrepared and onVideoSizeChanged can arrive in either order, so each one checks both flags.
     */
    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        mIsVideoReadyToBePlayed = true;
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // A zero size means the size is not known yet; it is skipped so refreshLayout never
        // divides by zero.
        if (width == 0 || height == 0) {
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        final int mwidth = (int) getWidth(this, 0);
        final int mheight = (int) getHeight(this, 0);
        refreshLayout(mVideoWidth, mVideoHeight, mwidth, mheight);
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        playVideo();
    }


    /**
     * The surface is going away, so the furthest position is recorded and playback is paused.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        if (mMediaPlayer != null) {
            currentPosition = mMediaPlayer.getCurrentPosition();
            if (currentPosition > currentPosition2)
                currentPosition2 = currentPosition;
            mMediaPlayer.pause();
            ivPause.setImageResource(R.drawable.ic_video_play);
        }
    }

    /**
     * Stops the tick loop and releases the player. When the surface is created again, playVideo
     * builds a new player that resumes at resumePosition.
     */
    @Override
    protected void onPause() {
        videoStop = true;
        releaseMediaPlayer();
        clean();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        clean();
        stop();
    }

    /**
     * Saves the last position as both the resume point and, if it is further, the new furthest
     * point before releasing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            resumePosition = mMediaPlayer.getCurrentPosition();
            if (resumePosition > currentPosition2)
                currentPosition2 = resumePosition;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void clean() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        mIsVideoReadyToBePlayed = false;
        mIsVideoSizeKnown = false;
    }

    /**
     * The length of the formatted duration picks the label format: 2 characters means seconds only
     * and 5 means minutes and seconds. Otherwise the hours format stays.
     */
    private void startVideoPlayback() {
        holder.setFixedSize(mVideoWidth, mVideoHeight);
        final String duration = DateTimeUtil.msec2HHmmss(mMediaPlayer.getDuration());
        if (duration.length() == 2) {
            videoTimeType = 3;
        } else if (duration.length() == 5) {
            videoTimeType = 2;
        }
        tvVideoDuration.setText(duration);
        progressBar.setVisibility(View.INVISIBLE);
        // Seeks to the resume point before starting so playback continues where it left off.
        mMediaPlayer.seekTo(resumePosition);
        fullPosition = mMediaPlayer.getDuration();
        mMediaPlayer.start();
        videoStop = false;
        startProgress();
        timer.start();
    }

    /**
     * If setDataSource fails, a toast is shown and mMediaPlayer is left null, which the other
     * methods check. Otherwise the listeners are set and prepareAsync later triggers onPrepared.
     */
    private void playVideo() {
        progressBar.setVisibility(View.VISIBLE);
        clean();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(path);
        } catch (IOException e) {
            Toast.makeText(this, "视频地址错误", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        mMediaPlayer.setDisplay(holder);
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnCompletionListener(VideoPlayerActivity.this);
        mMediaPlayer.setOnPreparedListener(VideoPlayerActivity.this);
        mMediaPlayer.setOnVideoSizeChangedListener(VideoPlayerActivity.this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setScreenOnWhilePlaying(true);
    }


    /**
     * Background loop that only sleeps and then signals the handler, so all player and view access
     * stays on the main thread.
     */
    public class DelayThread extends Thread {
        int milliseconds;

        public DelayThread(int i) {
            milliseconds = i;
        }

        public void run() {
            while (!videoStop) {
                try {
                    sleep(milliseconds);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
            }
        }
    }


}
