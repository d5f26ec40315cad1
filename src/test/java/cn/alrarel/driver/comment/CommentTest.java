/*
 * Covers two driver screens under Robolectric after @Before signs in as the seeded driver: the
 * reviews list reached from the home grid and the daily safety-check log of waybills in transport.
 * The reviews test empties the fake server's driverComments list and reopens the screen to reach
 * its empty state. The log test taps today's check icons and reads either the started intent or
 * the toast. The w360dp-h3000dp qualifier gives a narrow, very tall screen.
 */
package cn.alrarel.driver.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CommentTest {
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
    public void theDriversReviewsShowWithTheirAverageOrNoneYet() {
        Activity comments = DriverScreens.fromHome(driver, "运输评价");
        // texts gathers every shown string; the seeded review's rating, waybill, plate, address
        // and remark must all appear, and a rating word absent from the seed must not.
        assertTrue(AppDriver.texts(comments).containsAll(Arrays.asList("5.0分", "YD202405200001", "湘A12345",
                "湖南省-湘潭市-岳塘区,湘潭岳塘加油站", "准时送达，卸货规范")));
        assertFalse(AppDriver.texts(comments).contains("一般"));

        // After the server's review list is emptied, reopening from home shows the empty-state
        // text in place of any review.
        driver.server.list("driverComments").clear();
        comments = DriverScreens.fromHome(driver, "运输评价");
        assertTrue(AppDriver.texts(comments).contains("暂无评价"));
    }

    @Test
    public void todaysCheckOfTheWaybillInTransportOpensItsFormUnlessTheTemplateIsMissing() {
        // The driver home's 运输安全检查 item starts the log screen with no extras.
        DrDrivingLogActivity logs = driver.launch(DrDrivingLogActivity.class);
        // The waybills under way, the latest first, each with today's checks; YD202405260001 kept earlier ones.
        assertTrue(AppDriver.texts(logs).containsAll(Arrays.asList("当前正在运输任务", "订单号：YD202405300001",
                "订单号：YD202405260001", "出车前（1）")));
        // Today's row is found by its date text, which LocalDate prints as yyyy-MM-dd; the row is
        // the parent of that text and holds the check icons.
        View today = (View) DriverScreens.find(logs.getWindow().getDecorView(), LocalDate.now().toString()).getParent();
        today.findViewById(R.id.beforeCheckCount_iv).performClick();
        // getNextStartedActivity takes the started intent off the queue; the before-trip check
        // carries dispatch id 5006 and checkType 1.
        Intent form = shadowOf(logs).getNextStartedActivity();
        assertEquals(WriteCheckObjectInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("5006", form.getStringExtra("dispatchId"));
        assertEquals(1, form.getIntExtra("checkType", 0));

        // The agency has no template for the check after the trip.
        today.findViewById(R.id.afterCheckCount_iv).performClick();
        // The after-trip icon starts no form; the missing template is reported by toast only.
        assertEquals("没有安全检查模板，请联系本企业安全管理人员添加", driver.lastToast());
    }
}
