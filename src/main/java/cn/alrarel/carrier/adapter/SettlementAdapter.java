/*
 * Feeds a RecyclerView of settlement statements from a list of SettlementBean. onCreateViewHolder
 * inflates a row, and MyViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills the row's texts, shows or hides the remark and rejection blocks, and colours and labels
 * the row by its audit result. It also sets a click that opens SettlementDetailActivity with the
 * statement's keys. Because holders are reused for other positions, each bind sets both the shown
 * and the hidden state of the views it touches.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.SettlementActivity;
import cn.alrarel.carrier.auditmanage.SettlementDetailActivity;
import cn.alrarel.carrier.bean.SettlementBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, because the constructor replaces this initial
     * empty list. Changes the caller makes appear once the RecyclerView is notified.
     */
    private List<SettlementBean> list = new ArrayList<>();
    /**
     * Activity used to launch the detail screen when a row is clicked.
     */
    private SettlementActivity activity;

    public SettlementAdapter(List<SettlementBean> costBillList, SettlementActivity activity) {
        this.list = costBillList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SettlementBean costBillBean = list.get(position);

        holder.costBillCode_tips.setText("对账单号: ");
        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getStatementAccountCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreateDate()));
        holder.busAgentName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getBusAgentName()));
        holder.actualReceivableFreight_tv.setTypeText("实际应收运费");
        holder.actualReceivableFreight_tv.setText(costBillBean.getActualReceivableFreightStr());
        // Shown on every bind because the default audit branch below hides it, and a reused holder
        // may still carry that hidden state.
        UIHelper.showViews(holder.actualReceivableFreight_tv);

        //备注
        if (MyStringUtil.isNotEmpty(costBillBean.getRemark())) {
            holder.remark_tv.setText(costBillBean.getRemark());
            UIHelper.showViews(holder.remark_ll);
        }else{
            // Hidden explicitly, since a reused row may still show the remark of an earlier
            // statement.
            UIHelper.hideViews(holder.remark_ll);
        }

        //驳回原因
        if (MyStringUtil.isNotEmpty(costBillBean.getDismissal())) {
            holder.oper_remark_tv.setText(costBillBean.getDismissal());
            UIHelper.showViews(holder.oper_remark_ll);
        }else{
            UIHelper.hideViews(holder.oper_remark_ll);
        }

        // getAuditResult must not be null, since a switch on a null String throws
        // NullPointerException. Values 1 and 2 both mean waiting: status text, amount, unit and
        // side line share one colour, and the action button is visible with the step name. Value 3
        // uses a second colour and hides the button. Any other value clears the status text and
        // hides both the button and the amount.
        switch (costBillBean.getAuditResult()) {
            case "1":
                holder.status_tv.setText("待市场审核");
                holder.status_tv.setTextColor(0xffffb200);
                holder.actualReceivableFreight_tv.setTextcolor(0xffffb200);
                holder.actualReceivableFreight_tv.setUnitTextcolor(0xffffb200);
                holder.status_bt.setText("市场审核");
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xffffb200);
                break;
            case "2":
                holder.status_tv.setText("待财务审核");
                holder.status_bt.setText("财务审核");
                holder.status_tv.setTextColor(0xffffb200);
                holder.actualReceivableFreight_tv.setTextcolor(0xffffb200);
                holder.actualReceivableFreight_tv.setUnitTextcolor(0xffffb200);
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xffffb200);
                break;
            case "3":
                holder.status_tv.setText("已通过");
                holder.status_tv.setTextColor(0xff25c189);
                holder.actualReceivableFreight_tv.setTextcolor(0xff25c189);
                holder.actualReceivableFreight_tv.setUnitTextcolor(0xff25c189);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xff25c189);
                break;
            default:
                holder.status_tv.setText("");
                UIHelper.hideViews(holder.status_bt,holder.actualReceivableFreight_tv);
                break;
        }

        // The listener is replaced on each bind and captures this position's bean, so a reused row
        // opens the statement it now shows. The rejection reason is passed under the key
        // operRemark.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击详情
                Bundle bundle = new Bundle();
                bundle.putString("id", costBillBean.getId());
                bundle.putString("auditId", costBillBean.getAuditId());
                bundle.putString("auditResult", costBillBean.getAuditResult());
                bundle.putString("operRemark", costBillBean.getDismissal());
                bundle.putString("dataVersion", costBillBean.getDataVersion());
                UIHelper.startActivity(activity, SettlementDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.costBillCode_tv)
        TextView costBillCode_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.busAgentName_tv)
        TextView busAgentName_tv;
        @BindView(R.id.actualReceivableFreight_tv)
        MoneyTextView actualReceivableFreight_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.remark_ll)
        View remark_ll;

        @BindView(R.id.status_bt)
        NormalSubmitView status_bt;
        @BindView(R.id.costBillCode_tips)
        TextView costBillCode_tips;
        /**
         * Keeps the row view so onBindViewHolder can attach the click listener to the whole row.
         */
        View itemview;
        @BindView(R.id.left_line)
        TextView left_line;
        @BindView(R.id.oper_remark_ll)
        View oper_remark_ll;
        @BindView(R.id.oper_remark_tv)
        TextView oper_remark_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through the matching ViewBinding class, which fails if a
            // required view is absent from item_settlement.
            ButterKnife.bind(this, itemView);
            this.itemview = itemView;
        }

    }
}
