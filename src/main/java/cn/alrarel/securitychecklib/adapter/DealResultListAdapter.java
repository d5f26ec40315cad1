/*
 * ListView adapter for handling-result records. Each row shows the handler name, time and content
 * as a label followed by a grey value, a pass or fail image, and an image grid that appears only
 * when the record has image URLs. Row views are reused through a ViewHolder kept in the view's
 * tag, and each holder owns one grid adapter created with its row.
 */
package cn.alrarel.securitychecklib.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.view.AllGridView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.SecurityDealListBean;

import java.util.List;

/**
 * 
 * @desc 隐患处理结果adapter
 *
 */

public class DealResultListAdapter extends BaseAdapter {
	/**
	 * Records shown one per row; getCount reads its size.
	 */
	private List<SecurityDealListBean> SecurityDealList;
	private Activity context;

	private LayoutInflater inflater;

	public DealResultListAdapter(Activity context, List<SecurityDealListBean> list) {
		this.SecurityDealList = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return SecurityDealList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new row is inflated, bound and tagged, and its grid adapter is created only here, so
		// reused rows keep their grid adapter.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.model_deal_result_item_main, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
			vh.adapter = new SecurityCheckDetailListGridViewAdapter(context);
			vh.gridview.setAdapter(vh.adapter);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The label comes from string resources and the value is wrapped in a #666666 font tag for
		// Html.fromHtml; a null value shows as the text "null".
		vh.tv1.setText(Html.fromHtml(context.getResources().getString(R.string.dealresult_clr)+"<font color='#666666'>"
				+ SecurityDealList.get(position).getName()+"</font>"));
		vh.tv2.setText(Html.fromHtml(context.getResources().getString(R.string.dealresult_sj)+"<font color='#666666'>"
				+ SecurityDealList.get(position).getCreateDate()+"</font>"));
		vh.tv3.setText(Html.fromHtml(context.getResources().getString(R.string.dealresult_nr)+"<font color='#666666'>"
				+ SecurityDealList.get(position).getContent()+"</font>"));

		// Only the exact string "1" shows the pass image; null or any other value shows the fail
		// image.
		if("1".equals(SecurityDealList.get(position).getPassStatus())){
			vh.img1.setBackgroundResource(R.drawable.jg_hg);
		}else{
			vh.img1.setBackgroundResource(R.drawable.jg_bhg);
		}

		// A reused row may still show an older record's grid, so the grid is hidden explicitly
		// when there are no images.
		if (SecurityDealList.get(position).getImgUrlList() != null
				&& SecurityDealList.get(position).getImgUrlList().size() >= 1) {
			vh.gridview.setVisibility(View.VISIBLE);
			vh.adapter.setImageList(SecurityDealList.get(position).getImgUrlList());
			vh.adapter.notifyDataSetChanged();
		} else {
			vh.gridview.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * The five annotated fields are filled by ButterKnife.bind through
	 * DealResultListAdapter$ViewHolder_ViewBinding.
	 */
	class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv2)
		TextView tv2;
		@BindView(R.id.tv3)
		TextView tv3;
		@BindView(R.id.img1)
		ImageView img1;
		@BindView(R.id.gridview)
		AllGridView gridview;

		/**
		 * Not bound by ButterKnife; getView sets it when the row is first created.
		 */
		SecurityCheckDetailListGridViewAdapter adapter;
	}

}
