package cn.alrarel.securitychecklib.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Shows the given fragments as the pages of a ViewPager. Creating it sets it as the pager's
 * adapter and listens to the pager's page changes, which it passes on to an
 * OnExtraPageChangeListener. Every page is kept off screen, so none loses its view on a swipe.
 * A page is told it is visible (setUserVisibleHint) only once it is added to its activity, as
 * the pages load their data from there.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Told which page has become the current one.
     */
    public interface OnExtraPageChangeListener {
        void onExtraPageSelected(int i);
    }

    private final List<Fragment> fragments;
    private final ViewPager viewPager;
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.viewPager = viewPager;
        this.viewPager.setOffscreenPageLimit(Math.max(fragments.size() - 1, 1));
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager names its current page before the page is added; it names it again on its
        // next layout, when the page is there.
        if (((Fragment) object).isAdded()) {
            super.setPrimaryItem(container, position, object);
        }
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
