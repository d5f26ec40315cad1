/*
 * Checks the carrier's job-order screen, reached from the home item 作业单, and the same screen
 * reached from 车辆在途. Each test starts a fresh driver and opens the screen through
 * AuditSteps.openFromHome. The screen is kept in jobs, and list() reads its recycler view from it.
 * Filters are applied through popups, dialogs and the determine_time button, and each result is
 * judged by which order numbers stay listed. The control test goes on to a line's control screen
 * and checks the waybill stored in the driver's server once the number is saved.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 作业单: the carrier's job orders with their filters, and the number control of a line with the
 * job order's attachments; 车辆在途: the same screen from its own home item, in-transit orders only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JobOrderTest {
    /**
     * Started before each test; each test opens its own screen, since two home items lead to it.
     */
    private AppDriver driver;
    /**
     * Set by each test when it opens the screen; list() needs it set first.
     */
    private Activity jobs;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Only the order list is searched, so texts elsewhere on the screen cannot match.
     */
    private View list() {
        return jobs.findViewById(R.id.orderRecyclerView);
    }

    @Test
    public void aLoadedLineIsCheckedWithTheNumberTypedAndItsAttachmentsShow() {
        jobs = AuditSteps.openFromHome(driver, "作业单");
        assertNotNull(Screens.find(list(), "PC202505210004"));
        driver.click(jobs, R.id.status);
        Screens.tapInPopup(driver, R.id.finished);
        // Choosing finished in the status popup removes this order from the list.
        assertNull(Screens.find(list(), "PC202505210004"));
        // 待核控 marks a line awaiting control, and tapping it opens that line's control screen.
        Screens.tap(driver, list(), "待核控");
        Activity control = driver.follow(jobs);
        assertNotNull(Screens.find(control.getWindow().getDecorView(), "30吨"));
        CstmPhotoView photos = (CstmPhotoView) ((LinearLayout) control.findViewById(R.id.logPicLlyt)).getChildAt(0);
        // The first attachment is the ship pound photo, served under the files path named by its
        // order number.
        assertTrue(photos.getImageList().get(0).getImgUrl().endsWith("/files/pound/PC202505110002-ship.jpg"));

        driver.type(control, R.id.shipNumCheck, "");
        driver.click(control, R.id.updateShipNum);
        // An empty number is refused with a toast.
        assertEquals("请输入核控数量", driver.lastToast());
        driver.type(control, R.id.shipNumCheck, "29.98");
        driver.click(control, R.id.updateShipNum);
        assertEquals("核控成功", driver.lastToast());
        // The control wrote to the first detail of the second job order of waybill 6001, where the
        // typed number and the check flag 1 are stored.
        JSONObject line = driver.server.find("waybills", "id", "6001").getJSONArray("jobOrders").getJSONObject(1)
                .getJSONArray("details").getJSONObject(0);
        assertEquals("29.98", line.getString("shippingNum"));
        assertEquals("1", line.getString("isCheck"));
    }

    @Test
    public void aLoadedOrdersDrivingLogOpensFromItsLine() {
        jobs = AuditSteps.openFromHome(driver, "作业单");
        View row = Screens.find(list(), "PC202505210004");
        // Climbs from the order number up to the row, the child whose parent is the recycler view,
        // to reach that row's own xcrz button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.xcrz).performClick();
        // A plain performClick does not settle the app, so settle must run before the started
        // activity can be followed.
        driver.settle();
        assertEquals(DrDrivingLogActivity.class, driver.follow(jobs).getClass());
    }

    @Test
    public void theAreaAndDateFiltersNarrowTheListAndAnEmptyResultIsToldOf() {
        jobs = AuditSteps.openFromHome(driver, "作业单");
        driver.click(jobs, R.id.unloadingAddress);
        // The area dialog is confirmed as it opens; the list changes only after determine_time.
        Screens.confirm(driver, "确定");
        driver.click(jobs, R.id.determine_time);
        assertNull(Screens.find(list(), "PC202505160003"));
        assertNotNull(Screens.find(list(), "PC202505110001"));

        driver.click(jobs, R.id.dispatchTimeStart);
        Screens.pick(driver, 2025, 5, 12);
        driver.click(jobs, R.id.determine_time);
        assertNull(Screens.find(list(), "PC202505110001"));
        assertNotNull(Screens.find(list(), "PC202505210004"));

        driver.click(jobs, R.id.status);
        Screens.tapInPopup(driver, R.id.unfinished);
        // unfinished, on top of the area and date filters, leaves nothing, which is reported by
        // toast.
        assertEquals("未查询到数据", driver.lastToast());
    }

    @Test
    public void vehiclesInTransitAreTheOrdersWaitingToUnloadWithNoStatusToChoose() {
        jobs = AuditSteps.openFromHome(driver, "车辆在途");
        assertTrue(Screens.shows(jobs, "车辆在途"));
        // Opened as 车辆在途, the screen hides the status button, so its list cannot be switched to
        // another status.
        assertEquals(View.GONE, jobs.findViewById(R.id.status).getVisibility());
        assertNotNull(Screens.find(list(), "PC202505110002"));
        assertNull(Screens.find(list(), "PC202505110001"));
        assertNull(Screens.find(list(), "PC202505160003"));
    }
}
