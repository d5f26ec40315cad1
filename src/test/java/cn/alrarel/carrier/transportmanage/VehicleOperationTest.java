/*
 * Checks the 车辆运营情况 list, which AuditSteps opens from the home screen. The default list shows the
 * carrier's vehicles with their state and a count; the status popup narrows it to 待命 rows; and the
 * plate search narrows it to one row or toasts when nothing matches. rows counts adapter items, so
 * rows scrolled out of view count too.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VehicleOperationTest {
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
    public void theCarriersVehiclesAreListedByStateAndPlate() {
        Activity runs = AuditSteps.openFromHome(driver, "车辆运营情况");
        // Seven of the nine heads are on waybills that are not over, two stand by.
        assertTrue(AppDriver.texts(runs).containsAll(Arrays.asList("湘F·A2301", "执行运输", "9")));
        // statusBtn opens the state popup, and tapping 待命 refilters the list.
        driver.click(runs, R.id.statusBtn);
        DispatchScreens.tapInPopup(driver, "待命");
        assertEquals(2, rows(runs));
        assertTrue(AppDriver.texts(runs).containsAll(Arrays.asList("湘A·C7799", "待命")));

        // A part of a plate is enough to match; a plate prefix that no vehicle has ends in the
        // toast below.
        driver.type(runs, R.id.searchEdt, "C7799");
        driver.click(runs, R.id.btn);
        assertEquals(1, rows(runs));
        driver.type(runs, R.id.searchEdt, "湘Z");
        driver.click(runs, R.id.btn);
        assertEquals("未查询到数据", driver.lastToast());
    }

    /**
     * Counts the adapter's items rather than laid-out children.
     */
    private int rows(Activity runs) {
        return ((RecyclerView) runs.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }
}
