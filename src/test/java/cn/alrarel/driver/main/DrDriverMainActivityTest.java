/*
 * Signs a driver in to the home screen and checks what it shows and where each entry leads. This
 * covers the counts and the order under way, the QR dialog with the printed waybill, and accepting
 * a waiting order so the waiting count drops. It also covers each task, report and grid entry's
 * target screen, and the emergency call page with its search. Most checks read the next started
 * intent through Steps.started; the accept and call tests follow into the screens to act on them.
 * agencySetting is cleared before sign-in, so the first test can see the home load it again.
 */
package cn.alrarel.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.driver.dispatch.TaskDetailActivity;
import cn.alrarel.driver.jt617.Jt617Activity;
import cn.alrarel.driver.safe.HiddenDangerMainActivity;
import cn.alrarel.driver.safe.SafeCheckActivity;
import cn.alrarel.driver.safe.SearchWebViewActivity;
import cn.alrarel.driver.sos.SosActivity;
import cn.alrarel.driver.threeother.ThreeOtherActivity;
import cn.alrarel.driver.user.MyInfoActivity;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.driver.zxing.android.CaptureActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;
import cn.alrarel.trainlib.activity.SafeStudyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrDriverMainActivityTest {
    private AppDriver driver;
    /**
     * The home screen reached by sign-in in start, used by every test.
     */
    private Activity home;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        EsApp.agencySetting = null;
        home = Steps.home(driver, "13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Taps the order-under-way block and returns the intent it started, after settle lets the
     * click's work finish.
     */
    private Intent tapCurrentOrder() {
        home.findViewById(R.id.work_ll).performClick();
        driver.settle();
        return Steps.started(home);
    }

    @Test
    public void theHomeShowsTheCountsAndTheOrderUnderWayWhichOpensItsDetail() throws Exception {
        assertEquals("李司机", text(R.id.user_name_tv));
        // As the task list has them: two waiting, one finished; the carrier's dispatch under way first.
        assertEquals("2", text(R.id.dai_jiedan_mtv));
        assertEquals("1", text(R.id.finish_mtv));
        assertEquals("5", text(R.id.ems_tv));
        assertEquals("运输中", text(R.id.status_tv));
        assertEquals("订单号： DD20240521002", text(R.id.workCode_tv));
        assertEquals("株洲市", text(R.id.startPlace_tv));
        // The home has loaded the agency setting again after start cleared it.
        assertNotNull(EsApp.agencySetting);
        // Its QR code: the printed waybill.
        driver.click(home, R.id.qrcode_tv);
        // The QR click shows a dialog whose web view holds the waybill; the checked text comes
        // from Steps.page applied to the last url loaded.
        WebView print = ShadowDialog.getLatestDialog().findViewById(R.id.web);
        assertTrue(Steps.page(shadowOf(print).getLastLoadedUrl()).contains("电子运单 DD20240521002"));
        Intent detail = tapCurrentOrder();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the order as a WorkItem extra, and its work id is 7002.
        assertEquals("7002", ((WorkItem) detail.getSerializableExtra("workItem")).getWorkId());
    }

    @Test
    public void anOrderAcceptedFromTheWaitingListLeavesTheHomesCount() throws Exception {
        driver.click(home, R.id.receipt_ll);
        WorkActivity waiting = (WorkActivity) driver.follow(home);
        // The waybill row opens the accept screen once settled.
        Screens.row(waiting, "YD202406030001").performClick();
        driver.settle();
        Activity accept = driver.follow(waiting);
        // Before confirm, the 92号汽油 row's MSDS, the safety card and the log photo are opened, and
        // a photo is taken.
        Screens.row(accept, "92号汽油").findViewById(R.id.msds).performClick();
        driver.click(accept, R.id.safeCardIv);
        driver.click(accept, R.id.logPhotoIv);
        Screens.photo(driver, accept);
        driver.click(accept, R.id.confirmLlyt);
        // Confirm asks in an alert; the positive answer accepts the order.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        assertEquals("确认成功", driver.lastToast());

        // Refreshing reloads the counts, so the waiting count goes from 2 to 1.
        driver.click(home, R.id.refresh_ll);
        assertEquals("1", text(R.id.dai_jiedan_mtv));
    }

    @Test
    public void theTaskListsMessagesMyInfoAndGridOpenTheirScreens() {
        // The three arrays are read in step: entry i must open screen i with type i. Here -1 also
        // covers a missing extra, since it is getIntExtra's default. For example, receipt_ll opens
        // WorkActivity with type 0, and completed_ll opens it with type 4.
        int[] entries = {R.id.all_task_tv, R.id.receipt_ll, R.id.completed_ll, R.id.msg_rl, R.id.btnExit};
        Class<?>[] screens = {WorkActivity.class, WorkActivity.class, WorkActivity.class, DrMsgManagerActivity.class, MyInfoActivity.class};
        int[] types = {-1, 0, 4, -1, -1};
        for (int i = 0; i < entries.length; i++) {
            driver.click(home, entries[i]);
            Intent opened = Steps.started(home);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getIntExtra("type", -1));
        }
        // 新增任务 offers the report of a change and other reports.
        int[] reports = {R.id.bbyd_tv, R.id.qtbb_tv};
        Class<?>[] reportScreens = {TaskDetailActivity.class, AddOtherReportActivity.class};
        for (int i = 0; i < reports.length; i++) {
            // The 新增任务 dialog is opened anew for each report button.
            driver.click(home, R.id.add_task_tv);
            ShadowDialog.getLatestDialog().findViewById(reports[i]).performClick();
            assertEquals(reportScreens[i].getName(), Steps.started(home).getComponent().getClassName());
        }
        String[] items = {"运输安全检查", "安全学习", "安全检查", "隐患治理", "一键救援", "一键呼叫", "知识库查询", "第三方"};
        Class<?>[] itemScreens = {DrDrivingLogActivity.class, SafeStudyActivity.class, SafeCheckActivity.class, HiddenDangerMainActivity.class,
                SosActivity.class, SearchWebViewActivity.class, Jt617Activity.class, ThreeOtherActivity.class};
        // Grid items are found by their labels, in the same order as itemScreens.
        for (int i = 0; i < items.length; i++) {
            Steps.tap(driver, home, items[i]);
            assertEquals(itemScreens[i].getName(), Steps.started(home).getComponent().getClassName());
        }
        // The QR item asks for the camera first, and opens the scanner once it may use it.
        Steps.tap(driver, home, "二维码识别");
        // The first tap is checked for a camera permission request. After the permission is
        // granted on the app, a second tap starts the scanner for a result.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        Steps.tap(driver, home, "二维码识别");
        assertEquals(CaptureActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theEmergencyCallPageListsTheAgencyContactsAndSearchesThem() throws Exception {
        Steps.tap(driver, home, "一键呼叫");
        Activity call = driver.follow(home);
        WebView web = call.findViewById(R.id.search_web_pwv);
        String page = Steps.page(shadowOf(web).getLastLoadedUrl());
        // The page lists the agency's contacts with tel links, and a name from outside them is
        // absent.
        assertTrue(page.contains("急救中心 <a href=\"tel:120\">") && page.contains("安达危货安全部值班室") && !page.contains("湘运物流"));
        driver.type(call, R.id.search_web_et, "消防");
        driver.click(call, R.id.search_web_tv);
        page = Steps.page(shadowOf(web).getLastLoadedUrl());
        // Searching 消防 keeps the 119 link and drops the 120 one.
        assertTrue(page.contains("tel:119") && !page.contains("tel:120"));
    }
}
