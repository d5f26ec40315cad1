/*
 * Walks the driver's dispatch info form under Robolectric, starting from the task screen that
 * shows the last declaration. The form starts from the last waybill's vehicle and crew. The test
 * swaps the vehicle and trailer through picker screens whose results Screens.deliver hands back,
 * and sets the driving type from a dialog list. Submitting is refused until a second guard is
 * chosen; the test then reads the intent started for TuoYunInfoActivity, with its vehicle ids and
 * the form JSON under map.
 */
package cn.alrarel.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.alrarel.driver.work.Screens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrDispatchInfoActivityTest {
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
    public void theLastDeclarationShowsAndANewOneTakesItsVehicleAndCrewFromThePickers() {
        driver.signIn("13900000002", "driver123");
        // As the home screen's "报备运单" opens it.
        TaskDetailActivity task = driver.launch(TaskDetailActivity.class);
        List<String> texts = AppDriver.texts(task);
        assertTrue(texts.containsAll(List.of("当前填报任务审核通过", "运单编号：YD202405200001", "1驾1押", "湘A12345",
                "李司机", "张押运", "中石化长岭分公司", "湘潭岳塘加油站")));
        driver.click(task, R.id.add_task_tv);
        Activity info = driver.follow(task);
        // The form starts from the driver's last waybill.
        assertTrue(AppDriver.texts(info).containsAll(List.of("1驾1押", "湘A12345", "李司机", "张押运")));

        driver.click(info, R.id.vehicleId_ll);
        Activity vehicles = driver.follow(info);
        // A vehicle that cannot be taken has a disabled radio button; choosing another vehicle
        // brings its trailer and crew into the form.
        assertFalse(Screens.row(vehicles, "湘A55667").findViewById(R.id.radioButton).isEnabled());
        Screens.row(vehicles, "湘A88321").findViewById(R.id.radioButton).performClick();
        Screens.deliver(driver, info, vehicles);
        assertTrue(AppDriver.texts(info).containsAll(List.of("湘A88321", "湘A3321挂", "王建国", "陈晓燕")));
        driver.click(info, R.id.backLicense_ll);
        Activity trailers = driver.follow(info);
        Screens.row(trailers, "湘A6789挂").findViewById(R.id.radioButton).performClick();
        Screens.deliver(driver, info, trailers);

        driver.click(info, R.id.drivingType_ll);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.unit_lv);
        // Position 3 of the dialog's list is tapped; the submitted form later carries drivingType
        // 4.
        types.performItemClick(null, 3, 3);
        driver.click(info, R.id.submit_tv);
        // The chosen type needs a second guard, so submitting without one is refused.
        assertEquals("请选择押运员副班", driver.lastToast());

        driver.click(info, R.id.guard2_ll);
        Activity people = driver.follow(info);
        // The guard picker leaves out someone already placed in the form.
        assertFalse(AppDriver.texts(people).contains("王建国"));
        // 张押运 is loading 湘A12345 now: he may not go.
        assertFalse(Screens.row(people, "张押运").findViewById(R.id.radioButton).isEnabled());
        Screens.row(people, "周押运").findViewById(R.id.radioButton).performClick();
        Screens.deliver(driver, info, people);
        driver.click(info, R.id.submit_tv);
        // The submit starts TuoYunInfoActivity for a result; vehicleIds joins head and trailer as
        // 504,502, and backLicense 502 is the trailer chosen.
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(TuoYunInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("504,502", next.getStringExtra("vehicleIds"));
        JSONObject form = JSON.parseObject(next.getStringExtra("map"));
        assertEquals("4", form.getString("dispatchOrder.drivingType"));
        assertEquals("209", form.getString("dispatchOrder.driver"));
        assertEquals("210", form.getString("dispatchOrder.guard"));
        assertEquals("207", form.getString("dispatchOrder.driver2"));
        assertEquals("502", form.getString("dispatchOrder.backLicense"));
    }
}
