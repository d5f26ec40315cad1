/*
 * Walks the carrier's direct declaration from end to end. After sign-in, 直接申报 is opened from the
 * full app list and a transport task is filled through search screens and typed amounts.
 * Submitting the task leads to a dispatch screen where vehicles are chosen. Each picker is
 * followed from its opener, and its result is handed back with DispatchScreens.returnTo, so the
 * opener receives the choice as after a real return. Finally the test reads the driver's server
 * records to check that the waybill and the booking note hold what was chosen.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The carrier's direct declaration (直接申报): a transport task and then its dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeclarationTest {
    /**
     * Started and signed in as the carrier before each test, stopped after.
     */
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aDeclaredTaskIsDispatchedOnTheChosenVehicle() {
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        DispatchScreens.tap(driver, home, "全部");
        Activity apps = driver.follow(home);
        DispatchScreens.tapListed(driver, apps, "直接申报");
        Activity task = driver.follow(apps);
        driver.click(task, R.id.submit_tv);
        // An empty task is refused with a toast naming the first missing field, the shipper of
        // task one.
        assertEquals("请选择运输任务一的托运人", driver.lastToast());

        pick(task, R.id.shipper_ll, "湖南巴陵石化销售有限公司");
        driver.click(task, R.id.product_ll);
        Activity search = driver.follow(task);
        DispatchScreens.tapListed(driver, search, "甲醇");
        driver.click(search, R.id.bt1);
        // bt1 on the product search opens the amount screen for the product just tapped.
        Activity amounts = driver.follow(search);
        type(amounts, R.id.et1, "12");
        type(amounts, R.id.et2, "槽罐");
        type(amounts, R.id.weightEdt, "12");
        driver.click(amounts, R.id.bt1);
        // A valid save finishes the amount screen; the message carries the last toast and the
        // screen's texts to show why it did not.
        assertTrue(driver.lastToast() + AppDriver.texts(amounts), amounts.isFinishing());
        // No result is handed back from the amount screen; the task screen is resumed by hand
        // instead, as on a real return to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(task);
        driver.click(task, R.id.startTransportDate_ll);
        // The date dialog is confirmed with the date it opens on.
        DispatchScreens.tapInDialog(driver, "确定");
        pick(task, R.id.shippingAreaAddress_ll, "巴陵石化1号罐区");
        pick(task, R.id.receiving_ll, "铜官化工路9号");
        driver.click(task, R.id.submit_tv);

        // A complete task submits and starts the dispatch screen, which follow then fetches.
        Activity dispatch = driver.follow(task);
        driver.click(dispatch, R.id.submit_tv);
        // The dispatch screen checks before sending, and the crew type is the first thing it asks
        // for.
        assertEquals("请选择驾押类型", driver.lastToast());
        choose(dispatch, R.id.vehicleId_ll, "湘F·A2301");
        choose(dispatch, R.id.backLicense_ll, "湘F·B512挂");
        driver.click(dispatch, R.id.submit_tv);
        assertEquals("提交成功", driver.lastToast());
        DispatchScreens.returnTo(driver, task, dispatch);
        // Handing the dispatch result back makes the task screen finish as well.
        assertTrue(task.isFinishing());

        // The task became a booking note, all of it on a new waybill of 湘F·A2301 for 李司机 and 赵押运.
        JSONArray works = driver.server.list("waybills");
        // The newest waybill is the last in the list, the one this dispatch made.
        JSONObject work = works.getJSONObject(works.size() - 1);
        assertEquals("湘F·A2301 湘F·B512挂 李司机 赵押运", work.getString("vehHeader") + " " + work.getString("vehBack")
                + " " + work.getString("driver") + " " + work.getString("guard"));
        // The booking note is found through the bookingNoteId that the waybill's first job order
        // carries, which links the two records.
        JSONObject note = driver.server.find("bookingNotes", "id", work.getJSONArray("jobOrders").getJSONObject(0).getString("bookingNoteId"));
        // The stored receiving address is the full one, longer than the entry picked on screen;
        // checkingNum holds the 12 typed as the amount.
        assertEquals("湖南巴陵石化销售有限公司 铜官循环经济工业基地化工路9号 12", note.getString("shipperAgencyName") + " "
                + note.getString("receivingAddress") + " " + note.getJSONArray("ordersDetailsList").getJSONObject(0).getString("checkingNum"));
    }

    /**
     * Picks a vehicle by the radio button in the row of its plate, scrolling the picker list to it
     * when needed, and returns the choice to the dispatch screen.
     */
    private void choose(Activity dispatch, int field, String vehicle) {
        driver.click(dispatch, field);
        Activity pick = driver.follow(dispatch);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, pick, vehicle, R.id.radioButton));
        DispatchScreens.returnTo(driver, dispatch, pick);
    }

    /** Opens the search of the field and takes the entry. */
    private void pick(Activity task, int field, String entry) {
        driver.click(task, field);
        Activity search = driver.follow(task);
        DispatchScreens.tapListed(driver, search, entry);
        // returnTo fails if the search screen did not finish after the tap, which shows that the
        // entry was taken.
        DispatchScreens.returnTo(driver, task, search);
    }

    /**
     * Sets the first visible field with the id, then settles so that the app's reactions to the
     * text run before the next step.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) DispatchScreens.withId(screen.getWindow().getDecorView(), id).get(0)).setText(text);
        DispatchScreens.settle(driver);
    }
}
