/*
 * Binds PopupWindowItem entries to text rows inside a PopupSelectView drop-down. Each row is a
 * TextView built in code rather than inflated. Binding a row whose item is already selected tells
 * the view to show that item. A tap marks the item selected, reports it to the view's select
 * listener, then dismisses the popup.
 */
package cn.alrarel.baselib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.view.PopupSelectView;

import java.util.List;

/**
 * @desciption: 下拉选择数据绑定的adapter
 */
public class PopupWindowAdapter extends BaseRecyclerAdapter<PopupWindowItem, PopupWindowAdapter.ViewHolder> {

    private PopupSelectView popupSelectView;

    public PopupWindowAdapter(BaseActivity activity, List<PopupWindowItem> dataList, PopupSelectView popupSelectView) {
        super(activity, dataList);
        this.popupSelectView = popupSelectView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is 16sp text with 10dp padding on every side, converted to pixels by
        // CommonUtil.dp2px, and fills the list's width.
        TextView tv = new TextView(activity);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(16);
        int padding= CommonUtil.dp2px(10);
        tv.setPadding(padding,padding,padding,padding);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PopupWindowItem item = dataList.get(position);
        holder.tv.setText(item.getName());
        // The item is kept in the tag so the click handler reads it from the tapped view rather
        // than from a position captured at bind time.
        holder.tv.setTag(item);
        if (item.isSelect()){
            popupSelectView.changeStatus(item);
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowItem popupWindowItem=(PopupWindowItem)v.getTag();
                // The flag is set before the listener runs, so the listener already sees the item
                // as selected; the popup is closed last.
                popupWindowItem.setSelect(true);
                popupSelectView.getPopupWindowSelectListener().onSelect(popupWindowItem);
                popupSelectView.getPopupWindow().dismiss();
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
