/*
 * Drives the top progress indicator from WebView load progress and copies each page title into the
 * hosting activity's title. On every progress step it also clears the cookie store and sets the
 * current user's cookie again for the page's current URL. With a null indicator only the cookie
 * and title work happen.
 */
package cn.alrarel.baselib.view.mywebview;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.alrarel.baselib.activity.MyWebViewActivity;
import cn.alrarel.baselib.config.App;

/**
 * @ClassName: DefaultWebChromeClient
 * @Description: 默认的WebChromeClient
 */
public class DefaultWebChromeClient extends WebChromeClient {

    WebIndicator webIndicator;
    MyWebViewActivity myWebViewActivity;

    public DefaultWebChromeClient(WebIndicator webIndicator, MyWebViewActivity activity) {
        this.webIndicator = webIndicator;
        this.myWebViewActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        setCookie(view.getContext(), view.getUrl(), view);
        super.onProgressChanged(view, newProgress);
        if (webIndicator == null) {
            return;
        }
        // Progress steps: 0 resets, 1–10 shows, 11–94 only moves the bar, and anything else (95
        // and above, or a negative value) sets the value and hides. For example, 50 calls
        // setProgress(50), while 100 calls setProgress(100) and then hide.
        if (newProgress == 0) { // 加载之前调用
            webIndicator.reset();
        } else if (newProgress > 0 && newProgress <= 10) {
            webIndicator.show();
        } else if (newProgress > 10 && newProgress < 95) {
            webIndicator.setProgress(newProgress);
        } else {
            webIndicator.setProgress(newProgress);
            webIndicator.hide();
        }
    }



    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        myWebViewActivity.setTitle(title);
    }


    /**
     * Replaces every stored cookie with the single cookie string of App's current user for url.
     * Before API 21 this goes through CookieSyncManager. On later versions the removal finishes
     * asynchronously, so the callback sets the cookie again once removal completes, while the
     * direct set below applies it without waiting for that callback.
     */
    private void setCookie(Context context, String url, WebView view) {
        String cookie = App.instance.getUser_2().getCookie();
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieManager.removeAllCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            cookieSyncManager.sync();
        } else {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    cookieManager.setCookie(url, cookie);
                    cookieManager.flush();
                }
            });
            // Lets this WebView also accept cookies that other sites set.
            cookieManager.setAcceptThirdPartyCookies(view,true);
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
    }

}
