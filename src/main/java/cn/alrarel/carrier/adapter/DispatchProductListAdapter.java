/*
 * Fills a plain list with one row per job order detail. Each row shows the product name, its
 * dispatched quantity with unit, and the shipped and signed quantities, each beside the unit name.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.carrier.bean.JobOrderDetail;
import cn.alrarel.es.R;

import java.util.List;

public class DispatchProductListAdapter extends BaseAdapter {

	private Context context;
	List<JobOrderDetail> lists;
	public DispatchProductListAdapter(Context context, List<JobOrderDetail> lists) {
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
		// The position doubles as the item id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up once when a row is first inflated and cached in the tag, so reused
		// rows skip findViewById.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.item_dispatch_product, null);
			holder = new ViewHolder();

			holder.productName = (TextView) convertView.findViewById(R.id.product_name);
			holder.productDispatch = (TextView) convertView.findViewById(R.id.product_dispatch);
			holder.loading = (TextView) convertView.findViewById(R.id.loading);
			holder.loadingUnit = (TextView) convertView.findViewById(R.id.loading_unit);
			holder.unloading = (TextView) convertView.findViewById(R.id.unloading);
			holder.loadingUnit2 = (TextView) convertView.findViewById(R.id.loading_unit2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		JobOrderDetail vo = lists.get(position);

		holder.productName.setText(vo.getProductName());
		// Quantity and unit are joined with no separator, so 10 and box display as 10box.
		holder.productDispatch.setText(vo.getCheckNum()+vo.getUnitName());
		holder.loading.setText(vo.getShippingNum());
		holder.loadingUnit.setText(vo.getUnitName());
		holder.unloading.setText(vo.getSignNum());
		holder.loadingUnit2.setText(vo.getUnitName());

		return convertView;

	}

	/**
	 * Cache of the six text views of one row, stored as the row view's tag.
	 */
	static class ViewHolder {
		TextView productName;
		TextView productDispatch;
		TextView loading;
		TextView loadingUnit;
		TextView unloading;
		TextView loadingUnit2;
	}
}
