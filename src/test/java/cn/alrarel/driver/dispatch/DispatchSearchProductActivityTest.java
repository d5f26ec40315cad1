/*
 * Exercises the declaration's product search and its quantity-and-packing screen under
 * Robolectric. Each test reaches the declaration through TuoYunInfoActivityTest.open, taps the
 * product field, chooses products in the search and confirms into the products screen. That
 * screen's confirm writes the chosen products as JSON into the static EsApp.product_josnStr. That
 * static and EsApp.intentList outlive a test, so @After resets them after stopping the driver.
 */
package cn.alrarel.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrarel.driver.work.Screens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DispatchSearchProductActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
        // The chosen products wait in EsApp for the declaration that this test has not opened.
        EsApp.product_josnStr = null;
        // Cleared together with product_josnStr so that neither carries into a later test.
        EsApp.intentList = null;
    }

    @Test
    public void productsAreFoundChosenAndGivenQuantityAndPacking() {
        // The declaration opens it for the vehicle 湘A12345.
        Activity tuoyun = TuoYunInfoActivityTest.open(driver);
        driver.click(tuoyun, R.id.product_ll);
        Activity search = driver.follow(tuoyun);
        android.widget.ListView list = search.findViewById(R.id.list1);
        // The products of every shipper of the agency.
        assertEquals(16, list.getAdapter().getCount());
        assertTrue(Screens.find(Screens.row(search, "工业乙醇"), "(湘A12345未设置该准运类别)") != null);
        driver.click(search, R.id.bt1);
        // Confirming with nothing chosen and choosing a product without MSDS are both refused by
        // toast.
        assertEquals("暂未选择产品无法确认...", driver.lastToast());
        Screens.tapItem(driver, search, "润滑油");
        assertEquals("无MSDS的产品不能选择", driver.lastToast());

        // Filtering on a character shared by the two fuels leaves just those 2 rows, which are
        // chosen next.
        driver.type(search, R.id.et_search, "号");
        assertEquals(2, list.getAdapter().getCount());
        Screens.tapItem(driver, search, "0号柴油");
        Screens.tapItem(driver, search, "92号汽油");
        driver.click(search, R.id.bt1);
        Activity products = driver.follow(search);
        driver.click(products, R.id.bt1);
        // The products screen checks quantity before packing and names the product that lacks it.
        assertEquals("0号柴油未填写托运数量", driver.lastToast());

        ((EditText) Screens.row(products, "92号汽油").findViewById(R.id.et1)).setText("20");
        ((EditText) Screens.row(products, "0号柴油").findViewById(R.id.et1)).setText("8.5");
        // Typing a quantity also fills that row's weight field with the same value.
        assertEquals("8.5", ((TextView) Screens.row(products, "0号柴油").findViewById(R.id.weightEdt)).getText().toString());
        driver.click(products, R.id.bt1);
        assertEquals("0号柴油未填写包装规格", driver.lastToast());
        ((EditText) Screens.row(products, "92号汽油").findViewById(R.id.et2)).setText("罐装");
        ((EditText) Screens.row(products, "0号柴油").findViewById(R.id.et2)).setText("罐装");
        driver.click(products, R.id.bt1);
        assertTrue(products.isFinishing());
        // The confirmed choice is read back from EsApp.product_josnStr; the first entry is the
        // diesel, with product id 402 and weight 8.5, and the second carries its packing.
        List<JSONObject> chosen = JSON.parseArray(EsApp.product_josnStr, JSONObject.class);
        assertEquals(2, chosen.size());
        assertEquals("402", chosen.get(0).getString("productId"));
        assertEquals("8.5", chosen.get(0).getString("checkWeight"));
        assertEquals("罐装", chosen.get(1).getString("transPacking"));
    }

    @Test
    public void chosenProductsThatTheSearchHidesAreKept() {
        Activity tuoyun = TuoYunInfoActivityTest.open(driver);
        driver.click(tuoyun, R.id.product_ll);
        Activity search = driver.follow(tuoyun);
        driver.type(search, R.id.et_search, "号");
        Screens.tapItem(driver, search, "0号柴油");
        Screens.tapItem(driver, search, "92号汽油");
        // Narrowing the search until one chosen product is hidden must not drop it: the products
        // screen still lists both.
        driver.type(search, R.id.et_search, "柴油");
        driver.click(search, R.id.bt1);
        Activity products = driver.follow(search);
        assertEquals(2, ((android.widget.ListView) products.findViewById(R.id.list0)).getAdapter().getCount());
    }
}
