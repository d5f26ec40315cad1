/*
 * Opens the signed-in driver's wage screen from the home screen, then picks a past month through
 * the month picker. It checks that only that month's slip items show, and that tapping an item
 * opens its detail.
 */
package cn.alrarel.driver.wage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WageTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // Signs in before each test, so fromHome starts from a signed-in home screen.
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aMonthWithoutSlipsSaysSoAndAPastMonthsSlipOpens() {
        Activity wages = DriverScreens.fromHome(driver, "我的工资");
        // The current month has no slips, so opening the screen toasts that.
        assertEquals("该月还未出工资条", driver.lastToast());

        driver.click(wages, R.id.monthBtn);
        // Picks the year and the month in the picker's columns, here November 2026.
        DriverScreens.pickColumns(driver, 2026, 11);
        assertTrue(AppDriver.texts(wages).contains("2026-11"));
        assertTrue(AppDriver.texts(wages).contains("11月基本工资"));
        // Only the picked month's items show, not the previous month's.
        assertFalse(AppDriver.texts(wages).contains("10月基本工资"));

        // Tapping a slip item opens a detail listing the waybill and its amount.
        DriverScreens.tap(driver, wages.findViewById(R.id.listView), "11月趟次提成");
        Activity detail = driver.follow(wages);
        assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("趟次提成", "YD20261117002", "820")));
    }
}
