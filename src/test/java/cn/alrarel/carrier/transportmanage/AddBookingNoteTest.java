/*
 * Tests the booking-note form, which each test opens fresh from the home screen. The choose helper
 * clicks a field, follows the picker it opens, taps a text there and returns the result to the
 * form; BillSplitTest uses the same helper. The tests build a full note through the product search
 * and pricing screens, then find it on the server and in the list screen. They also check each
 * step's refusal toasts and that a product picked before a search is kept.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.alrarel.baselib.Home;
import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * 新增托运单 from the home catalogue: the three steps of the form, the product search and pricing,
 * saving and listing in 托运单.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AddBookingNoteTest {
    private AppDriver driver;
    private Activity form;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        form = AuditSteps.openFromHome(driver, "新增托运单");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Shortcut to the static helper for this test's form.
     */
    private void choose(int field, String text) {
        choose(driver, form, field, text);
    }

    /** Picks the text on the screen that the form's field opens, and hands it back to the form. */
    static void choose(AppDriver driver, Activity form, int field, String text) {
        driver.click(form, field);
        Activity picker = driver.follow(form);
        Screens.tap(driver, picker, text);
        Screens.returnResult(driver, picker, form);
    }

    @Test
    public void aNoteMadeInTheThreeStepsIsSavedAndListed() {
        choose(R.id.shipper, "岳阳长岭石化有限公司");
        // Choosing the shipper fills in its contact person on the form.
        assertNotNull(Screens.find(form.getWindow().getDecorView(), "周国强"));
        // next_tv moves the form on to its line step.
        driver.click(form, R.id.next_tv);
        choose(R.id.zhuanghuo_tv, "长岭炼化装车台");
        choose(R.id.shouhuo_tv, "武汉江城燃料有限公司");
        driver.click(form, R.id.tab_product_tv);
        driver.click(form, R.id.add_product_tv);
        Activity products = driver.follow(form);
        Screens.tap(driver, products, "甲醇");
        driver.click(products, R.id.bt1);
        Activity prices = driver.follow(products);
        Screens.enter(driver, prices, R.id.et1, "30");
        driver.click(prices, R.id.valuationUnit_value_tv);
        // The unit is chosen from a dialog, not typed.
        Screens.confirm(driver, "吨");
        Screens.enter(driver, prices, R.id.valuationPrice_value_tv, "320");
        driver.click(prices, R.id.bt1);
        Screens.returnResult(driver, prices, products);
        Screens.returnResult(driver, products, form);
        // 30 at 320 each makes the estimated freight 9600.
        assertNotNull(Screens.find(form.getWindow().getDecorView(), "总预估运费：9600 元"));
        driver.click(form, R.id.add_order_tv);
        assertEquals("提交成功", driver.lastToast());

        JSONArray notes = driver.server.list("bookingNotes");
        // The new note is the last one in the server's list.
        JSONObject note = notes.getJSONObject(notes.size() - 1);
        assertEquals("武汉江城燃料有限公司", note.getString("reName"));
        assertEquals("30", note.getJSONArray("ordersDetailsList").getJSONObject(0).getString("checkingNum"));
        // The note's order code must then appear in the recycler view of the list screen opened
        // from home.
        Activity list = Home.open(driver, 4);
        assertNotNull(Screens.find(list.findViewById(R.id.orderRecyclerView), note.getString("orderCode")));
    }

    @Test
    public void eachStepSaysWhatIsMissingOrNotAllowed() {
        // Jumping straight to the line tab and submitting shows the first missing item; each
        // refusal below names the next one: shipper, then manager, then loading area.
        driver.click(form, R.id.tab_line_tv);
        driver.click(form, R.id.add_order_tv);
        assertEquals("请选择托运人", driver.lastToast());

        choose(R.id.shipper, "湘潭鑫达化工贸易有限公司");
        driver.click(form, R.id.tab_line_tv);
        driver.click(form, R.id.add_order_tv);
        assertEquals("请选择业务负责人", driver.lastToast());
        choose(R.id.fuze_tv, "周国强");
        choose(R.id.jingban_tv, "王承运");
        driver.click(form, R.id.tab_line_tv);
        driver.click(form, R.id.add_order_tv);
        assertEquals("请选择装货区域", driver.lastToast());

        driver.click(form, R.id.tab_product_tv);
        driver.click(form, R.id.add_product_tv);
        Activity products = driver.follow(form);
        Screens.tap(driver, products, "甲醇");
        Screens.tap(driver, products, "液碱(32%)");
        // 甲醇 and 液碱(32%) cannot be picked together, because packaged and bulk goods may not ship
        // in one load.
        assertEquals("液碱(32%)整装和散装不能一起运输", driver.lastToast());
    }

    @Test
    public void aProductPickedBeforeASearchIsKeptWithTheOnePickedAfterIt() {
        choose(R.id.shipper, "岳阳长岭石化有限公司");
        driver.click(form, R.id.tab_product_tv);
        driver.click(form, R.id.add_product_tv);
        Activity products = driver.follow(form);
        Screens.tap(driver, products, "甲醇");
        Screens.enter(driver, products, R.id.et_search, "柴油");
        // The list lays out its new rows at the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.tap(driver, products, "柴油");
        driver.click(products, R.id.bt1);
        Activity prices = driver.follow(products);
        assertNotNull(Screens.find(prices.getWindow().getDecorView(), "甲醇"));
        // Both products reach the pricing screen, so its list has two rows.
        assertEquals(2, ((ListView) prices.findViewById(R.id.list0)).getCount());
    }
}
