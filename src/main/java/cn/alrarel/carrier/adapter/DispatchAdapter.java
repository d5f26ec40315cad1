/*
 * Shows DispatchBean entries, one row each with the entry's upload place and download place.
 * getView inflates item_dispatch only when no recycled view is given, keeps the two TextViews in a
 * ViewHolder tag, and fills them from the bean at that position. The list passed to the
 * constructor replaces the empty starting list and is read directly on each call.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.carrier.bean.DispatchBean;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class DispatchAdapter extends BaseAdapter {
    private List<DispatchBean> lists = new ArrayList<>();
    private Context context;

    public DispatchAdapter(Context context, List<DispatchBean> lists) {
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
        // The position serves as the row id, so an id follows the slot rather than the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_dispatch, null);
            viewHolder = new ViewHolder();
            viewHolder.uploadPlaceTv = (TextView) convertView.findViewById(R.id.uploadPlaceTv);
            viewHolder.downloadPlaceTv = (TextView) convertView.findViewById(R.id.downloadPlaceTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, recycled or new, so a reused row never keeps the previous
        // bean's places.
        DispatchBean vh = lists.get(position);
        viewHolder.uploadPlaceTv.setText(vh.getUploadPlace());
        viewHolder.downloadPlaceTv.setText(vh.getDownloadPlace());
        return convertView;
    }

    /**
     * Holds the two TextViews so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView uploadPlaceTv;
        TextView downloadPlaceTv;
    }
}
