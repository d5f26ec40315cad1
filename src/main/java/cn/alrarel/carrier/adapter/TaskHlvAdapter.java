/*
 * Fills a horizontal list of task tabs, one per DrBookingOrderBean, and highlights the task name
 * when its position equals the activity's checkPosition. createView reuses the tag-stored holder
 * when it can, and reads both the row and the selection from the TuoYunInfoActivity rather than
 * from its own list. The delete icon passes the row position back to activity.deleteTask.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.dispatch.TuoYunInfoActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向listview
 */
public class TaskHlvAdapter extends MyBaseAdapter<DrBookingOrderBean> {
    private List<DrBookingOrderBean> list = new ArrayList<>();
    TuoYunInfoActivity activity;
    private Context context;

    public TaskHlvAdapter(List<DrBookingOrderBean> data, TuoYunInfoActivity activity) {
        super(data, activity);
        this.list = data;
        this.activity = activity;
    }


    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_task_hlv, parent, false);
            holder = new MyViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Rows come from activity.list, so it must hold an entry for every position this adapter
        // is asked to draw.
        DrBookingOrderBean bean = activity.list.get(position);
        holder.name.setText(MyStringUtil.isEmptyToStr(bean.getTaskName()));
        // The selected tab gets opaque green text at 16dp with the underline shown. Every other
        // tab reverts to grey 14dp and hides the line, which matters because views are reused.
        if (activity.checkPosition == position) {
            holder.name.setTextColor(0xFF00BA8B);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            UIHelper.showViews(holder.line);
        } else {
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            holder.name.setTextColor(0xFF909399);
            UIHelper.invisibleViews(holder.line);
        }
        // The first tab never shows a delete icon, so the first task cannot be removed here.
        if (position!=0) {
            UIHelper.showViews(holder.delete_iv);
        } else {
            UIHelper.hideViews(holder.delete_iv);
        }
        // Set again on every bind so a reused view deletes the row it now shows, not the one it
        // was created for.
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteTask(position);
            }
        });
        return convertView;
    }

    class MyViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.delete_iv)
        View delete_iv;
    }
}
