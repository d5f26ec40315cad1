/*
 * Shows security-check records in a RecyclerView, one card per SecurityCheckBean, and opens the
 * detail screen for a tapped card. onCreateViewHolder inflates the row, and the holder binds its
 * views through ButterKnife. onBindViewHolder then copies one bean's fields into those views and
 * sets their visibility and icons. The list and activity passed to the constructor are stored by
 * reference, so later list changes appear only after the adapter is notified.
 */
package cn.alrarel.securitychecklib.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.SecurityCheckDetailActivity;
import cn.alrarel.securitychecklib.bean.SecurityCheckBean;

import java.util.List;

public class SecurityCheckAdapter extends RecyclerView.Adapter<SecurityCheckAdapter.MyViewHolder> {

    private List<SecurityCheckBean> dataList;
    private Activity activity;

    public SecurityCheckAdapter(Activity activity,List<SecurityCheckBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_security_check_list_item, parent, false);

        MyViewHolder mHolder = new MyViewHolder(v);

        return mHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows are recycled, so every view is set on each bind, including the hidden and cleared
        // cases; otherwise a previous record's state would remain.
        final SecurityCheckBean taskBean = dataList.get(position);
        holder.locationTv.setText(taskBean.getExamTempName());
        holder.taskAssignUserNameTv.setText(taskBean.getMainObject());
        holder.taskAssignDateTv.setText(taskBean.getCreateDate());
        holder.basicFactsTv.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(taskBean.getCheckContent())));
        holder.imgNumTv.setText(taskBean.getImgNum());
        // The image count is hidden when it is "1", "0" or blank and shown otherwise; for example
        // "3" shows and "0" hides.
        if("1".equals(taskBean.getImgNum()) || "0".equals(taskBean.getImgNum()) || taskBean.getImgNum().trim().length() == 0){
            holder.imgNumTv.setVisibility(View.GONE);
        }else {
            holder.imgNumTv.setVisibility(View.VISIBLE);
        }
        // The notes block shows only when the check content has non-blank text; null or whitespace
        // hides it.
        if(taskBean.getCheckContent() == null || taskBean.getCheckContent().trim().length() == 0){
            holder.notesLy.setVisibility(View.GONE);
        }else {
            holder.notesLy.setVisibility(View.VISIBLE);
        }
        //处理状态
        if("1".equals(taskBean.getHandleState())){
            holder.statusIv.setImageResource(R.drawable.icon_zt_clz);
        }else if("2".equals(taskBean.getHandleState())){
            holder.statusIv.setImageResource(R.drawable.icon_zt_ywc);
        }else {
            holder.statusIv.setImageDrawable(null);
        }

        //图片结果
        if("1".equals(taskBean.getPassStatus())){
            holder.img1.setBackgroundResource(R.drawable.jg_hg);
        }else {
            holder.img1.setBackgroundResource(R.drawable.jg_bhg);
        }

        ImageLoadUtil.intoImageView(taskBean.getImgUrl(), holder.dangerIv);

        // A new listener is set on every bind so it captures this position's bean, and it passes
        // that bean's id to the detail screen under the extra key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity,SecurityCheckDetailActivity.class).putExtra("id",taskBean.getId()));
            }
        });

        holder.xgrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are not private, so the binding
     * class can assign them.
     */
    static
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.taskAssignUserNameTv)
        TextView taskAssignUserNameTv;
        @BindView(R.id.taskAssignDateTv)
        TextView taskAssignDateTv;
        @BindView(R.id.basicFactsTv)
        TextView basicFactsTv;
        @BindView(R.id.imgNumTv)
        TextView imgNumTv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.dangerIv)
        ImageView dangerIv;
        @BindView(R.id.xgrTv)
        TextView xgrTv;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.notesLy)
        LinearLayout notesLy;

        MyViewHolder(View view) {
            super(view);

            // Fills the annotated fields through the matching ViewBinding class before any bind
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

}
