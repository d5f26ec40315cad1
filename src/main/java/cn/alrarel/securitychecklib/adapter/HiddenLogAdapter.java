/*
 * Renders a hidden danger's operation log as a vertical timeline. Each row shows time, date and
 * the operation text, and the first keyword found among 分配, 整改 and 驳回 is drawn green and
 * underlined by TextClick. Tapping the text passes the operation name and remark to
 * HiddenLogFragment.showPop. The last row hides the connecting line and shows round_iv1 when the
 * text contains 销号, otherwise round_iv. Other rows restore the visibilities their holder recorded
 * from the freshly inflated layout.
 */
package cn.alrarel.securitychecklib.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.hiddenDanger.DangerLog;
import cn.alrarel.securitychecklib.fragment.HiddenLogFragment;

import java.util.List;

/**
 * 日志页面list
 */
public class HiddenLogAdapter extends RecyclerView.Adapter<HiddenLogAdapter.MyViewHolder>{
    private HiddenLogFragment hiddenLogFragment;
    private List<DangerLog.LogListBean> logList;

    public HiddenLogAdapter(HiddenLogFragment hiddenLogFragment, List<DangerLog.LogListBean> logList) {
        this.hiddenLogFragment = hiddenLogFragment;
        this.logList = logList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fragment's activity supplies the inflater, so the fragment must be attached when
        // rows are created.
        return new MyViewHolder(LayoutInflater.from(hiddenLogFragment.getActivity())
                .inflate(R.layout.item_status_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DangerLog.LogListBean logListBean = logList.get(position);
        holder.hour.setText(logListBean.getOperateTime());
        holder.date.setText(logListBean.getOperateDate());
        // name stays empty when no keyword matches; indexOf("") then returns 0 and end is 0, so
        // the span is empty and nothing is highlighted.
        String name = "";
        // getOperateName must be non-null, since contains is called on it directly.
        String result = logListBean.getOperateName();
        if (result.contains("分配")){
            name = "分配";
        }else if (result.contains("整改")){
            name = "整改";

        }else if (result.contains("驳回")) {
            name = "驳回";
        }
        // For example, with result "已整改完成", name is "整改", so start is 1 and end is 3 and only
        // those two characters are styled.
        SpannableStringBuilder style = new SpannableStringBuilder(result);
        //设置文字的前景色
        int start = result.indexOf(name);
        int end = start + name.length();
        // TextClick only sets the color and underline; its onClick is empty, so taps are handled
        // by the listener set on the whole TextView below.
        style.setSpan(new TextClick(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.content.setText(style);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenLogFragment.showPop(logListBean.getOperateName(),logListBean.getRemark());
            }
        });
        // The last entry ends the timeline, so its connecting line is hidden and its marker
        // depends on whether the log reached 销号.
        if (position == logList.size() - 1){
            holder.line.setVisibility(View.GONE);
            if (result.contains("销号")){
                holder.round_iv1.setVisibility(View.VISIBLE);
                holder.round_iv.setVisibility(View.GONE);
            }else {
                holder.round_iv1.setVisibility(View.GONE);
                holder.round_iv.setVisibility(View.VISIBLE);
            }
        } else {
            // Restoring the layout defaults is needed because a holder last used for the final row
            // would otherwise keep its line hidden and its markers changed.
            holder.line.setVisibility(holder.lineVisibility);
            holder.round_iv.setVisibility(holder.roundIvVisibility);
            holder.round_iv1.setVisibility(holder.roundIv1Visibility);
        }
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.hour)
        TextView hour;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.round_iv)
        ImageView round_iv;
        @BindView(R.id.round_iv1)
        ImageView round_iv1;
        /**
         * These three fields hold the visibilities the layout had right after inflation, read
         * before any binding changes them.
         */
        int lineVisibility;
        int roundIvVisibility;
        int roundIv1Visibility;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            lineVisibility = line.getVisibility();
            roundIvVisibility = round_iv.getVisibility();
            roundIv1Visibility = round_iv1.getVisibility();
        }
    }

    /**
     * Green underlined styling for the keyword; taps on it do nothing here.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The color comes from the fragment's resources, so the fragment must be attached
            // while the text is drawn.
            ds.setColor(hiddenLogFragment.getResources().getColor(R.color.colorSelectGreen));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
