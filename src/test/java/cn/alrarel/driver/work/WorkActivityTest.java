/*
 * Checks the driver's waybill list, including the carrier's dispatch order DD20240521002. The test
 * covers its full contents and order, the time sort, the status popup's receipt filter, and the
 * date filters. codes reads work codes straight from the adapter's data list, so the assertions
 * follow the loaded data in display order, whether or not rows are drawn. Filters are set by
 * clicks or typed into the fields, and determine_time applies them. A second test opens the
 * finished entry and taps a row whose cancel is under review.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static List<String> codes(WorkActivity tasks) {
        List<String> codes = new ArrayList<>();
        // Every adapter item is cast to WorkItem, so any other kind of item fails the test.
        for (Object item : tasks.getAdapter().getDataList()) {
            codes.add(((WorkItem) item).getWorkCode());
        }
        return codes;
    }

    @Test
    public void theListShowsTheDriversWaybillsAndFiltersThemByStatusAndDate() {
        WorkActivity tasks = Screens.tasks(driver, null);
        // The carrier's dispatch of the driver's crew is among them.
        assertEquals(Arrays.asList("DD20240521002", "YD202405300001", "YD202405200001", "YD202405260001", "YD202405280001",
                "YD202406020001", "YD202406030001"), codes(tasks));
        driver.click(tasks, R.id.time_sort);
        // After the time sort, YD202406030001 moves from last to first.
        assertEquals("YD202406030001", codes(tasks).get(0));

        driver.click(tasks, R.id.statusRl);
        // The status choices show in a popup window, taken as the latest one the app opened.
        PopupWindow statuses = shadowOf(driver.app).getLatestPopupWindow();
        statuses.getContentView().findViewById(R.id.receipt).performClick();
        // performClick on a popup view does not wait by itself, so settle lets the filtered
        // request finish before reading the list.
        driver.settle();
        // Only two waybills match the receipt status, kept in the time-sorted order.
        assertEquals(Arrays.asList("YD202406030001", "YD202406020001"), codes(tasks));

        // The date picker writes the picked day (today: no waybill yet) into the field.
        driver.click(tasks, R.id.selectRl);
        driver.click(tasks, R.id.DispatchTimeStart);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without changing the picker keeps its default day, which is today.
        Screens.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((android.widget.TextView) tasks.findViewById(R.id.DispatchTimeStart)).getText().toString());
        driver.click(tasks, R.id.determine_time);
        // No waybill is dispatched today, so the list comes back empty.
        assertEquals(Arrays.asList(), codes(tasks));
        ((android.widget.TextView) tasks.findViewById(R.id.DispatchTimeStart)).setText("2024-06-01");
        ((android.widget.TextView) tasks.findViewById(R.id.DispatchTimeEnd)).setText("2024-06-02");
        driver.click(tasks, R.id.determine_time);
        // The range from 2024-06-01 to 2024-06-02 keeps only YD202406020001.
        assertEquals(Arrays.asList("YD202406020001"), codes(tasks));

        // The loading days narrow the list as well.
        ((android.widget.TextView) tasks.findViewById(R.id.DispatchTimeStart)).setText("");
        ((android.widget.TextView) tasks.findViewById(R.id.DispatchTimeEnd)).setText("");
        ((android.widget.TextView) tasks.findViewById(R.id.LoadTimeStart)).setText("2024-06-03");
        ((android.widget.TextView) tasks.findViewById(R.id.LoadTimeEnd)).setText("2024-06-03");
        // With the dispatch fields cleared, only the loading day 2024-06-03 filters, leaving
        // YD202406030001.
        driver.click(tasks, R.id.determine_time);
        assertEquals(Arrays.asList("YD202406030001"), codes(tasks));
    }

    @Test
    public void theFinishedEntryListsFinishedWaybillsAndACancelUnderReviewOpensNothing() {
        // Passing 4 opens the list of finished waybills, where only YD202405200001 appears.
        WorkActivity finished = Screens.tasks(driver, 4);
        assertEquals(Arrays.asList("YD202405200001"), codes(finished));

        WorkActivity tasks = Screens.tasks(driver, null);
        Screens.row(tasks, "YD202405300001").performClick();
        // The row click's request must finish before the toast can be read.
        driver.settle();
        assertEquals("此运单取消正在审核中", driver.lastToast());
        // A cancel under review leaves the list open with no screen started.
        assertEquals(null, shadowOf(tasks).getNextStartedActivity());
    }
}
