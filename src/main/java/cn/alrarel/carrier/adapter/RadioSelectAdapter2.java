/*
 * Shows a popup list of plain text rows, one for each RadioSelectItem, where picking a row passes
 * that row's position to the owning RadioSelectView2 through changeStatus and then dismisses the
 * view's popup window. Rows are TextViews built in code instead of being inflated from a layout.
 */
package cn.alrarel.carrier.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.carrier.widgets.RadioSelectView2;

import java.util.List;

public class RadioSelectAdapter2 extends BaseRecyclerAdapter<RadioSelectItem, RadioSelectAdapter2.ViewHolder> {
    /**
     * The owning widget, kept so that a row click can report its position and close the widget's
     * popup.
     */
    private RadioSelectView2 radioSelectView;

    public RadioSelectAdapter2(BaseActivity activity, List<RadioSelectItem> dataList, RadioSelectView2 radioSelectView) {
        super(activity, dataList);
        this.radioSelectView = radioSelectView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView that is full width and wraps its height. setTextSize(16) is
        // in sp, and CommonUtil.dp2px turns 10dp into pixels for the padding on all four sides.
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(16);
        int padding = CommonUtil.dp2px(10);
        textView.setPadding(padding,padding,padding,padding);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RadioSelectItem entity = dataList.get(position);
        holder.tv.setText(entity.getName());

        // The position goes in the tag so the click handler reads the position this view was last
        // bound to. When a recycled view is rebound, its tag is overwritten.
        holder.tv.setTag(position);

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (Integer) v.getTag();
                // changeStatus gets the position before the popup is dismissed.
                radioSelectView.changeStatus(p);
                radioSelectView.getPopupWindow().dismiss();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(TextView itemView) {
            super(itemView);
            this.tv = itemView;
        }
    }
}
