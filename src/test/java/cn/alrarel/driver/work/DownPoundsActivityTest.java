/*
 * Confirms unloading from a waybill's detail. The prefilled quantity is checked, an emptied
 * quantity is refused, and a changed quantity plus a pound photo are submitted. The job order and
 * the waybill then move on in status. Reopening the detail shows the confirm-return button, which
 * moves the waybill on again.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DownPoundsActivityTest {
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
    public void theUnloadingPoundFinishesTheWaybillAndTheDriverConfirmsTheReturn() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405260001");
        Screens.view(detail, "确认卸货").performClick();
        Activity down = driver.follow(detail);
        EditText quantity = down.findViewById(R.id.downNum);
        // The quantity comes prefilled, at 25.0.
        assertEquals("25.0", quantity.getText().toString());
        quantity.setText("");
        driver.click(down, R.id.uploadShipLyt);
        // An empty quantity blocks the submit with a toast, and no dialog is shown.
        assertEquals("还有产品未填写装货数量", driver.lastToast());

        quantity.setText("24.96");
        Screens.addPhoto(down.findViewById(R.id.poundLlyt));
        Screens.photo(driver, down);
        // Sleeps one second of real time before submitting; Robolectric's clock does not advance
        // with it.
        Thread.sleep(1000);
        driver.click(down, R.id.uploadShipLyt);
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        assertEquals("上传卸货磅单成功", driver.lastToast());
        // The first job order becomes status 3 and keeps the typed quantity as its signed number;
        // the waybill becomes status 4.
        JSONObject order = driver.server.find("waybills", "id", "5004").getJSONArray("jobOrders").getJSONObject(0);
        assertEquals("3", order.getString("orderStatus"));
        assertEquals("24.96", order.getJSONArray("details").getJSONObject(0).getString("signNum"));
        assertEquals("4", driver.server.find("waybills", "id", "5004").getString("orderStatus"));

        // Reopened from the task list, so the detail shows the waybill's new state.
        detail = Screens.detail(driver, "YD202405260001");
        View back = detail.findViewById(R.id.autoEndTimeBtn);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("确认回场", ((android.widget.TextView) back).getText().toString());
        back.performClick();
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        // Confirming the return moves the waybill to status 11.
        assertEquals("11", driver.server.find("waybills", "id", "5004").getString("orderStatus"));
    }
}
