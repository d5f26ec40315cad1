package cn.alrarel.baselib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;

/**
 * 网页浏览界面。Shows the page of the "url" extra under the "title" extra. With "isWebView" true
 * the url is an outside web site, shown as a plain browser would; otherwise it is a page of the
 * app's server, loaded with the login cookie. An empty title is replaced by the page's own title.
 */
public class WebViewActivity extends BaseActivity {

    private ProgressWebView webView;
    private TextView titleTv;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        boolean isWebView = getIntent().getBooleanExtra("isWebView", false);

        titleTv = (TextView) findViewById(R.id.webViewTitleTv);
        titleTv.setText(MyStringUtil.isEmptyToStr(title));
        findViewById(R.id.webViewBackTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (ProgressWebView) findViewById(R.id.webViewPwv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer, every other link stays in this page.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (MyStringUtil.isEmpty(title) && view.getTitle() != null) {
                    titleTv.setText(view.getTitle());
                }
            }
        });

        if (MyStringUtil.isEmpty(url)) {
            return;
        }
        if (isWebView) {
            // Outside sites are laid out for a phone browser: whole page width, local storage.
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            webView.loadUrl(url);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrlAutoLogin(url);
        }
    }

    /**
     * Back goes back in the page history first, and leaves the screen from the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
