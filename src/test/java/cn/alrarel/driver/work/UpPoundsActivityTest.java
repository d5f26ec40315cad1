/*
 * Checks loading pound slips on waybill 5003, whose second job order still waits after the first
 * is loaded. loadNext fills quantity and photo, uploads, and confirms. The test then reads the
 * server's stored waybill to check job order status, quantity and waybill status. Shipping is
 * refused while any job order is unloaded and goes through after the last.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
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
public class UpPoundsActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opens the first job order still to load of the waybill 5003 and fills in its pound. */
    private Activity loadNext(String quantity) throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        Screens.view(detail, "确认装货").performClick();
        // driver.follow launches the screen the detail started, so this is the live pound screen,
        // not a copy.
        Activity up = driver.follow(detail);
        ((EditText) up.findViewById(R.id.shipNum)).setText(quantity);
        // The photo slot is added inside the pound container, and Screens.photo then supplies its
        // picture through the driver.
        Screens.addPhoto(up.findViewById(R.id.poundLlyt));
        Screens.photo(driver, up);
        driver.click(up, R.id.uploadShipLyt);
        // Upload asks for confirmation first; only the positive answer sends the pound, and the
        // caller reads the resulting toast.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        return up;
    }

    @Test
    public void loadingPoundsKeepTheQuantitiesAndTheWaybillShipsWhenAllIsLoaded() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        Screens.view(detail, "确认装货").performClick();
        Activity first = driver.follow(detail);
        // With no pound photo yet, the upload is refused with a toast before any confirmation
        // dialog.
        driver.click(first, R.id.uploadShipLyt);
        assertEquals("您还没有上传磅单", driver.lastToast());

        Activity up = loadNext("14.98");
        assertEquals("上传装货磅单成功", driver.lastToast());
        // Shipping now is refused while the second job order waits for loading.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        assertEquals("还有作业单未装货，不能发运", driver.lastToast());
        // The server record shows the first job order at status 2 with 14.98 as its shippingNum,
        // while the waybill itself stays at 3.
        JSONObject order = driver.server.find("waybills", "id", "5003").getJSONArray("jobOrders").getJSONObject(0);
        assertEquals("2", order.getString("orderStatus"));
        assertEquals("14.98", order.getJSONArray("details").getJSONObject(0).getString("shippingNum"));
        assertEquals("3", driver.server.find("waybills", "id", "5003").getString("orderStatus"));

        // The second call opens the remaining job order, since the first is now loaded.
        loadNext("12");
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        // With both loaded, the confirmed shipping moves the waybill to status 9.
        assertEquals("9", driver.server.find("waybills", "id", "5003").getString("orderStatus"));
    }
}
