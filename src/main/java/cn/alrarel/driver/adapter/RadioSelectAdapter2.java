/*
 * Backs a RadioSelectView2 popup in which each RadioSelectItem is a padded TextView showing its
 * name. Tapping a row passes its position to radioSelectView.changeStatus and then dismisses the
 * popup obtained from radioSelectView.getPopupWindow().
 */
package cn.alrarel.driver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.driver.widgets.RadioSelectView2;

import java.util.List;

public class RadioSelectAdapter2 extends BaseRecyclerAdapter<RadioSelectItem, RadioSelectAdapter2.ViewHolder> {
    private RadioSelectView2 radioSelectView;

    public RadioSelectAdapter2(BaseActivity activity, List<RadioSelectItem> dataList,RadioSelectView2 radioSelectView) {
        super(activity, dataList);
        this.radioSelectView = radioSelectView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code: full width, text size 16, and 10 dp padding on
        // every side converted with CommonUtil.dp2px.
        TextView itemView = new TextView(activity);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setTextSize(16);
        int p = CommonUtil.dp2px(10);
        itemView.setPadding(p,p,p,p);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioSelectItem item = dataList.get(position);
        holder.tv.setText(item.getName());
        // The tag is reset on every bind so that the click handler reads the position the row
        // shows now.
        holder.tv.setTag(position);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = ( int) v.getTag();

                // The selection is reported through changeStatus before the popup is dismissed.
                radioSelectView.changeStatus(tag);
                radioSelectView.getPopupWindow().dismiss();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public ViewHolder(TextView tv) {
            super(tv);
            this.tv=tv;
        }
    }

}
