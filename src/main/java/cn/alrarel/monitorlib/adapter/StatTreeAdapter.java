/*
 * Shows SafetyBean records in rows of R.layout.activity_checkspeedreport_item, reading them
 * directly from the caller's list by position. getView inflates a fresh row and caches its four
 * TextViews in a tagged ViewHolder, and for recycled rows it reuses the cached views.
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

public class StatTreeAdapter extends BaseAdapter {
	private List<SafetyBean> lists = new ArrayList<SafetyBean>();
	private Context context;

	public StatTreeAdapter(Context context, List<SafetyBean> lists) {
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
			contentView = LinearLayout.inflate(this.context, R.layout.activity_checkspeedreport_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.carrierTv = (TextView) contentView.findViewById(R.id.carrierTv);
			mViewHolder.vehNoTv = (TextView) contentView.findViewById(R.id.vehNoTv);
			mViewHolder.numTv = (TextView) contentView.findViewById(R.id.numTv);
			mViewHolder.highSpeedTv = (TextView) contentView.findViewById(R.id.highSpeedTv);
			contentView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)contentView.getTag();
		}
		SafetyBean bean = lists.get(position);
		// View ids and bean fields are paired by order, not by name: group name, TEXT, DISPLAYTEXT
		// and VALUE go into the carrier, vehicle number, count and high-speed views in that order.
		mViewHolder.carrierTv.setText(bean.getVEHGROUPNAME());
		mViewHolder.vehNoTv.setText(bean.getTEXT());
		mViewHolder.numTv.setText(bean.getDISPLAYTEXT());
		mViewHolder.highSpeedTv.setText(bean.getVALUE());
		return contentView;
	}

	/**
	 * Holds the four lookups so recycled rows skip findViewById.
	 */
	static class ViewHolder{
		TextView carrierTv ;
		TextView vehNoTv ;
		TextView numTv ;
		TextView highSpeedTv ;
	}
}
