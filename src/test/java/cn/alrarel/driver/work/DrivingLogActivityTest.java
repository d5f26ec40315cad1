package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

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

    private int photos(String type) {
        int count = 0;
        for (Object o : driver.server.list("attachments")) {
            JSONObject a = (JSONObject) o;
            count += "7031".equals(a.getString("jobOrderId")) && type.equals(a.getString("type")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void thePreTripLogShowsItsPhotosAndUploadsEachNewOne() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        Screens.row(detail, "确认装货").findViewById(R.id.btn_logbook).performClick();
        Activity log = driver.follow(detail);
        assertEquals("出车前检查", ((android.widget.TextView) log.findViewById(R.id.headerTitle)).getText().toString());
        // The photo already kept and the add slot.
        assertEquals(2, ((android.widget.GridView) log.findViewById(R.id.gv)).getAdapter().getCount());

        // Leaving the photo screen without a photo uploads nothing.
        Screens.addPhoto(log.findViewById(R.id.logPicLlyt));
        Intent camera = shadowOf(log).getNextStartedActivityForResult().intent;
        shadowOf(log).receiveResult(camera, Activity.RESULT_CANCELED, null);
        driver.settle();
        assertEquals(1, photos("0"));

        Screens.addPhoto(log.findViewById(R.id.logPicLlyt));
        Screens.photo(driver, log);
        assertEquals("上传成功", driver.lastToast());
        assertEquals(2, photos("0"));
        assertEquals(3, ((android.widget.GridView) log.findViewById(R.id.gv)).getAdapter().getCount());
    }
}
