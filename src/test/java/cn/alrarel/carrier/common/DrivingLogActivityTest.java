package cn.alrarel.carrier.common;

import static cn.alrarel.carrier.auditmanage.AuditSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.alrarel.es.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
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

    /** Opened as the waybill screens open it for the "其他" pictures of a dispatch. */
    @Test
    public void theOtherPicturesOfEachDispatchAreShown() {
        driver.signIn("13800000001", "carrier123");
        DrivingLogActivity log = open("3003");
        assertTrue(shows(log, "其他"));
        assertEquals(2, log.cpv.getImageList().size());
        assertTrue(log.cpv.getImageList().get(0).getImgUrl().endsWith("/files/qt_3003_1.jpg"));
        assertEquals(1, open("3005").cpv.getImageList().size());
    }

    private DrivingLogActivity open(String dispatchId) {
        return driver.launch(DrivingLogActivity.class, new Intent(driver.app, DrivingLogActivity.class)
                .putExtra("owerId", dispatchId).putExtra("workType", "0").putExtra("type", 2).putExtra("title", "其他"));
    }
}
