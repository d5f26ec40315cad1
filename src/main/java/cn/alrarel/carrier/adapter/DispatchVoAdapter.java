/*
 * Fills a plain list with one row per dispatch entry. The entry's flag chooses a loading or
 * unloading label, icon and colour, and which of the two deadlines is shown. Each row also shows
 * the product name with its optional spec, the quantity, the unit and the shipper. Views are
 * cached in each row's tag and reused on scroll.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.carrier.bean.DispatchVo;
import cn.alrarel.es.R;

import java.util.List;

public class DispatchVoAdapter extends BaseAdapter {

	private Context context;
	List<DispatchVo> lists;
	public DispatchVoAdapter(Context context, List<DispatchVo> lists) {
		this.context = context;
		this.lists = lists;
	}
	
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A newly inflated row gets its twelve views cached in the tag; a reused row takes them
		// from the tag.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.item_dispatch_vo, null);
			holder = new ViewHolder();
			holder.flagTv = (TextView) convertView.findViewById(R.id.flagTv);
			holder.productNameTv = (TextView) convertView
					.findViewById(R.id.productNameTv);
			holder.product_spec = (TextView) convertView
					.findViewById(R.id.product_spec);
			holder.productTypeTv = (TextView) convertView
					.findViewById(R.id.productTypeTv);
			holder.productNumTv = (TextView) convertView
					.findViewById(R.id.productNumTv);
			holder.productUnitTv = (TextView) convertView
					.findViewById(R.id.productUnitTv);
			holder.shipperNameTv = (TextView) convertView
					.findViewById(R.id.shipperNameTv);
			holder.lastLoadDate = (TextView) convertView
					.findViewById(R.id.lastLoadDate);
			holder.lastDate = (TextView) convertView
					.findViewById(R.id.lastDate);
			holder.diver_loading = (ImageView) convertView.findViewById(R.id.diver_loading);
			holder.lastLoadDateLlyt = (LinearLayout) convertView.findViewById(R.id.lastLoadDateLlyt);
			holder.lastDateLlyt = (LinearLayout) convertView.findViewById(R.id.lastDateLlyt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		DispatchVo vo = lists.get(position);
		// Flag 0 shows only the latest-loading row and flag 1 only the latest-delivery row. For
		// any other flag neither branch runs, so a reused row keeps the label, colour, icon and
		// visibility it last had.
		if(vo.getFlag() == 0) { //  0装货 1卸货
			holder.lastLoadDateLlyt.setVisibility(View.VISIBLE);
			holder.lastDateLlyt.setVisibility(View.GONE);
			holder.flagTv.setText("装货");
			holder.flagTv.setTextColor(Color.rgb(34, 201, 155));
			holder.diver_loading.setImageResource(R.mipmap.diver_loading);
		} else if(vo.getFlag() == 1) {
			holder.lastLoadDateLlyt.setVisibility(View.GONE);
			holder.lastDateLlyt.setVisibility(View.VISIBLE);
			holder.flagTv.setText("卸货");
			holder.flagTv.setTextColor(Color.parseColor("#DE4849"));
			holder.diver_loading.setImageResource(R.mipmap.discharge);
		}

		//设置货物名称
		if(vo.getSpec()!=null && !"".equals(vo.getSpec())) {
			holder.productNameTv.setText(vo.getProductName());
			holder.product_spec.setText("(" + vo.getSpec() + ")");
		}else{
			holder.productNameTv.setText(vo.getProductName());
			holder.product_spec.setText("");
		}

		//设置货物类别
		holder.productTypeTv.setText("三类五项 cn:00002 un:00001");
		// The type line is given fixed text but stays hidden, so it never shows.
		holder.productTypeTv.setVisibility(View.GONE);

		//设置货物数量
		holder.productNumTv.setText(vo.getProductNum());

		//设置货物单位
		holder.productUnitTv.setText(vo.getUnit2Name());

		//设置货主名称
		holder.shipperNameTv.setText("托运人:" + vo.getShipperName());

		//设置最晚装货时间
		holder.lastLoadDate.setText(vo.getLastLoadDate());

		//设置最晚送达时间
		holder.lastDate.setText(vo.getLastDate());
		return convertView;

	}

	/**
	 * Cache of the row's views. Both deadline rows are kept so the flag can toggle which one is
	 * visible.
	 */
	static class ViewHolder {
		TextView flagTv;
		TextView productNameTv;
		TextView product_spec;
		TextView productTypeTv;
		TextView productNumTv;
		TextView productUnitTv;
		TextView shipperNameTv;
		TextView lastLoadDate;
		TextView lastDate;
		ImageView diver_loading;
		LinearLayout lastLoadDateLlyt;
		LinearLayout lastDateLlyt;
	}
}
