/*
 * Drives the carrier main screen's top progress indicator from WebView load progress and copies
 * each page title into that activity's title; it sets no cookies.
 */
package cn.alrarel.baselib.view.mywebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.alrarel.carrier.main.CarrierMainActivity;

/**
 * @ClassName: DefaultWebChromeClient2
 * @Description: 默认的WebChromeClient
 */
public class DefaultWebChromeClient2 extends WebChromeClient {

    WebIndicator webIndicator;
    CarrierMainActivity myWebViewActivity;

    public DefaultWebChromeClient2(WebIndicator webIndicator, CarrierMainActivity activity) {
        this.webIndicator = webIndicator;
        this.myWebViewActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // A null indicator skips the progress handling; the title still updates.
        if (webIndicator == null) {
            return;
        }
        // Steps: 0 resets, 1–10 shows, 11–94 only moves the bar, and 95 and above (or a negative
        // value) sets the value and hides, so 100 leaves the bar at 100 and hidden.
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
}
