/*
 * Walks a carrier user through the daily question screen that follows login. It covers a submit
 * with no answer, picking the right options, the result shown after submitting, and the day's mark
 * saved in preferences. It then checks the once-a-day rule from both ends: a second login goes
 * straight home, and opening the study screen directly finishes it and starts the home.
 */
package cn.alrarel.everydaystudylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EverydayStudyActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Types the carrier account into the login screen, taps denglu and returns whichever screen
     * the login started.
     */
    private Activity login() {
        LoginActivity login = driver.launch(LoginActivity.class);
        driver.type(login, R.id.editphone, "13800000001");
        driver.type(login, R.id.password, "carrier123");
        driver.click(login, R.id.denglu);
        return driver.follow(login);
    }

    @Test
    public void theRightAnswerIsSavedForTheDayAndTheHomeFollows() {
        Activity study = login();
        // The expected question is the study item at day-of-year modulo the list size. On day 45
        // with 3 items, that is index 0.
        JSONObject item = driver.server.list("studyItems").getJSONObject(LocalDate.now().getDayOfYear() % driver.server.list("studyItems").size());
        assertTrue(((TextView) study.findViewById(R.id.tvQuestion)).getText().toString().endsWith(item.getString("title")));
        assertEquals(View.GONE, study.findViewById(R.id.daan_ll).getVisibility());
        assertEquals(View.GONE, study.findViewById(R.id.ivEnterMain).getVisibility());
        driver.click(study, R.id.ivSubmit);
        assertEquals("题未做完", driver.lastToast());

        ListView options = study.findViewById(R.id.option_lv);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Every option whose text appears in the item's answers string is clicked, so an item
            // with several answers gets all of them picked.
            if (item.getString("answers").contains(((TextView) options.getChildAt(i).findViewById(R.id.option_tv)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        driver.click(study, R.id.ivSubmit);
        assertEquals("本次学时：0.5（回答正确）", ((TextView) study.findViewById(R.id.classHour)).getText().toString());
        assertEquals(View.VISIBLE, study.findViewById(R.id.daan_ll).getVisibility());
        // The saved mark is today's date in yyyyMMdd under "101date" in the "time" preferences,
        // the key the splash checks.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
                driver.app.getSharedPreferences("time", Context.MODE_PRIVATE).getString("101date", ""));
        driver.click(study, R.id.ivEnterMain);
        assertTrue(driver.follow(study) instanceof CarrierMainActivity);

        // Once a day: the next login goes straight to the home, and the server has no more questions today.
        assertTrue(login() instanceof CarrierMainActivity);
        // Opened again the same day, the screen finishes itself at once and forwards to the home.
        study = driver.launch(EverydayStudyActivity.class);
        assertTrue(study.isFinishing());
        assertTrue(driver.follow(study) instanceof CarrierMainActivity);
    }
}
