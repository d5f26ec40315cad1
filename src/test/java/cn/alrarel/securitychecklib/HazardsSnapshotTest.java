/*
 * Reports a hazard snapshot as a signed-in carrier. The form is refused without a location, then
 * filled with a photo and submitted. The stored danger's fields are then checked. Finally the
 * clock is advanced past the dialog's countdown, and the records screen that opens must list the
 * new danger.
 */
package cn.alrarel.securitychecklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.HazardsSnapshotActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerActivity;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HazardsSnapshotTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aSnapshotWithPhotoAndTextIsReportedAsADanger() throws Exception {
        Activity snapshot = SafetySteps.carrierItem(driver, "隐患随手拍");
        assertTrue(snapshot instanceof HazardsSnapshotActivity);
        driver.type(snapshot, R.id.basicFactsEdt, "罐车阀门渗漏");
        driver.click(snapshot, R.id.dangerAddBtn);
        // The description alone is not enough: a missing location is refused before anything is
        // sent.
        assertEquals("请填写隐患所在部位或场地", driver.lastToast());

        driver.type(snapshot, R.id.locationEdt, "2号装卸台");
        SafetySteps.photo(driver, snapshot, SafetySteps.first(snapshot, cn.alrarel.baselib.view.CstmPhotoView.class));
        driver.click(snapshot, R.id.dangerAddBtn);

        JSONObject danger = driver.server.find("hiddenDangers", "location", "2号装卸台");
        assertEquals("罐车阀门渗漏", danger.getString("basicFacts"));
        // Source "1" marks a snapshot. The finder's id is expected to be "101".
        assertEquals("1", danger.getString("source"));
        assertEquals(1, danger.getJSONArray("imgUrlList").size());
        assertEquals("101", danger.getString("findUserId"));
        // The dialog counts down, then the records open with the new danger.
        SafetySteps.frames(driver);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity records = driver.follow(snapshot);
        assertTrue(records instanceof HiddenDangerActivity);
        SafetySteps.frames(driver);
        // The new location text must appear on the records screen.
        assertTrue(SafetySteps.shown().contains("2号装卸台"));
    }
}
