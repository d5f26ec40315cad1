/*
 * Feeds MainBannerActivity's banner ViewPager with one image page per Banner. instantiateItem
 * builds a new page from the banner's picture URL and content URL, adds it to the container, and
 * returns the view itself as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes the same view. Tapping a page passes its content URL to the activity's
 * setIntent.
 */
package cn.alrarel.baselib.adapter;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrarel.baselib.activity.MainBannerActivity;
import cn.alrarel.baselib.bean.Banner;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.view.LoweImageView;
import cn.alrarel.es.R;

import java.util.List;

/**
 * @Describe 滚动广告展示界面适配器
 */
public class HomeViewPagerAdapter extends PagerAdapter {

	private List<Banner> stringList;// 存放要显示图片的集合
	private MainBannerActivity context;
	private LayoutInflater flator;// 加载显示ITEM

	public HomeViewPagerAdapter(MainBannerActivity context, List<Banner> stringList) {
		super();
		// With a null context the constructor returns before storing anything, so the list,
		// context and inflater all stay unset.
		if (context == null) {
			return;
		}

		this.stringList = stringList;
		this.context = context;
		flator = context.getLayoutInflater();
	}

	/**
	 * Builds one page view; an empty image path skips loading, so the image view keeps whatever
	 * the layout gives it.
	 */
	public View refreshData(String imgPath, final String url) {
		View convertView = flator.inflate(
				R.layout.common_homeview_item, null);
		LoweImageView img = (LoweImageView) convertView
				.findViewById(R.id.img1);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.setIntent(url);
			}
		});

		// 加载图片
		if (!"".equals(imgPath)) {
			ImageLoadUtil.intoImageView(imgPath, img);
		}

		return convertView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return stringList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View itemView = refreshData(stringList.get(position).getPicUrl(), stringList.get(position).getContentUrl());
		((ViewPager) container).addView(itemView);
		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
