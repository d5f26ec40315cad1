/*
 * Tests the carrier's account flows: the forgotten-password reset from the login screen, using the
 * code recorded by the driver's server, and my info's version check, phone binding, password
 * change and log out. Each test starts a driver and clears ShadowApp.terminated, which the
 * password change and log out set. savedUser reads the user JSON that the app stores in its
 * preferences, and serverPassword reads user 101's password on the server.
 */
package cn.alrarel.carrier.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import cn.alrarel.baselib.config.App;
import cn.alrarel.driver.user.UpdatePasswordActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.es.ShadowApp;
import cn.alrarel.home.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The carrier's forgotten password, and my info with its phone, password, version and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // terminated is static, so it would keep a true value from an earlier test; clearing it
        // here means a true value comes only from this test.
        ShadowApp.terminated = false;
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * User 101's password as the server keeps it, which shows whether a reset or change reached
     * the server.
     */
    private String serverPassword() {
        return driver.server.find("users", "id", "101").getString("password");
    }

    /**
     * The stored user JSON, or null when it was never written; after a log out it reads as "".
     */
    private String savedUser() {
        return driver.app.getSharedPreferences(driver.app.getSpNameStr(), Context.MODE_PRIVATE).getString("userJson", null);
    }

    /**
     * Signs in, taps 我的 on the home screen and returns the my info screen.
     */
    private MyInfoActivity myInfo() {
        Activity home = Steps.home(driver, "13800000001", "carrier123");
        Steps.tap(driver, home, "我的");
        return (MyInfoActivity) driver.follow(home);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = driver.launch(LoginActivity.class);
        driver.click(login, R.id.forget_password);
        Activity forget = driver.follow(login);
        // The send-code button checks the phone first and toasts when it is empty.
        driver.click(forget, R.id.yzbutton);
        assertEquals(" 手机号码不能为空！", driver.lastToast());
        driver.type(forget, R.id.editphone, "13800000001");
        driver.click(forget, R.id.yzbutton);
        assertEquals("验证码已发送", driver.lastToast());
        // The code the server recorded when it texted this phone.
        String code = driver.server.smsCode("13800000001");

        driver.type(forget, R.id.editpassword1, "anda2024");
        // Appending a digit makes a code that can't equal the texted one, so the reset is refused.
        driver.type(forget, R.id.edityanzheng, code + "0");
        driver.click(forget, R.id.zhuce);
        assertEquals("验证码错误", driver.lastToast());
        driver.type(forget, R.id.edityanzheng, code);
        driver.click(forget, R.id.zhuce);
        assertEquals("anda2024", serverPassword());

        // A finished reset leads to the login screen, where the new password signs in and the
        // login finishes.
        login = (LoginActivity) driver.follow(forget);
        driver.type(login, R.id.editphone, "13800000001");
        driver.type(login, R.id.password, "anda2024");
        driver.click(login, R.id.denglu);
        assertTrue(login.isFinishing());
    }

    @Test
    public void myInfoChecksTheVersionBindsAPhoneAndChangesThePassword() {
        MyInfoActivity info = myInfo();
        // Account and company are one text, split by a newline.
        assertTrue(AppDriver.texts(info).contains("帐号:13800000001\n公司:安达危货运输有限公司"));
        assertTrue(AppDriver.texts(info).contains("当前版本1.2.7"));
        driver.click(info, R.id.version);
        assertEquals("已是最新版本", driver.lastToast());

        driver.click(info, R.id.bindPhoneRlyt);
        Activity bind = driver.follow(info);
        // The password is checked first, before the phone and the code.
        driver.click(bind, R.id.zhuce);
        assertEquals(" 登录密码不能为空！", driver.lastToast());
        driver.type(bind, R.id.editpassword1, "carrier123");
        driver.type(bind, R.id.editphone, "13800000011");
        driver.click(bind, R.id.yzbutton);
        driver.type(bind, R.id.edityanzheng, driver.server.smsCode("13800000011"));
        driver.click(bind, R.id.zhuce);
        assertTrue(bind.isFinishing());
        // Binding updates both the app's signed-in user and the server's record of user 101.
        assertEquals("13800000011", App.instance.getUser_2().getContact());
        assertEquals("13800000011", driver.server.find("users", "id", "101").getString("phone"));

        driver.click(info, R.id.updatePasswordRlyt);
        UpdatePasswordActivity update = (UpdatePasswordActivity) driver.follow(info);
        driver.type(update, R.id.editpassword1, "carrier12");
        driver.click(update, R.id.zhuce);
        // The new password is checked before the old one is compared.
        assertEquals(" 新密码不能为空！", driver.lastToast());
        driver.type(update, R.id.editpassword2, "anda2024");
        driver.click(update, R.id.zhuce);
        assertEquals("原密码错误", driver.lastToast());
        driver.type(update, R.id.editpassword1, "carrier123");
        driver.click(update, R.id.zhuce);
        assertEquals("anda2024", serverPassword());
        // A changed password clears the stored user and terminates the app, just as log out does
        // below.
        assertEquals("", savedUser());
        assertTrue(ShadowApp.terminated);
    }

    @Test
    public void logOutForgetsTheUserAndOpensTheLogin() {
        MyInfoActivity info = myInfo();
        driver.click(info, R.id.btnExit);
        assertEquals("", savedUser());
        assertTrue(ShadowApp.terminated);
        assertTrue(driver.follow(info) instanceof LoginActivity);
    }

    @Test
    public void aCodeTextedBeforeTheScreenWasOpenedAgainResetsThePassword() {
        LoginActivity login = driver.launch(LoginActivity.class);
        driver.click(login, R.id.forget_password);
        Activity forget = driver.follow(login);
        driver.type(forget, R.id.editphone, "13800000001");
        driver.click(forget, R.id.yzbutton);
        // Leaving the screen after a code is sent doesn't void that code: a newly opened screen
        // accepts it below.
        forget.onBackPressed();

        driver.click(login, R.id.forget_password);
        forget = driver.follow(login);
        driver.type(forget, R.id.editphone, "13800000001");
        driver.type(forget, R.id.editpassword1, "anda2024");
        driver.type(forget, R.id.edityanzheng, driver.server.smsCode("13800000001"));
        driver.click(forget, R.id.zhuce);
        assertEquals("anda2024", serverPassword());
        assertTrue(forget.isFinishing());
    }
}
