/*
 * Submits a delay to a waybill's automatic end, starting from the waybill detail under
 * Robolectric. The test steps through each refusal: first no delay time chosen, then an
 * explanation under ten characters. The fake server's waybill record is read last to check the
 * stored delay and the moved end time.
 */
package cn.alrarel.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.driver.work.Screens;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayOrderActivityTest {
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
    public void aDelayWithItsHoursPhotoAndExplanationMovesTheAutomaticEnd() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405260001");
        driver.click(detail, R.id.autoEndTimeBtn);
        Activity delay = driver.follow(detail);
        assertTrue(AppDriver.texts(delay).containsAll(java.util.List.of("YD202405260001", "2024-05-27 18:00:00", "益阳赫山加油站")));
        driver.click(delay, R.id.submit_tv);
        // Submitting before any hour is picked is refused by toast first.
        assertEquals("请选择延迟时间！", driver.lastToast());

        // The 5-hour choice is tapped in the flow layout, then a photo is added and the camera
        // answered through Screens, so only the explanation is left to check.
        Screens.find(delay.findViewById(R.id.type_his_flowLayout), "5小时").performClick();
        Screens.addPhoto(delay.findViewById(R.id.picLlyt));
        Screens.photo(driver, delay);
        driver.type(delay, R.id.edt, "前方事故封路");
        driver.click(delay, R.id.submit_tv);
        // The first explanation is under ten characters and is refused; the second is long enough.
        assertEquals("延迟说明不少于10个字！", driver.lastToast());
        driver.type(delay, R.id.edt, "长益高速前方事故封路，预计绕行增加三小时");
        driver.click(delay, R.id.submit_tv);
        assertTrue(delay.isFinishing());
        JSONObject waybill = driver.server.find("waybills", "id", "5004");
        // Waybill 5004 is the one opened; the end time shown on screen, 18:00:00, plus 5 hours
        // gives 23:00:00 on the same day.
        assertEquals("5", waybill.getString("delayTime"));
        assertEquals("2024-05-27 23:00:00", waybill.getString("autoEndTime"));
    }
}
