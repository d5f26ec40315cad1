/*
 * Drives a signed-in driver through the safety check hub and the danger rectification flow,
 * checking the screens and the in-process server. The check hub's result cell must open
 * SecurityCheckActivity listing exactly one record. The danger hub's task cell opens a task list,
 * and tapping a task by its text opens HiddenDetailsActivity. There a rectification is refused
 * until a photo is attached, and the accepted text is then read back from the server's dangerTasks
 * record 8001.
 */
package cn.alrarel.driver.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.SafetySteps;
import cn.alrarel.securitychecklib.activity.HiddenDetailsActivity;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;
import cn.alrarel.securitychecklib.fragment.HiddenDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverSafetyTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // Each test gets its own driver, which stop() releases after the test.
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theDriverSeesOwnCheckRecordsAndRectifiesTheTaskGivenToHim() throws Exception {
        // The home's 安全检查 and 隐患治理 cells start these hubs with a plain intent.
        Activity checks = driver.launch(SafeCheckActivity.class);
        driver.click(checks, R.id.checkResult);
        Activity records = driver.follow(checks);
        assertTrue(records instanceof SecurityCheckActivity);
        // Run before reading the list so its rows are in place; this driver has exactly one check
        // record.
        SafetySteps.frames(driver);
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());

        Activity hub = driver.launch(HiddenDangerMainActivity.class);
        driver.click(hub, R.id.dangerTaskRlyt);
        Activity tasks = driver.follow(hub);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "公司停车场3号车位");
        HiddenDetailsActivity details = (HiddenDetailsActivity) driver.follow(tasks);
        SafetySteps.frames(driver);
        ((TextView) details.findViewById(R.id.rectificationMeasures)).setText("已更换左后轮轮胎");
        SafetySteps.tap(driver, "提交整改");
        assertEquals("请拍照后再提交", driver.lastToast());
        // The details screen hosts the form as its first fragment, and its add view is where the
        // photo goes.
        HiddenDetailsFragment fragment = (HiddenDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        SafetySteps.photo(driver, details, fragment.getCpvAdd());
        SafetySteps.tap(driver, "提交整改");
        // With the photo present, the second submit closes the screen and stores the typed
        // measures as DISPOSEMEASURE on task 8001.
        assertTrue(details.isFinishing());
        assertEquals("已更换左后轮轮胎", driver.server.find("dangerTasks", "ID", "8001").getString("DISPOSEMEASURE"));
    }
}
