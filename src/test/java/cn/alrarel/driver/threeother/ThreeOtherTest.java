/*
 * Clicks each entry of the third-party services screen and checks that it starts WebViewActivity
 * with the matching title.
 */
package cn.alrarel.driver.threeother;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeOtherTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void eachThirdPartyServiceOpensItsPage() {
        ThreeOtherActivity services = driver.launch(ThreeOtherActivity.class);
        // entries and titles are matched by index, so both arrays must keep the same order and
        // length. Each click's intent is consumed by getNextStartedActivity before the next click.
        int[] entries = {R.id.oil_ll, R.id.weather_ll, R.id.road_status_ll};
        String[] titles = {"今日油价", "天气", "高速路况"};
        for (int i = 0; i < entries.length; i++) {
            driver.click(services, entries[i]);
            Intent page = shadowOf(services).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
        }
    }
}
