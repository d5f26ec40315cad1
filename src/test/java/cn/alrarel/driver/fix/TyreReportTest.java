/*
 * Fills the tyre repair report only partly and saves it as a draft. It then reopens the screen
 * from home, checks that the draft's choices are restored, adds the missing after-change photo and
 * submits. The saved tyre repair is read back from driver.server, and FixReportTest's static
 * helpers pick the vehicle and take the photos.
 */
package cn.alrarel.driver.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TyreReportTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aTyreChangeIsSavedWithItsApproverThenSubmittedFromTheDraft() throws Exception {
        Activity report = DriverScreens.fromHome(driver, "轮胎维修上报");
        driver.click(report, R.id.tyre_weizhi_tv);
        // The tyre position list depends on the vehicle, so tapping it before a plate is chosen
        // only shows a prompt.
        assertEquals("请先选择车牌号", driver.lastToast());

        FixReportTest.chooseVehicle(driver, report, "湘A12345");
        driver.click(report, R.id.repair_type_tv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "换胎");
        driver.click(report, R.id.tyre_weizhi_tv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "右前轮");

        // The approver is picked on a separate screen in two taps, department then person, and is
        // sent back to the report the same way chooseVehicle returns a plate.
        driver.click(report, R.id.audit_department_tv);
        Intent opened = DriverScreens.peek(report);
        Activity departments = driver.follow(report);
        DriverScreens.tap(driver, departments.getWindow().getDecorView(), "安全技术部");
        DriverScreens.tap(driver, departments.getWindow().getDecorView(), "孙安全");
        DriverScreens.answer(driver, report, opened, departments);
        FixReportTest.photo(driver, report, R.id.photoLlyt);
        driver.click(report, R.id.save);
        assertEquals("保存成功", driver.lastToast());

        // Opening the screen again from home must bring back the draft saved above.
        report = DriverScreens.fromHome(driver, "轮胎维修上报");
        assertTrue(AppDriver.texts(report).containsAll(java.util.Arrays.asList("湘A12345", "换胎", "右前轮", "孙安全")));
        driver.click(report, R.id.confirm);
        // Only the first photo block was filled before saving, so submit now asks for the
        // after-change photo, which goes in photoLlyt2.
        assertEquals("请上传更换后轮胎及单据图片", driver.lastToast());
        FixReportTest.photo(driver, report, R.id.photoLlyt2);
        DriverScreens.clickAgain(driver, report, R.id.confirm);
        assertEquals("提交成功", driver.lastToast());
        // checkPeopleId and checkDeptId carry the ids behind the person and department tapped
        // above.
        JSONObject repair = driver.server.find("tyreRepairs", "tyreRecordId", "t2");
        assertEquals("1", repair.getString("dataStatus"));
        assertEquals("214", repair.getString("checkPeopleId"));
        assertEquals("dp2", repair.getString("checkDeptId"));
    }
}
