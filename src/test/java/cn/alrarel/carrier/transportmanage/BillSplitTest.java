package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Splitting the freight of a booking note's products (BillSplitActivity), reached from the product search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BillSplitTest {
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
    public void theProductsNeedQuantitiesAndTheirFreightIsComputed() {
        // As the booking note's product tab opens the product search.
        Activity search = driver.launch(AddBookingNoteSearchProductActivity.class, new Intent()
                .putExtra("shipperId", "501").putExtra("startArea", "湖南省-岳阳市-云溪区").putExtra("endArea", "湖南省-长沙市-望城区").putExtra("type", 8));
        DispatchScreens.tapListed(driver, search, "甲醇");
        driver.click(search, R.id.bt1);
        Activity split = driver.follow(search);
        driver.click(split, R.id.bt1);
        assertEquals("甲醇未填写托运数量", driver.lastToast());

        enter(split, R.id.et1, "30");
        DispatchScreens.tap(driver, DispatchScreens.withId(split.getWindow().getDecorView(), R.id.valuationUnit_value_tv).get(0));
        DispatchScreens.tapInDialog(driver, "吨");
        enter(split, R.id.valuatioNum_value_tv, "30");
        enter(split, R.id.valuationPrice_value_tv, "120");
        // 30 t at 120 a tonne.
        assertTrue(AppDriver.texts(split).contains("3600"));
        // The system's price of 甲醇 from 云溪 to 望城: 115 a tonne and 8 for loading and unloading.
        DispatchScreens.tap(driver, DispatchScreens.withId(split.getWindow().getDecorView(), R.id.settleStandard_st).get(0));
        assertTrue(AppDriver.texts(split).containsAll(Arrays.asList("115", "8", "3690")));
        driver.click(split, R.id.bt1);

        assertTrue(split.isFinishing());
        assertEquals(10031, org.robolectric.Shadows.shadowOf(split).getResultCode());
        assertEquals("30 115 3690", EsApp.intentList.get(0).getProductNum() + " " + EsApp.intentList.get(0).getValuationPrice()
                + " " + EsApp.intentList.get(0).getEstimatedCost());
    }

    private void enter(Activity screen, int id, String text) {
        EditText field = (EditText) DispatchScreens.withId(screen.getWindow().getDecorView(), id).get(0);
        field.requestFocus();
        field.setText(text);
        DispatchScreens.settle(driver);
    }
}
