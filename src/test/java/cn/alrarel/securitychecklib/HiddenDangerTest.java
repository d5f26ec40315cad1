/*
 * Checks the hidden-danger screens as a signed-in carrier. One test narrows the danger records
 * with the source, range and type filters and counts the rows after each step. It then opens a
 * danger's details and its log tab. The other filters the rectification tasks, opens one and
 * submits a rectification once measures and a photo are given. Server state is checked afterwards.
 */
package cn.alrarel.securitychecklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.HiddenDetailsActivity;
import cn.alrarel.securitychecklib.fragment.HiddenDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiddenDangerTest {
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
    public void theDangerRecordsAreFilteredAndADangerShowsItsDetailsAndLog() {
        Activity dangers = SafetySteps.carrierItem(driver, "隐患记录");
        RecyclerView list = dangers.findViewById(R.id.xRecyclerView);
        SafetySteps.frames(driver);
        // Counts go 3 unfiltered, 1 after picking the source, 2 after setting the range to all,
        // and 1 after the type filter.
        assertEquals(3, list.getAdapter().getItemCount());
        SafetySteps.tap(driver, "来源");
        SafetySteps.tap(driver, "随手拍");
        assertEquals(1, list.getAdapter().getItemCount());
        SafetySteps.tap(driver, "范围");
        SafetySteps.tap(driver, "全部");
        assertEquals(2, list.getAdapter().getItemCount());
        // The filter's types are those that the hazards name: 作业隐患 keeps the loading area's.
        SafetySteps.tap(driver, "筛选");
        // Renders the filter panel so its type labels exist as views before one is tapped.
        SafetySteps.render(driver, dangers);
        SafetySteps.tap(driver, "作业隐患");
        SafetySteps.tap(driver, "确定");
        assertEquals(1, list.getAdapter().getItemCount());

        SafetySteps.frames(driver);
        // Opens the remaining row by tapping its area text.
        SafetySteps.tap(driver, "装卸作业区");
        Activity details = driver.follow(dangers);
        assertTrue(details instanceof HiddenDetailsActivity);
        SafetySteps.frames(driver);
        assertTrue(SafetySteps.shown().contains("整改中"));
        assertTrue(SafetySteps.shown().contains("隐患描述: 装卸区静电接地线断开"));
        SafetySteps.tap(driver, "闭环日志");
        SafetySteps.frames(driver);
        assertTrue(SafetySteps.shown().contains("王承运 上报隐患（随手拍）"));
    }

    @Test
    public void aTaskIsRectifiedWithMeasuresAndPhotoAfterLookingAtItsLog() throws Exception {
        Activity tasks = SafetySteps.carrierItem(driver, "隐患任务整改");
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        SafetySteps.frames(driver);
        // Two tasks unfiltered, and one after filtering the status.
        assertEquals(2, list.getAdapter().getItemCount());
        SafetySteps.tap(driver, "状态");
        SafetySteps.tap(driver, "新下达");
        assertEquals(1, list.getAdapter().getItemCount());

        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "装卸作业区");
        HiddenDetailsActivity details = (HiddenDetailsActivity) driver.follow(tasks);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "闭环日志");
        // Switches back to the details tab, where the rectification form and submit button sit.
        SafetySteps.tap(driver, "隐患详情");
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "提交整改");
        // Submitting with no measures is refused.
        assertEquals("请填写整改措施", driver.lastToast());
        ((TextView) details.findViewById(R.id.rectificationMeasures)).setText("重新压接静电接地线并检测电阻合格");
        // The first fragment is taken to be the details fragment, whose `getCpvAdd` view takes the
        // rectification photo.
        HiddenDetailsFragment fragment = (HiddenDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        SafetySteps.photo(driver, details, fragment.getCpvAdd());
        SafetySteps.tap(driver, "提交整改");

        assertTrue(details.isFinishing());
        // After submitting, the task's status is "2" and the danger's status is "5".
        assertEquals("2", driver.server.find("dangerTasks", "ID", "8003").getString("STATUS"));
        assertEquals("5", driver.server.find("hiddenDangers", "id", "7004").getString("status"));
    }
}
