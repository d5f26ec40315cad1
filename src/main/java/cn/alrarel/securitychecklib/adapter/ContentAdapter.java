/*
 * Renders a list of CheckItem rows, picking the row kind from each item's own getViewType. Group
 * titles and gray spacers get plain holders, and every other type value gets an answer row that
 * also receives the activity. Binding passes the item to the holder's bindData.
 */
package cn.alrarel.securitychecklib.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.viewHolder.CheckBaseViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.CheckTypeViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.ContentViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.GrayBlankViewHolder;
import cn.alrarel.securitychecklib.bean.CheckItem;

import java.util.List;

/**
 * @desc 检查项目adapter(安全部分)
 */

public class ContentAdapter extends RecyclerView.Adapter<CheckBaseViewHolder>{
    private List<CheckItem> checkItemList;
    private Activity activity;

    public ContentAdapter(Activity activity, List<CheckItem> checkItemList) {
        this.activity = activity;
        this.checkItemList = checkItemList;
    }

    @Override
    public CheckBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: 分组标题, 2: 灰色间隔
        if (viewType == 1)
            return new CheckTypeViewHolder(inflate(parent, R.layout.group_title));
        if (viewType == 2)
            return new GrayBlankViewHolder(inflate(parent, R.layout.gray_blank));
        // Any other view type, such as 0 or 3, falls through to the answer row.
        return new ContentViewHolder(activity,inflate(parent, R.layout.item_check_answer));
    }

    private View inflate(ViewGroup parent, int itemLayoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(CheckBaseViewHolder holder, int position) {
        // The holder is marked non-recyclable, so RecyclerView does not hand it to another
        // position once bound.
        holder.setIsRecyclable(false);
        holder.bindData(checkItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return checkItemList.size();
    }

    /**
     * The item's value must use the same codes that onCreateViewHolder checks.
     */
    @Override
    public int getItemViewType(int position) {
        return checkItemList.get(position).getViewType();
    }
}
