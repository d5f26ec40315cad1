package cn.alrarel.baselib.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.mywebview.DefaultWebCreator;
import cn.alrarel.es.R;

/**
 * 网页界面 built by DefaultWebCreator: loads the "url" extra with the login cookie, with a
 * progress line, an error page and the page's "android" script interface (which signs in again
 * when the page asks). The header shows the "title" extra, or the page's own title when that is
 * empty.
 */
public class MyWebViewActivity extends BaseActivity {

    private DefaultWebCreator webCreator;
    private TextView titleTv;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        titleTv = (TextView) findViewById(R.id.myWebViewTitleTv);
        titleTv.setText(MyStringUtil.isEmptyToStr(title));
        findViewById(R.id.myWebViewBackTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FrameLayout contentFlyt = (FrameLayout) findViewById(R.id.myWebViewContentFlyt);
        webCreator = new DefaultWebCreator(this);
        contentFlyt.addView(webCreator.createLayout(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webCreator.ready();
        if (MyStringUtil.isNotEmpty(url)) {
            webCreator.go(url);
        }
    }

    /**
     * DefaultWebChromeClient sets the page's title through setTitle; it shows in the header when no
     * title was passed in.
     */
    @Override
    public void setTitle(CharSequence pageTitle) {
        super.setTitle(pageTitle);
        if (titleTv != null && MyStringUtil.isEmpty(title) && pageTitle != null) {
            titleTv.setText(pageTitle);
        }
    }

    /**
     * Back goes back in the page history first, and leaves the screen from the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webCreator != null && webCreator.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
