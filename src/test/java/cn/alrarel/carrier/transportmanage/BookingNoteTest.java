/*
 * Drives the carrier's booking-note list under Robolectric and asserts on which texts are shown or
 * gone and on the last toast. Before each test a fresh app driver opens the list from the home
 * screen's 托运单 entry, and that list activity is shared by the tests as their starting point. Tests
 * act through search, filter buttons, popups and pickers. openNote chains search, tap and follow
 * to reach a note's detail screen, which the detail tests build on. After each test the driver is
 * stopped, so no state carries over.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 托运单: the booking notes of the carrier, their search and filters, and a note's job orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BookingNoteTest {
    /**
     * Started before each test and stopped after it; every screen action goes through it.
     */
    private AppDriver driver;
    /**
     * The list activity that the tap on 托运单 started, fetched with follow only after that tap.
     */
    private Activity notes;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        Activity home = Screens.home(driver);
        Screens.tap(driver, home, "托运单");
        notes = driver.follow(home);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aNoteIsFoundByItsNumberAndShowsItsProductsAndJobOrders() {
        // The unfiltered list shows this note first, so the later null check proves the search
        // removed it rather than that it was never listed.
        assertNotNull(Screens.find(notes.getWindow().getDecorView(), "TY202505020001"));
        driver.type(notes, R.id.searchEdt, "TY202505100002");
        // Typing alone does not search; the click on the search button runs it.
        driver.click(notes, R.id.btn);
        assertNull(Screens.find(notes.getWindow().getDecorView(), "TY202505020001"));

        Screens.tap(driver, notes, "TY202505100002");
        Activity detail = driver.follow(notes);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "柴油"));
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "PC202505110002"));
        // singIn switches the detail's job-order list: afterwards the other order shows and the
        // first one is gone.
        driver.click(detail, R.id.singIn);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "PC202505110001"));
        assertNull(Screens.find(detail.getWindow().getDecorView(), "PC202505110002"));
        // On this tab, tapping the product finds no job order, which the screen reports by the
        // 未查询到数据 toast.
        Screens.tap(driver, detail, "柴油");
        assertEquals("未查询到数据", driver.lastToast());
    }

    /** The green 其他 button of a note's job order opens the other photos that the driver took. */
    @Test
    public void theOtherPhotosOfAJobOrderOpenFromItsNote() {
        Activity detail = openNote("TYD20250528023");
        // withId collects only visible views in view order, so index 0 is the first shown 其他
        // button.
        ImageView other = (ImageView) DispatchScreens.withId(detail.getWindow().getDecorView(), R.id.qt).get(0);
        // The drawable's resource id tells the green look apart from other looks of the same
        // button.
        assertEquals(R.mipmap.btn_qt_green, shadowOf(other.getDrawable()).getCreatedFromResId());
        DispatchScreens.tap(driver, other);
        Activity log = driver.follow(detail);
        // The first child of logPicLlyt is the photo view; this order is expected to carry two
        // images.
        assertEquals(2, ((CstmPhotoView) ((ViewGroup) log.findViewById(R.id.logPicLlyt)).getChildAt(0)).getImageList().size());
    }

    @Test
    public void theShipperDateAndStatusFiltersNarrowTheListAndAnEmptyResultIsToldOf() {
        driver.click(notes, R.id.shipper);
        Activity shippers = driver.follow(notes);
        Screens.tap(driver, shippers, "长沙华源化工有限公司");
        Screens.returnResult(driver, shippers, notes);
        // Only the list's recycler view is searched, not the whole window.
        assertNull(Screens.find(notes.findViewById(R.id.orderRecyclerView), "TY202505150003"));

        driver.click(notes, R.id.dispatchTimeStart);
        Screens.pick(driver, 2025, 5, 15);
        // Picking the start day changes nothing by itself; the list is narrowed once
        // determine_time is clicked.
        driver.click(notes, R.id.determine_time);
        assertNull(Screens.find(notes.getWindow().getDecorView(), "TY202505020001"));
        assertNotNull(Screens.find(notes.getWindow().getDecorView(), "TY202505200004"));

        driver.click(notes, R.id.status);
        // cancle_tv in the status popup leaves the earlier filters' result as it was.
        Screens.tapInPopup(driver, R.id.cancle_tv);
        assertNotNull(Screens.find(notes.getWindow().getDecorView(), "TY202505200004"));

        driver.click(notes, R.id.status);
        Screens.tapInPopup(driver, R.id.notSingle);
        // notSingle leaves no note under the filters already set, which is reported by toast.
        assertEquals("未查询到数据", driver.lastToast());
    }

    @Test
    public void theLoadingPlaceAndDaysNarrowTheList() {
        ((TextView) notes.findViewById(R.id.shippingAddress)).setText("湖南省-岳阳市-云溪区");
        ((TextView) notes.findViewById(R.id.loadTimeStart)).setText("2025-05-13");
        ((TextView) notes.findViewById(R.id.loadTimeEnd)).setText("2025-05-31");
        // The fields are filled by setText instead of their pickers; the test relies on
        // determine_time reading their texts as they stand.
        driver.click(notes, R.id.determine_time);
        assertNotNull(Screens.find(notes.getWindow().getDecorView(), "TY202505150003"));
        assertNotNull(Screens.find(notes.getWindow().getDecorView(), "TYD20250525025"));
        assertNull(Screens.find(notes.getWindow().getDecorView(), "TY202505100002"));
        assertNull(Screens.find(notes.getWindow().getDecorView(), "TY202505200004"));
    }

    @Test
    public void allProductsAgainKeepEveryProductUnderTheNextStatus() {
        Activity detail = openNote("TY202505100002");
        Screens.tap(driver, detail, "柴油");
        driver.click(detail, R.id.allProduct);
        // allProduct and then allStatus lift the product filter set by tapping 柴油, so both job
        // orders show again.
        driver.click(detail, R.id.allStatus);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "PC202505110001"));
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "PC202505110002"));
    }

    /** The note of the number, found by the search and opened from the list. */
    private Activity openNote(String code) {
        // The search runs first so the note's row is on the list; the returned detail is the
        // activity the tap started.
        driver.type(notes, R.id.searchEdt, code);
        driver.click(notes, R.id.btn);
        Screens.tap(driver, notes, code);
        return driver.follow(notes);
    }
}
