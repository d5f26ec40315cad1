package cn.alrarel.baselib.view.mywebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.alrarel.es.R;

/**
 * Frame around the WebView built by DefaultWebCreator and DefaultWebCreator2. When the page
 * fails to load it shows an error page over the WebView, from the error ViewStub added beside it;
 * a tap there hides the error page and loads the page again.
 */
public class WebParentLayout extends FrameLayout {

    private WebView webView;
    private View errorView;

    public WebParentLayout(Context context) {
        this(context, null);
    }

    public WebParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Shows the error page, inflating it from the error ViewStub the first time.
     */
    public void showPageMainFrameError() {
        if (errorView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.hz_mainframe_error_viewsub_id);
            if (viewStub == null) {
                return;
            }
            viewStub.setLayoutResource(R.layout.view_web_parent_layout);
            errorView = viewStub.inflate();
            errorView.findViewById(R.id.webParentReloadTv).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(GONE);
                    if (webView != null) {
                        webView.reload();
                    }
                }
            });
        }
        errorView.setVisibility(VISIBLE);
        errorView.bringToFront();
    }
}
