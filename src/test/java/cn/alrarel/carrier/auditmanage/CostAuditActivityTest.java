/*
 * Drives the cost-bill audit screen as the signed-in carrier. It narrows the list to bills
 * awaiting the operations audit, opens one, and submits a lodging value first above and then below
 * its maximum. Each test builds its own AppDriver in start and stops it in stop. The assertions
 * read both the screen and the driver's server store, which is where the submitted value has to
 * end up.
 */
package cn.alrarel.carrier.auditmanage;

import static cn.alrarel.carrier.auditmanage.AuditSteps.confirmAlert;
import static cn.alrarel.carrier.auditmanage.AuditSteps.find;
import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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
@Config(qualifiers = "h1600dp")
public class CostAuditActivityTest {
    /**
     * Built anew before each test; every launch, tap, toast check and server lookup below goes
     * through it.
     */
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
    public void anOperationsAuditRefusesAValueOverItsMaximumThenPassesTheBillToFinance() throws Exception {
        // The cast holds only if the home item opens a CostAuditActivity; the list field is read
        // directly to count rows.
        CostAuditActivity list = (CostAuditActivity) openFromHome(driver, "费用单审核");
        // With the bills that the drivers reported.
        assertEquals(6, list.list.size());
        tap(driver, list, "待运营审核");
        // The pending tab leaves 3 of the 6 bills, so the tab filters the rows already on the
        // screen.
        assertEquals(3, list.list.size());
        tap(driver, list, "FY202506010001");
        Activity detail = driver.follow(list);
        // The approved-fuel-cost label appears on the detail, which shows that the tap on the bill
        // code opened it.
        assertTrue(find(detail.getWindow().getDecorView(), "核准油耗金额") != null);

        tap(driver, detail, "生活费");
        lodging(detail).setText("350");
        // 350 is over the lodging maximum of 300, so submitting ends in the limit toast and not in
        // a save.
        driver.click(detail, R.id.submit_tv);
        confirmAlert(driver);
        assertEquals("住宿费最大值300", driver.lastToast());

        // A second tap within half a second is dropped, as a double tap would be.
        Thread.sleep(600);
        lodging(detail).setText("280");
        driver.click(detail, R.id.submit_tv);
        confirmAlert(driver);
        assertEquals("提交成功", driver.lastToast());
        assertTrue(detail.isFinishing());
        // The bill is looked up by id in the server's costBills data after the save: status 1,
        // dataVersion raised to 2, and the entry now holds 280.
        JSONObject bill = driver.server.find("costBills", "id", "5001");
        assertEquals(1, bill.getIntValue("status"));
        assertEquals("2", bill.getString("dataVersion"));
        assertTrue(bill.toJSONString().contains("\"fillInValue\":\"280\""));
    }

    /**
     * Finds the row through the parent of the lodging label and then its value field. find returns
     * null when the label isn't shown, so this throws if the living-cost tab was not opened first.
     */
    private static EditText lodging(Activity detail) {
        View row = (View) find(detail.getWindow().getDecorView(), "住宿费").getParent();
        return row.findViewById(R.id.item_value_et);
    }
}
