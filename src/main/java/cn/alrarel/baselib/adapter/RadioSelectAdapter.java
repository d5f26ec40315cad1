/*
 * Fills a RadioSelectView's popup list with RadioSelectItem names, one code-built TextView per
 * item. A tap hands that row's item to the view's changeStatus and then dismisses the popup. The
 * item's own selection flag is not changed here.
 */
package cn.alrarel.baselib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.view.RadioSelectView;

import java.util.List;

public class RadioSelectAdapter extends BaseRecyclerAdapter<RadioSelectItem, RadioSelectAdapter.ViewHolder> {

    private RadioSelectView radioSelectView;

    public RadioSelectAdapter(BaseActivity activity, List<RadioSelectItem> dataList, RadioSelectView radioSelectView) {
        super(activity, dataList);
        this.radioSelectView = radioSelectView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row styling matches the drop-down adapter: 16sp text, 10dp padding converted with
        // CommonUtil.dp2px, and full width.
        TextView tv = new TextView(activity);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(16);
        int padding= CommonUtil.dp2px(10);
        tv.setPadding(padding,padding,padding,padding);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RadioSelectItem item = dataList.get(position);
        holder.tv.setText(item.getName());
        // The tag carries the item so the click handler takes it from the view. changeStatus runs
        // before dismiss, so the status change happens while the popup is still open.
        holder.tv.setTag(item);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioSelectItem radioSelectItem=(RadioSelectItem)v.getTag();
                radioSelectView.changeStatus(radioSelectItem);
                radioSelectView.getPopupWindow().dismiss();
            }
        });

    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(TextView view) {
            super(view);
            tv=view;
        }
    }
}
