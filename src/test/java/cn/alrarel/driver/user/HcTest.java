/*
 * Checks a chain of three screens: submitting the check screen opens the row list, and tapping a
 * row in that list opens its detail.
 */
package cn.alrarel.driver.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HcTest {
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
    public void theCheckIsSubmittedAndARowOpensItsDetail() {
        Activity check = driver.launch(HcActivity.class);
        driver.click(check, R.id.submit_tv);
        Activity rows = driver.follow(check);
        assertTrue(rows instanceof HcActivity2);
        ((ViewGroup) rows.findViewById(R.id.hc_rv)).getChildAt(2).performClick();
        assertTrue(driver.follow(rows) instanceof HcActivity3);
    }
}
