/*
 * Drives the repair report screen as a signed-in driver through its checks and reads the saved
 * repair and vehicle back from driver.server. It first submits with no vehicle, then with a
 * mileage below the starting reading, then with fees, odometer and three photos. chooseVehicle and
 * photo are static so that TyreReportTest can reuse them on its own report screen.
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
public class FixReportTest {
    /**
     * Created anew before each test and stopped after it.
     */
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

    /** Picks the vehicle on the search screen that the report opens for it. */
    static void chooseVehicle(AppDriver driver, Activity report, String license) {
        // Clicking the plate field opens a search screen for the vehicle.
        driver.click(report, R.id.car_no_tv);
        // The intent the report opened is kept before following to the search screen, because
        // answer needs it together with both screens to send the picked plate back.
        Intent opened = DriverScreens.peek(report);
        Activity search = driver.follow(report);
        DriverScreens.tap(driver, search.getWindow().getDecorView(), license);
        DriverScreens.answer(driver, report, opened, search);
    }

    static void photo(AppDriver driver, Activity report, int photoLayout) throws Exception {
        // Each photo block holds its own ivImg, so the lookup goes through the block's layout id
        // first; takePhoto then supplies the picture to the report.
        report.findViewById(photoLayout).findViewById(R.id.ivImg).performClick();
        DriverScreens.takePhoto(driver, report);
    }

    @Test
    public void aRepairIsReportedWithItsFeesOdometerAndPhotos() throws Exception {
        Activity report = DriverScreens.fromHome(driver, "维修上报");
        driver.click(report, R.id.confirm);
        // Confirm is pressed before any field is filled, so the first rule the screen reports is
        // the missing plate.
        assertEquals("请选择车牌号", driver.lastToast());

        chooseVehicle(driver, report, "湘A12345");
        driver.click(report, R.id.repairProjects_tv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "更换刹车片");
        driver.click(report, R.id.repairAcceptUnit_tv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "长沙顺达汽修厂");
        driver.type(report, R.id.timeRepairFee_et, "300");
        driver.type(report, R.id.otherRepairFee_et, "450.5");
        // 300 + 450.5 gives the 750.50 total, shown with two decimals.
        assertTrue(AppDriver.texts(report).contains("750.50"));
        driver.type(report, R.id.repairLocation_et, "长沙市雨花区环保中路");
        driver.type(report, R.id.thisKM_et, "85000");
        driver.click(report, R.id.confirm);
        // 85000 is refused with a message that the reading can't be below the starting one; the
        // 86300 typed next passes.
        assertEquals("本期仪表公里数不能小于初期仪表公里数", driver.lastToast());

        driver.type(report, R.id.thisKM_et, "86300");
        photo(driver, report, R.id.photoLlyt);
        photo(driver, report, R.id.photoLlyt2);
        photo(driver, report, R.id.photoLlyt3);
        driver.click(report, R.id.confirm);
        assertEquals("提交成功", driver.lastToast());
        // The carrier's repair registrations keep it, and the vehicle's mileage moves on.
        JSONObject repair = driver.server.find("repairs", "thisKM", "86300");
        assertEquals("1", repair.getString("dataStatus"));
        assertEquals("rp4", repair.getString("repairProject_id"));
        assertEquals("750.50", repair.getString("repairFee"));
        assertEquals("86300", driver.server.find("vehicles", "id", "501").getString("lastKM"));
        assertTrue(!repair.getString("afterAttachments").isEmpty());
    }
}
