/*
 * Tests UpAuditActivity as it is opened from two home items: waybill reports and waybill cancel
 * requests. In each case a row opens its detail, the decision is confirmed in a dialog, and the
 * server waybill record and a relaunched list are checked. The report flow writes
 * reportApproveStatus and the cancel flow writes approveStatus.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UpAuditActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aReportedWaybillIsApprovedAndMovesToThePassedTab() {
        UpAuditActivity list = (UpAuditActivity) openFromHome(driver, "运单上报审核");
        // The agency's two pending reports, newest first; another carrier's waybill is not listed.
        assertEquals(2, list.list.size());
        // The first row is the newest report.
        assertEquals("YD202506020002", list.list.get(0).getWaybillCode());
        // The row is tapped by its order code; the detail shows the waybill code and the crew
        // makeup.
        tap(driver, list, "DD202506010001");
        Activity detail = driver.follow(list);
        assertTrue(shows(detail, "运单编号：YD202506010001"));
        assertTrue(shows(detail, "1驾1押"));

        tap(driver, detail, "通过");
        // The dialog confirm passes the report, shows the success toast and closes the detail.
        tapInDialog(driver, R.id.confirm_tv);
        assertEquals("操作成功", driver.lastToast());
        assertTrue(detail.isFinishing());
        // Waybill 3001 now has reportApproveStatus "1".
        assertEquals("1", record(driver, "waybills", "3001").getString("reportApproveStatus"));

        // A fresh launch reloads the tabs from the server.
        list = driver.launch(UpAuditActivity.class, list.getIntent());
        tap(driver, list, "审核通过");
        // With the declaration that the driver app's user made and the carrier approved.
        assertEquals(4, list.list.size());
        // The newly passed waybill comes last, at index 3 of 4.
        assertEquals("YD202506010001", list.list.get(3).getWaybillCode());
        tap(driver, list, "审核退回");
        // The returned tab starts with a different waybill.
        assertEquals("YD202505250005", list.list.get(0).getWaybillCode());
    }

    @Test
    public void aCancelRequestIsRefusedWithItsReasonShownAndAnEmptyTabSaysSo() {
        // The same activity class, opened from another home item, lists cancel requests.
        UpAuditActivity list = (UpAuditActivity) openFromHome(driver, "运单取消审核");
        // Two of the carrier's and the driver's request for YD202405300001.
        assertEquals(3, list.list.size());
        tap(driver, list, "DD202505300004");
        Activity detail = driver.follow(list);
        // The detail shows the cancel reason.
        assertTrue(shows(detail, "取消原因：车辆故障无法按时装货"));
        tap(driver, detail, "拒绝");
        tapInDialog(driver, R.id.confirm_tv);
        // Refusing stores approveStatus "2" on waybill 3004.
        assertEquals("2", record(driver, "waybills", "3004").getString("approveStatus"));

        list = driver.launch(UpAuditActivity.class, list.getIntent());
        tap(driver, list, "审核通过");
        // Nothing is passed yet, so the list is empty and the no-data toast is shown.
        assertEquals(0, list.list.size());
        assertEquals("未查询到数据", driver.lastToast());
    }
}
