/*
 * Shows a list of image addresses as swipeable full-screen pages and keeps a page counter in step
 * with the pager. onCreate reads the extras and installs ImagePagerAdapter, which builds one
 * ZoomImageView per page and loads it through ImageLoadUtil. It also listens for page changes so
 * the counter follows the current page.
 */
package cn.alrarel.baselib.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.view.ZoomImageView;
import cn.alrarel.es.R;

/**
 * 图片查看: full-screen pages of the images in the "image_urls" extra (http urls or file:// paths),
 * opened at the "image_index" page. Each image zooms with two fingers or a double tap; a single
 * tap closes the screen. The bottom line shows the page number.
 */
public class ImagePagerActivity extends BaseActivity {

    private String[] urls;
    private TextView indicatorTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra("image_urls");
        // A missing extra becomes an empty array, so getCount returns 0 and the counter stays
        // blank instead of failing on null.
        if (urls == null) {
            urls = new String[0];
        }
        int index = getIntent().getIntExtra("image_index", 0);

        indicatorTv = (TextView) findViewById(R.id.imagePagerIndicatorTv);
        ViewPager viewPager = (ViewPager) findViewById(R.id.imagePagerVp);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range index is ignored and the pager stays on the first page; with 5 images,
        // an index of 5 or -1 opens page 1.
        if (index >= 0 && index < urls.length) {
            viewPager.setCurrentItem(index);
        }
        // Called directly so the counter is filled even when the pager stays on page 0 and no page
        // change is reported.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions count from 0, so the second of 5 images reads 2/5.
        indicatorTv.setText(urls.length == 0 ? "" : (position + 1) + "/" + urls.length);
    }

    /**
     * One zoomable image a page.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key that instantiateItem returns for a page is the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView imageView = new ZoomImageView(ImagePagerActivity.this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoadUtil.intoImageView(urls[position], imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A page the pager drops is removed from the container, and a fresh view is built if
            // the user swipes back to it.
            container.removeView((View) object);
        }
    }
}
