/*
 * Shows the entries of the shared DataFactory.addedList as icon-and-label tiles, leaving out the
 * list's last entry. Taps are passed to two listeners that the caller supplies. The status value,
 * set at construction or through setStatus, decides whether delete buttons appear. Both listeners
 * must be set before any tile is tapped, because the click handlers call them without a null
 * check. Tiles with ids 35 to 38 also show a count badge read from EsApp.tmsAuditNum.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.carrier.widgets.OnItemClickListener;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

public class TopEditRecyclerViewAdapter extends RecyclerView.Adapter<TopEditRecyclerViewAdapter.ViewHolder>{
    private int status;//0为排序，1为添加和删除
    private OnItemClickListener delListener;
    private OnItemClickListener mOnitemClickListener;

    public TopEditRecyclerViewAdapter(int status){
        this.status = status;
    }

    public void setStatus(int status){
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, the layout_* attributes of the item's root are not applied, so the
        // RecyclerView's layout manager supplies default layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycle_view_top2, null);
        return new TopEditRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes addedList directly. Because getItemCount excludes the last entry,
        // position never reaches it.
        HomeItemBean homeItemBean = DataFactory.addedList.get(position);
        Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), homeItemBean.getIconName());
        holder.mTvTags.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        holder.mTvTags.setText(homeItemBean.getName());
        holder.mTvTags.setTag(homeItemBean);
        holder.deleteBtn.setTag(homeItemBean);
        // The listener captures the position from bind time rather than the holder's current
        // adapter position. If entries move without a rebind, the callback reports the old index.
        holder.mTvTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnitemClickListener.onItemClick(view,position);
            }
        });

        // The delete button shows only outside sort mode (status not 0) and for items whose type
        // is 90 or less. For example, status 1 with type 95 hides it. INVISIBLE rather than GONE
        // keeps the tile's layout the same.
        if(status!=0&&homeItemBean.getType()<=90){
            holder.deleteBtn.setVisibility(View.VISIBLE);
        }else {
            holder.deleteBtn.setVisibility(View.INVISIBLE);
        }
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delListener.onItemClick(view,position);
            }
        });

        // Ids 35 to 38 each map to one audit count. When tmsAuditNum is null, or the id is outside
        // that range, the badge is hidden. Rebinding a recycled holder therefore never leaves an
        // old badge showing.
        if(homeItemBean.getId()>34&&homeItemBean.getId()<39&&EsApp.tmsAuditNum!=null){
            switch (homeItemBean.getId()){
                case 35:
                    setTextNum(holder.ems_ll,holder.ems_tv,EsApp.tmsAuditNum.getCostBillNum());
                    break;
                case 36:
                    setTextNum(holder.ems_ll,holder.ems_tv,EsApp.tmsAuditNum.getSettlementNum());
                    break;
                case 37:
                    setTextNum(holder.ems_ll,holder.ems_tv,EsApp.tmsAuditNum.getVoiceNum());
                    break;
                case 38:
                    setTextNum(holder.ems_ll,holder.ems_tv,EsApp.tmsAuditNum.getPaymentApplyBillNum());
                    break;
                default:
                    UIHelper.hideViews(holder.ems_ll);
            }
        }else {
            UIHelper.hideViews(holder.ems_ll);
        }
    }

    @Override
    public int getItemCount() {
        return DataFactory.addedList.size() - 1;//addedList的最后一项不显示
    }

    public void setOnItemClickListenter(OnItemClickListener listenter){
        this.mOnitemClickListener = listenter;
    }

    public void setDelListener(OnItemClickListener delListener){
        this.delListener = delListener;
    }


    /**
     * 数字角标的显示与隐藏
     */
    void setTextNum(View ll, TextView numTextView, Integer num){
        // A null, zero or negative count hides the badge. Counts above 99 are capped in the text,
        // so 150 shows "99+" and 7 shows "7".
        if(num!=null&&num>0){
            UIHelper.showViews(ll);
            if(num>99){
                numTextView.setText("99+");
            }else {
                numTextView.setText(""+num);
            }
        }else {
            UIHelper.hideViews(ll);
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the adapter.
     * ButterKnife.bind fills the annotated fields through the generated ViewBinding class.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_tv_tags)
        TextView mTvTags;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;
        @BindView(R.id.ems_tv)
        TextView ems_tv;
        @BindView(R.id.ems_ll)
        View ems_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
