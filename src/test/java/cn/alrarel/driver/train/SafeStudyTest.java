/*
 * Exercises the study overview, the learning record, and a task's document and video screens
 * against the in-process server, with Robolectric's ShadowMediaPlayer and fake surface holder
 * driving playback. The document tests open a task's document list. They check the downloaded
 * PDF's page count, the saved progress, the replacement of a stale kept copy and the
 * failed-download toast. The video tests go through openVideo, which sets the player's reported
 * length from the trainFiles record, records each created player in players and fires
 * surfaceCreated. sizeKnown then starts playback, and drag sends touch sequences to the seek bar.
 * The tasks field is set only by openVideo, so tests that go back to it must open the video first.
 */
package cn.alrarel.driver.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.SafetySteps;
import cn.alrarel.trainlib.activity.DocumentActivity;
import cn.alrarel.trainlib.activity.PDFDownActivity;
import cn.alrarel.trainlib.activity.SafeStudyActivity;
import cn.alrarel.trainlib.activity.VideoPlayerActivity;

import android.media.MediaPlayer;
import android.webkit.WebView;

import cn.alrarel.baselib.update.StorageUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SafeStudyTest {
    private AppDriver driver;
    /**
     * Set by openVideo and read when leaving the video; it stays null in tests that do not call
     * openVideo.
     */
    private Activity tasks;
    /**
     * Filled by the create listener in openVideo, in creation order; the last entry is the player
     * in use.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The home's 安全学习 cell starts the overview with a plain intent. */
    private Activity overview() {
        return driver.launch(SafeStudyActivity.class);
    }

    @Test
    public void theOverviewShowsHoursRankAndTheLearningRecord() throws Exception {
        Activity study = overview();
        // The overview shows the hour total and both ranks, each as one text.
        assertTrue(AppDriver.texts(study).contains("培训累计总学时 (30小时)"));
        assertTrue(AppDriver.texts(study).contains("企业排名: 第1名  平台排名: 第1名"));
        driver.click(study, R.id.MyDocument);
        Activity record = driver.follow(study);
        assertTrue(record instanceof DocumentActivity);
        SafetySteps.frames(driver);
        List<String> texts = AppDriver.texts(record);
        assertTrue(texts.contains("我的学习档案"));
        assertTrue(texts.contains("培训累计总学时 (30小时)"));
        ListView libs = record.findViewById(R.id.rv_document);
        // The record's list holds three lib rows.
        assertEquals(3, libs.getAdapter().getCount());
        assertTrue(texts.contains("1、危险货物道路运输安全"));
        String url = shadowOf((WebView) record.findViewById(R.id.webView)).getLastLoadedUrl();
        // The record's web view loads the period statistics for user 102.
        assertTrue(url, url.endsWith("/trainPlanStatistics/periodStatistics?isMobile=1&people_id=102"));
        String page = TrainSteps.page(url);
        assertTrue(page.contains("李司机的学习档案"));
        assertTrue(page.contains("车载消防器材的使用"));
    }

    @Test
    public void aTasksDocumentIsDownloadedReadAndItsProgressSaved() throws Exception {
        Activity study = overview();
        driver.click(study, R.id.AssignmentOfThisMonth);
        Activity tasks = driver.follow(study);
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        assertTrue(AppDriver.texts(tasks).contains("本月学习任务"));
        // Two tasks this month.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = TrainSteps.row(driver, list, "危险货物装卸安全操作规程");
        // textIv opens the task's document list, and a document is then chosen by its title.
        SafetySteps.click(driver, row.findViewById(R.id.textIv));
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "静电防护要点");
        PDFDownActivity pdf = (PDFDownActivity) driver.follow(tasks);
        TextView header = pdf.findViewById(R.id.headerTitle);
        // The header shows current/total pages, so 1/2 means the two-page PDF was fetched and
        // opened.
        driver.await(() -> "1/2".equals(header.getText().toString()));
        driver.click(pdf, R.id.back);
        TrainSteps.back(driver, tasks, pdf);
        // Leaving the reader saves progress for file 5002 as finished.
        JSONObject progress = driver.server.find("trainProgress", "fileId", 5002);
        assertNotNull(progress);
        assertEquals("finish", progress.getString("learn_finish"));
        // After this one document, both the plan's rate and the row's rate read 26.
        assertEquals("26", driver.server.find("trainPlans", "planId", 4001).getString("completion_rate"));
        row = TrainSteps.row(driver, list, "危险货物装卸安全操作规程");
        assertEquals("26", ((TextView) row.findViewById(R.id.finishRateTv)).getText().toString());
        assertEquals("学习中", ((TextView) row.findViewById(R.id.stateTv)).getText().toString());
    }

    @Test
    public void aDocumentWhoseKeptCopyDiffersIsDownloadedAgain() throws Exception {
        Activity study = overview();
        driver.click(study, R.id.AssignmentOfThisMonth);
        Activity tasks = driver.follow(study);
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        View row = TrainSteps.row(driver, list, "冰雪路面安全驾驶要点");
        SafetySteps.click(driver, row.findViewById(R.id.textIv));
        SafetySteps.frames(driver);
        // Its address carries a version after the name (.../5004.pdf?v=2); the copy is kept as 5004.pdf.
        File kept = new File(StorageUtils.getAppDirInExternal(tasks, "pdf"), "5004.pdf");
        // mkdirs is needed because the pdf folder may not exist yet in a fresh run.
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "not the document".getBytes(StandardCharsets.UTF_8));
        SafetySteps.tap(driver, "冰雪路面驾驶要点");
        PDFDownActivity pdf = (PDFDownActivity) driver.follow(tasks);
        TextView header = pdf.findViewById(R.id.headerTitle);
        // 1/3 shows that the real three-page file was opened, not the stale bytes.
        driver.await(() -> "1/3".equals(header.getText().toString()));
        // ISO_8859_1 maps each byte to one char, so the binary file's leading bytes can be
        // compared as text with %PDF-.
        assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    @Test
    public void aDocumentThatCannotBeDownloadedIsReported() throws Exception {
        Activity study = overview();
        driver.click(study, R.id.AssignmentOfThisMonth);
        Activity tasks = driver.follow(study);
        View row = TrainSteps.row(driver, tasks.findViewById(R.id.xRecyclerView), "危险货物装卸安全操作规程");
        SafetySteps.click(driver, row.findViewById(R.id.textIv));
        SafetySteps.frames(driver);
        // The network is gone when the document is opened.
        driver.server.stop();
        SafetySteps.tap(driver, "静电防护要点");
        PDFDownActivity pdf = (PDFDownActivity) driver.follow(tasks);
        driver.await(() -> "文件下载失败".equals(driver.lastToast()));
        // The progress bar is hidden again after the failure.
        assertEquals(View.GONE, pdf.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theVideoPlaysAndCannotBeSkippedPastWhatWasWatched() throws Exception {
        VideoPlayerActivity video = openVideo();
        MediaPlayer player = player();
        // The player was given the task video's address on the local server.
        assertEquals(DataSource.toDataSource(videoUrl()), shadowOf(player).getDataSource());
        sizeKnown(player);
        // The 180 seconds from trainFiles are shown as 03:00.
        assertEquals("03:00", ((TextView) video.findViewById(R.id.tvVideoDuration)).getText().toString());
        assertTrue(player.isPlaying());

        // A minute of playing, then a drag to 80 %: only as far as watched.
        watch(video, 60, "01:00");
        SeekBar bar = video.findViewById(R.id.sbPlay);
        // 60 of 180 seconds watched is 33 on a 0–100 bar, so the drag to 80 is pulled back to 33.
        drag(bar, 0.2f, 0.8f);
        driver.settle();
        assertEquals("只能快进到此，未学习过的内容不能快进", driver.lastToast());
        assertEquals(33, bar.getProgress());

        driver.click(video, R.id.back);
        TrainSteps.back(driver, tasks, video);
        JSONObject progress = driver.server.find("trainProgress", "fileId", 5003);
        assertNotNull(progress);
        // duration is the video length in seconds.
        assertEquals(180, progress.getIntValue("duration"));
        // At least 59 rather than exactly 60, which leaves room for a count that falls a second
        // short of the idled minute.
        assertTrue(progress.getIntValue("learn_duration") >= 59);
        // One minute out of three is still unfinished.
        assertEquals("unfinish", progress.getString("learn_finish"));
    }

    @Test
    public void theSeekBarStaysAtTheStartWhileTheVideoLoads() throws Exception {
        VideoPlayerActivity video = openVideo();
        SeekBar bar = video.findViewById(R.id.sbPlay);
        drag(bar, 0.1f, 0.5f);
        driver.settle();
        // Before the size is known, the drag leaves the bar at 0; reporting the size then starts
        // playing.
        assertEquals(0, bar.getProgress());
        sizeKnown(player());
        assertTrue(player().isPlaying());
    }

    @Test
    public void aVideoThatCannotBeOpenedIsReportedAndCountsNoProgress() throws Exception {
        // Registered before the screen opens, so setting this data source throws.
        ShadowMediaPlayer.addException(DataSource.toDataSource(videoUrl()), new IOException("no such video"));
        VideoPlayerActivity video = openVideo();
        assertEquals("视频地址错误", driver.lastToast());
        driver.click(video, R.id.back);
        TrainSteps.back(driver, tasks, video);
        // No progress record for 5003 means a failed open counts nothing.
        assertNull(driver.server.find("trainProgress", "fileId", 5003));
    }

    @Test
    public void aRewoundVideoKeepsWhatWasWatchedAfterThePlayerIsLeftAndResumed() throws Exception {
        VideoPlayerActivity video = openVideo();
        sizeKnown(player());
        watch(video, 60, "01:00");
        SeekBar bar = video.findViewById(R.id.sbPlay);
        // Rewinds from the watched 33 % to 10 %, which is 18 of 180 seconds.
        drag(bar, 0.33f, 0.1f);
        driver.settle();

        // Another app comes to the front and goes again: the surface and the player are rebuilt.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The callbacks fire in this order so the screen sees the surface gone while paused and
        // back again after resume.
        instrumentation.callActivityOnPause(video);
        surface(video).forEach(callback -> callback.surfaceDestroyed(holder(video)));
        instrumentation.callActivityOnResume(video);
        surface(video).forEach(callback -> callback.surfaceCreated(holder(video)));
        driver.settle();
        MediaPlayer player = player();
        sizeKnown(player);
        driver.settle();
        // The new player resumes at the rewound point: 10 % of 180 s is 18 s.
        assertEquals(18, player.getCurrentPosition() / 1000);

        drag(bar, 0.1f, 0.3f);
        driver.settle();
        // 30 % is 54 s, which is within the 60 s watched, so this forward drag is kept, unlike the
        // one to 80 %.
        assertEquals(30, bar.getProgress());
    }

    /** The player that the screen made last. */
    private MediaPlayer player() {
        // After a rebuild this is the new player; if no player was created, the get throws
        // IndexOutOfBoundsException.
        return players.get(players.size() - 1);
    }

    private String videoUrl() {
        // Built from the local server's port, so it matches what the screen loads and what
        // addException is keyed on.
        return "http://127.0.0.1:" + driver.server.port() + "/trainFile/5003.mp4";
    }

    /**
     * Opens the task's video from 本月学习任务 as the device plays it: the player knows the video
     * (its length as the server keeps it) and the display creates the surface, so the player is
     * prepared but its picture size is not known yet.
     */
    private VideoPlayerActivity openVideo() {
        // The length is given in milliseconds from the stored seconds, with a preparation delay of
        // 0 so prepare completes at once.
        int seconds = driver.server.find("trainFiles", "id", 5003).getIntValue("seconds");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        // The listener is set statically on each open, and every player made afterwards is added
        // to players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Activity study = overview();
        driver.click(study, R.id.AssignmentOfThisMonth);
        tasks = driver.follow(study);
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        View row = TrainSteps.row(driver, list, "危险货物装卸安全操作规程");
        SafetySteps.click(driver, row.findViewById(R.id.videoIv));
        VideoPlayerActivity video = (VideoPlayerActivity) driver.follow(tasks);
        assertTrue(AppDriver.texts(video).contains("装卸作业示范.mp4"));
        // Fires the holder's callbacks as a display would once the surface exists.
        surface(video).forEach(callback -> callback.surfaceCreated(holder(video)));
        driver.settle();
        return video;
    }

    private static List<SurfaceHolder.Callback> surface(VideoPlayerActivity video) {
        // Copied so the callbacks can run without iterating the holder's own collection while they
        // act on it.
        return new ArrayList<>(holder(video).getCallbacks());
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(VideoPlayerActivity video) {
        return ((ShadowSurfaceView) Shadow.extract(video.findViewById(R.id.surfaceView))).getFakeSurfaceHolder();
    }

    /** The prepared player reports the video's size, which starts the playing. */
    private static void sizeKnown(MediaPlayer player) {
        // Reads the listener the screen registered from MediaPlayer's private field; the screen
        // must already have set it.
        MediaPlayer.OnVideoSizeChangedListener size = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        size.onVideoSizeChanged(player, 640, 360);
    }

    private void watch(VideoPlayerActivity video, int seconds, String shown) {
        SafetySteps.frames(driver);
        // Idling the main looper by the given seconds advances playback and the screen's timed
        // updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TextView played = video.findViewById(R.id.tvPlayDuration);
        // Then waits until the played-time text shows the expected value.
        driver.await(() -> shown.equals(played.getText().toString()));
    }

    private static void drag(SeekBar bar, float from, float to) {
        // Positions are measured on the track inside the padding: with a 300 px track and left
        // padding 20, a from of 0.2 gives x = 80.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x1 = bar.getPaddingLeft() + width * from;
        float x2 = bar.getPaddingLeft() + width * to;
        // The vertical middle, so that the touches land on the bar.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, two moves and up, 50 ms apart, form one continuous drag for the seek bar to
        // handle.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, y, 0));
    }
}
