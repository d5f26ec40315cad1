/*
 * Tests the outsourced-payment application audit. A carrier picked on a search screen narrows the
 * list. A waybill on the detail opens its own screen. The market audit passes one application with
 * a remark, after an empty rejection is refused. The picker's choice reaches the list only through
 * returnResult.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.returnResult;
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
public class PaymentApplyActivityTest {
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
    public void applicationsOfThePickedCarrierAreShownAndTheMarketAuditPassesOne() {
        PaymentApplyActivity list = (PaymentApplyActivity) openFromHome(driver, "委外付款审核");
        assertEquals(4, list.list.size());
        // The header opens a search screen for a result.
        tap(driver, list, "委托承运 ▾");
        Activity search = driver.follow(list);
        tap(driver, search, "湘运物流有限公司");
        // Hands the search screen's result code and intent back to the list, which then reloads
        // for that carrier.
        returnResult(driver, list, search);
        // Four applications become two.
        assertEquals(2, list.list.size());
        assertTrue(shows(list, "湘运物流有限公司"));

        tap(driver, list, "FK202506010001");
        Activity detail = driver.follow(list);
        assertTrue(shows(detail, "待市场审核"));
        // Opening the waybill shows its batch code on the next screen, and the detail stays
        // underneath.
        tap(driver, detail, "YD202506010001");
        assertTrue(shows(driver.follow(detail), "PC202506010001"));

        // The reject button with an empty reason is refused with the fill-in-reason toast.
        driver.click(detail, R.id.bohui_tv);
        driver.click(detail, R.id.confirmTv);
        assertEquals("请填写驳回理由！", driver.lastToast());
        // The pass button reuses the same reason box and confirm button, so the typed remark is
        // stored for the pass.
        driver.click(detail, R.id.submit_tv);
        driver.type(detail, R.id.edt, "运费核对无误");
        driver.click(detail, R.id.confirmTv);
        assertTrue(detail.isFinishing());
        // Passing sets the integer auditingStatus to 2 and keeps the remark as auditingStr.
        assertEquals(2, record(driver, "paymentApplies", "7001").getIntValue("auditingStatus"));
        assertEquals("运费核对无误", record(driver, "paymentApplies", "7001").getString("auditingStr"));
    }
}
