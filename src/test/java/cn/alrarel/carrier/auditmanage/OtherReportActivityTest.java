/*
 * Tests the driving-log report audit. Pass and refuse are tapped on the list rows themselves and
 * confirmed in a dialog, with no detail screen. Each decision sets approveStatus on the server
 * record and takes the row out of the pending list without a reload. The passed tab is then
 * checked for the approved reports.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class OtherReportActivityTest {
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
    public void pendingReportsArePassedOrRefusedAndLeaveThePendingTab() {
        OtherReportActivity screen = (OtherReportActivity) openFromHome(driver, "行车日志报备审核");
        // The agency's pending reports, newest first.
        assertEquals(2, screen.list.size());
        assertTrue(shows(screen, "岳阳大桥临时交通管制，绕行等待约2小时"));

        // tap acts on the first visible matching text, so the top row is passed; the record check
        // shows that row is 4002.
        tap(driver, screen, "通过");
        tapInDialog(driver, R.id.confirm_tv);
        assertEquals("操作成功", driver.lastToast());
        assertEquals("1", record(driver, "otherSituations", "4002").getString("approveStatus"));
        // The pending list drops from 2 to 1 on the same screen.
        assertEquals(1, screen.list.size());

        // Only 4001 is left, so this refusal lands on it and stores approveStatus "2".
        tap(driver, screen, "拒绝");
        tapInDialog(driver, R.id.confirm_tv);
        assertEquals("2", record(driver, "otherSituations", "4001").getString("approveStatus"));
        assertEquals(0, screen.list.size());

        // Switching tabs reloads the list with the passed reports.
        tap(driver, screen, "审核通过");
        // With the one that 李司机 filed in the driver app.
        assertEquals(3, screen.list.size());
        assertTrue(shows(screen, "已通过"));
    }
}
