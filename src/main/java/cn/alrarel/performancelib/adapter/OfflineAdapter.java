/*
 * Shows a flat list of AssessDetail items, one offline_item row each, with a numbered prefix, the
 * item name with its SCORE, and its THESCORE. Rows are recycled through convertView, with a
 * ViewHolder stored in the view's tag to skip repeated lookups.
 */
package cn.alrarel.performancelib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.performancelib.bean.AssessDetail;

import java.util.List;

public class OfflineAdapter extends BaseAdapter {
    private Context context;
    private List<AssessDetail> lists;

    public OfflineAdapter(Context context, List<AssessDetail> lists) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached; otherwise the tag holds the holder created earlier.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.offline_item, null);
            holder.showPosition = (TextView) convertView.findViewById(R.id.showPosition);
            holder.offlineQuota = (TextView) convertView.findViewById(R.id.offlineQuota);
            holder.totalScore = (TextView) convertView.findViewById(R.id.totalScore);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AssessDetail list = lists.get(position);
        // Position 2 shows "3、", the name line reads like "Safety(10分)", and a THESCORE of 8
        // renders as "8分".
        holder.showPosition.setText((position + 1) + "、");
        holder.offlineQuota.setText(list.getNAME() + "(" + list.getSCORE() + "分)");
        holder.totalScore.setText(list.getTHESCORE() + "分");
        return convertView;
    }

    static class ViewHolder {
        TextView showPosition;
        TextView offlineQuota;
        TextView totalScore;
    }
}
