/*
 * Covers the outside-vehicle loan list for the carrier. The screen is launched directly instead of
 * through the home items. One pending loan is passed in the operations audit with a written
 * opinion on its detail screen. The list is then relaunched, filtered to approved and unpaid
 * loans, and the remaining loan is paid from its row. Row counts come from the screen's adapter.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.confirmAlert;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OutVehicleLoanActivityTest {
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
    public void anOperationsAuditPassesALoanAndAnApprovedLoanIsPaid() {
        driver.signIn("13800000001", "carrier123");
        // Launched straight away after sign-in, without the home-screen route that openFromHome
        // takes.
        OutVehicleLoanActivity list = driver.launch(OutVehicleLoanActivity.class);
        // The carrier's and the drivers' loans of the agency.
        assertEquals(8, list.adapter.getItemCount());
        tap(driver, list, "待运营审核");
        assertEquals(3, list.adapter.getItemCount());
        // The newest: the one that 王建国 asked for on his waybill in the driver app.
        tap(driver, list, "核控审核");
        Activity detail = driver.follow(list);
        assertTrue(shows(detail, "过路费"));
        assertTrue(shows(detail, "YD202406010001"));
        // The opinion goes into the opinion field before passing; the record keeps it as
        // auditingStr.
        driver.type(detail, R.id.yijian_et, "同意借支");
        tap(driver, detail, "通过");
        confirmAlert(driver);
        assertEquals("操作成功", driver.lastToast());
        assertTrue(detail.isFinishing());
        // Passing sets auditingStatus to "2" on loan d4.
        assertEquals("2", record(driver, "debits", "d4").getString("auditingStatus"));
        assertEquals("同意借支", record(driver, "debits", "d4").getString("auditingStr"));

        // A fresh launch rebuilds the list from the updated server data.
        list = driver.launch(OutVehicleLoanActivity.class, list.getIntent());
        tap(driver, list, "审核通过");
        // The two filters apply in turn and leave a single approved, unpaid loan.
        tap(driver, list, "未打款");
        assertEquals(1, list.adapter.getItemCount());
        tap(driver, list, "打款");
        confirmAlert(driver);
        // showedToast matches any toast shown with that text, not only the last one.
        assertTrue(ShadowToast.showedToast("确认打款成功"));
        // Paying sets makeMoneyStatus to "1" on the one listed loan, 9003.
        assertEquals("1", record(driver, "debits", "9003").getString("makeMoneyStatus"));
    }
}
