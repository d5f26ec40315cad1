/*
 * Covers the duty manager's other two paths: making up a missed take-over for a past day, and the
 * monthly list of the user's own records with its status filter and detail screens. Each test
 * signs in and sets the position, then opens "值班管理" from the home. The first test fills the form
 * and reads back the last record the server stored. The other two pick November 2026 in the month
 * field and read the texts the screens show.
 */
package cn.alrarel.ondutylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.ChangeShiftsActivity;
import cn.alrarel.ondutylib.activity.OnDutyManagerActivity;
import cn.alrarel.ondutylib.activity.RecordsActivity;
import cn.alrarel.ondutylib.activity.RecordsDetailActivity;
import cn.alrarel.securitychecklib.SafetySteps;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DutyRecordsTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
        DutySteps.at(driver, "湖南省", "长沙市", "岳麓区", "麓谷大道", "8号");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aMadeUpTakeOverIsKeptOnThePickedDay() throws Exception {
        Activity manager = DutySteps.homeItem(driver, "值班管理");
        assertTrue(manager instanceof OnDutyManagerActivity);
        // addTake opens the same form as the home item, but in make-up mode, where the
        // bjAttendance date field is visible.
        driver.click(manager, R.id.addTake);
        Activity screen = driver.follow(manager);
        assertTrue(screen instanceof ChangeShiftsActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bjAttendance).getVisibility());
        driver.click(screen, R.id.shiftNm);
        // Choosing a shift before a shift type is refused with a toast.
        assertEquals("请先选择班次类型", driver.lastToast());
        ((ChangeShiftsActivity) screen).dismiss();
        driver.click(screen, R.id.bjAttendance);
        // The make-up day is picked through bjAttendance and shown in shiftsTime as yyyy-MM-dd.
        DutySteps.pick(driver, 2026, 11, 20);
        assertEquals("2026-11-20", ((TextView) screen.findViewById(R.id.shiftsTime)).getText().toString());
        driver.click(screen, R.id.shiftTp);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "晚班");
        driver.click(screen, R.id.shiftNm);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "夜班（停车场）");
        driver.click(screen, R.id.shiftPp);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "孙丽");
        TextView place = screen.findViewById(R.id.locations);
        // Only the province prefix is awaited here, not the full address.
        driver.await(() -> place.getText().toString().startsWith("湖南省"));
        DutySteps.photo(driver, screen, DutySteps.photos(screen, R.id.photoLlyt));
        driver.click(screen, R.id.btnSubmit);

        JSONArray records = driver.server.list("dutyRecords");
        JSONObject record = records.getJSONObject(records.size() - 1);
        // A made-up take-over is stored as "bujieban" with status "buban". Its time is the picked
        // day at midnight, "2026-11-20 00:00:00", not the moment of submission.
        assertEquals("bujieban", record.getString("onDuty_type"));
        assertEquals("buban", record.getString("onDuty_status"));
        assertEquals("2026-11-20 00:00:00", record.getString("onDuty_time"));
        assertEquals("孙丽", record.getString("jiaoN"));
    }

    @Test
    public void myRecordsOfAMonthFilterByStatusAndOpenTheirDetail() {
        Activity manager = DutySteps.homeItem(driver, "值班管理");
        driver.click(manager, R.id.dutyList);
        Activity records = driver.follow(manager);
        assertTrue(records instanceof RecordsActivity);
        driver.click(records, R.id.mouth);
        // The month is picked with year and month only, no day.
        DutySteps.pick(driver, 2026, 11);
        SafetySteps.frames(driver);
        List<String> shown = AppDriver.texts(records);
        // Each record is titled by the other person's name followed by "交接给我", and shows its shift
        // and the time it was made.
        assertTrue(shown.toString(), shown.contains("赵志强交接给我"));
        assertTrue(shown.contains("孙丽交接给我"));
        assertTrue(shown.contains("中班（调度室）"));
        assertTrue(shown.contains("11-03 16:05:00"));

        driver.click(records, R.id.type);
        // Filtering by "迟到" shows that status in the filter field, keeps 赵志强's record and drops
        // 孙丽's.
        SafetySteps.tap(driver, "迟到");
        SafetySteps.frames(driver);
        shown = AppDriver.texts(records);
        assertEquals("迟到", ((TextView) records.findViewById(R.id.status)).getText().toString());
        assertTrue(shown.contains("赵志强交接给我"));
        assertFalse(shown.contains("孙丽交接给我"));

        // Tapping the record's title opens its detail. A take-over detail hides the second photo
        // block, photoLlyt2.
        SafetySteps.tap(driver, "赵志强交接给我");
        Activity detail = driver.follow(records);
        assertTrue(detail instanceof RecordsDetailActivity);
        shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.contains("接班记录详情"));
        assertTrue(shown.contains("早班"));
        assertTrue(shown.contains("2026.11.03"));
        assertTrue(shown.contains("由我于2026-11-03 08:12:30上传"));
        assertTrue(shown.contains("赵志强"));
        assertEquals(View.GONE, detail.findViewById(R.id.photoLlyt2).getVisibility());
    }

    @Test
    public void aHandOverDetailShowsItsBreakRulePhotos() {
        Activity manager = DutySteps.homeItem(driver, "值班管理");
        driver.click(manager, R.id.dutyList);
        Activity records = driver.follow(manager);
        driver.click(records, R.id.mouth);
        DutySteps.pick(driver, 2026, 11);
        SafetySteps.frames(driver);
        // The hand-over record is reached by its time text. Its detail shows the second photo
        // block and hides the successor row.
        SafetySteps.tap(driver, "11-03 16:05:00");
        Activity detail = driver.follow(records);
        assertTrue(AppDriver.texts(detail).contains("交班记录详情"));
        assertTrue(AppDriver.texts(detail).contains("值班日志台账"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.photoLlyt2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.successorLy).getVisibility());
    }
}
