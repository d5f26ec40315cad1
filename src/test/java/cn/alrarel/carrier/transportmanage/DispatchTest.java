/*
 * Exercises the carrier's dispatch (调度配载) screen. A booking note is found by its number and opened
 * for dispatch, and quantities are typed into its product lines. Vehicles, trailers, crew,
 * department and crew type are then chosen in picker screens before the dispatch is sent.
 * openDispatch reaches the screen, twoNotes adds a second note to it, and choose, carrier and
 * quantity fill single fields. Each picker is followed from its opener and its result handed back
 * with DispatchScreens.returnTo before the opener is used again. Results are judged by toasts, by
 * whether the screen finishes, and by the last waybill in the driver's server.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mobeta.android.dslv.DragSortListView;

import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DispatchTest {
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
    public void twoNotesGoOnOneVehicleWithTheChosenCrewInTheDraggedOrder() {
        Activity dispatch = twoNotes();
        // Index 2 counts the visible quantity fields in view order across the lines of both notes.
        quantity(dispatch, 2, "5");
        // The stops: loading at 云溪, unloading at 望城 and at 常德; 常德 is dragged before 望城.
        // As the drop of a drag does (the list's own move, which calls the screen's drop listener).
        ((DragSortListView) dispatch.findViewById(R.id.listView)).moveItem(2, 1);

        driver.click(dispatch, R.id.addVechileBtn);
        Activity vehicles = driver.follow(dispatch);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, vehicles, "湘F·A2301", R.id.radioButton));
        // A single vehicle is chosen by its radio button, so the dispatch list has the one row
        // that row() reads below.
        DispatchScreens.returnTo(driver, dispatch, vehicles);
        choose(dispatch, R.id.modifyDriverIv, "李司机");
        choose(dispatch, R.id.modifyGuard, "周押运");
        DispatchScreens.tap(driver, row(dispatch).findViewById(R.id.departmentTv));
        Activity departments = driver.follow(dispatch);
        DispatchScreens.tap(driver, departments, "运输一部");
        // The department is taken in two steps, unit then group, and the group is what the waybill
        // stores as costDepartment.
        DispatchScreens.tap(driver, departments, "车队一组");
        DispatchScreens.returnTo(driver, dispatch, departments);
        DispatchScreens.tap(driver, row(dispatch).findViewById(R.id.jiaya_type_tv));
        DispatchScreens.tapInDialog(driver, "1驾1押");
        // The screen finishes only once the vehicle, crew, department and crew type are set; the
        // assertion message is the toast that explains a refusal.
        driver.click(dispatch, R.id.disptchBtn);

        assertTrue(driver.lastToast(), dispatch.isFinishing());
        JSONArray works = driver.server.list("waybills");
        // The newest waybill, last in the list, is the one this dispatch made.
        JSONObject work = works.getJSONObject(works.size() - 1);
        assertEquals("湘F·A2301 李司机 周押运 车队一组", work.getString("vehHeader") + " " + work.getString("driver")
                + " " + work.getString("guard") + " " + work.getString("costDepartment"));
        // loadReceAddress is stored as a JSON string, so it is parsed apart; entry 1 holding the
        // dragged stop proves the new order was saved.
        JSONArray stops = JSON.parseArray(work.getString("loadReceAddress"));
        assertEquals("湖南省-常德市-武陵区-德山经济开发区桃林路66号", stops.getJSONObject(1).getString("fullAddress"));
        // The two notes dispatched together yield two job orders on this one waybill.
        assertEquals(2, work.getJSONArray("jobOrders").size());

        // The booking note lists the job order that the dispatch made of it.
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        DispatchScreens.tap(driver, home, "托运单");
        Activity notes = driver.follow(home);
        Screens.tap(driver, notes, "TYD20240601001");
        Activity jobs = driver.follow(notes);
        // The list opened for the note shows the dispatch code of the waybill's first job order,
        // tying the waybill back to the note.
        assertNotNull(Screens.find(jobs.getWindow().getDecorView(), work.getJSONArray("jobOrders").getJSONObject(0).getString("dispatchCode")));
    }

    @Test
    public void aDispatchNeedsQuantitiesVehiclesAndCrewsAndNoMoreThanIsLeft() {
        Activity dispatch = openDispatch("TYD20240603003");
        driver.click(dispatch, R.id.disptchBtn);
        assertEquals("请先添加车辆", driver.lastToast());
        driver.click(dispatch, R.id.addVechileBtn);
        // The checks run in order: with no vehicle the dispatch is refused, and adding a vehicle
        // is refused while every quantity is empty.
        assertEquals("至少要有一个产品要填写调度数量", driver.lastToast());

        quantity(dispatch, 0, "20");
        driver.click(dispatch, R.id.addVechileBtn);
        Activity vehicles = driver.follow(dispatch);
        for (String plate : new String[]{"湘F·A2302", "湘A·C7788"}) {
            ((CheckBox) DispatchScreens.inRowOf(driver, vehicles, plate, R.id.checkBox)).setChecked(true);
        }
        // Checking both boxes selects several heads at once; confirmBtn returns them together, and
        // each plate then has its own row on the dispatch screen.
        driver.click(vehicles, R.id.confirmBtn);
        DispatchScreens.returnTo(driver, dispatch, vehicles);
        // The head's own trailer is swapped for another.
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, dispatch, "湘F·A2302", R.id.vechBackNoLlyt));
        Activity trailers = driver.follow(dispatch);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, trailers, "湘F·B520挂", R.id.radioButton));
        DispatchScreens.returnTo(driver, dispatch, trailers);
        // The row now shows the swapped trailer.
        assertTrue(AppDriver.texts(dispatch).contains("湘F·B520挂"));

        driver.click(dispatch, R.id.disptchBtn);
        // Missing crew fields are reported one at a time, prefixed with the plate of the row
        // lacking them.
        assertEquals("湘A·C7788请选择驾押类型", driver.lastToast());
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, dispatch, "湘A·C7788", R.id.jiaya_type_tv));
        DispatchScreens.tapInDialog(driver, "1驾1押");
        driver.click(dispatch, R.id.disptchBtn);
        assertEquals("湘A·C7788请选择押运员", driver.lastToast());
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, dispatch, "湘A·C7788", R.id.modifyGuard));
        Activity people = driver.follow(dispatch);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, people, "周押运", R.id.radioButton));
        DispatchScreens.returnTo(driver, dispatch, people);

        driver.click(dispatch, R.id.disptchBtn);
        // Two trips of 20 t, while 30 of the 50 t are left.
        assertEquals("甲苯调度数量超过未调度数量30吨", driver.lastToast());
        // The sum of the trips is checked against what is left undispatched, and on refusal the
        // screen stays open.
        assertFalse(dispatch.isFinishing());
    }

    @Test
    public void theVehiclePickersListTheVehiclesOfTheChosenCarrier() {
        Activity dispatch = twoNotes();
        driver.click(dispatch, R.id.addVechileBtn);
        Activity heads = driver.follow(dispatch);
        assertTrue(AppDriver.texts(heads).contains("湘F·A2301"));
        carrier(heads, R.id.qymcTv, "湘运物流有限公司");
        // Choosing another carrier reloads the head picker with that carrier's vehicles only, so
        // the first carrier's plate is gone.
        assertFalse(AppDriver.texts(heads).contains("湘F·A2301"));
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, heads, "湘B55667", R.id.radioButton));
        DispatchScreens.returnTo(driver, dispatch, heads);

        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, dispatch, "湘B55667", R.id.vechBackNoLlyt));
        Activity trailers = driver.follow(dispatch);
        // The trailer picker, opened from the new head's row, still lists the first carrier's
        // trailer until a carrier is chosen in it too.
        assertTrue(AppDriver.texts(trailers).contains("湘F·B520挂"));
        carrier(trailers, R.id.qymcTv, "湘运物流有限公司");
        assertFalse(AppDriver.texts(trailers).contains("湘F·B520挂"));
    }

    /**
     * Opens the carrier list with the picker's button, takes the named carrier and hands it back,
     * after which the picker's list changes.
     */
    private void carrier(Activity picker, int button, String name) {
        driver.click(picker, button);
        Activity carriers = driver.follow(picker);
        DispatchScreens.tap(driver, carriers, name);
        DispatchScreens.returnTo(driver, picker, carriers);
    }

    /** The dispatch of TYD20240601001 (10 of its first product) joined by TYD20240603003. */
    private Activity twoNotes() {
        Activity dispatch = openDispatch("TYD20240601001");
        quantity(dispatch, 0, "10");
        DispatchScreens.tap(driver, dispatch, "选择更多托运单进行调度");
        Activity more = driver.follow(dispatch);
        // The check box in the note's row selects it, and confirm_tv returns the selection to the
        // dispatch screen.
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, more, "TYD20240603003", R.id.order_ck));
        driver.click(more, R.id.confirm_tv);
        DispatchScreens.returnTo(driver, dispatch, more);
        return dispatch;
    }

    /** From the home screen to the dispatch of the booking note found by its number. */
    private Activity openDispatch(String orderCode) {
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        DispatchScreens.tap(driver, home, "调度配载");
        Activity notes = driver.follow(home);
        // Searching by number first makes the row's own dispatch button the one tapped, not
        // another note's.
        driver.type(notes, R.id.searchEdt, orderCode);
        driver.click(notes, R.id.btn);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, notes, orderCode, R.id.dispatchBtn));
        return driver.follow(notes);
    }

    /**
     * Sets the line-th visible quantity field, counted in view order over every note on the
     * screen, then settles.
     */
    private void quantity(Activity dispatch, int line, String amount) {
        ((EditText) DispatchScreens.withId(dispatch.getWindow().getDecorView(), R.id.dispatchNumEdt).get(line)).setText(amount);
        DispatchScreens.settle(driver);
    }

    /**
     * The first laid-out child of the vehicle list; the tests that use it have chosen a single
     * vehicle.
     */
    private View row(Activity dispatch) {
        return ((RecyclerView) dispatch.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /**
     * Opens the people picker from the row's button, takes the person's radio button and returns
     * the choice.
     */
    private void choose(Activity dispatch, int button, String person) {
        DispatchScreens.tap(driver, row(dispatch).findViewById(button));
        Activity people = driver.follow(dispatch);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, people, person, R.id.radioButton));
        DispatchScreens.returnTo(driver, dispatch, people);
    }
}
