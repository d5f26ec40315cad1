/*
 * Shows DangerBean records as rows of the item_hidden_danger layout and opens the detail screen
 * for a tapped record. onCreateViewHolder inflates a row, and its holder fills its view fields
 * through ButterKnife. onBindViewHolder copies the text fields, maps the status code to a badge
 * drawable, loads the record image into dangerIv and attaches a click listener. activity and
 * dataList are not declared here; the constructor passes them to BaseRecyclerAdapter, and the row
 * count is dataList's size.
 */
package cn.alrarel.securitychecklib.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.HiddenDetailsActivity;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerBean;

import java.util.List;

/**
 * 隐患录入列表
 */
public class HiddenDangerAdapter extends BaseRecyclerAdapter<DangerBean, HiddenDangerAdapter.MyViewHolder> {

    public HiddenDangerAdapter(BaseXRecyclerViewActivity activity, List<DangerBean> dataList) {
        super(activity, dataList);
    }

    @Override
    public HiddenDangerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hidden_danger, parent, false);
        HiddenDangerAdapter.MyViewHolder vh = new HiddenDangerAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(HiddenDangerAdapter.MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture the bean for this position.
        final DangerBean dangerBean=dataList.get(position);
        holder.sourceTv.setText(dangerBean.getSourcetxt());
        holder.locationTv.setText(dangerBean.getLocation());
        holder.findDateTv.setText(dangerBean.getFindDate());
        // Basic facts are rendered as HTML markup, after passing through
        // MyStringUtil.isEmptyToStr, so tags in the text style the row.
        holder.basicFactsTv.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(dangerBean.getBasicFacts())));
        holder.imgNumTv.setText(dangerBean.getImgNum());
        // An image count of exactly "1" hides the counter, and any other value, including null,
        // shows it. Both branches set visibility because a reused holder keeps the state left by
        // the previous row.
        if ("1".equals(dangerBean.getImgNum())){
            holder.imgNumTv.setVisibility(View.GONE);
        }else {
            holder.imgNumTv.setVisibility(View.VISIBLE);
        }
        // Status codes "1" to "6" each pick a badge. Any other code sets no image, so statusIv
        // keeps whatever drawable it last had.
        if ("1".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_wsh);
        }else if ("2".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_ybh);
        }else if ("3".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_ysh);
        }else if ("4".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_zgz);
        }else if ("5".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_yzg);
        }else if ("6".equals(dangerBean.getStatus())){
            holder.statusIv.setImageResource(R.drawable.zt_yxh);
        }
        ImageLoadUtil.intoImageView(dangerBean.getImgUrl(),holder.dangerIv);
        // The row opens HiddenDetailsActivity with the record id and isrecorde set to true;
        // HiddenDangerTaskAdapter opens the same screen without that flag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, HiddenDetailsActivity.class)
                        .putExtra("isrecorde",true)
                        .putExtra("id",dangerBean.getId()));
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sourceTv)
        TextView sourceTv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.findDateTv)
        TextView findDateTv;
        @BindView(R.id.basicFactsTv)
        TextView basicFactsTv;
        @BindView(R.id.imgNumTv)
        TextView imgNumTv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.dangerIv)
        ImageView dangerIv;

        MyViewHolder(View view) {
            super(view);
            // The annotated fields stay null until this call fills them through
            // HiddenDangerAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
