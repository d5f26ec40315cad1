/*
 * Checks the invoice audit screen. Of four invoices, the finance-pending tab shows two; one is
 * opened and rejected, first without a reason and then with one. The rejection is confirmed in the
 * server's invoice record and again in a freshly launched list.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class InvoiceActivityTest {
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
    public void aRejectionNeedsAReasonAndThenLeavesTheInvoiceRejected() {
        InvoiceActivity list = (InvoiceActivity) openFromHome(driver, "发票审核");
        assertEquals(4, list.list.size());
        tap(driver, list, "待财务审核");
        assertEquals(2, list.list.size());
        tap(driver, list, "KP202506010001");
        Activity detail = driver.follow(list);
        // A value shown on the detail proves that the tapped invoice opened.
        assertTrue(shows(detail, "91430600MA4L0000X1"));

        tap(driver, detail, "驳回");
        // Confirming with the reason box empty gives the fill-in-reason toast and leaves the
        // detail open.
        driver.click(detail, R.id.confirmTv);
        assertEquals("请填写驳回理由！", driver.lastToast());
        assertFalse(detail.isFinishing());

        // The same confirm button now passes, because the reason field has text.
        driver.type(detail, R.id.edt, "开票金额与合同不符");
        driver.click(detail, R.id.confirmTv);
        assertTrue(detail.isFinishing());
        // A rejection is stored as auditResult "2", with the reason kept in dismissal.
        assertEquals("2", record(driver, "invoices", "6001").getString("auditResult"));
        assertEquals("开票金额与合同不符", record(driver, "invoices", "6001").getString("dismissal"));

        // Relaunching with the old intent builds the list again from the current server data.
        list = driver.launch(InvoiceActivity.class, list.getIntent());
        tap(driver, list, "已驳回");
        // The rejected tab now holds two invoices, and the new reason is shown on its row.
        assertEquals(2, list.list.size());
        assertTrue(shows(list, "开票金额与合同不符"));
    }
}
