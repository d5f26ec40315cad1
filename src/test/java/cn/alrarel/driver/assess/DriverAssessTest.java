/*
 * Checks the driver's own monthly assessment results under Robolectric. A seeded driver signs in,
 * opens the results list from the home grid, switches months through the date picker and opens one
 * result's detail. The private month helper taps the date field and hands the year and month to
 * AssessSteps.pick, and rows reads the list's adapter count. The h1600dp qualifier gives the tests
 * a tall screen.
 */
package cn.alrarel.driver.assess;

import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static cn.alrarel.performancelib.AssessSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;
import cn.alrarel.performancelib.activity.DriverMyAssessDetailActivity;
import cn.alrarel.performancelib.activity.DriverMyAssessResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The driver's own assessment results from the driver home, and their detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DriverAssessTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Opens the month picker from the date field and sets it; the assertions after each call
     * expect the list to hold that month's rows.
     */
    private void month(Activity list, int year, int month) {
        driver.click(list, R.id.date);
        pick(driver, year, month);
    }

    /**
     * Counts through the adapter rather than the laid-out children, so rows below the visible area
     * still count.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.xrv)).getAdapter().getItemCount();
    }

    @Test
    public void theDriverReadsOnlyItsOwnResultsByMonthAndOneDetail() throws Exception {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        Steps.tap(driver, home, "考核结果");
        Activity list = driver.follow(home);
        assertTrue(list instanceof DriverMyAssessResultActivity);
        // December holds one result, the signed-in driver's only; October has none and shows the
        // no-data view; November's single row is the one opened.
        month(list, 2026, 12);
        assertEquals("2026-12", ((TextView) list.findViewById(R.id.date)).getText().toString());
        assertEquals(1, rows(list));
        assertTrue(shows(list, "李司机") && !shows(list, "张押运"));
        month(list, 2026, 10);
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
        month(list, 2026, 11);
        assertEquals(1, rows(list));
        assertTrue(shows(list, "四星级驾押员"));
        // The tap comes from AuditSteps, and settle runs before follow reads the screen the list
        // started.
        tap(list.findViewById(R.id.xrv), "李司机");
        driver.settle();
        Activity detail = driver.follow(list);
        assertTrue(detail instanceof DriverMyAssessDetailActivity);
        assertTrue(shows(detail, "共计5项考核指标"));
        assertEquals("80", ((TextView) detail.findViewById(R.id.score)).getText().toString());
        assertEquals("50", ((TextView) detail.findViewById(R.id.all_online)).getText().toString());
        // The detail's WebView URL must name November, the month chosen last, and not December.
        String page = Steps.page(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("2026-11") && !page.contains("2026-12"));
    }

    @Test
    public void aDetailOpenedWithoutAResultSaysSoAndCloses() {
        // Launched with no intent extras, unlike when it is opened from the list, the detail
        // toasts that there is no result and finishes at once.
        driver.signIn("13900000002", "driver123");
        Activity detail = driver.launch(DriverMyAssessDetailActivity.class);
        assertEquals("暂无考核结果", driver.lastToast());
        assertTrue(detail.isFinishing());
    }
}
