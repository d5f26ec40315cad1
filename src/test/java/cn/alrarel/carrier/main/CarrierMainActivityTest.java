/*
 * Tests the carrier home screen after Steps.home signs in. It checks what loading stores: the push
 * alias, the agency settings and the audit counts. It also covers the banner and web-home pages,
 * the intent and activityType of each grid item, and the two ways a lost session leads back to
 * login. The static EsApp fields and ShadowApp.terminated are cleared before sign-in, so the
 * values asserted come from this home load.
 */
package cn.alrarel.carrier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.view.mywebview.DefaultWebCreator2;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.carrier.user.MyInfoActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.es.ShadowApp;
import cn.alrarel.home.Steps;
import cn.alrarel.ondutylib.activity.OnDutyManagerActivity;
import cn.alrarel.ondutylib.activity.SafeMeetingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CarrierMainActivityTest {
    private AppDriver driver;
    /**
     * Set in start to the home screen reached by sign-in.
     */
    private CarrierMainActivity home;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        EsApp.agencySetting = null;
        EsApp.tmsAuditNum = null;
        ShadowApp.terminated = false;
        home = (CarrierMainActivity) Steps.home(driver, "13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private WebView webHome() {
        // The web home is the first child of the first child of the content layout; another layout
        // there breaks this lookup.
        return (WebView) ((android.view.ViewGroup) ((LinearLayout) home.findViewById(R.id.contentLyt)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void theHomeSetsThePushAliasAndLoadsTheAgencySettingAndAuditCounts() {
        // The alias "101" is the signed-in user's id, the same id whose password is changed in the
        // lost-session test.
        assertEquals("101", driver.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", ""));
        assertEquals(1, EsApp.agencySetting.getIsCashierAudit());
        assertEquals("安达危货运输", EsApp.agencySetting.getWaterMarkerContent());
        // The audit counts are the ones the home load fetched into EsApp.tmsAuditNum.
        assertEquals(Integer.valueOf(4), EsApp.tmsAuditNum.getCostBillNum());
        assertEquals(Integer.valueOf(3), EsApp.tmsAuditNum.getSettlementNum());
        assertEquals(Integer.valueOf(2), EsApp.tmsAuditNum.getVoiceNum());
        assertEquals(Integer.valueOf(3), EsApp.tmsAuditNum.getPaymentApplyBillNum());
    }

    @Test
    public void aBannerOpensItsDetailAndTheWebHomeShowsTheAgencyOrders() throws Exception {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Two banner pages; clicking the first image opens a detail whose web view loads banner 1.
        assertEquals(2, pager.getAdapter().getCount());
        pager.findViewById(R.id.img1).performClick();
        Activity detail = driver.follow(home);
        String url = shadowOf((WebView) detail.findViewById(R.id.webViewPwv)).getLastLoadedUrl();
        assertTrue(url.endsWith("systemBanner/showBannerDetail?isMobile=1&bannerId=1"));
        assertTrue(Steps.page(url).contains("关于开展2024年夏季危险货物道路运输安全专项整治的通知"));

        // The web home's last loaded URL is the carrier home page, and its served text holds the
        // agency's order counts and an order line.
        url = shadowOf(webHome()).getLastLoadedUrl();
        assertTrue(url.endsWith("app/showCarrierHome?drmanagelib=1&isMobile=1"));
        String page = Steps.page(url);
        assertTrue(page, page.contains("待接单：8 运输中：7 已完成：3"));
        assertTrue(page.contains("DD20240521002 株洲市→衡阳市 李司机"));
    }

    @Test
    public void theGridOpensTheScreenOfEachItem() {
        // The three arrays match by index: name, expected screen and expected activityType.
        String[] names = {"物流接单", "托运单", "调度配载", "值班管理", "安全会议", "我的", "全部"};
        Class<?>[] screens = {BookingNoteActivity.class, BookingNoteActivity.class, BookingNoteActivity.class,
                OnDutyManagerActivity.class, SafeMeetingActivity.class, MyInfoActivity.class, HomeEditActivity.class};
        int[] activityTypes = {1, 2, 3, 0, 0, 0, 0};
        for (int i = 0; i < names.length; i++) {
            Steps.tap(driver, home, names[i]);
            Intent opened = Steps.started(home);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // getIntExtra returns -1 when the extra is missing, so the rows expecting 0 also
            // require the extra to be present.
            assertEquals(activityTypes[i], opened.getIntExtra("activityType", -1));
        }
    }

    @Test
    public void aLostSessionLeadsBackToTheLogin() throws Exception {
        // Changing the stored password makes the web home's silent login fail.
        driver.server.find("users", "id", "101").put("password", "changed9");
        // The web home's silent login is refused: toLogin, called on the WebView's own thread as
        // a page calls it, opens the login screen by its action.
        DefaultWebCreator2.JavaScriptInterface android = (DefaultWebCreator2.JavaScriptInterface) shadowOf(webHome()).getJavascriptInterface("android");
        // toLogin runs on its own thread. Its uncaught exception is caught into the array, join
        // waits for it, and the null check then proves that nothing was thrown.
        Thread bridge = new Thread(() -> android.toLogin("13800000001"));
        Throwable[] thrown = new Throwable[1];
        bridge.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        bridge.start();
        bridge.join();
        // Settling runs the work the bridge posted, so the toast and the login screen can be
        // checked.
        driver.settle();
        assertNull(thrown[0]);
        assertEquals("账号或密码错误", driver.lastToast());
        assertTrue(driver.follow(home) instanceof LoginActivity);

        // A request whose session is gone, and the login again refused: toLoginWithDialog.
        App.instance.getUser_2().setCookie("SESSION=gone");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        driver.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
        // After the dialog is confirmed, the saved user JSON is empty and the app has ended.
        assertEquals("", driver.app.getSharedPreferences(driver.app.getSpNameStr(), Context.MODE_PRIVATE).getString("userJson", null));
        assertTrue(ShadowApp.terminated);
    }
}
