/*
 * Opens the messages screen from home and checks the unread count on each tab and the order of
 * notices. It checks when a notice counts as read, and that a list answering late for a tab
 * already left never replaces the list shown. text returns an empty string for a hidden view, so a
 * count that disappears compares equal to "". confirmStatus reads a notice's state from
 * driver.server, where 0 means unread and 1 read.
 */
package cn.alrarel.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show whole lists
public class DrMsgManagerActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private int confirmStatus(String id) {
        return driver.server.find("notices", "id", id).getIntValue("confirmStatus");
    }

    @Test
    public void theTabsShowUnreadCountsAndANoticeIsConfirmedAsRead() {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        driver.click(home, R.id.msg_rl);
        DrMsgManagerActivity messages = (DrMsgManagerActivity) driver.follow(home);
        // The four tab badges read 1, 1, 2 and 1 before anything is opened.
        assertEquals("1", text(messages, R.id.msg_report_num_tv));
        assertEquals("1", text(messages, R.id.msg_cancel_num_tv));
        assertEquals("2", text(messages, R.id.msg_notice_num_tv));
        assertEquals("1", text(messages, R.id.msg_other_num_tv));
        List<String> texts = AppDriver.texts(messages);
        assertTrue(texts.contains("上报通过") && texts.contains("上报退回") && texts.contains("审批备注：卸货地址与托运单不一致"));

        Steps.tap(driver, messages, "通知公告");
        texts = AppDriver.texts(messages);
        // The warning notice is listed above the inspection notice.
        assertTrue(texts.indexOf("高温天气风险预警") < texts.indexOf("关于开展夏季危险货物运输安全大检查的通知"));
        // A notice that needs no confirmation is read once opened, and stays open to be read.
        Steps.tap(driver, messages, "关于开展夏季危险货物运输安全大检查的通知");
        Activity detail = driver.follow(messages);
        assertTrue(!detail.isFinishing());
        // Opening alone sets notice 804's confirmStatus to 1, and the detail screen stays open.
        assertEquals(1, confirmStatus("804"));
        driver.click(detail, R.id.back);
        // One that asks for it is read when the driver confirms it.
        Steps.tap(driver, messages, "高温天气风险预警");
        detail = driver.follow(messages);
        // The tips line joins the time and the sender with two spaces.
        assertEquals("2024-06-03 07:00:00  调度中心", text(detail, R.id.tips_tv));
        // Notice 805 stays at 0 until its confirm button is pressed.
        assertEquals(0, confirmStatus("805"));
        driver.click(detail, R.id.comfirm_tv);
        assertEquals(1, confirmStatus("805"));

        // onResume of the messages screen is called by hand so that it reloads the counts; with
        // both notices read, the notice badge is hidden and reads as empty.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(messages);
        driver.settle();
        assertEquals("", text(messages, R.id.msg_notice_num_tv));
    }

    @Test
    public void aListThatComesAfterItsTabWasLeftIsNotShown() {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        driver.click(home, R.id.msg_rl);
        DrMsgManagerActivity messages = (DrMsgManagerActivity) driver.follow(home);
        // The number of rows each time the list changes from here on.
        List<Integer> shown = new ArrayList<>();
        // The observer records the adapter's item count on each onChanged, so every change of the
        // list is captured in order.
        messages.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(messages.adapter.getItemCount());
            }
        });
        // 通知公告 (three notices) is tapped, and 其他 (one) before the notices have come.
        messages.findViewById(R.id.msg_notice_ll).performClick();
        messages.findViewById(R.id.msg_other_ll).performClick();
        driver.settle();
        // The recorded counts 0, 0, 1 hold no 3, so the three notices never replaced the list; the
        // only filled list is 其他's single row.
        assertEquals(Arrays.asList(0, 0, 1), shown);
    }
}
