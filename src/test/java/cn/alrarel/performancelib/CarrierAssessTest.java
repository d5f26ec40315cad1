/*
 * Tests the carrier's three assessment lists: its own results, its drivers' results and the
 * shipper results. Each list is opened from the home menu and filtered by month through
 * `AssessSteps.pick`. Lists can also be filtered by shipper or company through a picker screen
 * whose result is handed back to the list. A detail screen's score, online and offline totals and
 * web trend page are then checked. The `h1600dp` qualifier runs every test on a 1600dp-tall
 * screen.
 */
package cn.alrarel.performancelib;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.returnResult;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static cn.alrarel.performancelib.AssessSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;
import cn.alrarel.performancelib.activity.CarrierMyAssessDetailActivity;
import cn.alrarel.performancelib.activity.CarrierMyAssessResultActivity;
import cn.alrarel.performancelib.activity.CarrierToDriverAssessDetailActivity;
import cn.alrarel.performancelib.activity.CarrierToDriverAssessResultActivity;
import cn.alrarel.performancelib.activity.ShipperToCarrierAssessDetailActivity;
import cn.alrarel.performancelib.activity.ShipperToCarrierAssessResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The carrier's assessment screens, from the home screen's "全部" menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CarrierAssessTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static int rows(Activity list) {
        // Counts adapter items rather than views, so rows that are not laid out still count.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private void tapRow(Activity list, String text) {
        // Taps only inside the recycler view, so matching text elsewhere on the list screen, such
        // as the date header, is not tapped.
        tap(list.findViewById(R.id.recyclerView), text);
        driver.settle();
    }

    private void month(Activity list, int year, int month) {
        driver.click(list, R.id.date);
        // Only two columns, year and month, are turned.
        pick(driver, year, month);
    }

    /** Picks the shipper in the picker that the view opens, back on the list. */
    private void pickShipper(Activity list, int picker, String name) {
        driver.click(list, picker);
        // Follows the picker screen from the list, taps the name there and returns its result to
        // the list.
        Activity shippers = driver.follow(list);
        tap(driver, shippers, name);
        returnResult(driver, list, shippers);
    }

    /** The detail's header, its five items split online and offline, and its trend page. */
    private void assertDetail(Activity detail, String score, String months) throws Exception {
        assertTrue(shows(detail, "共计5项考核指标"));
        assertEquals(score, ((TextView) detail.findViewById(R.id.score)).getText().toString());
        assertEquals("50", ((TextView) detail.findViewById(R.id.all_online)).getText().toString());
        assertEquals("50", ((TextView) detail.findViewById(R.id.all_line)).getText().toString());
        // The trend is read from the page at the web view's last loaded URL. It must contain the
        // trend title and the month given.
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = Steps.page(url);
        assertTrue(page, page.contains("考核趋势") && page.contains(months));
    }

    @Test
    public void theCarrierReadsItsOwnResultsByMonthAndOneDetail() throws Exception {
        Activity list = openFromHome(driver, "我的考核");
        assertTrue(list instanceof CarrierMyAssessResultActivity);
        // The month counts checked below are two rows for 2026-12, none for 2026-10 (the empty
        // view then shows) and one for 2026-11.
        month(list, 2026, 12);
        assertEquals("2026-12", ((TextView) list.findViewById(R.id.date)).getText().toString());
        assertEquals(2, rows(list));
        month(list, 2026, 10);
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
        month(list, 2026, 11);
        assertEquals(1, rows(list));
        tapRow(list, "2026-11");
        Activity detail = driver.follow(list);
        assertTrue(detail instanceof CarrierMyAssessDetailActivity);
        assertDetail(detail, "83", "2026-11");

        // A shipper of the picker's list: the results that shipper gave the carrier.
        month(list, 2026, 12);
        pickShipper(list, R.id.shipper, "岳阳长岭石化有限公司");
        assertEquals(1, rows(list));
    }

    @Test
    public void theCarrierOwnResultsOpenOnTheCurrentMonth() {
        Activity list = openFromHome(driver, "我的考核");
        // Built from the real clock, in the same yyyy-MM form as the header, so it reads like
        // "2026-12".
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, ((TextView) list.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void theCarrierReadsItsDriversResultsAsListOrStarsAndOneDetail() throws Exception {
        Activity list = openFromHome(driver, "驾押人员考核");
        assertTrue(list instanceof CarrierToDriverAssessResultActivity);
        month(list, 2026, 12);
        assertEquals(2, rows(list));
        // The third driver does not appear until the company search below switches the list.
        assertTrue(shows(list, "李司机") && shows(list, "张押运") && !shows(list, "吴司机"));
        assertTrue(shows(list, "4301*****3456"));
        // Switches the list to its star view, whose ratings are checked next.
        driver.click(list, R.id.change);
        assertTrue(shows(list, "五星级驾押员"));
        assertTrue(shows(list, "二星级驾押员"));
        tapRow(list, "李司机");
        Activity detail = driver.follow(list);
        assertTrue(detail instanceof CarrierToDriverAssessDetailActivity);
        // The list shows 2026-12, but the trend page of this detail must name 2026-11.
        assertDetail(detail, "94", "2026-11");
        // Opens the company search. The chosen company's list has a single row, the third driver.
        driver.click(list, R.id.qymcTv);
        Activity search = driver.follow(list);
        tap(driver, search, "湘运物流有限公司");
        returnResult(driver, list, search);
        assertEquals(1, rows(list));
        assertTrue(shows(list, "吴司机") && !shows(list, "李司机"));
        // The company filter stays in force, and 2025-12 yields no rows.
        month(list, 2025, 12);
        assertEquals(0, rows(list));
    }

    @Test
    public void aCarrierUserReadsTheShippersResultsOfItsOwnAgency() throws Exception {
        Activity list = openFromHome(driver, "托运方考核");
        assertTrue(list instanceof ShipperToCarrierAssessResultActivity);
        assertEquals(View.VISIBLE, list.findViewById(R.id.select_shipper).getVisibility());
        assertTrue(shows(list, "安达危货运输有限公司"));
        month(list, 2026, 12);
        assertEquals(2, rows(list));
        assertTrue(shows(list, "AD0011"));
        // The honours: the same results as star cards in two columns.
        driver.click(list, R.id.change);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // The star view lays the results out as cards in a two-column grid. The cards show the
        // scores but no longer the code.
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertTrue(shows(list, "92") && shows(list, "66") && !shows(list, "AD0011"));
        month(list, 2026, 9);
        assertEquals(0, rows(list));
        month(list, 2026, 11);
        assertEquals(1, rows(list));
        tapRow(list, "2026-11");
        Activity detail = driver.follow(list);
        assertTrue(detail instanceof ShipperToCarrierAssessDetailActivity);
        assertTrue(shows(detail, "共计5项考核指标"));
        assertEquals("83", ((TextView) detail.findViewById(R.id.score)).getText().toString());
        // The detail must not show its no-data text.
        assertFalse(shows(detail, "暂无数据"));

        // A shipper of the picker's list: its own results of the month.
        month(list, 2026, 12);
        pickShipper(list, R.id.select_shipper, "岳阳长岭石化有限公司");
        assertEquals(1, rows(list));
    }
}
