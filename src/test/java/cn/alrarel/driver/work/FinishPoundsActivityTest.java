/*
 * Opens the loading pound already uploaded for a waybill, through its row's status and the link
 * that then shows. It checks that the products are listed, that there is nothing to submit without
 * a new slip, and that a new slip is uploaded.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FinishPoundsActivityTest {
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
    public void anUploadedLoadingPoundShowsItsQuantitiesAndTakesMoreSlips() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405260001");
        // Tapping the row's status reveals the link to the uploaded pound; settle lets it show.
        Screens.row(detail, "长沙").findViewById(R.id.status).performClick();
        driver.settle();
        Screens.view(detail, "已上传装货磅单，点击查看/修改").performClick();
        Activity pounds = driver.follow(detail);
        assertTrue(AppDriver.texts(pounds).contains("0号柴油"));
        driver.click(pounds, R.id.uploadShipLyt);
        // With no new slip, the submit only toasts.
        assertEquals("无继续上传的磅单", driver.lastToast());

        Screens.addPhoto(pounds.findViewById(R.id.poundLlyt));
        Screens.photo(driver, pounds);
        Thread.sleep(1000);
        driver.click(pounds, R.id.uploadShipLyt);
        // The server now keeps two loading pound photos (type 1) for job order 7041.
        assertEquals(2, Screens.photos(driver, "7041", "1"));
    }
}
