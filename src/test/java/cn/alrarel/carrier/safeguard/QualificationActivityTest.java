/*
 * Tests the qualification-warning overview opened from the home screen. They check its counts of
 * normal and expired items, switching between personnel and vehicle qualifications, and opening
 * the expired list and filtering it by status. They also pick a carrier, which recounts the
 * figures, and pick "全部" afterwards, which restores the totals. The h1600dp qualifier gives a tall
 * screen to lay the screens out on.
 */
package cn.alrarel.carrier.safeguard;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.returnResult;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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
public class QualificationActivityTest {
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
    public void warningsAreCountedByStatusListedWithTheirFilterAndCountedForAPickedCarrier() {
        Activity overview = openFromHome(driver, "资质预警");
        assertEquals("13", text(overview, R.id.normal_tv));
        assertEquals("2", text(overview, R.id.been_tv));
        // The status with nothing in it answers with the no-data toast.
        driver.click(overview, R.id.becoming_ll);
        assertEquals("暂无相关数据", driver.lastToast());
        driver.click(overview, R.id.personnel_quality_ll);
        // After switching to personnel qualifications the expired count still reads 2.
        assertEquals("2", text(overview, R.id.been_tv));

        driver.click(overview, R.id.vehicle_quality_ll);
        driver.click(overview, R.id.been_ll);
        // With vehicles chosen, tapping the expired count opens the detail list of those two
        // items.
        QualificationDetailActivity expired = (QualificationDetailActivity) driver.follow(overview);
        assertEquals(2, expired.getAdapter().getItemCount());
        assertTrue(shows(expired, "湘A6789挂"));
        // The radio filter opens a popup, and picking "正常" from the popup's content switches the
        // list to the normal items.
        expired.radioFilterView.performClick();
        driver.settle();
        tap(expired.radioFilterView.getPopupWindow().getContentView(), "正常");
        driver.settle();
        // 13 normal ones, the first page of 10 ending soonest first.
        assertEquals(10, expired.getAdapter().getItemCount());
        assertTrue(shows(expired, "湘A33221"));

        driver.click(overview, R.id.carrier_ll);
        Activity carriers = driver.follow(overview);
        tap(driver, carriers, "湘运物流有限公司");
        // The picked carrier is handed back to the overview, and the counts are redone for that
        // carrier alone: 1 expired and 0 normal.
        returnResult(driver, overview, carriers);
        assertEquals("湘运物流有限公司", text(overview, R.id.carrier_name_tv));
        assertEquals("1", text(overview, R.id.been_tv));
        assertEquals("0", text(overview, R.id.normal_tv));
    }

    @Test
    public void allCarriersArePickedAgainAfterOne() {
        Activity overview = openFromHome(driver, "资质预警");
        driver.click(overview, R.id.carrier_ll);
        Activity carriers = driver.follow(overview);
        tap(driver, carriers, "湘运物流有限公司");
        returnResult(driver, overview, carriers);
        // The second pick goes through the same carrier screen, so "全部" is one of its rows.
        driver.click(overview, R.id.carrier_ll);
        carriers = driver.follow(overview);
        tap(driver, carriers, "全部");
        returnResult(driver, overview, carriers);
        // The agency's own and 湘运物流有限公司's expired ones.
        assertEquals("全部", text(overview, R.id.carrier_name_tv));
        assertEquals("3", text(overview, R.id.been_tv));
    }

    /**
     * Reads the shown text of the view with the id; the view has to be a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
