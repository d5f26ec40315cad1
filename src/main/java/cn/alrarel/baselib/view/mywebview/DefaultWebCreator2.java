/*
 * Builds the web page shown inside the carrier main activity. createLayout assembles a frame
 * holding the WebView, an error stub and a thin top progress indicator. ready configures the
 * WebView and attaches the view client and the carrier chrome client. go installs the user's
 * cookie and loads a URL. createLayout must run before ready, because ready passes the indicator
 * it created to the chrome client, which skips progress display for a null indicator. Page scripts
 * use the "android" object to trigger a blocking silent login that reloads on success, or to open
 * a native list screen chosen by a numeric type.
 */
package cn.alrarel.baselib.view.mywebview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * WebViewCreator，用于CarrierMainActivity
 */
public class DefaultWebCreator2 {

    /**
     * Null until createLayout creates it; it is then handed to the chrome client in ready.
     */
    WebIndicator mWebIndicator;

    private final CarrierMainActivity mActivity;

    /**
     * Background of the parent layout; -1 as an ARGB int is opaque white.
     */
    private final int mColor;


    private final WebView mWebView;

    /**
     * Indicator height in dp. It is 4 here, giving a dp2px(4)-pixel bar; offerLayoutParams is used
     * only for zero or less.
     */
    private int mHeight;

    public DefaultWebCreator2(CarrierMainActivity activity) {
        this.mActivity = activity;
        this.mColor = -1;
        // The single WebView that all later settings, clients and cookies apply to.
        this.mWebView = new AgentWebView(this.mActivity);
        this.mHeight = 4;
    }

    public ViewGroup createLayout() {

        WebParentLayout webParentLayout = new WebParentLayout(mActivity);

        webParentLayout.setId(R.id.hz_web_parent_layout_id);

        // 默认背景颜色
        webParentLayout.setBackgroundColor(mColor);

        // 添加webview
        webParentLayout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 绑定WebView
        webParentLayout.bindWebView(mWebView);

        // 添加错误viewstub
        ViewStub viewStub = new ViewStub(mActivity);
        viewStub.setId(R.id.hz_mainframe_error_viewsub_id);
        // Added after the WebView, so an inflated error view draws over the page at full size.
        webParentLayout.addView(viewStub, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        //添加进度条
        mWebIndicator = new WebIndicator(mActivity);

        FrameLayout.LayoutParams params = null;
        if (mHeight > 0) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtil.dp2px(mHeight));
        } else {
            params = mWebIndicator.offerLayoutParams();
        }

        // Keeps the indicator at the top edge, over the page.
        params.gravity = Gravity.TOP;

        webParentLayout.addView(mWebIndicator, params);
        // Stays hidden until the chrome client shows it at the first progress step.
        mWebIndicator.setVisibility(View.GONE);

        return webParentLayout;
    }

    /**
     * Enables JavaScript with the "android" script object, fits wide pages to the screen, and
     * turns off caching and file access. It then installs the view client for link routing,
     * cookies and the error view, and the carrier chrome client for progress and title.
     */
    public void ready() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach this object as window.android, for example android.getAllList(1).
        mWebView.addJavascriptInterface(new JavaScriptInterface(mActivity), "android");
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setBuiltInZoomControls(true);
        // 解决页面乱码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        // WebView启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setFocusable(true);
        mWebView.setWebViewClient(new DefaultWebViewClient());
        mWebView.setWebChromeClient(new DefaultWebChromeClient2(mWebIndicator, mActivity));
    }

    public void go(String url) {
        // Setting the cookie first means the initial request already carries it.
        setCookie(url);
        mWebView.loadUrl(url);
    }

    /**
     * Clears all cookies and stores the current user's cookie for url; before API 21 this goes
     * through CookieSyncManager. On later versions removeAllCookies finishes asynchronously, so
     * its callback sets the cookie again after removal, while the direct set below applies it at
     * once.
     */
    private void setCookie(final String url) {
        final String cookie = App.instance.getUser_2().getCookie();
        final CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mActivity);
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
            // Lets this WebView accept cookies set by other sites too.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
    }

    /**
     * Steps back and returns true when the WebView has history; returns false otherwise, so the
     * caller handles the back action.
     */
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bound to the Looper of the thread that constructs this creator. The silent login, which runs
     * on the script thread, sends message 0 here so the WebView is touched from that thread; the
     * message fields are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cookie is set again for the current URL before reload, so the reloaded request
            // carries it.
            setCookie(mWebView.getUrl());
            mWebView.reload();
        }
    };

    /**
     * 静默登录
     */
    private void autoLoginSync() {
        Request loginRequest = HttpRequest.creatLoginRequest();
        // No login request means no network call, no toast and no reload.
        if (loginRequest == null) {
            return;
        }
        Response response = null;
        try {
            // Blocks the script thread until the server replies. An IOException shows the network
            // toast and ends without reloading.
            response = HttpRequest.mOkHttpClient.newCall(loginRequest).execute();
        } catch (IOException e) {
            toast("网络不给力", Toast.LENGTH_LONG);
            return;
        }
        try {
            String result = response.body().string();
            RetData retData = JSON.parseObject(result, RetData.class);
            // MANUAL_LOGIN shows a fixed prompt and NO shows the server's message; both then open
            // the login screen. Any other code is treated as success and reaches the reload.
            // Failures reading or parsing the body go to the catch below.
            if (Constant.MANUAL_LOGIN.equals(retData.getCode())) {//手动登录
                toast("请重新登录", Toast.LENGTH_SHORT);
                RequestActivity.toLogin();
                return;
            } else if (Constant.NO.equals(retData.getCode())) {
                toast(retData.getMessage(), Toast.LENGTH_LONG);
                RequestActivity.toLogin();
                return;
            }
        } catch (Exception e) {
            toast("网络不给力", Toast.LENGTH_LONG);
            return;
        }
        // Reached only after a successful login; moves the cookie reset and reload to the
        // handler's thread.
        handler.sendEmptyMessage(0);
    }


    /**
     * The script interface runs on the WebView's own thread, which has no Looper, so the toast is
     * shown from the main thread.
     */
    private void toast(final String text, final int duration) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, text, duration).show();
            }
        });
    }


    public class JavaScriptInterface {
        Context mContext;

        public JavaScriptInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void toLogin(String userName) {
            // The page's script call waits until the silent login request has finished.
            autoLoginSync();
        }

        @JavascriptInterface
        public void getAllList(int type) {
            // type selects an Activity class from DataFactory.webActiClsMap, and that screen is
            // started from the carrier main activity; android.getAllList(2), for example, opens
            // the class stored under key 2.
            mActivity.startActivity(new Intent(mActivity, DataFactory.webActiClsMap.get(type)));
        }
        @JavascriptInterface
        public void thirdLocation(String lng, String lat, String address) {
        }

    }
}
