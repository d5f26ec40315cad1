/*
 * Shows a list of vehicle loan records in a RecyclerView, one driver_item_car_loan row per
 * CarLoanBean. onBindViewHolder fills in codes, amounts, people and dates. It switches the review
 * block and the status badge on or off from the auditing status, and it wires the edit and delete
 * buttons back to the owning OutVehicleLoanActivity. Editing opens AddOutVehicleLoanActivity with
 * the record's IDs, while deleting asks for confirmation and then calls the activity's delete
 * method. Dates arrive as full timestamps and are cut to the day by setData.
 */
package cn.alrarel.driver.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.driver.bean.CarLoanBean;
import cn.alrarel.driver.loan.AddOutVehicleLoanActivity;
import cn.alrarel.driver.loan.OutVehicleLoanActivity;
import cn.alrarel.es.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CarLoanAdapter extends RecyclerView.Adapter<CarLoanAdapter.MyViewHolder> {
    private List<CarLoanBean> list = new ArrayList<>();
    private Context context;
    private OutVehicleLoanActivity activity;

    public CarLoanAdapter(List<CarLoanBean> list, Context context, OutVehicleLoanActivity activity) {
        // The caller's list is used directly, so it must not change without notifying the adapter.
        // The context is stored, but the row handlers use the activity.
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public CarLoanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_item_car_loan, parent, false);
        return new CarLoanAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarLoanAdapter.MyViewHolder holder, int position) {
        // The record is final so the click handlers below can read this row's data.
        final CarLoanBean carLoanBean = list.get(position);
        // Each field passes through MyStringUtil.isEmptyToStr before display. The two
        // PhoneHideTextViews each receive a name as text and a phone number through setPhone.
        holder.loan_code_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanCode()));
        holder.create_date_tv.setText(setData(carLoanBean.getCreateDate()));
        holder.loan_money_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanMoney()));
        holder.chuangjian_pt.setText(MyStringUtil.isEmptyToStr(carLoanBean.getCreatePersonName()));
        holder.chuangjian_pt.setPhone(MyStringUtil.isEmptyToStr(carLoanBean.getCreatePersonNamePhone()));
        holder.jiekuan_pt.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanPeopleName()));
        holder.jiekuan_pt.setPhone(MyStringUtil.isEmptyToStr(carLoanBean.getLoanPeoplePhone()));
        // Each branch below shows or hides its view explicitly, because recycled rows would
        // otherwise keep the visibility set for an earlier record.
        if (MyStringUtil.isNotEmpty(carLoanBean.getRemark())){
            UIHelper.showViews(holder.remark_tv);
            holder.remark_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getRemark()));
        }else {
            UIHelper.hideViews(holder.remark_tv);
        }
        // Status "0" (rejected) shows the review time, the reviewer and the divider; any other
        // status hides them.
        if ("0".equals(carLoanBean.getAuditingStatus())){
            UIHelper.showViews(holder.ll,holder.ll2,holder.ll3,holder.line_tv);
            holder.auditing_time_tv.setText(setData(carLoanBean.getAuditingTime()));
            holder.auditing_people_name_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getAuditingPeopleName()));
            // Without a rejection reason only ll2 is hidden, and the rest of the review block
            // stays visible.
            if (MyStringUtil.isNotEmpty(carLoanBean.getAuditingStr())){
                holder.dahui_tv.setText(carLoanBean.getAuditingStr());
            }else {
                UIHelper.hideViews(holder.ll2);
            }
        }else {
            UIHelper.hideViews(holder.ll,holder.ll2,holder.ll3,holder.line_tv);
        }
        // Editing passes dispatchId, loanPeopleId and id in a Bundle to AddOutVehicleLoanActivity.
        holder.update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("dispatchId",carLoanBean.getDispatchId());
                bundle.putString("loanPeopleId",carLoanBean.getLoanPeopleId());
                bundle.putString("id",carLoanBean.getId());
                UIHelper.startActivity(activity, AddOutVehicleLoanActivity.class,bundle);
            }
        });
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs a confirmation dialog ("Delete this record?"). Only the positive
                // button calls activity.delete with the record id, and cancel just dismisses the
                // dialog.
                AlertDialog.Builder builder =new AlertDialog.Builder(activity);
                builder.setMessage("确定删除本条记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.delete(carLoanBean.getId());
                    }
                });
                builder.setNegativeButton("取消",null);
                builder.create().show();
            }
        });
        // Statuses 0 to 3 map to text: rejected, awaiting operations review and awaiting finance
        // review. For status 3 the text is paid when makeMoneyStatus is "1" and unpaid otherwise.
        if (MyStringUtil.isNotEmpty(carLoanBean.getAuditingStatus())){
            UIHelper.showViews(holder.status_tv);
            if ("0".equals(carLoanBean.getAuditingStatus())){
                holder.status_tv.setText("已驳回");
            }
            if ("1".equals(carLoanBean.getAuditingStatus())){
                holder.status_tv.setText("待运营审核");
            }
            if ("2".equals(carLoanBean.getAuditingStatus())){
                holder.status_tv.setText("待财务审核");
            }
            if ("3".equals(carLoanBean.getAuditingStatus())){
                if ("1".equals(carLoanBean.getMakeMoneyStatus())){
                    holder.status_tv.setText("已打款");
                }else {
                    holder.status_tv.setText("未打款");
                }
            }
            // The badge style is chosen from the text just set, so the switch labels must match
            // the strings above exactly. The two "awaiting review" statuses share one style.
            switch (holder.status_tv.getText().toString()){
                case "已驳回" :
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg);
                    holder.status_tv.setTextColor(0xFFFF6162);
                    break;
                case "待运营审核":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg2);
                    holder.status_tv.setTextColor(0xFFCFAB00);
                    break;
                case "待财务审核":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg2);
                    holder.status_tv.setTextColor(0xFFCFAB00);
                    break;
                case "已打款":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg3);
                    holder.status_tv.setTextColor(0xFF56C49F);
                    break;
                case "未打款":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg4);
                    holder.status_tv.setTextColor(0xFF9F5A00);
                    break;

            }
        }else {
            // An empty status hides the badge entirely.
            UIHelper.hideViews(holder.status_tv);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The generated binding class fills these fields when ButterKnife.bind runs in the
     * constructor, so the fields stay package-visible rather than private.
     */
    public class MyViewHolder   extends RecyclerView.ViewHolder{
        @BindView(R.id.jiekuan_pt)
        PhoneHideTextView jiekuan_pt;
        @BindView(R.id.chuangjian_pt)
        PhoneHideTextView chuangjian_pt;
        @BindView(R.id.update_tv)
        TextView update_tv;
        @BindView(R.id.delete_tv)
        TextView delete_tv;
        @BindView(R.id.dahui_tv)
        TextView dahui_tv;
        @BindView(R.id.auditing_people_name_tv)
        TextView auditing_people_name_tv;
        @BindView(R.id.loan_code_tv)
        TextView loan_code_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.auditing_time_tv)
        TextView auditing_time_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.loan_money_tv)
        TextView loan_money_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.ll)
        View ll;
        @BindView(R.id.ll2)
        View ll2;
        @BindView(R.id.ll3)
        View ll3;
        @BindView(R.id.line_tv)
        View line_tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "yyyy-MM-dd" by parsing it to milliseconds and
     * formatting it again. Empty input or any parse failure gives an empty string. A new
     * SimpleDateFormat is made on each call.
     */
    String setData(String data){
        if (MyStringUtil.isEmpty(data))return "";
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return UIHelper.formatDateStr(simpleDateFormat.parse(data).getTime(),"yyyy-MM-dd");
        }catch (Exception e){
            return "";
        }
    }


}
