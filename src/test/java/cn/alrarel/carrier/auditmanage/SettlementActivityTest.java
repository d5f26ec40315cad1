/*
 * Tests the statement audit screen. Its filter drawer takes a business leader from a staff picker,
 * and its status menu narrows the list further. A statement is opened, including its cost tab and
 * a linked task. It is then passed after an empty rejection is refused. A second test checks that
 * the shipper picker searches by part of a name.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.record;
import static cn.alrarel.carrier.auditmanage.AuditSteps.returnResult;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettlementActivityTest {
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
    public void filteredStatementsOpenAndTheMarketAuditPassesOneAfterARefusalWithoutReason() {
        SettlementActivity list = (SettlementActivity) openFromHome(driver, "对账单审核");
        assertEquals(4, list.list.size());
        // The drawer's business leader comes from the staff picker.
        tap(driver, list, "筛选 ▾");
        driver.click(list, R.id.fuze_tv);
        Activity staff = driver.follow(list);
        tap(driver, staff, "张主管");
        returnResult(driver, list, staff);
        driver.click(list, R.id.submit_tv);
        assertEquals(2, list.list.size());
        tap(driver, list, "审核状态 ▾");
        // These taps run on the menu view itself; the view overload does not settle, so the settle
        // below is needed before counting.
        tap(list.selectSortView, "待市场审核");
        tap(list.selectSortView, "提交");
        driver.settle();
        // The status filter keeps one of the two.
        assertEquals(1, list.list.size());

        tap(driver, list, "DZ202506010001");
        Activity detail = driver.follow(list);
        tap(driver, detail, "总费用");
        assertTrue(shows(detail, "净运费"));
        // The task link shows its settlement mode on the next screen.
        tap(driver, detail, "RW202506010001");
        assertTrue(shows(driver.follow(detail), "按吨结算"));

        // Reject without a reason is refused with the fill-in-reason toast.
        driver.click(detail, R.id.bohui_tv);
        driver.click(detail, R.id.confirmTv);
        assertEquals("请填写驳回理由！", driver.lastToast());
        // Pass needs no remark here; the confirm goes through and the record's auditResult becomes
        // "2".
        driver.click(detail, R.id.submit_tv);
        driver.click(detail, R.id.confirmTv);
        assertTrue(detail.isFinishing());
        assertEquals("2", record(driver, "statements", "8001").getString("auditResult"));
    }

    @Test
    public void theShipperPickerFindsAShipperByPartOfItsName() {
        SettlementActivity list = (SettlementActivity) openFromHome(driver, "对账单审核");
        tap(driver, list, "托运人 ▾");
        Activity shippers = driver.follow(list);
        // The typed part of the name is searched once settle has run the pending work.
        driver.type(shippers, R.id.search_et, "株洲");
        driver.settle();
        tap(driver, shippers, "株洲化工集团有限公司");
        returnResult(driver, list, shippers);
        // Picking that shipper leaves one statement.
        assertEquals(1, list.list.size());
    }
}
