/*
 * Drives the logistics order screens in Robolectric as a user would. Each test starts a fresh
 * driver, signs in through Screens.home, taps 物流接单 on the home screen and follows to the order
 * list. It then asserts on which order codes the list shows after a take, a search, a place filter
 * and a sort. Screens.find scrolls the RecyclerView row by row, so a null result means no row
 * shows that code.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 物流接单: the logistics orders waiting for the carrier, an order's detail and taking it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LogisticsOrderTest {
    /**
     * Created fresh by start for each test and stopped by stop; every step goes through it.
     */
    private AppDriver driver;
    /**
     * The order list screen that the 物流接单 tap opened; list() and the tests read it.
     */
    private Activity orders;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        Activity home = Screens.home(driver);
        Screens.tap(driver, home, "物流接单");
        orders = driver.follow(home);
    }

    @After
    public void stop() {
        // JUnit runs this after every test, including failed ones, so no started driver outlives
        // its test.
        driver.stop();
    }

    private View list() {
        return orders.findViewById(R.id.orderRecyclerView);
    }

    @Test
    public void takingAnOrderMovesItFromTheWaitingListToTheBookingNotes() {
        // The first code is on the waiting list and the second is not shown at all, so the list
        // already holds only some orders before anything is taken.
        assertNotNull(Screens.find(list(), "WL202505060001"));
        assertNull(Screens.find(list(), "WL202504280004"));
        // Tapping a code taps its row, which opens that order's detail.
        Screens.tap(driver, list(), "WL202505120002");
        Activity detail = driver.follow(orders);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "液碱(32%)"));
        // confirmSinge takes the order, and the 是 button answers the dialog that asks to confirm
        // it.
        driver.click(detail, R.id.confirmSinge);
        Screens.confirm(driver, "是");
        // Pauses the list, hands it the detail's result and resumes it; the assertions below show
        // that it then no longer lists the taken order.
        Screens.returnResult(driver, detail, orders);
        assertNull(Screens.find(list(), "WL202505120002"));
        assertNotNull(Screens.find(list(), "WL202505180003"));

        // The bookingNote tab swaps contentFlyt to the taken orders, where the order just taken
        // now shows.
        driver.click(orders, R.id.bookingNote);
        assertNotNull(Screens.find(orders.findViewById(R.id.contentFlyt), "WL202505120002"));
    }

    @Test
    public void aSearchWithoutMatchesSaysThereIsNoOrder() {
        driver.type(orders, R.id.searchEdt, "长沙华源");
        driver.click(orders, R.id.btn);
        // The keyword narrows the list to matching orders: one order drops out and another stays.
        assertNull(Screens.find(list(), "WL202505060001"));
        assertNotNull(Screens.find(list(), "WL202505120002"));

        driver.type(orders, R.id.searchEdt, "WL2099");
        driver.click(orders, R.id.btn);
        // A keyword that matches nothing leaves a toast instead of rows.
        assertEquals("无待收物流单", driver.lastToast());
    }

    @Test
    public void theLoadingPlaceNarrowsTheListAndTheLoadingTimeOrdersIt() {
        ((TextView) orders.findViewById(R.id.shippingAddress)).setText("湖南省-岳阳市-云溪区");
        driver.click(orders, R.id.determine_time);
        assertNull(Screens.find(list(), "WL202505120002"));
        List<String> shown = AppDriver.texts(orders);
        // With no sort chosen, the later listed order is the one that the sort below moves first.
        assertTrue(shown.contains("WL202505060001") && shown.indexOf("WL202505180003") < shown.indexOf("WL202505060001"));

        // WL202505060001 loads last, on 2025-05-21.
        driver.click(orders, R.id.sortText);
        // Picks loading_time in the sort popup, which reverses the relative order of the two
        // remaining orders.
        Screens.tapInPopup(driver, R.id.loading_time);
        shown = AppDriver.texts(orders);
        assertTrue(shown.contains("WL202505180003") && shown.indexOf("WL202505060001") < shown.indexOf("WL202505180003"));
    }
}
