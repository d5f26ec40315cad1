/*
 * Opens the monitor screen from the carrier home menu and checks its four statistics screens
 * against the test server's data. open taps an entry and follows to the screen it started. day
 * taps the date field and answers the date picker through AssessSteps.pick. rows counts the list
 * adapter's entries. assertDays runs the same pattern on three days of December 2026: the 15th
 * with the given row count, the 1st with no rows, and the 14th with one row.
 */
package cn.alrarel.monitorlib;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static cn.alrarel.performancelib.AssessSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.monitorlib.activity.ChaosuStatActivity;
import cn.alrarel.monitorlib.activity.FatigueDrivingWarnActivity;
import cn.alrarel.monitorlib.activity.MonitorActivity;
import cn.alrarel.monitorlib.activity.StatTreeActivity;
import cn.alrarel.monitorlib.activity.VehicleOnlineStatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The monitor screen from the carrier's home menu, and its four statistics screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MonitorTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private Activity open(Activity monitor, String entry) {
        tap(driver, monitor, entry);
        return driver.follow(monitor);
    }

    /**
     * Only screens with a visible dateTv can use this; the online screen hides it.
     */
    private void day(Activity screen, int year, int month, int day) {
        driver.click(screen, R.id.dateTv);
        pick(driver, year, month, day);
    }

    private static int rows(Activity screen) {
        // The adapter count is used rather than the list's children, so rows scrolled out of view
        // still count.
        return ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount();
    }

    /** A day with rows shows them; a day without any hides the list and says so. */
    private void assertDays(Activity screen, int count) {
        day(screen, 2026, 12, 15);
        assertEquals("2026-12-15", ((android.widget.TextView) screen.findViewById(R.id.dateTv)).getText().toString());
        assertEquals(count, rows(screen));
        // With rows present, the empty-state image must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.noDataIv).getVisibility());
        // The 1st has no rows, so the list must be hidden and noDataIv shown instead.
        day(screen, 2026, 12, 1);
        assertEquals(View.GONE, screen.findViewById(R.id.listView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataIv).getVisibility());
        // Going back to a day with data checks that the list comes back after being hidden; the
        // 14th has exactly one row.
        day(screen, 2026, 12, 14);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listView).getVisibility());
        assertEquals(1, rows(screen));
    }

    @Test
    public void vehiclesOnlineByCompany() {
        Activity monitor = openFromHome(driver, "安全监控");
        assertTrue(monitor instanceof MonitorActivity);
        Activity online = open(monitor, "GPS在线");
        assertTrue(online instanceof VehicleOnlineStatActivity);
        // The online screen groups vehicles by company and has no date to pick, so dateTv is gone.
        assertEquals(View.GONE, online.findViewById(R.id.dateTv).getVisibility());
        assertEquals(2, rows(online));
        assertTrue(shows(online, "湘运物流有限公司"));
        assertTrue(shows(online, "3") && shows(online, "2") && shows(online, "1"));
        assertFalse(online.findViewById(R.id.noDataIv).isShown());
    }

    @Test
    public void speedingByVehicleByDay() {
        Activity tree = open(openFromHome(driver, "安全监控"), "超速报表");
        assertTrue(tree instanceof StatTreeActivity);
        assertDays(tree, 2);
        // The asserts after assertDays need the 15th's rows again, because assertDays leaves the
        // 14th picked.
        day(tree, 2026, 12, 15);
        assertTrue(shows(tree, "湘A12345") && shows(tree, "超速2次") && shows(tree, "92"));
    }

    @Test
    public void speedingSpellsByDay() {
        Activity spells = open(openFromHome(driver, "安全监控"), "停车统计");
        assertTrue(spells instanceof ChaosuStatActivity);
        assertDays(spells, 3);
        day(spells, 2026, 12, 15);
        assertTrue(shows(spells, "22分钟") && shows(spells, "96"));
    }

    @Test
    public void fatigueDrivingByDay() {
        Activity fatigue = open(openFromHome(driver, "安全监控"), "疲劳驾驶");
        assertTrue(fatigue instanceof FatigueDrivingWarnActivity);
        assertDays(fatigue, 2);
        day(fatigue, 2026, 12, 15);
        assertTrue(shows(fatigue, "湘A33221") && shows(fatigue, "4时35分20秒"));
    }
}
