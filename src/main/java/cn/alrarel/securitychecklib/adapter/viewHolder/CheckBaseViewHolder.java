/*
 * Common RecyclerView holder type for checklist rows, so an adapter can call bindData on any row.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.securitychecklib.bean.CheckItem;

public class CheckBaseViewHolder extends RecyclerView.ViewHolder {
    public CheckBaseViewHolder(View view) {
        super(view);
    }

    /**
     * Does nothing by default, so subclasses with nothing to fill can keep this.
     */
    public void bindData(CheckItem checkItem) {

    }
}
