/*
 * Drives the login screen under Robolectric through AppDriver. Each test launches LoginActivity,
 * types into the phone and password fields and taps the sign-in button. It then checks the toast,
 * whether the screen finishes, the user stored in App.instance and the screen that follows.
 */
package cn.alrarel.carrier.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.alrarel.baselib.config.App;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // Each test gets its own driver here, and @After stops it, so start and stop always come
        // in pairs.
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aSeededAccountSignsInAndTheDailyStudyFollows() {
        LoginActivity login = driver.launch(LoginActivity.class);
        driver.type(login, R.id.editphone, "13800000001");
        driver.type(login, R.id.password, "carrier123");
        driver.click(login, R.id.denglu);

        // A successful sign-in finishes the login screen and stores the seeded account's user,
        // whose name is checked next.
        assertTrue(login.isFinishing());
        assertEquals("王承运", App.instance.getUser_2().getName());
        Activity next = driver.follow(login);
        assertTrue(next instanceof EverydayStudyActivity);
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldKeepsTheLoginScreen() {
        LoginActivity login = driver.launch(LoginActivity.class);
        driver.type(login, R.id.editphone, "13800000001");
        driver.click(login, R.id.denglu);
        // With the phone filled but no password, the empty-field check fires first; the second tap
        // then fails on the wrong password, and the screen stays open.
        assertEquals("登录密码不能为空!", driver.lastToast());

        driver.type(login, R.id.password, "wrong");
        driver.click(login, R.id.denglu);
        assertEquals("账号或密码错误", driver.lastToast());
        assertFalse(login.isFinishing());
    }
}
