/*
 * Binds a list of home menu entries into cells, each showing a name, an icon, an optional add
 * button and, for four entries, a count badge. getView reuses cells through a ViewHolder stored
 * under a keyed tag, which leaves the plain tag free for the bound bean. Tapping the add button of
 * an entry not yet in DataFactory.addedList inserts it there and refreshes this adapter and the
 * adapter given through setTopAdapter. That second adapter must be set before any tap.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends BaseAdapter{
	
	/**
	 * The constructor replaces this initial empty list with the caller's list, which the adapter
	 * then reads by reference.
	 */
	private List<HomeItemBean> lists = new ArrayList<>();
	private Context context;
	private int status;

	/**
	 * Notified after each insertion into DataFactory.addedList so that it redraws with the new
	 * entry.
	 */
	private TopEditRecyclerViewAdapter topAdapter;

	// status 1 shows the add/added indicator on each item
	public HomeItemAdapter(Context context, List<HomeItemBean> lists,int status) {
		super();
		this.context = context;
		this.lists = lists;
		this.status=status;
	}

	public HomeItemAdapter(Context context, List<HomeItemBean> lists) {
		this(context, lists,0);
	}

	public void setTopAdapter(TopEditRecyclerViewAdapter topAdapter) {
		this.topAdapter = topAdapter;
	}

	public void setStatus(int status) {
		this.status=status;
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.item_type, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.operateIv = (ImageView) convertView.findViewById(R.id.operateIv);
			holder.ems_tv = (TextView) convertView.findViewById(R.id.ems_tv);
			holder.ems_ll = convertView.findViewById(R.id.ems_ll);
			// The holder goes under key -1 because the plain tag is overwritten with the bean at
			// the end of getView.
			convertView.setTag(-1, holder);
		}else {
			holder = (ViewHolder) convertView.getTag(-1);
		}
		HomeItemBean bean = lists.get(position);
		holder.text.setText(bean.getName());
		holder.image.setImageResource(bean.getIconName());

        // INVISIBLE rather than GONE keeps the button's space, so the cell layout is the same in
        // either status.
        if(status == 1){
			holder.operateIv.setVisibility(View.VISIBLE);
		}else{
        	holder.operateIv.setVisibility(View.INVISIBLE);
		}

		// Entries already added get a grey icon that cannot be clicked; other entries get the
		// green add icon with a listener.
		if(DataFactory.addedList.contains(bean)){
			holder.operateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.added_gray));
			holder.operateIv.setClickable(false);
			holder.operateIv.setFocusable(false);
		}else{
			holder.operateIv.setClickable(true);
			holder.operateIv.setFocusable(true);
			holder.operateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.add_gree));
			holder.operateIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the bean from the button's tag set below, so the click acts on the
					// entry most recently bound to this cell.
					HomeItemBean clickItemBean= (HomeItemBean) v.getTag();
					notifyDataSetChanged();

					// insert before the last entry of the added list
					DataFactory.addedList.add(DataFactory.addedList.size()-1,clickItemBean);

					// The insertion above needs addedList to hold at least one entry; on an empty
					// list the index is -1 and add throws IndexOutOfBoundsException. topAdapter
					// must be non-null by this point.
					topAdapter.notifyDataSetChanged();
				}
			});
		}
		holder.operateIv.setTag(bean);
		// Only ids 35 to 38 carry a badge, each fed by one count from EsApp.tmsAuditNum. Every
		// other entry, or a null tmsAuditNum, hides the badge so a recycled cell does not keep an
		// old count.
		if (bean.getId() > 34 && bean.getId() < 39) {
			if (EsApp.tmsAuditNum != null) {
				switch (bean.getId()) {
					case 35:
						setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getCostBillNum());
						break;
					case 36:
						setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getSettlementNum());
						break;
					case 37:
						setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getVoiceNum());
						break;
					case 38:
						setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getPaymentApplyBillNum());
						break;
					default:
						UIHelper.hideViews(holder.ems_ll);
						break;
				}
			} else {
				UIHelper.hideViews(holder.ems_ll);
			}
		} else UIHelper.hideViews(holder.ems_ll);
		convertView.setTag(bean);
		return convertView;
	}

	/**
	 * Shows the badge only for a positive count and caps the text at "99+". For example, 7 shows
	 * "7", 150 shows "99+", and null, 0 or a negative value hide the container.
	 */
	void setTextNum(View container,TextView textView,Integer num){
		if (num != null&&num>0) {
			UIHelper.showViews(container);
			if (num>99) {
				textView.setText("99+");
			} else {
				textView.setText(num+"");
			}
		} else {
			UIHelper.hideViews(container);
		}
	}
	
	/**
	 * Caches the cell's child views so findViewById runs once per inflated cell.
	 */
	static class ViewHolder{
		TextView text;
		ImageView image;
		ImageView operateIv;
		TextView ems_tv;
		View ems_ll;
	}
	
}
