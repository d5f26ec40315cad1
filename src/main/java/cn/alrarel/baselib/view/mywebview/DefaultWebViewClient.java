/*
 * Routes WebView navigation. tel: links start a phone call, links to hosts other than the app's
 * server open in an outside app, and own-server links load in place after the user's cookie is
 * installed. Every resource request also installs that cookie again before default loading
 * proceeds. Main-frame load failures switch the parent WebParentLayout to its error view, so the
 * WebView has to sit directly inside a WebParentLayout.
 */
package cn.alrarel.baselib.view.mywebview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;

/**
 * @ClassName: DefaultWebViewClient
 * @Description: 默认的WebViewClient
 */
public class DefaultWebViewClient extends WebViewClient {

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("HttpRequest", "WebView \tshouldOverrideUrlLoading:\n" + url);
        // tel: uses ACTION_CALL, which dials directly and needs the CALL_PHONE permission;
        // NEW_TASK allows starting it from whatever context the view holds.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else if (!ownServer(url)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            setCookie(view.getContext(), url);
            view.loadUrl(url);
        }
        // Returning true stops the WebView from loading the URL itself; the own-server branch has
        // already called loadUrl.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Logs the page currently shown, not the link target.
        Log.i("HttpRequest", "WebView \tshouldOverrideUrlLoading2:\n" + view.getUrl());
        String url = request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return true;
        }
        if (!ownServer(url)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        setCookie(view.getContext(), url);
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Runs for every resource, including images and scripts, off the main thread. The default
        // handling returns null, so the WebView still fetches the resource itself.
        setCookie(view.getContext(), url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        setCookie(view.getContext(), url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * Casts the parent, which requires the WebView to be placed directly in a WebParentLayout, as
     * the creators' createLayout does.
     */
    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ((WebParentLayout) view.getParent()).showPageMainFrameError();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures show the error view; a failed image or script leaves the page
        // as it is.
        if (request.isForMainFrame()) {
            ((WebParentLayout) view.getParent()).showPageMainFrameError();
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * Only pages of the app's own server open in this view, which carries the login cookie and the
     * app's script interface; a link to another site opens in the browser.
     */
    private boolean ownServer(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(ServerSetting.newInstance().getBaseUrl()).getHost());
    }

    /**
     * Uses the CookieSyncManager path on every API level: clears all cookies, stores the user
     * cookie for url, then syncs.
     */
    private void setCookie(Context context, String url) {
        String cookie = App.instance.getUser_2().getCookie();
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieSyncManager.sync();
    }
}
