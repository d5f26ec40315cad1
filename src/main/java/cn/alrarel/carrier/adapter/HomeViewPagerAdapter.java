/*
 * Supplies banner pages to a ViewPager, one inflated item_banner view per Banner, and uses the
 * view itself as the page key. Tapping a page passes that banner's content URL to
 * CarrierMainActivity.setIntent.
 */
package cn.alrarel.carrier.adapter;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.alrarel.baselib.bean.Banner;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 功能，获取显示的图片
 *
 */
public class HomeViewPagerAdapter extends PagerAdapter {
    private List<Banner> stringList;
    private LayoutInflater flator;
	private CarrierMainActivity context;

	public HomeViewPagerAdapter(CarrierMainActivity context, List<Banner> stringList) {
		// With a null activity nothing is stored, so the list and inflater stay null.
		if(context==null)return;
		this.stringList = stringList;
		this.context=context;
		flator=context.getLayoutInflater();
	}

	public View refreshData(String picUrl, final String url){
		View view = flator.inflate(R.layout.item_banner, null);
		ImageView imageView=(ImageView)view.findViewById(R.id.img1);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				context.setIntent(url);
			}
		});
		// An empty picture URL falls back to the launcher icon as the background. Any other value,
		// null included, goes to ImageLoadUtil.
		if("".equals(picUrl))imageView.setBackgroundResource(R.mipmap.ic_launcher);
		else ImageLoadUtil.intoImageView(picUrl,imageView);
		return  view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so identity comparison matches a page to
		// its key.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View)object;
		container.removeView((view));
	}

	@Override
	public void finishUpdate(ViewGroup container) { }

	@Override
	public int getCount() {
		return stringList.size();
	}

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {	//做真正的初始化

		View view = refreshData(stringList.get(position).getPicUrl(), stringList.get(position).getContentUrl());
		container.addView(view);
        return view;
    }

	@Override
	public Parcelable saveState() {
		// No page state is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void startUpdate(ViewGroup container) { }

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) { }

}
