/*
 * Takes the waiting task list to the accept screen and drives accepting a waybill. A waybill whose
 * vehicle is off line is refused before any screen opens. On the accept screen, the MSDS and the
 * warning card open web pages, and the confirm button appears only after the log photo is taken.
 * Confirming updates the waybill on the server.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcceptOrderActivityTest {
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
    public void theDriverReadsTheMsdsAndTheWarningTakesTheLogPhotoAndAccepts() throws Exception {
        // Type 0 opens the task list of waiting waybills.
        WorkActivity tasks = Screens.tasks(driver, 0);
        // The vehicle of this waybill is off line: no accepting.
        Screens.row(tasks, "YD202406020001").performClick();
        driver.settle();
        assertEquals("车辆湘A88321不在线，请检查车载定位终端", driver.lastToast());
        // No screen was started for a result, so the off-line check stops the accept before it
        // opens.
        assertNull(shadowOf(tasks).getNextStartedActivityForResult());

        Screens.row(tasks, "YD202406030001").performClick();
        driver.settle();
        Activity accept = driver.follow(tasks);
        // Kept before the photo, so the same view can be checked as hidden and then shown.
        View confirm = accept.findViewById(R.id.confirmLlyt);
        Screens.row(accept, "92号汽油").findViewById(R.id.msds).performClick();
        // The MSDS tap starts a web screen; the page at its url extra is fetched and must hold the
        // product's sheet.
        assertTrue(Steps.page(shadowOf(accept).getNextStartedActivity().getStringExtra("url")).contains("92号汽油 MSDS"));
        driver.click(accept, R.id.safeCardIv);
        assertTrue(Steps.page(shadowOf(accept).getNextStartedActivity().getStringExtra("url")).contains("连续驾驶不超过4小时"));
        // Confirming is hidden until the log photo is taken.
        assertEquals(View.GONE, confirm.getVisibility());
        driver.click(accept, R.id.logPhotoIv);
        Screens.photo(driver, accept);
        assertEquals(View.VISIBLE, confirm.getVisibility());

        driver.click(accept, R.id.confirmLlyt);
        // Confirms the dialog that the confirm tap shows.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        assertEquals("确认成功", driver.lastToast());
        assertEquals(View.VISIBLE, accept.findViewById(R.id.goWorkDetailBtn).getVisibility());
        JSONObject waybill = driver.server.find("waybills", "id", "5001");
        // On the server the waybill moves to order status 1 and gets its cost bill code.
        assertEquals("1", waybill.getString("orderStatus"));
        assertEquals("FY202406030001", waybill.getString("costBillCode"));
    }
}
