/*
 * Runs the safety-meeting form end to end as a signed-in carrier. The test opens the form from the
 * home grid and fills its text fields and two times. It then checks the form's two refusals in
 * turn: a missing host, and an end time before the start. Finally it completes the form with one
 * notice photo and one meeting photo. The record the server keeps is then checked field by field.
 */
package cn.alrarel.ondutylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.SafeMeetingActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeMeetingTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // The driver must be started before `signIn` can use it.
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aMeetingWithTimesContentAndPhotosIsKept() throws Exception {
        Activity meeting = DutySteps.homeItem(driver, "安全会议");
        assertTrue(meeting instanceof SafeMeetingActivity);
        driver.type(meeting, R.id.addrEdt, "公司三楼会议室");
        driver.type(meeting, R.id.numEdt, "22");
        driver.type(meeting, R.id.topicEdt, "十二月危货运输安全例会");
        driver.click(meeting, R.id.startTimeTv);
        // An end of 8:30 before the 9:00 start on the same day is set on purpose, so the time
        // check can fail further down.
        DutySteps.pick(driver, 2026, 12, 18, 9, 0);
        driver.click(meeting, R.id.endTimeTv);
        DutySteps.pick(driver, 2026, 12, 18, 8, 30);
        driver.click(meeting, R.id.commitBtn);
        // With both the host missing and the times reversed, only the host message appears, so the
        // host is checked first.
        assertEquals("请填写会议主持人", driver.lastToast());

        driver.type(meeting, R.id.hostEdt, "王承运");
        driver.click(meeting, R.id.commitBtn);
        assertEquals("结束时间必须大于开始时间,请修改", driver.lastToast());

        driver.click(meeting, R.id.endTimeTv);
        // 10:30 lies after the 9:00 start, so this time the commit passes the time check.
        DutySteps.pick(driver, 2026, 12, 18, 10, 30);
        // One photo goes into each container, which matches the attachment counts of 1 asserted
        // below.
        DutySteps.photo(driver, meeting, DutySteps.photos(meeting, R.id.noticeLlyt));
        DutySteps.photo(driver, meeting, DutySteps.photos(meeting, R.id.conferenceLlyt));
        driver.click(meeting, R.id.commitBtn);
        assertEquals("提交成功", driver.lastToast());
        assertTrue(meeting.isFinishing());

        JSONArray meetings = driver.server.list("dutyMeetings");
        // The last entry of the list is taken to be the meeting just submitted.
        JSONObject kept = meetings.getJSONObject(meetings.size() - 1);
        assertEquals("十二月危货运输安全例会", kept.getString("title"));
        assertEquals("1", kept.getString("type"));
        assertEquals("2026-12-18 10:30:00", kept.getString("dateEnd"));
        // The end must match to the second, but only the start's minute is pinned.
        assertTrue(kept.getString("dateStart").startsWith("2026-12-18 09:00"));
        assertEquals(1, kept.getJSONArray("noticeAttachments").size());
        assertEquals(1, kept.getJSONArray("photosAttachments").size());
        // No signature photo was taken, so this list is expected to be empty.
        assertEquals(0, kept.getJSONArray("signAttachments").size());
    }
}
