/*
 * Fills RecyclerView rows for payment applications and opens the detail screen when a row is
 * tapped. onBindViewHolder writes the code, date, names, payment method and amount. It shows each
 * remark block only when it has text, then styles the row by auditing status: 3 is passed, 0 is
 * rejected, and 1 and 2 are pending with an action button. A tap passes the id, status, audit
 * remark and data version to PaymentApplyDetailActivity in a Bundle.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.PaymentApplyActivity;
import cn.alrarel.carrier.auditmanage.PaymentApplyDetailActivity;
import cn.alrarel.carrier.bean.PaymentApplyBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentApplyAdapter extends RecyclerView.Adapter<PaymentApplyAdapter.MyViewHolder> {
    /**
     * The empty list is replaced in the constructor, so the adapter reads the caller's list by
     * reference.
     */
    private List<PaymentApplyBean> list = new ArrayList<>();
    /**
     * Used only as the context that launches the detail screen.
     */
    private PaymentApplyActivity activity;

    public PaymentApplyAdapter(List<PaymentApplyBean> list, PaymentApplyActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_apply, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PaymentApplyBean costBillBean = this.list.get(position);
        holder.costBillCode_tips.setText("付款单号: ");
        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getPaymentApplyCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreateDate()));
        holder.carrierName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCarrierName()));
        holder.createPersonName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreatePersonName()));
        // Method codes 1 to 4 map to "现金", "转账", "承兑" and "油卡预付", and 0 clears the text. Any other
        // code leaves the view unchanged.
        switch (costBillBean.getPaymentMethod()) {
            case 0:
                holder.paymentMethod_tv.setText("");
                break;
            case 1:
                holder.paymentMethod_tv.setText("现金");
                break;
            case 2:
                holder.paymentMethod_tv.setText("转账");
                break;
            case 3:
                holder.paymentMethod_tv.setText("承兑");
                break;
            case 4:
                holder.paymentMethod_tv.setText("油卡预付");
                break;
        }
        // The amount view gets its caption and is made visible on every bind because the default
        // status branch below may have hidden it on a recycled row.
        holder.requestPaymentMoney_tv.setTypeText("申请金额");
        holder.requestPaymentMoney_tv.setText(costBillBean.getRequestPaymentMoneyStr());
        UIHelper.showViews(holder.requestPaymentMoney_tv);
        // Each remark block is shown only when its text is non-empty and hidden otherwise, so a
        // recycled row never keeps an earlier record's remark.
        if (MyStringUtil.isNotEmpty(costBillBean.getRemark())) {
            holder.remark_tv.setText(costBillBean.getRemark());
            UIHelper.showViews(holder.remark_ll);
        } else {
            UIHelper.hideViews(holder.remark_ll);
        }
        if(MyStringUtil.isNotEmpty(costBillBean.getAuditingStr())){
            holder.oper_remark_tv.setText(costBillBean.getAuditingStr());
            UIHelper.showViews(holder.oper_remark_ll);
        }else  {
            UIHelper.hideViews(holder.oper_remark_ll);
        }
        // One status sets four things together: the label, the amount and unit colour, the action
        // button, and the strip colour. Both pending states share one colour and differ only in
        // the button text. The button is hidden for 3 and 0.
        switch (costBillBean.getAuditingStatus()) {
            case 3:  //已通过
                holder.status_tv.setText("已通过");
                holder.status_tv.setTextColor(0xff25c189);
                holder.requestPaymentMoney_tv.setTextcolor(0xff25c189);
                holder.requestPaymentMoney_tv.setUnitTextcolor(0xff25c189);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xff25c189);
                break;
            case 0:  //已驳回
                holder.status_tv.setText("已驳回");
                holder.status_tv.setTextColor(0xffff0402);
                holder.requestPaymentMoney_tv.setTextcolor(0xffff0402);
                holder.requestPaymentMoney_tv.setUnitTextcolor(0xffff0402);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xffff0402);
                break;
            case 1:   //待市场审核
                holder.status_tv.setText("待市场审核");
                holder.status_tv.setTextColor(0xffffb200);
                holder.requestPaymentMoney_tv.setTextcolor(0xffffb200);
                holder.requestPaymentMoney_tv.setUnitTextcolor(0xffffb200);
                holder.status_bt.setText("市场审核");
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xffffb200);
                break;
            case 2:    //待财务审核
                holder.status_tv.setText("待财务审核");
                holder.status_tv.setTextColor(0xffffb200);
                holder.requestPaymentMoney_tv.setTextcolor(0xffffb200);
                holder.requestPaymentMoney_tv.setUnitTextcolor(0xffffb200);
                holder.status_bt.setText("财务审核");
                UIHelper.showViews(holder.status_bt);

                holder.left_line.setBackgroundColor(0xffffb200);
                break;
            // An unknown status blanks the label and hides the button, the amount and both remark
            // blocks, overriding the visibility set above. Colours are not reset.
            default:
                holder.status_tv.setText("");
                UIHelper.hideViews(holder.status_bt, holder.requestPaymentMoney_tv, holder.oper_remark_ll, holder.remark_ll);
                break;
        }

        // The listener is set again per bind so it reads the record now at this position. Rows
        // with an unknown status still open the detail screen.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", costBillBean.getId());
                // The status is sent as text. For example, status 2 becomes "2".
                bundle.putString("auditResult", costBillBean.getAuditingStatus() + "");
                bundle.putString("operRemark", costBillBean.getAuditingStr() );
                bundle.putString("dataVersion", costBillBean.getDataVersion());
                UIHelper.startActivity(activity, PaymentApplyDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts through the adapter's reference to the caller's list.
        return list.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createPersonName_tv)
        TextView createPersonName_tv;
        @BindView(R.id.carrierName_tv)
        TextView carrierName_tv;
        @BindView(R.id.oper_remark_ll)
        View oper_remark_ll;
        @BindView(R.id.oper_remark_tv)
        TextView oper_remark_tv;
        @BindView(R.id.costBillCode_tips)
        TextView costBillCode_tips;
        @BindView(R.id.costBillCode_tv)
        TextView costBillCode_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.requestPaymentMoney_tv)
        MoneyTextView requestPaymentMoney_tv;
        @BindView(R.id.remark_ll)
        View remark_ll;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.status_bt)
        NormalSubmitView status_bt;
        @BindView(R.id.left_line)
        TextView left_line;
        @BindView(R.id.paymentMethod_tv)
        TextView paymentMethod_tv;
        /**
         * Not annotated: it is set by hand in the constructor, holds the same view as the
         * inherited itemView, and is the target of the row click listener.
         */
        View itemview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemview = itemView;
        }
    }
}
