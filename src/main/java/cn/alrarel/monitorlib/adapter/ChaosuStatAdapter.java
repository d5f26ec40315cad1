/*
 * Fills rows of R.layout.activity_park_item with SafetyBean data for a list widget. Count and
 * items come straight from the list handed to the constructor, and each item's id is its position.
 * getView inflates a row only when no recycled view is offered, keeps its six TextViews in a
 * ViewHolder set as the view's tag, and on reuse reads the holder back from that tag before
 * writing the bean's text.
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

public class ChaosuStatAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list, so a null list passed there makes getCount and
	 * getView throw.
	 */
	private List<SafetyBean> lists = new ArrayList<SafetyBean>();
	private Context context;

	public ChaosuStatAdapter(Context context, List<SafetyBean> lists) {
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
			contentView = LinearLayout.inflate(this.context, R.layout.activity_park_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.corpname = (TextView) contentView.findViewById(R.id.corpname);
			mViewHolder.cph = (TextView) contentView.findViewById(R.id.cph);
			mViewHolder.durationtime = (TextView) contentView.findViewById(R.id.durationtime);
			mViewHolder.starttime = (TextView) contentView.findViewById(R.id.starttime);
			mViewHolder.endtime = (TextView) contentView.findViewById(R.id.endtime);
			mViewHolder.velocity = (TextView) contentView.findViewById(R.id.velocity);
			// Storing the holder here lets later calls for a recycled row skip the findViewById
			// lookups.
			contentView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)contentView.getTag();
		}
		SafetyBean bean = lists.get(position);
		mViewHolder.corpname.setText(bean.getCORPNAME());
		mViewHolder.cph.setText(bean.getCPH());
		// Duration is shown with a minutes suffix; a null value prints as "null分钟".
		mViewHolder.durationtime.setText(bean.getDURATIONTIME()+"分钟");
		mViewHolder.starttime.setText(bean.getSTARTTIME());
		mViewHolder.endtime.setText(bean.getENDTIME());
		mViewHolder.velocity.setText(bean.getVELOCITY());
		return contentView;
	}

	static class ViewHolder{
		TextView corpname ;// 承运商
		TextView cph ;// 车牌号
		TextView durationtime ;// 持续时长
		TextView starttime ;// 开始时间
		TextView endtime ;// 结束时间
		TextView velocity ;// 时速
	}
}
