/*
 * Fills the other-report form for a trip and saves it, then checks the saved record and that the
 * carrier's approval query lists it as waiting. The form takes an end time, start and end areas
 * picked by column indexes, addresses, a type and a description. A second report over the same
 * period is refused for the same vehicle. filled launches a new screen each time and returns it,
 * so each save works on a fresh form.
 */
package cn.alrarel.driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class AddOtherReportTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
        EsApp.shenglist = null; // a new process builds the area lists from the districts it loads
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Fills the report for the last waybill's vehicle: two hours from now, 长沙岳麓 to 株洲石峰. */
    private AddOtherReportActivity filled(Calendar end) {
        // The home's 报备 dialog (其他报备) starts the screen with no extras.
        AddOtherReportActivity report = driver.launch(AddOtherReportActivity.class);
        driver.click(report, R.id.end_time_ll);
        DriverScreens.pickTime(driver, end);
        driver.click(report, R.id.start_area_ll);
        // Indexes 0,0,0 give 湖南省-长沙市-岳麓区 and 0,2,0 give 湖南省-株洲市-石峰区, as the check after filling
        // shows.
        DriverScreens.pickColumns(driver, 0, 0, 0);
        driver.click(report, R.id.end_area_ll);
        DriverScreens.pickColumns(driver, 0, 2, 0);
        driver.type(report, R.id.start_address_et, "麓谷大道8号");
        driver.type(report, R.id.end_address_et, "田心大道66号");
        driver.click(report, R.id.type_ll);
        DriverScreens.tap(driver, DriverScreens.dialog(), "维修维护");
        driver.type(report, R.id.description_et, "刹车异响，前往株洲维修");
        return report;
    }

    @Test
    public void aRepairTripIsReportedForTheLastWaybillsVehicleAndWaitsForTheCarriersAudit() throws Exception {
        AddOtherReportActivity report = driver.launch(AddOtherReportActivity.class);
        // Launched with no extras, the screen takes the vehicle of the last waybill, shown by its
        // plate.
        assertTrue(AppDriver.texts(report).contains("湘A12345"));
        driver.click(report, R.id.save_tv);
        // The end time is the first field checked on save.
        assertEquals("请选择结束时间", driver.lastToast());

        // Two hours ahead; the same Calendar is passed again later, so the second report covers
        // the same period.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, 2);
        report = filled(end);
        assertTrue(AppDriver.texts(report).containsAll(java.util.Arrays.asList("湖南省-长沙市-岳麓区", "湖南省-株洲市-石峰区")));
        driver.click(report, R.id.save_tv);
        assertEquals("保存成功", driver.lastToast());
        JSONObject saved = driver.server.find("otherSituations", "description", "刹车异响，前往株洲维修");
        // vehicleId 501 is the plate's vehicle, 2 is the type that 维修维护 saves, and townEnd is the
        // end district's code.
        assertEquals("501", saved.getString("vehicleId"));
        assertEquals("2", saved.getString("type"));
        assertEquals("430204", saved.getString("townEnd"));
        // The path of the carrier's 行车日志报备审核 lists it among the reports that wait.
        JSONObject carrier = driver.server.find("users", "account", "13800000001");
        // The query is asked as the carrier user, with status 0 to get the waiting reports.
        JSONObject waiting = (JSONObject) driver.server.ask("otherSituation/approve", carrier, Map.of("status", "0"));
        assertTrue(waiting.getJSONArray("list").toJSONString().contains("\"description\":\"刹车异响，前往株洲维修\""));

        report = filled(end);
        driver.click(report, R.id.save_tv);
        // A second save over the same period is refused with a message about the vehicle, and
        // type_tv then holds no tag.
        assertTrue(driver.lastToast().startsWith("该车辆在"));
        assertEquals(null, report.findViewById(R.id.type_tv).getTag());
    }
}
