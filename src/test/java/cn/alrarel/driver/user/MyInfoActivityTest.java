/*
 * Walks the signed-in driver from the home screen to the info screen, then through its version
 * check, phone binding and log out, against the test server. Binding needs both the code texted to
 * the new number and the current password. The second test shows that a code asked for on an
 * earlier visit to the binding screen is still accepted later.
 */
package cn.alrarel.driver.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import cn.alrarel.baselib.config.App;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.es.ShadowApp;
import cn.alrarel.home.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's own info screen: version, phone binding and log out. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // ShadowApp.terminated is static, so it is cleared before each test. Otherwise a log out
        // in an earlier test could satisfy the later assertion.
        ShadowApp.terminated = false;
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theDriverChecksTheVersionBindsAPhoneAndLogsOut() {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        driver.click(home, R.id.btnExit);
        MyInfoActivity info = (MyInfoActivity) driver.follow(home);
        // The account and the company appear in one text, joined by a newline.
        assertTrue(AppDriver.texts(info).contains("帐号:13900000002\n公司:安达危货运输有限公司"));
        driver.click(info, R.id.version);
        assertEquals("已是最新版本", driver.lastToast());

        driver.click(info, R.id.bindPhoneRlyt);
        Activity bind = driver.follow(info);
        driver.type(bind, R.id.editpassword1, "driver123");
        driver.type(bind, R.id.editphone, "13900000012");
        driver.click(bind, R.id.zhuce);
        // Without a code the binding is refused with a toast, even though the password is right.
        assertEquals(" 验证码不能为空！", driver.lastToast());
        driver.click(bind, R.id.yzbutton);
        driver.type(bind, R.id.edityanzheng, driver.server.smsCode("13900000012"));
        // The right code with a wrong password is refused as well.
        driver.type(bind, R.id.editpassword1, "driver12");
        driver.click(bind, R.id.zhuce);
        assertEquals("密码错误", driver.lastToast());
        driver.type(bind, R.id.editpassword1, "driver123");
        driver.click(bind, R.id.zhuce);
        assertTrue(bind.isFinishing());
        // A successful binding updates the contact of the user held on App.instance.
        assertEquals("13900000012", App.instance.getUser_2().getContact());

        driver.click(info, R.id.btnExit);
        // Log out leaves userJson as an empty string rather than removing it. The null default
        // tells those two cases apart.
        assertEquals("", driver.app.getSharedPreferences(driver.app.getSpNameStr(), Context.MODE_PRIVATE).getString("userJson", null));
        assertTrue(ShadowApp.terminated);
        assertTrue(driver.follow(info) instanceof DriverLoginActivity);
    }

    @Test
    public void aCodeAskedForBeforeLeavingTheBindingScreenStillBindsThePhone() {
        Activity home = Steps.home(driver, "13900000002", "driver123");
        driver.click(home, R.id.btnExit);
        MyInfoActivity info = (MyInfoActivity) driver.follow(home);
        driver.click(info, R.id.bindPhoneRlyt);
        Activity bind = driver.follow(info);
        driver.type(bind, R.id.editphone, "13900000012");
        driver.click(bind, R.id.yzbutton);
        // Leaves the binding screen after asking for a code, without using the code.
        driver.click(bind, R.id.back);

        driver.click(info, R.id.bindPhoneRlyt);
        bind = driver.follow(info);
        driver.type(bind, R.id.editphone, "13900000012");
        // The code issued on the first visit is typed without asking for a new one, and the
        // binding still succeeds.
        driver.type(bind, R.id.edityanzheng, driver.server.smsCode("13900000012"));
        driver.type(bind, R.id.editpassword1, "driver123");
        driver.click(bind, R.id.zhuce);
        assertTrue(bind.isFinishing());
        assertEquals("13900000012", App.instance.getUser_2().getContact());
    }
}
