/*
 * Drives the driver app's sign-in screens through Robolectric against the server that AppDriver
 * runs. The first test goes from the splash screen through login and the day's study question to
 * the home screen. The others cover rejected logins that keep the login screen open, a password
 * reset with the texted code, and opening the login through RequestActivity.toLogin. Each test
 * starts a new AppDriver in start and stops it in stop.
 */
package cn.alrarel.driver.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.config.App;
import cn.alrarel.driver.main.DrDriverMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.es.SplashActivity;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverLoginActivityTest {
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
    public void theDriverAppStartsAtItsLoginAndASeededDriverReachesTheHome() {
        Activity splash = driver.launch(SplashActivity.class);
        // Answers the storage permission request (request code 2) with a grant, as the system
        // would. settle then lets the splash screen act on it before follow looks for the screen
        // it started.
        splash.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        driver.settle();
        DriverLoginActivity login = (DriverLoginActivity) driver.follow(splash);
        driver.type(login, R.id.editphone, "13900000002");
        driver.type(login, R.id.password, "driver123");
        driver.click(login, R.id.denglu);
        // The login is checked in two places: the user held on App.instance, and the user JSON
        // kept under userJson in the app's own shared preferences.
        assertEquals("李司机", App.instance.getUser_2().getName());
        assertTrue(driver.app.getSharedPreferences(driver.app.getSpNameStr(), Context.MODE_PRIVATE)
                .getString("userJson", "").contains("13900000002"));

        // A wrong answer to the day's question, then on to the home.
        EverydayStudyActivity study = (EverydayStudyActivity) driver.follow(login);
        // Picks the same study item the screen shows: the day of the year modulo the number of
        // seeded items. For example, day 45 with 7 items gives index 3. The item's answers string
        // then tells which options are wrong.
        JSONObject item = driver.server.list("studyItems").getJSONObject(LocalDate.now().getDayOfYear() % driver.server.list("studyItems").size());
        ListView options = study.findViewById(R.id.option_lv);
        // Clicks the first option whose text is not contained in the answers string, so the
        // submission is sure to be wrong. Only the ListView's laid-out children are looked at, so
        // the options must already be on screen.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (!item.getString("answers").contains(((TextView) options.getChildAt(i).findViewById(R.id.option_tv)).getText())) {
                options.getChildAt(i).performClick();
                break;
            }
        }
        driver.click(study, R.id.ivSubmit);
        // A wrong answer is recorded with zero study hours, and the screen says so.
        assertEquals("本次学时：0（回答错误）", ((TextView) study.findViewById(R.id.classHour)).getText().toString());
        driver.click(study, R.id.ivEnterMain);
        assertTrue(driver.follow(study) instanceof DrDriverMainActivity);
        // The home screen stores a push alias in the "jpush" preferences; 102 is the value this
        // seeded driver gets.
        assertEquals("102", driver.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", ""));
    }

    @Test
    public void anEmptyFieldAWrongPasswordOrACarrierAccountKeepTheLogin() {
        // Three attempts in turn, each leaving its own toast: an empty phone field, a wrong
        // password, and a carrier account's correct credentials. The driver app rejects the
        // carrier login with the same message as a wrong password.
        DriverLoginActivity login = driver.launch(DriverLoginActivity.class);
        driver.type(login, R.id.password, "driver123");
        driver.click(login, R.id.denglu);
        assertEquals("用户名不能为空!", driver.lastToast());
        driver.type(login, R.id.editphone, "13900000002");
        driver.type(login, R.id.password, "driver12");
        driver.click(login, R.id.denglu);
        assertEquals("账号或密码错误", driver.lastToast());
        driver.type(login, R.id.editphone, "13800000001");
        driver.type(login, R.id.password, "carrier123");
        driver.click(login, R.id.denglu);
        assertEquals("账号或密码错误", driver.lastToast());
        // None of the three attempts finishes the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        DriverLoginActivity login = driver.launch(DriverLoginActivity.class);
        driver.click(login, R.id.forget_password);
        Activity forget = driver.follow(login);
        driver.type(forget, R.id.editphone, "13900000002");
        // The code is requested before it is typed, so the server has issued one for this phone;
        // smsCode reads that code back from the test server.
        driver.click(forget, R.id.yzbutton);
        driver.type(forget, R.id.editpassword1, "lisiji2024");
        driver.type(forget, R.id.edityanzheng, driver.server.smsCode("13900000002"));
        driver.click(forget, R.id.zhuce);
        // A successful reset leads to a new login screen. The new password must work there, and
        // the login screen finishing is what shows it succeeded.
        login = (DriverLoginActivity) driver.follow(forget);
        driver.type(login, R.id.editphone, "13900000002");
        driver.type(login, R.id.password, "lisiji2024");
        driver.click(login, R.id.denglu);
        assertTrue(login.isFinishing());
    }

    @Test
    public void toLoginOpensTheDriverLoginByItsAction() {
        Activity login = driver.launch(DriverLoginActivity.class);
        // toLogin is static and takes no activity. follow shows that the screen it starts is
        // DriverLoginActivity.
        RequestActivity.toLogin();
        assertTrue(driver.follow(login) instanceof DriverLoginActivity);
    }
}
