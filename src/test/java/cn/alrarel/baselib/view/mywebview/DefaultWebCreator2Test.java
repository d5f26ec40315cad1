/*
 * Launches the carrier home and finds its WebView under the content layout. It checks the loaded
 * address and its cookie, two calls made through the page's "android" interface, and how the
 * WebViewClient treats links to the app's server and to another site.
 */
package cn.alrarel.baselib.view.mywebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import cn.alrarel.baselib.config.App;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.carrier.safeguard.QualificationActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page of the carrier's home (DefaultWebCreator2): its address with the login cookie, and
 * the calls that the page makes to the app through its "android" interface.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultWebCreator2Test {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Returns the first WebView in depth-first order, or null if the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHomePageLoadsSignedInOpensListsAndSignsInAgainWhenItAsks() {
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        ShadowWebView page = shadowOf(webView(home.findViewById(R.id.contentLyt)));
        String url = "http://127.0.0.1:" + driver.server.port() + "/app/showCarrierHome?drmanagelib=1&isMobile=1";
        assertEquals(url, page.getLastLoadedUrl());
        // The cookie manager holds the user's cookie for the page address, so the page loads
        // signed in.
        assertEquals(App.instance.getUser_2().getCookie(), CookieManager.getInstance().getCookie(url));

        DefaultWebCreator2.JavaScriptInterface android = (DefaultWebCreator2.JavaScriptInterface) page.getJavascriptInterface("android");
        // getAllList(3) starts the qualification list screen from the home.
        android.getAllList(3);
        assertEquals(QualificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // After the session cookie is spoiled, toLogin signs in again; the new cookie reaches both
        // the user and the cookie manager, and the page reloads once.
        App.instance.updateCooki("SESSION=expired");
        android.toLogin("13800000001");
        driver.settle();
        assertNotEquals("SESSION=expired", App.instance.getUser_2().getCookie());
        assertEquals(App.instance.getUser_2().getCookie(), CookieManager.getInstance().getCookie(url));
        assertEquals(1, page.getReloadInvocations());

        // The page's links stay on the app's server; another site opens in the browser, away from
        // the login cookie and the "android" interface, and no page reads the phone's files.
        WebView view = webView(home.findViewById(R.id.contentLyt));
        assertFalse(view.getSettings().getAllowFileAccess());
        // A link to another host is not loaded in the WebView: the last loaded address stays the
        // same, and a view intent for the link goes out instead.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/offer");
        assertEquals(url, page.getLastLoadedUrl());
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/offer", browser.getAction() + " " + browser.getDataString());
        String notice = "http://127.0.0.1:" + driver.server.port() + "/app/notice";
        // An address on the app's server loads in place.
        page.getWebViewClient().shouldOverrideUrlLoading(view, notice);
        assertEquals(notice, page.getLastLoadedUrl());
    }
}
