/*
 * Renders home menu entries as tiles with the icon above the label, and forwards each tap with the
 * bound position to an OnItemClickListener. Entries with ids 35 to 38 also show a count badge
 * taken from EsApp.tmsAuditNum once that object exists. Counts above 99 show as "99+", and zero or
 * null hides the badge. setOnItemClickListenter must be called before the first tap, because the
 * click handler calls the listener without a null check.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.carrier.widgets.OnItemClickListener;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import java.util.List;

public class SelectHomeItemAdapter extends RecyclerView.Adapter<SelectHomeItemAdapter.ViewHolder> {
    private List<HomeItemBean> mList;

    private OnItemClickListener mOnitemClickListener;

    public SelectHomeItemAdapter(List<HomeItemBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied, and RecyclerView supplies default layout params.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_selected, null);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getIconName() must return a drawable resource id, because it is passed straight to
        // ContextCompat.getDrawable.
        Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), mList.get(position).getIconName());

        // Putting the drawable in the top slot places the icon above the label text.
        holder.mTvTags.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        holder.mTvTags.setText(mList.get(position).getName());

        holder.mTvTags.setTag(mList.get(position));
        holder.mTvTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what the listener receives. The tag set
                // above carries the bean for anyone who reads the view.
                mOnitemClickListener.onItemClick(v, position);
            }
        });

        // Only ids strictly between 34 and 39, that is 35 to 38, show a badge, and only after
        // tmsAuditNum is set. Every other case hides the badge so a recycled tile does not keep a
        // stale count.
        if (mList.get(position).getId() > 34 && mList.get(position).getId() < 39
                && EsApp.tmsAuditNum != null) {
            switch (mList.get(position).getId()) {
                case 35:
                    setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getCostBillNum());
                    break;
                case 36:
                    setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getSettlementNum());
                    break;

                case 37:
                    setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getVoiceNum());
                    break;
                case 38:
                    setTextNum(holder.ems_ll, holder.ems_tv, EsApp.tmsAuditNum.getPaymentApplyBillNum());
                    break;

                default:
                    UIHelper.hideViews(holder.ems_ll);
                    break;
            }
        } else {
            UIHelper.hideViews(holder.ems_ll);
        }
    }

    /**
     * Null or non-positive counts hide the badge container. A count from 1 to 99 shows its digits,
     * for example 7 shows "7", while 150 shows "99+".
     */
    void setTextNum(View e, TextView t,Integer num) {
        if (num != null && num > 0) {
            UIHelper.showViews(e);

            if (num > 99) {
                t.setText("99+");
            } else {
                t.setText("" + num);
            }
        } else {
            UIHelper.hideViews(e);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stores the one listener that every tile tap is forwarded to. Calling it again replaces the
     * earlier listener.
     */
    public void setOnItemClickListenter(OnItemClickListener onItemClickListenter) {
        this.mOnitemClickListener = onItemClickListenter;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_tv_tags)
        TextView mTvTags;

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
