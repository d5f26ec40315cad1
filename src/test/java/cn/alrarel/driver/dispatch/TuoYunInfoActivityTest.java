/*
 * Tests the declaration form of transport tasks under Robolectric, reached through the static open
 * helper that other tests reuse. open signs in at home, picks the report option from the dialog,
 * opens a new task and submits the prefilled dispatch info so that the declaration follows. choose
 * opens a search screen from a field, taps a row and hands the result back through
 * Screens.deliver. The tests fill in shipper, product, date and addresses per task, add and delete
 * tasks, and finally read the fake server's waybills and booking notes.
 */
package cn.alrarel.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TuoYunInfoActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opens the search that the view opens and takes its entry that shows the text. */
    private void choose(Activity from, int view, String text) {
        // Each search is a separate screen; the chosen row reaches the form only once deliver
        // passes the finished screen's result back to it.
        driver.click(from, view);
        Activity search = driver.follow(from);
        Screens.row(search, text).performClick();
        Screens.deliver(driver, from, search);
    }

    /**
     * The declaration as the driver reaches it: home (which loads the agency setting), 新增任务,
     * 报备异动, 新增, and the dispatch info of the last waybill (湘A12345, 李司机, 张押运) sent on.
     */
    static Activity open(AppDriver driver) {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        // The home's add button shows a dialog, and tapping its option starts the task screen.
        driver.click(home, R.id.add_task_tv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "报备异动");
        Activity task = driver.follow(home);
        driver.click(task, R.id.add_task_tv);
        Activity info = driver.follow(task);
        // The dispatch info is submitted unchanged, so the declaration opens on the last waybill's
        // vehicle and crew.
        driver.click(info, R.id.submit_tv);
        return driver.follow(info);
    }

    @Test
    public void aDirectDeclarationWithShipperProductDateAndAddressesWaitsForApproval() {
        Activity tuoyun = open(driver);
        driver.click(tuoyun, R.id.submit_tv);
        // A blank form is refused first on the first task's missing shipper.
        assertEquals("请选择运输任务一的托运人", driver.lastToast());

        choose(tuoyun, R.id.shipper_ll, "中石油湖南销售分公司");
        driver.click(tuoyun, R.id.product_ll);
        Activity search = driver.follow(tuoyun);
        Screens.tapItem(driver, search, "0号柴油");
        driver.click(search, R.id.bt1);
        Activity products = driver.follow(search);
        ((EditText) Screens.row(products, "0号柴油").findViewById(R.id.et1)).setText("28");
        ((EditText) Screens.row(products, "0号柴油").findViewById(R.id.et2)).setText("罐装");
        driver.click(products, R.id.bt1);
        // The form is paused, resumed and settled after the products screen finishes, before the
        // check that the chosen product shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tuoyun);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tuoyun);
        driver.settle();
        assertTrue(AppDriver.texts(tuoyun).contains("0号柴油"));

        driver.click(tuoyun, R.id.startTransportDate_ll);
        // The date picker is confirmed with its preset value.
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.find(picker.getWindow().getDecorView(), "确定").performClick();
        choose(tuoyun, R.id.shippingAreaAddress_ll, "霞凝油库发油台");
        choose(tuoyun, R.id.receiving_ll, "株洲天元加油站");

        // A second task must be filled in too; back on the first, its loader and receiver show.
        driver.click(tuoyun, R.id.add_tv);
        // The add asks for confirmation, and the positive button adds the second task.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        driver.click(tuoyun, R.id.submit_tv);
        // With a second task present, submit checks it too and refuses on its missing shipper.
        assertEquals("请选择运输任务二的托运人", driver.lastToast());
        AdapterView<?> tasks = tuoyun.findViewById(R.id.h_task_lv);
        // Touching the first task's row switches the form to it, and the contacts of its chosen
        // loading and receiving addresses show.
        Screens.touch(driver, tasks, Screens.row(tuoyun, "运输任务一"));
        assertEquals("罗主任", ((TextView) tuoyun.findViewById(R.id.shippingAreaAddressId_tv)).getText().toString());
        assertEquals("龙站长", ((TextView) tuoyun.findViewById(R.id.receivingId_tv)).getText().toString());
        // Deleting the second task and confirming leaves one complete task, so the submit succeeds
        // and the form finishes.
        Screens.row(tuoyun, "运输任务二").findViewById(R.id.delete_iv).performClick();
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        driver.click(tuoyun, R.id.submit_tv);
        assertEquals("提交成功", driver.lastToast());
        assertTrue(tuoyun.isFinishing());

        // The waybill waits for the carrier's report audit; its task is a booking note of its own.
        JSONArray waybills = driver.server.list("waybills");
        // The new waybill is the last one in the server's list; its vehicle and guard come from
        // the prefilled dispatch info.
        JSONObject waybill = waybills.getJSONObject(waybills.size() - 1);
        assertEquals("0", waybill.getString("reportApproveStatus"));
        assertEquals("湘A12345", waybill.getString("vehHeader"));
        assertEquals("张押运", waybill.getString("guard"));
        JSONObject job = waybill.getJSONArray("jobOrders").getJSONObject(0);
        // The task points to its booking note by bookingNoteId; the note holds the chosen
        // addresses and product, and the task keeps the quantity 28 typed earlier.
        JSONObject note = driver.server.find("bookingNotes", "id", job.getString("bookingNoteId"));
        assertEquals("霞凝油库发油台 株洲天元加油站", note.getString("address2") + " " + note.getString("receivingAddress2"));
        assertEquals("0号柴油", note.getJSONArray("ordersDetailsList").getJSONObject(0).getString("productName"));
        assertEquals("28", job.getJSONArray("details").getJSONObject(0).getString("checkNum"));
    }

    @Test
    public void deletingAnEarlierTaskKeepsTheChosenTaskInTheForm() {
        Activity tuoyun = open(driver);
        // Two adds with positive answers make three tasks.
        driver.click(tuoyun, R.id.add_tv);
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        driver.click(tuoyun, R.id.add_tv);
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        // 运输任务三 is chosen; 运输任务二 goes, and the shipper picked next is 运输任务三's.
        Screens.row(tuoyun, "运输任务二").findViewById(R.id.delete_iv).performClick();
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        choose(tuoyun, R.id.shipper_ll, "中石油湖南销售分公司");
        AdapterView<?> tasks = tuoyun.findViewById(R.id.h_task_lv);
        Screens.touch(driver, tasks, Screens.row(tuoyun, "运输任务一"));
        // Touching the first task shows its shipper still empty, so the choice made after the
        // deletion did not land on it.
        assertEquals("", ((TextView) tuoyun.findViewById(R.id.shipperAgencyName_tv)).getText().toString());
        Screens.touch(driver, tasks, Screens.row(tuoyun, "运输任务三"));
        assertEquals("中石油湖南销售分公司", ((TextView) tuoyun.findViewById(R.id.shipperAgencyName_tv)).getText().toString());
    }
}
