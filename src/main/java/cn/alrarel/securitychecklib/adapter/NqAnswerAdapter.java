/*
 * Builds the item list of ExecuteNqDangerActivity from CheckItem entries and picks a holder by
 * each entry's getViewType. Type 1 is a group title, 2 a gray spacer, 3 a location row, 4 the
 * photo section, 5 a description row, and any other value an answer row. Every holder extends
 * CheckBaseViewHolder, and onBindViewHolder hands it the entry at its position through bindData.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteNqDangerActivity;
import cn.alrarel.securitychecklib.adapter.viewHolder.CheckBaseViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.CheckTypeViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.DescViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.GrayBlankViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.LocViewHolder;
import cn.alrarel.securitychecklib.adapter.viewHolder.NqDangerViewHolder;
import cn.alrarel.securitychecklib.bean.CheckItem;

import java.util.List;

public class NqAnswerAdapter extends RecyclerView.Adapter<CheckBaseViewHolder> {

    private ExecuteNqDangerActivity activity;
    private List<CheckItem> checkItemList;
    private RvViewHolder rvViewHolder;

    /**
     * Holds the activity's getCpv view inside the item_nq_photo row, whose root must be a
     * LinearLayout for the cast to succeed.
     */
    static class RvViewHolder extends CheckBaseViewHolder {
        public RvViewHolder(ExecuteNqDangerActivity activity, View view) {
            super(view);
            ((LinearLayout) view).addView(activity.getCpv());
        }
    }


    public NqAnswerAdapter(ExecuteNqDangerActivity activity, List<CheckItem> checkItemList) {
        this.activity = activity;
        this.checkItemList = checkItemList;
    }

    @Override
    public CheckBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new CheckTypeViewHolder(inflate(parent, R.layout.group_title));
        } else if (viewType == 2) {
            return new GrayBlankViewHolder(inflate(parent, R.layout.gray_blank));
        } else  if (viewType == 3) {
            return new LocViewHolder(inflate(parent, R.layout.item_nq_loc));
       }else  if (viewType == 4) {
            // 照片视图只创建一次并复用
            if (rvViewHolder == null){
                // A view can have only one parent, so adding the activity's getCpv view to a
                // second row would throw; creating this holder once avoids that.
                rvViewHolder= new RvViewHolder(activity, inflate(parent, R.layout.item_nq_photo));
            }
            return rvViewHolder;
        }else if(viewType==5){
            return new DescViewHolder(inflate(parent, R.layout.item_nq_desc));
        }else {
            // Answer rows receive the activity as well as their view.
            return new NqDangerViewHolder(activity, inflate(parent, R.layout.item_nq_answer));
        }
    }

    private View inflate(ViewGroup parent, int itemId) {
        return LayoutInflater.from(parent.getContext()).inflate(itemId, parent, false);
    }

    @Override
    public void onBindViewHolder(CheckBaseViewHolder holder, int position) {
        // Non-recyclable holders are not put back into RecyclerView's pool for reuse at another
        // position, so each row keeps its own views and state.
        holder.setIsRecyclable(false);
        holder.bindData(checkItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return checkItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder switches on.
        return checkItemList.get(position).getViewType();
    }
}
