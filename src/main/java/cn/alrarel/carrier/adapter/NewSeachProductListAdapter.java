/*
 * Fills each list row with a Product's name, a checked or unchecked icon from isSelect, and an
 * MSDS icon that is clickable only when the product has an MSDS id. Rows are inflated once and
 * reused through a ViewHolder kept in the view tag, so each bind sets every icon, the MSDS
 * listener and the divider in both branches.
 */
package cn.alrarel.carrier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.transportmanage.AddBookingNoteSearchProductActivity;
import cn.alrarel.es.R;

import java.util.List;

public class NewSeachProductListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Product> newSearchProductList;
	private Activity context;

	public NewSeachProductListAdapter(Activity context,List<Product> newSearchProductList) {
		this.newSearchProductList = newSearchProductList;
		this.context = context;
		inflater = LayoutInflater.from(context);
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

		final ViewHolder holder;
		// No row to recycle: inflate one, keep its holder in the tag and find its views once;
		// reused rows take the holder back from the tag instead.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.new_search_product_item, null);
			convertView.setTag(holder);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.view0 = convertView.findViewById(R.id.view0);
			holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
			holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv1.setText(newSearchProductList.get(position).getProductName());

		if (newSearchProductList.get(position).isSelect()) {
			holder.img1.setBackgroundResource(R.drawable.icon_input_checked);
		} else {
			holder.img1.setBackgroundResource(R.drawable.icon_input);
		}
		// Clearing the listener matters because a recycled row may still carry one set for a
		// product that had an MSDS id.
		if (newSearchProductList.get(position).getMsdsId() == null) {
			holder.img2.setBackgroundResource(R.drawable.msds_gray);
			holder.img2.setOnClickListener(null);
		} else {
			holder.img2.setBackgroundResource(R.drawable.msds);
			holder.img2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AddBookingNoteSearchProductActivity.class_this.setIntent(""+newSearchProductList.get(position).getId());
				}
			});
		}

		// The divider is hidden on the last row only; with 3 products, positions 0 and 1 show it
		// and position 2 hides it.
		if (position == newSearchProductList.size()-1) {
			holder.view0.setVisibility(View.GONE);
		} else {
			holder.view0.setVisibility(View.VISIBLE);
		}
		return convertView;

	}

	private class ViewHolder {
		private TextView tv1;
		private ImageView img1,img2;
		private View view0;
	}
	


}
