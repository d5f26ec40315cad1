/*
 * Opens the pre-trip check log from a waybill's loading row and checks its photo grid. A camera
 * screen that is cancelled uploads nothing, while a returned photo is uploaded and adds a cell to
 * the grid. Screens.photos counts the log photos the server keeps for job order 7031.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
public class DrivingLogActivityTest {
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
    public void thePreTripLogShowsItsPhotosAndUploadsEachNewOne() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        // The log book button sits on the loading row of the detail.
        Screens.row(detail, "确认装货").findViewById(R.id.btn_logbook).performClick();
        Activity log = driver.follow(detail);
        assertEquals("出车前检查", ((android.widget.TextView) log.findViewById(R.id.headerTitle)).getText().toString());
        // The photo already kept and the add slot.
        assertEquals(2, ((android.widget.GridView) log.findViewById(R.id.gv)).getAdapter().getCount());

        // Leaving the photo screen without a photo uploads nothing.
        Screens.addPhoto(log.findViewById(R.id.logPicLlyt));
        // Takes the camera intent the add slot started and answers it with RESULT_CANCELED and no
        // data.
        Intent camera = shadowOf(log).getNextStartedActivityForResult().intent;
        shadowOf(log).receiveResult(camera, Activity.RESULT_CANCELED, null);
        driver.settle();
        // Only the photo kept before the test remains on the server.
        assertEquals(1, Screens.photos(driver, "7031", "0"));

        Screens.addPhoto(log.findViewById(R.id.logPicLlyt));
        Screens.photo(driver, log);
        assertEquals("上传成功", driver.lastToast());
        assertEquals(2, Screens.photos(driver, "7031", "0"));
        // Two photos plus the add slot make three cells.
        assertEquals(3, ((android.widget.GridView) log.findViewById(R.id.gv)).getAdapter().getCount());
    }
}
