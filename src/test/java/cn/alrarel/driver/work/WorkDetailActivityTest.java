/*
 * Opens waybill YD202405280001's detail and checks the stops, products and job orders among the
 * texts of its visible views. Next it follows the loaded product's safety and emergency card
 * buttons into the pages named by their url extras. Last, it picks the second stop and tries to
 * unload before any pound slip is loaded.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {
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
    public void aWaybillShowsItsStopsProductsAndJobOrdersAndUnloadingWaitsForTheLoad() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        // texts keeps only visible TextViews, falling back to the hint when a text is empty,
        // trimmed and in view order.
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.containsAll(List.of("订单号： YD202405280001", "岳阳", "长沙", "湘潭", "完成",
                "长岭炼化厂区南门", "92号汽油", "0号柴油")));
        // Within the job order row DD202405280002, 0号柴油 must be found, linking that product to
        // that job order.
        assertTrue(Screens.find(Screens.row(detail, "DD202405280002"), "0号柴油") != null);
        assertEquals("确认装货", ((android.widget.TextView) Screens.view(detail, "确认装货")).getText().toString());
        // The safety card and the emergency card of the product loaded here (15 t of 92号汽油).
        View product = Screens.row(detail, "15吨");
        product.findViewById(R.id.security_card).performClick();
        // The started intent's url is loaded by Steps.page, and the page must contain the safety
        // card's title.
        assertTrue(Steps.page(shadowOf(detail).getNextStartedActivity().getStringExtra("url")).contains("道路运输安全卡"));
        product.findViewById(R.id.emergency_card).performClick();
        assertTrue(Steps.page(shadowOf(detail).getNextStartedActivity().getStringExtra("url")).contains("火警 119"));

        // The second stop unloads the first job order, which is not loaded yet.
        Screens.row(detail, "长沙").findViewById(R.id.status).performClick();
        // The stop change reloads the actions, so settle runs before the unloading button is
        // looked up.
        driver.settle();
        Screens.view(detail, "确认卸货").performClick();
        // Unloading is refused until the loading pound of that job order is uploaded.
        assertEquals("请先上传装货磅单", driver.lastToast());
    }
}
