/*
 * Exercises the 电子运单 (waybill) screens for the signed-in carrier. openList goes home → 全部 → 电子运单,
 * and open taps a waybill's row by its code and follows to its detail. Tests assert on toasts,
 * screen texts, row counts and the driver server's kept data after filters, a cancel, job-order
 * changes, a join and the track view. cancel, quantity, line and rows are steps shared by several
 * tests.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.alrarel.baselib.MapProbe;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.main.CarrierMainActivity;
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
public class WaybillTest {
    /**
     * Started and signed in fresh for each test by start, and stopped by stop.
     */
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // Signing in here means every test's openList reaches a signed-in home screen.
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theListFiltersByStateAndAWaybillShowsItsStopsAndPoundSlips() {
        Activity list = openList();
        // The first page of the agency's waybills, the carrier's and its drivers' alike.
        assertEquals(10, rows(list));
        DispatchScreens.inRowOf(driver, list, "DD20240521002", R.id.item_dis);
        // statusRl opens the state popup; 已完成 leaves only the finished waybills.
        driver.click(list, R.id.statusRl);
        DispatchScreens.tapInPopup(driver, "已完成");
        assertEquals(3, rows(list));

        // A finished waybill's detail shows its pound weight and its product.
        Activity done = open(list, "DD20240519003");
        assertTrue(AppDriver.texts(done).toString(), AppDriver.texts(done).containsAll(Arrays.asList("98.3", "丙酮")));

        driver.click(list, R.id.statusRl);
        DispatchScreens.tapInPopup(driver, "全部");
        // Loaded at 株洲, on the way to 衡阳: the unloading stop shows first, its slip is not there yet.
        Activity underway = open(list, "DD20240521002");
        // Before a stop is chosen, the pound slip button refers to the unloading stop, which has
        // no slip yet, so it only toasts.
        DispatchScreens.tap(driver, underway.findViewById(R.id.pound_single));
        assertEquals("司机还未上传卸货磅单!", driver.lastToast());
        RecyclerView stops = underway.findViewById(R.id.recyclerView_address);
        // Tapping the first stop's status selects that stop; the first pound slip button then
        // opens the loading slip.
        DispatchScreens.tap(driver, stops.getChildAt(0).findViewById(R.id.status));
        DispatchScreens.tap(driver, DispatchScreens.withId(underway.getWindow().getDecorView(), R.id.pound_single).get(0));
        Activity pound = driver.follow(underway);
        assertTrue(AppDriver.texts(pound).toString(), AppDriver.texts(pound).containsAll(Arrays.asList("查看装货磅单", "盐酸", "24.96")));

        // A plate's part finds the waybills of that vehicle.
        driver.type(list, R.id.search_et, "C7788");
        // The keyword in search_et applies only through determine_time, the filter's confirm
        // button.
        driver.click(list, R.id.determine_time);
        assertEquals(2, rows(list));
    }

    @Test
    public void startingTheWorkOpensTheTrackOfTheWaybillsVehicle() {
        Activity underway = open(openList(), "DD20240521002");
        driver.click(underway, R.id.confirm_operate_start);
        // Starting the work opens the track screen; the second text on it is its title.
        Activity track = driver.follow(underway);
        assertEquals("运输轨迹", AppDriver.texts(track).get(1));
        // The points of its vehicle while it ran; a waybill without any shows the cover.
        assertEquals(4, MapProbe.overlays(track.findViewById(R.id.bmapView)).get(0).size());
        // openList launches home again, so this second list opens on top of the first.
        Activity waiting = open(openList(), "DD20240528001");
        driver.click(waiting, R.id.confirm_operate_start);
        Activity cover = driver.follow(waiting);
        assertEquals("无运输轨迹", driver.lastToast());
        // The cover's tap opens the vehicle's information, its plate first.
        driver.click(cover, R.id.markImg);
        View info = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        // The cover stays visible while its popup is open.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.markRL).getVisibility());
        assertEquals("湘F·A2302", ((TextView) info.findViewById(R.id.tvVehicleNo)).getText().toString());
    }

    @Test
    public void aWaybillIsCancelledUntilItsVehicleHasLoaded() {
        Activity list = openList();
        Activity underway = open(list, "DD20240521002");
        // A waybill whose vehicle has loaded refuses the cancel with a toast.
        cancel(underway);
        assertEquals("车辆已装货，不能取消运单", driver.lastToast());

        Activity waiting = open(list, "DD20240528001");
        cancel(waiting);
        assertEquals("已取消", driver.lastToast());
        // Brings the list back from the cancelled detail; it then shows one row fewer, 9 instead
        // of 10.
        DispatchScreens.returnTo(driver, list, waiting);
        assertEquals(9, rows(list));
        // Its 20 t of 甲苯 are free again.
        assertEquals("0", driver.server.find("bookingNotes", "id", "3003").getString("bookStatus"));
    }

    @Test
    public void aWaybillsJobOrdersAreChangedDeletedAndJoinedByANote() {
        Activity detail = open(openList(), "DD20240528001");
        // The edit icon of the first job order opens the change screen, where 0 counts as no
        // quantity.
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(detail, "ZY20240528001", R.id.editIv));
        Activity change = driver.follow(detail);
        quantity(change, "0");
        driver.click(change, R.id.disptchBtn);
        assertEquals("请填写调度数量", driver.lastToast());
        quantity(change, "15");
        driver.click(change, R.id.disptchBtn);
        DispatchScreens.returnTo(driver, detail, change);
        assertEquals("15", line("7201").getString("checkNum"));

        // Deleting the second job order needs the dialog's positive answer; after that, the last
        // job order left can't be deleted.
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(detail, "ZY20240528002", R.id.delIv));
        DispatchScreens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        assertEquals("删除成功", driver.lastToast());
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(detail, "ZY20240528001", R.id.delIv));
        assertEquals("只有一个作业单，不能删除", driver.lastToast());

        // setIv's popup item 修改 opens the booking notes, and confirm_tv joins the checked note.
        driver.click(detail, R.id.setIv);
        DispatchScreens.tapInPopup(driver, "修改");
        Activity notes = driver.follow(detail);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, notes, "TYD20240601001", R.id.order_ck));
        driver.click(notes, R.id.confirm_tv);
        Activity join = driver.follow(notes);
        driver.click(join, R.id.disptchBtn);
        assertEquals("请填写调度数量", driver.lastToast());
        quantity(join, "6");
        driver.click(join, R.id.disptchBtn);
        // Each return goes back to the screen beneath, one at a time: the join to the notes, then
        // the notes to the detail.
        DispatchScreens.returnTo(driver, notes, join);
        DispatchScreens.returnTo(driver, detail, notes);
        JSONArray jobs = driver.server.find("waybills", "id", "7001").getJSONArray("jobOrders");
        // The joined note's job order follows the existing one, so note 3003 comes first and then
        // 3001.
        assertEquals("3003 3001", jobs.getJSONObject(0).getString("bookingNoteId") + " " + jobs.getJSONObject(1).getString("bookingNoteId"));
        assertTrue(AppDriver.texts(detail).contains("甲醇"));
    }

    /** The 其他 button of a note's job orders opens the other photos that the driver took for them. */
    @Test
    public void theOtherPhotosOfAJobOrderOpenFromItsNote() {
        Activity list = openList();
        // The keyword (the code of a waybill on a later page) applies with the filter's 确定.
        driver.type(list, R.id.search_et, "DD202505280003");
        driver.click(list, R.id.determine_time);
        assertEquals(1, rows(list));
        Activity detail = open(list, "DD202505280003");
        // The first 其他 button opens the photo log for that job order.
        DispatchScreens.tap(driver, DispatchScreens.withId(detail.getWindow().getDecorView(), R.id.btn_other).get(0));
        Activity log = driver.follow(detail);
        // The first child of logPicLlyt is the photo view; it holds two images, and the first
        // comes from the server's files path.
        CstmPhotoView photos = (CstmPhotoView) ((ViewGroup) log.findViewById(R.id.logPicLlyt)).getChildAt(0);
        assertEquals(2, photos.getImageList().size());
        assertTrue(photos.getImageList().get(0).getImgUrl().endsWith("/files/qt_3003_1.jpg"));
    }

    @Test
    public void aNoteOfAnotherProductClassDoesNotJoinTheWaybill() {
        Activity detail = open(openList(), "DD20240528001");
        driver.click(detail, R.id.setIv);
        DispatchScreens.tapInPopup(driver, "修改");
        Activity notes = driver.follow(detail);
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, notes, "TYD20240602002", R.id.order_ck));
        driver.click(notes, R.id.confirm_tv);
        Activity join = driver.follow(notes);
        // The agency checks product classes (its legitimate check): 液碱 may not share the waybill with 甲苯.
        quantity(join, "9");
        // Entering the quantity alone raises the product-class toast, before dispatch is clicked.
        assertEquals("液碱与甲苯不允许存在同一个调度单，建议分开调度", driver.lastToast());
        driver.click(join, R.id.disptchBtn);
        // The click that follows still reports the quantity as missing, so the note does not join.
        assertEquals("请填写调度数量", driver.lastToast());
    }

    /**
     * Cancels through setIv's popup item 取消 and then confirms the dialog.
     */
    private void cancel(Activity detail) {
        driver.click(detail, R.id.setIv);
        DispatchScreens.tapInPopup(driver, "取消");
        DispatchScreens.answer(driver, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Sets the first dispatchNumEdt found in the screen's views, then settles the driver so the
     * app reacts to the new text.
     */
    private void quantity(Activity screen, String amount) {
        ((EditText) DispatchScreens.withId(screen.getWindow().getDecorView(), R.id.dispatchNumEdt).get(0)).setText(amount);
        DispatchScreens.settle(driver);
    }

    /** The job order line of the id in the kept data. */
    private JSONObject line(String id) {
        // Scans every kept waybill, skips any without job orders, and returns the first detail
        // whose id matches; when no detail matches, the test fails.
        for (Object work : driver.server.list("waybills")) {
            JSONArray jobs = ((JSONObject) work).getJSONArray("jobOrders");
            if (jobs == null) {
                continue;
            }
            for (Object job : jobs) {
                for (Object detail : ((JSONObject) job).getJSONArray("details")) {
                    if (id.equals(((JSONObject) detail).getString("id"))) {
                        return (JSONObject) detail;
                    }
                }
            }
        }
        throw new AssertionError("no job order line " + id);
    }

    /**
     * Counts adapter items, so rows that are off screen count too.
     */
    private int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount();
    }

    /**
     * Launches the home screen each time it is called, so each call opens a new list.
     */
    private Activity openList() {
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        DispatchScreens.tap(driver, home, "全部");
        Activity apps = driver.follow(home);
        DispatchScreens.tapListed(driver, apps, "电子运单");
        return driver.follow(apps);
    }

    /**
     * Opens a waybill by tapping the item_dis view in the row of its code, then follows to the
     * detail.
     */
    private Activity open(Activity list, String workCode) {
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, list, workCode, R.id.item_dis));
        return driver.follow(list);
    }
}
