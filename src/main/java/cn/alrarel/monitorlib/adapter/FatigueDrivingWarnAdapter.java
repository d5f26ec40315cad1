/*
 * Binds SafetyBean records to rows of R.layout.item_tired_report, one row per list entry, with the
 * entry's position serving as its id. getView follows the view-holder pattern: it inflates a new
 * row and caches its five TextViews in a tag only when the list widget offers no recycled view.
 * Unlike the other columns, the duration column is not the raw bean value but text formatted by
 * getDIFFDATE.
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

public class FatigueDrivingWarnAdapter extends BaseAdapter {

	private List<SafetyBean> lists = new ArrayList<SafetyBean>();
	private Context context;

	public FatigueDrivingWarnAdapter(Context context, List<SafetyBean> lists) {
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
	public View getView(int position, View contentView, ViewGroup parent) {
		// 初始化viewHolder
		ViewHolder viewHolder = null;
		/*
		 * ============================性能优化===========================
		 * 通过converView是否为空，判断是否需要初始化View。如果为空进行新的View初始化，否则获取之前初始化好的。
		 */
		if (contentView == null) {
			contentView = LinearLayout.inflate(context, R.layout.item_tired_report, null);
			viewHolder = new ViewHolder();
			viewHolder.carrierTv = (TextView) contentView.findViewById(R.id.carrierTv);
			viewHolder.vehNoTv = (TextView) contentView.findViewById(R.id.vehNoTv);
			viewHolder.startTimeTv = (TextView) contentView.findViewById(R.id.startTimeTv);
			viewHolder.endTimeTv = (TextView) contentView.findViewById(R.id.endTimeTv);
			viewHolder.durationTimeTv = (TextView) contentView.findViewById(R.id.durationTimeTv);
			// The else branch depends on this tag, so the cast there assumes every recycled view
			// came from this method.
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		// 获取数据
		SafetyBean bean = lists.get(position);
		viewHolder.carrierTv.setText(bean.getCORPNAME());
		viewHolder.vehNoTv.setText(bean.getCPH());// 车牌号码
		viewHolder.startTimeTv.setText(bean.getSTARTTIME());// 开始时间
		viewHolder.endTimeTv.setText(bean.getENDTIME());
		// getDIFFDATE parses the seconds string, adds 14400 and formats the sum, so an empty value
		// shows as 4时0分0秒 and non-numeric text throws NumberFormatException.
		viewHolder.durationTimeTv.setText(bean.getDIFFDATE());

		return contentView;
	}

	static class ViewHolder {

		TextView carrierTv;// 运营商
		TextView vehNoTv;// 车牌号码
		TextView startTimeTv;// 开始时间
		TextView endTimeTv;// 结束时间
		TextView durationTimeTv;// 持续时间
	}
}
