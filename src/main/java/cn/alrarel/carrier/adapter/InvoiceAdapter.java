/*
 * Shows invoice records in a RecyclerView, one item_invoice row per InvoiceBean, with the row
 * views bound through ButterKnife in MyViewHolder. Each bind fills the text fields and shows or
 * hides the remark and rejection sections. It then colors the row by its audit result: "0"
 * pending, "1" approved, "2" rejected. Tapping a row opens InvoiceDetailActivity with the record's
 * id, audit result, shipper id, rejection note and data version in a Bundle.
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
import cn.alrarel.carrier.auditmanage.InvoiceActivity;
import cn.alrarel.carrier.auditmanage.InvoiceDetailActivity;
import cn.alrarel.carrier.bean.InvoiceBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list; the adapter reads that same list
     * object, so changes to it appear after a notify call.
     */
    private List<InvoiceBean> list = new ArrayList<>();
    /**
     * Used only as the Context for starting the detail screen.
     */
    private InvoiceActivity activity;

    public InvoiceAdapter(List<InvoiceBean> list, final InvoiceActivity activity) {
        this.list = list;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一次初始化时被调用，用来创建ViewHolder视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final InvoiceBean costBillBean = list.get(position);

        holder.costBillCode_tips.setText("开票单号: ");
        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getInvoiceCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreateDate()));
        holder.shipperName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getShipperName()));
        holder.carrierName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCarrierName()));
        holder.invoiceUser_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getInvoiceUser()));
        holder.createPersonName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreatePersonName()));

        holder.stayBillMoney_tv.setTypeText("开票金额");
        holder.stayBillMoney_tv.setText(costBillBean.getBillMoneyStr());
        // Shown on every bind because the default branch below hides it, and a recycled row may
        // come back with it hidden.
        UIHelper.showViews(holder.stayBillMoney_tv);

        // Both note sections are hidden when empty so a recycled row does not keep the previous
        // record's text.
        if(MyStringUtil.isNotEmpty(costBillBean.getRemark())){
            holder.remark_tv.setText(costBillBean.getRemark());
            UIHelper.showViews(holder.remark_ll);
        }else{
            UIHelper.hideViews(holder.remark_ll);
        }
        if (MyStringUtil.isNotEmpty(costBillBean.getDismissal())) {
            holder.oper_remark_tv.setText(costBillBean.getDismissal());
            UIHelper.showViews(holder.oper_remark_ll);
        } else {
            UIHelper.hideViews(holder.oper_remark_ll);
        }
        String auditResult = costBillBean.getAuditResult();
        // A switch on a String throws NullPointerException when auditResult is null, so each
        // record needs a non-null result. Each known state paints the status text, the amount, its
        // unit and the left bar with one shared color value.
        switch (auditResult) {
            case "0"://待审核
                holder.status_tv.setText("待财务审核");
                holder.status_tv.setTextColor(-19968);
                holder.stayBillMoney_tv.setTextcolor(-19968);
                holder.stayBillMoney_tv.setUnitTextcolor(-19968);
                holder.status_bt.setText("财务审核");
                // Only the pending state shows the finance-audit button; the approved and rejected
                // states hide it.
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(-19968);
                break;
            case "1"://已通过
                holder.status_tv.setText("已通过");
                holder.status_tv.setTextColor(-14302839);
                holder.stayBillMoney_tv.setTextcolor(-14302839);
                holder.stayBillMoney_tv.setUnitTextcolor(-14302839);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(-14302839);
                break;
            case "2"://已驳回
                holder.status_tv.setText("已驳回");
                holder.status_tv.setTextColor(-64510);
                holder.stayBillMoney_tv.setTextcolor(-64510);
                holder.stayBillMoney_tv.setUnitTextcolor(-64510);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(-64510);
                break;
            default:
                // Unknown results clear the status text and hide the button, the amount and both
                // note sections, which overrides what was shown above. The colors are not set in
                // this branch.
                holder.status_tv.setText("");
                UIHelper.hideViews(holder.status_bt, holder.stayBillMoney_tv, holder.oper_remark_ll, holder.remark_ll);
                break;
        }

        // A new listener is set on each bind and captures this position's bean, so a recycled row
        // opens the record it currently shows.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("id", costBillBean.getId());
                b.putString("auditResult", costBillBean.getAuditResult());
                b.putString("shipperId", costBillBean.getShipperId());
                // The rejection note travels under the key operRemark.
                b.putString("operRemark", costBillBean.getDismissal());
                b.putString("dataVersion", costBillBean.getDataVersion());
                UIHelper.startActivity(activity, InvoiceDetailActivity.class, b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the annotated ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.costBillCode_tv)
        TextView costBillCode_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.remark_ll)
        View remark_ll;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.status_bt)
        NormalSubmitView status_bt;
        @BindView(R.id.left_line)
        TextView left_line;
        @BindView(R.id.costBillCode_tips)
        TextView costBillCode_tips;
        @BindView(R.id.shipperName_tv)
        TextView shipperName_tv;
        @BindView(R.id.carrierName_tv)
        TextView carrierName_tv;
        @BindView(R.id.invoiceUser_tv)
        TextView invoiceUser_tv;
        @BindView(R.id.createPersonName_tv)
        TextView createPersonName_tv;
        @BindView(R.id.stayBillMoney_tv)
        MoneyTextView stayBillMoney_tv;
        @BindView(R.id.oper_remark_ll)
        View oper_remark_ll;
        @BindView(R.id.oper_remark_tv)
        TextView oper_remark_tv;

        /**
         * Kept so that onBindViewHolder can attach the row click listener.
         */
        View itemview;

        public MyViewHolder(View itemView) {
            super(itemView);
            // 绑定ButterKnife
            ButterKnife.bind(this, itemView);
            this.itemview = itemView;
        }
    }
}
