/*
 * Opens a waybill's qualifications from the task list, by tapping either its driver name or its
 * plate. It then checks the counts per status on the overview, the toast for an empty status, the
 * list of one status and the list's status filter. Each test signs in and builds its task list
 * through Screens.tasks.
 */
package cn.alrarel.driver.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.driver.widgets.RadioSelectView2;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class QualificationTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    /** Taps the view of the task list's row of the waybill that opens the qualifications (its driver or plate). */
    private Activity open(int view) {
        // A null type opens the full task list, with no "type" extra.
        WorkActivity tasks = Screens.tasks(driver, null);
        Screens.row(tasks, "YD202406030001").findViewById(view).performClick();
        return driver.follow(tasks);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static String count(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDriversQualificationsAreCountedListedAndFilteredByStatus() {
        Activity overview = open(R.id.diver_name);
        // Opened from the driver's name, the overview hides the vehicle sections.
        assertEquals(View.GONE, overview.findViewById(R.id.vehicle_ll).getVisibility());
        // The seeded driver has two qualifications in the normal status and one expired.
        assertEquals("2", count(overview, R.id.normal_tv));
        assertEquals("1", count(overview, R.id.been_tv));
        driver.click(overview, R.id.becoming_ll);
        // The becoming status has no entries, so tapping it only toasts and opens nothing.
        assertEquals("暂无相关数据", driver.lastToast());

        driver.click(overview, R.id.normal_ll);
        Activity list = driver.follow(overview);
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("危险货物道路运输驾驶员从业资格证", "机动车驾驶证(A2)")));
        RadioSelectView2 filter = list.findViewById(R.id.radioFilterView);
        // The filter shows its choices in a popup. settle lets the popup appear before the choice
        // is tapped inside its content view.
        filter.performClick();
        driver.settle();
        DriverScreens.tap(driver, filter.getPopupWindow().getContentView(), "已过期");
        assertTrue(AppDriver.texts(list).contains("安全培训合格证"));
        assertFalse(AppDriver.texts(list).contains("机动车驾驶证(A2)"));
    }

    @Test
    public void aVehicleShowsItsOwnSections() {
        // 湘A12345's, as the carrier's qualification warnings keep them.
        Activity overview = open(R.id.car_number);
        // The vehicle's own counts: one normal and one expired.
        assertEquals("1", count(overview, R.id.normal_tv));
        assertEquals("1", count(overview, R.id.been_tv));
        driver.click(overview, R.id.vehicle_insurance_ll);
        // Switching to the insurance section recounts: still one normal, but none expired.
        assertEquals("1", count(overview, R.id.normal_tv));
        assertEquals("0", count(overview, R.id.been_tv));
    }
}
