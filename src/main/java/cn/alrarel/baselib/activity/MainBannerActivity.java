package cn.alrarel.baselib.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import cn.alrarel.baselib.adapter.HomeViewPagerAdapter;
import cn.alrarel.baselib.bean.Banner;
import cn.alrarel.baselib.util.MyStringUtil;

import java.util.ArrayList;

/**
 * Home screen with a banner pager. The subclass finds viewPager, fills stringList and sets
 * homeviewAdapter on it; setAdvterConfig() then turns the pages every 5 seconds while the screen
 * is in front, going on from a page the user swiped to. A tap on a banner opens its content url
 * through setIntent.
 */
public class MainBannerActivity extends RequestActivity implements ViewPager.OnPageChangeListener {

    private static final long CHANGE_DELAY = 5000;

    protected ViewPager viewPager;
    protected ArrayList<Banner> stringList = new ArrayList<>();
    protected HomeViewPagerAdapter homeviewAdapter;

    /** Current banner page. */
    private int index = 0;
    /** Set by setAdvterConfig; the pages turn only after it. */
    private boolean autoChange = false;
    private boolean resumed = false;
    private final Handler bannerHandler = new Handler(Looper.getMainLooper());
    private final Runnable changeRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && viewPager.getAdapter() != null && stringList.size() > 0) {
                index++;
                viewPager.setCurrentItem(index % stringList.size());
            }
            bannerHandler.postDelayed(this, CHANGE_DELAY);
        }
    };

    /**
     * 首页广告轮播参数: starts turning the banner pages every 5 seconds.
     */
    protected void setAdvterConfig() {
        autoChange = true;
        bannerHandler.removeCallbacks(changeRunnable);
        if (resumed) {
            bannerHandler.postDelayed(changeRunnable, CHANGE_DELAY);
        }
    }

    /**
     * Opens a banner's content page; a banner without a url opens nothing.
     */
    public void setIntent(String url) {
        if (MyStringUtil.isEmpty(url)) {
            return;
        }
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (autoChange) {
            bannerHandler.removeCallbacks(changeRunnable);
            bannerHandler.postDelayed(changeRunnable, CHANGE_DELAY);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        bannerHandler.removeCallbacks(changeRunnable);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
