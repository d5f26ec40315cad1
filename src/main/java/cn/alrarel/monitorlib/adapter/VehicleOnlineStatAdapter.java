/*
 * Lists per-company vehicle counts from SafetyBean records in rows of
 * R.layout.activity_checkgps_item, one row per list entry with its position as id. A ViewHolder
 * tagged on each newly inflated row keeps its three TextViews, so recycled rows are filled without
 * fresh lookups.
 */
package cn.alrarel.monitorlib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.monitorlib.bean.SafetyBean;

import java.util.ArrayList;
import java.util.List;

public class VehicleOnlineStatAdapter extends BaseAdapter {
	private List<SafetyBean> lists = new ArrayList<SafetyBean>();
	private Context context;

	public VehicleOnlineStatAdapter(Context context, List<SafetyBean> lists) {
		this.context = context;
		this.lists = lists;
	}

	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if(contentView == null){
			contentView = LinearLayout.inflate(this.context, R.layout.activity_checkgps_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.corpname = (TextView) contentView.findViewById(R.id.corpname);
			mViewHolder.count = (TextView) contentView.findViewById(R.id.count);
			mViewHolder.onlinenum = (TextView) contentView.findViewById(R.id.onlinenum);
			// The reuse branch casts this tag back to a ViewHolder.
			contentView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)contentView.getTag();
		}
		SafetyBean bean = lists.get(position);
		mViewHolder.corpname.setText(bean.getCORPNAME());
		// COUNT and ONLINENUM are Strings, so setText takes the CharSequence overload; passing an
		// int here would select the resource-id overload instead.
		mViewHolder.count.setText(bean.getCOUNT());
		mViewHolder.onlinenum.setText(bean.getONLINENUM());
		return contentView;
	}

	static class ViewHolder{
		TextView corpname;// 企业
		TextView count ;// 应在线车辆数
		TextView onlinenum ;// 在线车辆数
	}
}
