/*
 * Shows a list of cost bills in a RecyclerView, one row per bill, and opens the audit detail
 * screen for a tapped row. Rows are inflated in onCreateViewHolder and their views are bound by
 * ButterKnife in MyViewHolder. onBindViewHolder then fills each row from the bill at that position
 * and picks the status text, colors and button from the bill's numeric status. The caller's list
 * is held by reference, and the status set through setStatus is shared by every row's click
 * handler.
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
import cn.alrarel.carrier.auditmanage.CostAuditActivity;
import cn.alrarel.carrier.auditmanage.CostAuditDetailActivity;
import cn.alrarel.carrier.bean.CostBillBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class CostCheckAdapter extends RecyclerView.Adapter<CostCheckAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and getItemCount and onBindViewHolder
     * read it directly, so later changes by the caller need a notify call before they show.
     */
    private List<CostBillBean> list = new ArrayList<>();
    private CostAuditActivity activity;

    public CostCheckAdapter(List<CostBillBean> list, CostAuditActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_check,parent,false);

        return new CostCheckAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final CostBillBean costBillBean = list.get(position);
        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCostBillCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreateDate()));
        holder.driverName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getDriverName()));
        holder.vehicleLicense_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getVehicleLicense()));
        // The money view is shown on every bind because the default status branch below hides it
        // and rows are reused.
        holder.expenseMoney_tv.setTypeText("报销金额");
        holder.expenseMoney_tv.setText(costBillBean.getExpenseMoney());
        UIHelper.showViews(holder.expenseMoney_tv);
        // An empty remark hides its row; the else branch matters because a recycled row may still
        // show an earlier bill's remark.
        if (MyStringUtil.isNotEmpty(costBillBean.getRemark())) {
            UIHelper.showViews(holder.remark_ll);
            holder.remark_tv.setText(costBillBean.getRemark());
        } else {
            UIHelper.hideViews(holder.remark_ll);
        }
        // Statuses 0, 1 and 5 are pending steps (operations, finance and cashier review) that show
        // a review button and share one color. Status 2 is approved, with another color and no
        // button. Any other value blanks the status text and hides both the button and the amount.
        switch (costBillBean.getStatus()) {
            case 0:
                holder.status_tv.setText("待运营审核");
                holder.status_tv.setTextColor(0xFFFFB200);
                holder.expenseMoney_tv.setTextcolor(0xFFFFB200);
                holder.expenseMoney_tv.setUnitTextcolor(0xFFFFB200);
                holder.status_bt.setText("运营审核");
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xFFFFB200);
                break;
            case 1:
                holder.status_tv.setText("待财务审核");
                holder.status_bt.setText("财务审核");
                holder.status_tv.setTextColor(0xFFFFB200);
                holder.expenseMoney_tv.setTextcolor(0xFFFFB200);
                holder.expenseMoney_tv.setUnitTextcolor(0xFFFFB200);
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xFFFFB200);
                break;
            case 2:
                holder.status_tv.setText("已通过");
                holder.status_tv.setTextColor(0xFF25C189);
                holder.expenseMoney_tv.setTextcolor(0xFF25C189);
                holder.expenseMoney_tv.setUnitTextcolor(0xFF25C189);
                UIHelper.hideViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xFF25C189);
                break;
            case 5:
                holder.status_tv.setText("待出纳审核");
                holder.status_bt.setText("出纳审核");
                holder.status_tv.setTextColor(0xFFFFB200);
                holder.expenseMoney_tv.setTextcolor(0xFFFFB200);
                holder.expenseMoney_tv.setUnitTextcolor(0xFFFFB200);
                UIHelper.showViews(holder.status_bt);
                holder.left_line.setBackgroundColor(0xFFFFB200);
                break;
            default:
                holder.status_tv.setText("");
                UIHelper.hideViews(holder.status_bt,holder.expenseMoney_tv);
        }

        // A new listener is set on each bind and replaces the one left from the row's previous
        // bill.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", costBillBean.getId());
                // auditResult carries the bill status as a string, so 5 becomes "5". status is the
                // adapter field as it stands when the row is tapped, not when the row was bound.
                bundle.putString("auditResult", costBillBean.getStatus() + "");
                bundle.putInt("status",status);
                bundle.putString("dataVersion",costBillBean.getDataVersion());
                UIHelper.startActivity(activity,CostAuditDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Status for the whole list, passed on to the detail screen; it stays 0 until setStatus is
     * called.
     */
    int status;
    public void setStatus(int status) {
        this.status = status;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.costBillCode_tv)
        TextView costBillCode_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.driverName_tv)
        TextView driverName_tv;
        @BindView(R.id.vehicleLicense_tv)
        TextView vehicleLicense_tv;
        @BindView(R.id.expenseMoney_tv)
        MoneyTextView expenseMoney_tv;
        @BindView(R.id.remark_ll)
        View remark_ll;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.status_bt)
        NormalSubmitView status_bt;
        @BindView(R.id.left_line)
        TextView left_line;
        /**
         * Keeps the row root so that onBindViewHolder can attach the click listener to it.
         */
        View itemview;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before any bind call, because onBindViewHolder dereferences
            // these fields.
            ButterKnife.bind(this, itemView);
            this.itemview = itemView;
        }
    }

}
