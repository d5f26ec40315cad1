package cn.alrarel.driver.safe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A page of the app's server (the "url" extra, for example the emergency contacts of
 * "emergencyCall") with a search box above it. Searching reloads the page with the typed words as
 * its "keyword" parameter; an empty search shows the whole page again. tel: links open the dialer.
 * The header shows the "title" extra, or the page's own title when there is none.
 */
public class SearchWebViewActivity extends BaseActivity {

    private ProgressWebView webView;
    private EditText searchEt;
    private TextView titleTv;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web_view);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        titleTv = (TextView) findViewById(R.id.headerTitle);
        titleTv.setText(MyStringUtil.isEmptyToStr(title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEt = (EditText) findViewById(R.id.search_web_et);
        findViewById(R.id.search_web_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        webView = (ProgressWebView) findViewById(R.id.search_web_pwv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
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
            UIHelper.toastMessage(this, "页面地址为空");
            return;
        }
        webView.loadUrlAutoLogin(url);
    }

    /**
     * Appends the words with "&" when the address already has a query (as "emergencyCall" does),
     * else with "?".
     */
    private void search() {
        UIHelper.closeKeyWord(this);
        if (MyStringUtil.isEmpty(url)) {
            return;
        }
        String keyword = searchEt.getText().toString().trim();
        if (MyStringUtil.isEmpty(keyword)) {
            webView.loadUrlAutoLogin(url);
            return;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = keyword;
        }
        webView.loadUrlAutoLogin(url + (url.contains("?") ? "&" : "?") + "keyword=" + encoded);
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
