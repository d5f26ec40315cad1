/*
 * Checks where the safety entry screens lead without opening the targets: each click's started
 * intent is taken from Robolectric's record and its component and extras compared. The check hub
 * starts ExecuteCheckActivity with checkType -1 and also starts the danger hub. The danger hub
 * starts HiddenDangerActivity and a titled WebViewActivity. SafeManagerActivity with type "1"
 * shows the danger entry and hides execute check. SearchWebViewActivity loads its url extra,
 * appends a search keyword to it, and refuses to work without one.
 */
package cn.alrarel.driver.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafetyEntriesTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls yield successive
     * starts and each click must be read before the next.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theSafetyHubsOpenTheCheckAndTheDangerScreens() {
        // The driver home's 安全检查 item starts the check hub with no extras.
        Activity check = driver.launch(SafeCheckActivity.class);
        driver.click(check, R.id.executeCheck);
        Intent execute = next(check);
        assertEquals(ExecuteCheckActivity.class.getName(), execute.getComponent().getClassName());
        // The default is 0 so that a missing extra fails rather than matching -1.
        assertEquals(-1, execute.getIntExtra("checkType", 0));
        driver.click(check, R.id.dangerRecordRlyt);
        assertEquals(HiddenDangerMainActivity.class.getName(), next(check).getComponent().getClassName());

        Activity dangers = driver.launch(HiddenDangerMainActivity.class);
        driver.click(dangers, R.id.dangerRecordRlyt);
        assertEquals(HiddenDangerActivity.class.getName(), next(dangers).getComponent().getClassName());
        driver.click(dangers, R.id.emergencyHander);
        Intent page = next(dangers);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("应急处置", page.getStringExtra("title"));

        // type is passed as the string "1". In this mode the execute-check entry is hidden.
        Activity manager = driver.launch(SafeManagerActivity.class, new Intent(driver.app, SafeManagerActivity.class).putExtra("type", "1"));
        assertTrue(AppDriver.texts(manager).contains("隐患治理"));
        assertEquals(View.GONE, manager.findViewById(R.id.executeCheck).getVisibility());
    }

    @Test
    public void theEmergencyCallPageIsSearchedAndAPageWithoutAddressIsRefused() {
        // The driver home's 一键呼叫 item passes the server's emergency call page.
        String url = ServerSetting.newInstance().getUrls().get("emergencyCall");
        Activity page = driver.launch(SearchWebViewActivity.class, new Intent(driver.app, SearchWebViewActivity.class).putExtra("url", url));
        WebView web = page.findViewById(R.id.search_web_pwv);
        // Before any search the web view has loaded the extra's address unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        driver.type(page, R.id.search_web_et, "长沙");
        driver.click(page, R.id.search_web_tv);
        // Searching reloads the same address with the typed word percent-encoded as a keyword
        // parameter; the address already carries a query, hence the &.
        assertEquals(url + "&keyword=%E9%95%BF%E6%B2%99", shadowOf(web).getLastLoadedUrl());

        // Launched with no url extra, the screen only shows a toast.
        driver.launch(SearchWebViewActivity.class);
        assertEquals("页面地址为空", driver.lastToast());
    }
}
