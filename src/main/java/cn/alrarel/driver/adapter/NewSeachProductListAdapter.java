/*
 * Binds a list of Product items into recycled ListView rows for the product search screen, each
 * row showing the name, a selection icon, an MSDS icon and a conflict note. getView inflates a row
 * once, caches its child views in a ViewHolder stored as the view tag, and on every call rewrites
 * all of them from the Product at that position, so no state from a previously shown product
 * survives recycling. Tapping an active MSDS icon hands the product id, as a string, to
 * DispatchSearchProductActivity.class_this.setIntent.
 */
package cn.alrarel.driver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.dispatch.DispatchSearchProductActivity;
import cn.alrarel.es.R;

import java.util.List;

public class NewSeachProductListAdapter extends BaseAdapter {
	private List<Product> newSearchProductList;
	private Activity context;
	private LayoutInflater inflater;

	public NewSeachProductListAdapter(Activity context, List<Product> newSearchProductList) {
		super();
		this.newSearchProductList = newSearchProductList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	

	@Override
	public int getCount() {
		return newSearchProductList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no row is available for reuse, so the holder is filled once
		// here; the else branch reads it back from the tag.
		if(convertView==null) {
			viewHolder=new ViewHolder();
			convertView= inflater.inflate(R.layout.new_search_product_item,
					null);
			convertView.setTag(viewHolder);

			viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			viewHolder.view0 = convertView.findViewById(R.id.view0);
			viewHolder.view1 = convertView.findViewById(R.id.view1);
			viewHolder.view2 = convertView.findViewById(R.id.view2);

			viewHolder.img1 = (ImageView) convertView.findViewById(R.id.img1);
			viewHolder.img2 = (ImageView) convertView.findViewById(R.id.img2);
			viewHolder.conflict_tv = (TextView) convertView.findViewById(R.id.conflict_tv);
		} else {
			viewHolder= (ViewHolder) convertView.getTag();
		}

		viewHolder.tv1.setText(newSearchProductList.get(position).getProductName());
		
		if (newSearchProductList.get(position).isSelect()) {
			viewHolder.img1.setBackgroundResource(R.drawable.icon_input_checked);
		} else {
			viewHolder.img1.setBackgroundResource(R.drawable.icon_input);
		}
		// 获得MSDSid；若为空则设置img2的按钮为灰色 else图标为黑（有msds）              
		if (newSearchProductList.get(position).getMsdsId() == null) {
			viewHolder.img2.setBackgroundResource(R.drawable.msds_gray);
			// Clearing the listener matters because a recycled row may still carry the click
			// handler of an earlier product that had an MSDS id.
			viewHolder.img2.setOnClickListener(null);
		} else {
			viewHolder.img2.setBackgroundResource(R.drawable.msds);
			viewHolder.img2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DispatchSearchProductActivity.class_this.setIntent(newSearchProductList.get(position).getId() + "");				
				}
			});
		}

		
		// view0 is hidden only on the last row. For example, with 5 products position 4 hides it
		// and positions 0 to 3 show it.
		if (position == newSearchProductList.size() - 1) {
			viewHolder.view0.setVisibility(View.GONE);
		} else {
			viewHolder.view0.setVisibility(View.VISIBLE);
		}
		// The gray ARGB colour is reset on every bind so that a recycled row earlier turned red
		// does not stay red.
		viewHolder.tv1.setTextColor(0xff999999);
		// Only the exact string "false" marks a conflict, and then the text becomes the conflict
		// value in parentheses, e.g. "(X)". Any other or empty status takes the else branch, which
		// hides conflict_tv and shows view1 and view2.
		if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getZhuangHuoStatus()) &&
				newSearchProductList.get(position).getZhuangHuoStatus().equals("false")){
			UIHelper.showViews(viewHolder.conflict_tv);
			UIHelper.hideViews(viewHolder.view1,viewHolder.view2);
			viewHolder.tv1.setTextColor(Color.RED);
			viewHolder.conflict_tv.setText("("+MyStringUtil.isEmptyToStr(newSearchProductList.get(position).getConflict())+")");
		}else{
			UIHelper.hideViews(viewHolder.conflict_tv);
			UIHelper.showViews(viewHolder.view1,viewHolder.view2);
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tv1;
		ImageView img1;
		ImageView img2;
		View view0;
		View view1;
		View view2;
		TextView conflict_tv;
	}
}
