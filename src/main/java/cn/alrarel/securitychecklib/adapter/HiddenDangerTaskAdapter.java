/*
 * Shows DangerTaskBean records as rows of the item_change layout and opens the hidden danger
 * behind a tapped task. onCreateViewHolder inflates a row, and its holder fills its view fields
 * through ButterKnife. onBindViewHolder copies location, assigner, assign date, deadline and basic
 * facts, sets the image counter and status badge, loads the image into dangerIv and attaches a
 * click listener. activity and dataList are not declared here; the constructor passes them to
 * BaseRecyclerAdapter, and the row count is dataList's size.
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
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerTaskBean;

import java.util.List;

/**
 * 隐患任务列表
 */
public class HiddenDangerTaskAdapter extends BaseRecyclerAdapter<DangerTaskBean, HiddenDangerTaskAdapter.MyViewHolder> {

    public HiddenDangerTaskAdapter(BaseXRecyclerViewActivity activity, List<DangerTaskBean> dataList) {
        super(activity, dataList);
    }

    @Override
    public HiddenDangerTaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change, parent, false);
        HiddenDangerTaskAdapter.MyViewHolder vh = new HiddenDangerTaskAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(HiddenDangerTaskAdapter.MyViewHolder holder, int position) {
        // Declared final so the click listener below can use this position's bean.
        final DangerTaskBean dangerBean=dataList.get(position);
        holder.locationTv.setText(dangerBean.getLOCATION());
        holder.taskAssignUserNameTv.setText(dangerBean.getTASKASSIGNUSERNAME());
        holder.taskAssignDateTv.setText(dangerBean.getTASKASSIGNDATE());
        holder.deadlineDateTv.setText(dangerBean.getDEADLINEDATE());
        // Basic facts are rendered as HTML markup after passing through MyStringUtil.isEmptyToStr.
        holder.basicFactsTv.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(dangerBean.getBASICFACTS())));
        holder.imgNumTv.setText(dangerBean.getIMGNUM());
        // A count of exactly "1" hides the counter. Both branches set visibility so that a reused
        // holder does not keep the previous row's state.
        if ("1".equals(dangerBean.getIMGNUM())){
            holder.imgNumTv.setVisibility(View.GONE);
        }else {
            holder.imgNumTv.setVisibility(View.VISIBLE);
        }
        // Task status codes map to different badges than in HiddenDangerAdapter: "1" to "4" each
        // pick one, and every other value clears the image. As a result, a reused holder never
        // keeps an old badge.
        if ("1".equals(dangerBean.getSTATUS())){
            holder.statusIv.setImageResource(R.drawable.zt_yxd);
        }else if ("2".equals(dangerBean.getSTATUS())){
            holder.statusIv.setImageResource(R.drawable.zt_yzg);
        }else if ("3".equals(dangerBean.getSTATUS())){
            holder.statusIv.setImageResource(R.drawable.zt_ybh);
        }else if ("4".equals(dangerBean.getSTATUS())){
            holder.statusIv.setImageResource(R.drawable.zt_yxh);
        }else {
            holder.statusIv.setImageDrawable(null);
        }
        ImageLoadUtil.intoImageView(dangerBean.getIMGURL(),holder.dangerIv);
        // The id sent is the hidden danger id, not a task id, so HiddenDetailsActivity shows the
        // underlying danger. No isrecorde extra is added, unlike HiddenDangerAdapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, HiddenDetailsActivity.class)
                        .putExtra("id",dangerBean.getHIDDENDANGERID()));
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.taskAssignUserNameTv)
        TextView taskAssignUserNameTv;
        @BindView(R.id.taskAssignDateTv)
        TextView taskAssignDateTv;
        @BindView(R.id.deadlineDateTv)
        TextView deadlineDateTv;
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
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
