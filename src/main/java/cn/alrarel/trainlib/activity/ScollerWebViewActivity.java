/*
 * Shows a web page passed in by intent inside a ProgressWebView, with a title and a confirmation
 * bar, and lets the user mark the item as read. onCreate reads the title, url, read status, time
 * and id extras and switches between showing the confirmed time and showing the read button. It
 * then configures the WebView settings and zoom by screen density, and copies the logged-in user's
 * cookie for the url before loading it. Tapping the read button posts the id as planId to
 * saveCardConfirmation, and handleSuccess shows the confirmation time when the returned status is
 * "1". Back, from the header button or the key, sets a result code and finishes.
 */
package cn.alrarel.trainlib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.bean.CardConfirmation;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class ScollerWebViewActivity extends RequestActivity implements HandleSuccess{
    private ProgressWebView mWebView;
    private TextView title;
    private TextView affirmTime;
    private TextView readStatu;
    private LinearLayout affirm;
    /**
     * Plan id from the intent, kept in a field so the read button's click listener can post it.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_scoll);
        setHandleSuccess(this);
        String titleT=getIntent().getStringExtra("title");
        String url=getIntent().getStringExtra("url");
        String readStatus=getIntent().getStringExtra("readStatus");
        String time=getIntent().getStringExtra("time");
        String webAuth = App.instance.getUser_2().getCookie();
        id=getIntent().getStringExtra("id");
        title=(TextView)findViewById(R.id.headerTitle);
        affirm=findViewById(R.id.affirm);
        affirmTime=findViewById(R.id.affirmTime);
        readStatu=findViewById(R.id.readStatus);
        // Status "1" means already confirmed: show the time and hide the read button. Any other
        // value shows the button instead. The readStatus extra must be present, since equals is
        // called on it.
        if (readStatus.equals("1")){
            affirmTime.setText(time);
            affirm.setVisibility(View.VISIBLE);
            readStatu.setVisibility(View.GONE);
        }else {
            affirm.setVisibility(View.GONE);
            readStatu.setVisibility(View.VISIBLE);
        }
        readStatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        mWebView=(ProgressWebView)findViewById(R.id.wbvDisc);
        WebSettings mSettings=mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新布局 ;
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("webview", "densityDpi = " + mDensity);
        // Maps the screen's densityDpi to a default zoom. 240, DENSITY_XHIGH and DENSITY_TV give
        // FAR, 120 gives CLOSE, and 160 plus every density not listed give MEDIUM; for example,
        // 480 dpi falls through to MEDIUM.
        if (mDensity == 240) {
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if(mDensity == 120) {
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }else if(mDensity == DisplayMetrics.DENSITY_XHIGH){
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (mDensity == DisplayMetrics.DENSITY_TV){
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        else {
            mSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // 设置 WebViewClient
        mWebView.setWebViewClient(new webViewClient());
        // Removes old cookies and sets the user's cookie string for the url so the page request
        // carries the session. Before Lollipop this goes through CookieSyncManager and an explicit
        // sync.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
            cookieManager.removeAllCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, webAuth);
            cookieSyncManager.sync();
        } else {
            // removeAllCookies runs asynchronously, so the cookie is set again in its callback as
            // well as right after it. That way the cookie is still present once the removal
            // completes.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    cookieManager.setCookie(url, webAuth);
                    cookieManager.flush();
                }
            });
            // Accepts third-party cookies for this WebView, so embedded content from other hosts
            // can use cookies too.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            cookieManager.setCookie(url, webAuth);
            cookieManager.flush();
        }
        title.setText(titleT);
        // The load comes after the cookie setup, so the first request can include the cookie.
        mWebView.loadUrlAutoLogin(url); //设置 WebView 要显示的网页
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Constant.SCOLLER_WEBVIEW_ACTIVITY_RESULT);
                finish();
            }
        });
    }
    /**
     * The response arrives asynchronously in handleSuccess under the interface name
     * "saveCardConfirmation", cast to CardConfirmation per the TypeReference.
     */
    private void getData(String ID) {
        Map<String, String> params = new HashMap();
        params.put("planId",ID);
        new HttpRequest(this, new TypeReference<RetData<CardConfirmation>>() {
        }).postAsyn("saveCardConfirmation", params);
    }
    /**
     * Keeps navigation inside this activity. It returns true in both branches because it handles
     * every url itself.
     */
    class webViewClient extends WebViewClient {
        // tel: links open the dialer, all other links load in this WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }else{
                view.loadUrl(url);
                return true;
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key finishes with the same result code as the header back button,
        // instead of stepping back through the WebView history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监听物理返回键
            //结束activity即可结束webview
            setResult(Constant.SCOLLER_WEBVIEW_ACTIVITY_RESULT);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleSuccess(String interfaceName, Object jo) {
        // Only saveCardConfirmation is handled; any other interface name is ignored.
        switch (interfaceName) {
            case "saveCardConfirmation":
                CardConfirmation confirmation = (CardConfirmation) jo;
                // Status "1" switches the bar to the confirmed state using the returned creation
                // date. On any other status the read button stays visible, so the user can tap it
                // again.
                if (confirmation.getSTATUS().equals("1")) {
                    affirmTime.setText(confirmation.getCREATEDATE());
                    affirm.setVisibility(View.VISIBLE);
                    readStatu.setVisibility(View.GONE);
                }
                break;
        }
    }
}
