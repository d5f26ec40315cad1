/*
 * The constructor adds a horizontal ProgressBar as a child at position 0,0 and installs a
 * WebChromeClient that drives it. The client shows the bar and sets its value while loading is
 * below 100, and hides it at 100. onScrollChanged moves the bar by the scroll offset.
 * loadUrlAutoLogin writes a cookie for the url before loading it.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import cn.alrarel.baselib.config.App;

/**
 * WebView with a thin progress bar along its top edge, shown while a page loads.
 */
public class ProgressWebView extends WebView {

    /** Height of the progress bar in dp. */
    private static final int PROGRESS_HEIGHT_DP = 3;

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The ClipDrawable shows only the part of the solid color that matches the progress level,
        // clipped from the left, so the bar fills from left to right.
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(0xFF00BA8B), Gravity.LEFT,
                ClipDrawable.HORIZONTAL));
        // dp to pixels, rounded to the nearest pixel. Example: density 2.75 gives 8.25 + 0.5,
        // which truncates to 8 px.
        int height = (int) (PROGRESS_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // WebView is an AbsoluteLayout, so its children are placed by x and y in these params.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setVisibility(GONE);
        addView(progressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Keeps the progress bar at the visible top edge while the page scrolls.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Children sit in content coordinates, so setting x and y to the scroll offsets puts the
        // bar at the corner that is currently visible.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Loads a page of the app's server as the logged-in user: the saved login cookie is set for
     * the url before it loads.
     */
    public void loadUrlAutoLogin(String url) {
        // The cookie is written before loadUrl so that the very first request carries it.
        String cookie = App.instance.getUser_2().getCookie();
        CookieManager cookieManager = CookieManager.getInstance();
        // Before API 21, cookies are persisted through CookieSyncManager. From 21 on, flush does
        // this, and third-party cookies are allowed for this WebView.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            cookieSyncManager.sync();
        } else {
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this, true);
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
        loadUrl(url);
    }
}
