/*
 * A plain ListView adapter for DispatchProduct entries. Each row shows the product name, the
 * dispatched amount with its unit, and the loading and unloading amounts, each followed by the
 * unit name. Rows are inflated once and reused through a holder kept in the view's tag.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.bean.DispatchProduct;
import cn.alrarel.es.R;

import java.util.List;

//产品列表适配器
public class DispatchProductListAdapter extends BaseAdapter {

	private Context context;

	List<DispatchProduct> lists;
	
	
	public DispatchProductListAdapter(Context context,List<DispatchProduct> lists) {
		this.context=context;
		this.lists=lists;
	}
	
	public int getCount() {
		// The count is read live from the list given to the constructor, so changes to that list
		// appear after notifyDataSetChanged.
		return lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder=null;
		if (convertView == null) {
			// Inflating with no parent means the row layout's root layout params are not applied.
			convertView=LinearLayout.inflate(context, R.layout.item_dispatch_product, null);
			viewHolder=new ViewHolder();
			viewHolder.productName=(TextView) convertView.findViewById(R.id.product_name);
			viewHolder.productDispatch=(TextView) convertView.findViewById(R.id.product_dispatch);
			viewHolder.loading=(TextView) convertView.findViewById(R.id.loading);
			viewHolder.loadingUnit=(TextView) convertView.findViewById(R.id.loading_unit);
			viewHolder.unloading=(TextView) convertView.findViewById(R.id.unloading);
			viewHolder.loadingUnit2=(TextView) convertView.findViewById(R.id.loading_unit2);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		DispatchProduct dispatchProduct=lists.get(position);
		viewHolder.productName.setText(dispatchProduct.getProductName());
		// Amounts pass through deletePoint before display, and here the unit name is joined
		// straight onto the dispatched amount with no space.
		viewHolder.productDispatch.setText(MyStringUtil.deletePoint(dispatchProduct.getCheckNum())+ dispatchProduct.getUnitName());
		viewHolder.loading.setText(MyStringUtil.deletePoint(dispatchProduct.getShippingNum()));
		viewHolder.loadingUnit.setText(dispatchProduct.getUnitName());
		viewHolder.unloading.setText(MyStringUtil.deletePoint(dispatchProduct.getSignNum()));
		viewHolder.loadingUnit2.setText(dispatchProduct.getUnitName());
		return convertView;
	}

	/**
	 * The holder is static so it keeps no reference to the adapter, and it holds only the six text
	 * views looked up once per inflated row.
	 */
	static class ViewHolder{
		TextView productName,productDispatch,loading,
				loadingUnit,unloading,loadingUnit2;
	}

}
