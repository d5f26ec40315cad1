/*
 * Tests BillSplitActivity, reached from the booking form's product search after picking 甲醇. The
 * split screen refuses to finish until a quantity is entered. It works out freight from a typed
 * price, then works it out again from the system's settle standard. On finishing it returns
 * SEARCH_ACTIVITY_RESULT and leaves the product in the static EsApp.intentList.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.Arrays;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Splitting the freight of a new booking note's products (BillSplitActivity), reached from the product search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BillSplitTest {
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
    public void theProductsNeedQuantitiesAndTheirFreightIsComputed() {
        Activity form = AuditSteps.openFromHome(driver, "新增托运单");
        AddBookingNoteTest.choose(driver, form, R.id.shipper, "湖南巴陵石化销售有限公司");
        driver.click(form, R.id.next_tv);
        AddBookingNoteTest.choose(driver, form, R.id.zhuanghuo_tv, "巴陵石化1号罐区");
        AddBookingNoteTest.choose(driver, form, R.id.shouhuo_tv, "铜官化工路9号");
        driver.click(form, R.id.tab_product_tv);
        driver.click(form, R.id.add_product_tv);
        Activity search = driver.follow(form);
        // The product search uses the DispatchScreens helpers, which find views by text or id in a
        // screen's view tree.
        DispatchScreens.tapListed(driver, search, "甲醇");
        driver.click(search, R.id.bt1);
        Activity split = driver.follow(search);
        driver.click(split, R.id.bt1);
        assertEquals("甲醇未填写托运数量", driver.lastToast());

        enter(split, R.id.et1, "30");
        // The unit field is found by id in the decor view, and the first match is tapped.
        DispatchScreens.tap(driver, DispatchScreens.withId(split.getWindow().getDecorView(), R.id.valuationUnit_value_tv).get(0));
        DispatchScreens.tapInDialog(driver, "吨");
        enter(split, R.id.valuatioNum_value_tv, "30");
        enter(split, R.id.valuationPrice_value_tv, "120");
        // 30 t at 120 a tonne.
        assertTrue(AppDriver.texts(split).contains("3600"));
        // The system's price of 甲醇 from 云溪 to 望城: 115 a tonne and 8 for loading and unloading.
        DispatchScreens.tap(driver, DispatchScreens.withId(split.getWindow().getDecorView(), R.id.settleStandard_st).get(0));
        // The standard charges 115 + 8 = 123 a tonne, and 30 t × 123 = 3690.
        assertTrue(AppDriver.texts(split).containsAll(Arrays.asList("115", "8", "3690")));
        driver.click(split, R.id.bt1);

        assertTrue(split.isFinishing());
        assertEquals(Constant.SEARCH_ACTIVITY_RESULT, org.robolectric.Shadows.shadowOf(split).getResultCode());
        // The first product in EsApp.intentList carries the quantity, the standard's price and the
        // freight computed from it.
        assertEquals("30 115 3690", EsApp.intentList.get(0).getProductNum() + " " + EsApp.intentList.get(0).getValuationPrice()
                + " " + EsApp.intentList.get(0).getEstimatedCost());
    }

    /**
     * Focuses the field before setting its text, as typing would, then settles so any totals
     * computed from the field are shown.
     */
    private void enter(Activity screen, int id, String text) {
        EditText field = (EditText) DispatchScreens.withId(screen.getWindow().getDecorView(), id).get(0);
        field.requestFocus();
        field.setText(text);
        DispatchScreens.settle(driver);
    }
}
