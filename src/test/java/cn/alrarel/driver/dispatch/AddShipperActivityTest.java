/*
 * Adds a shipper from the shipper search as the driver's declaration reaches it. The form rejects
 * a first credit code and accepts a well-formed one, and the test then checks that the search list
 * grows by the new entry. The search is launched with the extras that the declaration's shipper
 * field uses, and the add screen is followed from it. Afterwards the search is paused, resumed and
 * settled before its list is read again.
 */
package cn.alrarel.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddShipperActivityTest {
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
    public void aNewShipperNeedsAWellFormedCreditCodeAndThenJoinsTheShipperSearch() {
        driver.signIn("13900000002", "driver123");
        // As the declaration's shipper field opens the search.
        Activity search = driver.launch(SearchActivity.class, new Intent(driver.app, SearchActivity.class)
                .putExtra("searchType", 5).putExtra("addAll2", true).putExtra("isAddShipper", true));
        // The shippers of the agency, as the carrier's screens list them.
        assertEquals(9, ((SearchActivity) search).getAdapter().getDataList().size());
        // The add button starts the add screen, which follow picks up from the search's started
        // intents.
        driver.click(search, R.id.add_shipper_tv);
        Activity add = driver.follow(search);
        driver.type(add, R.id.agencyName_et, "岳阳兴长石化股份有限公司");
        driver.type(add, R.id.contact_et, "0730-8829123");
        // Both codes are 18 characters long and differ only in the last one: a letter here,
        // refused, and a digit in the accepted code below.
        driver.type(add, R.id.license_et, "91430600185123456I");
        driver.click(add, R.id.submit_tv);
        assertEquals("统一社会信用代码格式错误", driver.lastToast());
        driver.type(add, R.id.license_et, "914306001851234567");
        driver.click(add, R.id.submit_tv);
        assertEquals("新增成功", driver.lastToast());
        assertTrue(add.isFinishing());

        // Pausing and resuming the search through the instrumentation runs its lifecycle
        // callbacks; after settling, the list holds 10 entries, one more than the 9 at the start.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(search);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        driver.settle();
        assertEquals(10, ((SearchActivity) search).getAdapter().getDataList().size());
        Screens.view(search, "岳阳兴长石化股份有限公司");
    }
}
