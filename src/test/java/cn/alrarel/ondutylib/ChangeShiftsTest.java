/*
 * Tests the take-over and hand-over form: choosing shift type, shift and person, the photo ledgers
 * each kind needs before submit, and the record the server keeps. Before each test the user signs
 * in, and DutySteps.at sets the device position. open opens a home item, waits until the location
 * field shows PLACE, then picks type and shift from the pop-up lists. It calls frames before each
 * tap so the list is drawn.
 */
package cn.alrarel.ondutylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.ChangeShiftsActivity;
import cn.alrarel.securitychecklib.SafetySteps;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeShiftsTest {
    /**
     * PLACE is the five parts passed to DutySteps.at joined without separators: "湖南省" + "长沙市" +
     * "岳麓区" + "麓谷大道" + "8号".
     */
    private static final String PLACE = "湖南省长沙市岳麓区麓谷大道8号";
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

    /** The home's item opens the screen; it waits for the position, then the shift is chosen. */
    private Activity open(String item, String type, String shift) {
        Activity screen = SafetySteps.carrierItem(driver, item);
        assertTrue(screen instanceof ChangeShiftsActivity);
        TextView place = screen.findViewById(R.id.locations);
        // The position fills the field later, not on opening, so the test blocks until it matches
        // before choosing a shift.
        driver.await(() -> PLACE.equals(place.getText().toString()));
        driver.click(screen, R.id.shiftTp);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, type);
        driver.click(screen, R.id.shiftNm);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, shift);
        return screen;
    }

    @Test
    public void takingOverKeepsShiftPersonPlaceAndLogPhoto() throws Exception {
        Activity screen = open("接班", "早班", "早班（停车场）");
        // The person is picked the same way: open the pop-up, let frames draw it, tap the name.
        driver.click(screen, R.id.shiftPp);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "周建国");
        assertEquals("早班（停车场）", ((TextView) screen.findViewById(R.id.shiftsName)).getText().toString());
        assertEquals("07:30-15:30", ((TextView) screen.findViewById(R.id.shiftTerm)).getText().toString());
        // Without a log photo the submit is refused with a toast, so the screen stays open.
        driver.click(screen, R.id.btnSubmit);
        assertEquals("需上传值班日志台账", driver.lastToast());

        DutySteps.photo(driver, screen, DutySteps.photos(screen, R.id.photoLlyt));
        driver.click(screen, R.id.btnSubmit);
        assertEquals("提交成功", driver.lastToast());
        assertTrue(screen.isFinishing());
        // The last entry in dutyRecords is taken as the one this submit added.
        JSONArray records = driver.server.list("dutyRecords");
        JSONObject record = records.getJSONObject(records.size() - 1);
        assertEquals("jieban", record.getString("onDuty_type"));
        // "502" is the scheduleWorkDetail_id expected for the picked shift, and "jieban" is the
        // type a take-over stores.
        assertEquals("502", record.getString("scheduleWorkDetail_id"));
        assertEquals("周建国", record.getString("jiaoN"));
        assertEquals(PLACE, record.getString("address"));
        assertEquals(1, record.getJSONArray("logImgList").size());
        // A take-over needs only the log photo, so the break-rule list is sent empty.
        assertEquals(0, record.getJSONArray("illegalImgList").size());
    }

    @Test
    public void handingOverNeedsTheBreakRulePhotosToo() throws Exception {
        Activity screen = open("交班", "中班", "中班（调度室）");
        // A hand-over with only the log photo is refused until a break-rule photo is added too.
        DutySteps.photo(driver, screen, DutySteps.photos(screen, R.id.photoLlyt));
        driver.click(screen, R.id.btnSubmit);
        assertEquals("需上传违规处理台账", driver.lastToast());

        DutySteps.photo(driver, screen, DutySteps.photos(screen, R.id.breakRulePhotoLlyt));
        driver.click(screen, R.id.btnSubmit);
        JSONArray records = driver.server.list("dutyRecords");
        JSONObject record = records.getJSONObject(records.size() - 1);
        // A hand-over stores "jiaoban" with the other shift's id and one photo in each list.
        assertEquals("jiaoban", record.getString("onDuty_type"));
        assertEquals("503", record.getString("scheduleWorkDetail_id"));
        assertEquals(1, record.getJSONArray("logImgList").size());
        assertEquals(1, record.getJSONArray("illegalImgList").size());
    }

    @Test
    public void aShiftTypeWithoutShiftsIsToldAndCleared() {
        Activity screen = SafetySteps.carrierItem(driver, "接班");
        driver.click(screen, R.id.shiftTp);
        SafetySteps.frames(driver);
        // This type has no shifts: picking it shows a message dialog, and confirming clears the
        // type field so another can be chosen.
        SafetySteps.tap(driver, "晚班跨天");
        assertTrue(SafetySteps.shown().contains("选择班次类型有误,请重新选择班次类型"));
        SafetySteps.tap(driver, "确定");
        assertEquals("", ((TextView) screen.findViewById(R.id.shiftsType)).getText().toString());
    }
}
