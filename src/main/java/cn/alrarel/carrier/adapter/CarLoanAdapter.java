/*
 * Shows CarLoanBean loan records in a RecyclerView and turns each record's auditing status into a
 * coloured label with at most one action button. onBindViewHolder fills the text fields, then
 * picks the visible button from the status. The operations-review and finance-review buttons open
 * OutVehicleLoanDetailActivity with operType 2 or 3 and the record id. The payment button asks for
 * confirmation before calling OutVehicleLoanActivity.dakuan. The list is kept by reference, so the
 * caller owns it and must notify the adapter after changing it.
 */
package cn.alrarel.carrier.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import cn.alrarel.carrier.auditmanage.OutVehicleLoanActivity;
import cn.alrarel.carrier.auditmanage.OutVehicleLoanDetailActivity;
import cn.alrarel.carrier.bean.CarLoanBean;
import cn.alrarel.es.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CarLoanAdapter extends RecyclerView.Adapter<CarLoanAdapter.MyViewHolder> {

    private List<CarLoanBean> list = new ArrayList<>();
    private Context context;
    /**
     * Serves as the dialog's context, as the receiver of dakuan and as the launcher of the detail
     * screen.
     */
    private OutVehicleLoanActivity activity;

    public CarLoanAdapter(List<CarLoanBean> list, Context context, OutVehicleLoanActivity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jiekuan_pt)
        PhoneHideTextView jiekuan_pt;
        @BindView(R.id.chuangjian_pt)
        PhoneHideTextView chuangjian_pt;
        @BindView(R.id.loan_code_tv)
        TextView loan_code_tv;
        @BindView(R.id.remark_tv)
        TextView remark_tv;
        @BindView(R.id.loan_money_tv)
        TextView loan_money_tv;
        @BindView(R.id.create_date_tv)
        TextView create_date_tv;
        @BindView(R.id.dakuan_tv)
        TextView dakuan_tv;
        @BindView(R.id.hekong_shenhe_tv)
        TextView hekong_shenhe_tv;
        @BindView(R.id.caiwu_shenhe_tv)
        TextView caiwu_shenhe_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_loan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listeners below can capture it. Each listener therefore acts on the
        // record that was bound at this moment.
        final CarLoanBean carLoanBean = list.get(position);
        holder.loan_code_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanCode()));
        holder.create_date_tv.setText(setData(carLoanBean.getCreateDate()));
        holder.loan_money_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanMoney()));
        holder.chuangjian_pt.setText(MyStringUtil.isEmptyToStr(carLoanBean.getCreatePersonName()));
        // PhoneHideTextView takes the display name through setText and the phone number separately
        // through setPhone. This is done for both the creator and the borrower.
        holder.chuangjian_pt.setPhone(MyStringUtil.isEmptyToStr(carLoanBean.getCreatePersonNamePhone()));
        holder.jiekuan_pt.setText(MyStringUtil.isEmptyToStr(carLoanBean.getLoanPeopleName()));
        holder.jiekuan_pt.setPhone(MyStringUtil.isEmptyToStr(carLoanBean.getLoanPeoplePhone()));
        // Holders are reused, so the else branch is needed: without it, a remark from an earlier
        // row would stay visible on a row that has none.
        if (MyStringUtil.isNotEmpty(carLoanBean.getRemark())) {
            UIHelper.showViews(holder.remark_tv);
            holder.remark_tv.setText(MyStringUtil.isEmptyToStr(carLoanBean.getRemark()));
        } else {
            UIHelper.hideViews(holder.remark_tv);
        }

        holder.dakuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button triggers the payment call. The cancel button has a null
                // listener and just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("是否确认打款？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.dakuan(carLoanBean.getId());
                    }
                });

                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        });
        holder.hekong_shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // operType 2 marks the operations-review path. The finance button below sends 3
                // under the same id key.
                bundle.putInt("operType", 2);
                bundle.putString("id", carLoanBean.getId());
                UIHelper.startActivity(activity, OutVehicleLoanDetailActivity.class, bundle);
            }
        });
        holder.caiwu_shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("operType", 3);
                bundle.putString("id", carLoanBean.getId());
                UIHelper.startActivity(activity, OutVehicleLoanDetailActivity.class, bundle);
            }
        });
        // All three action buttons are hidden first and then at most one is shown, so a reused
        // holder never keeps a button from another status. For example, status "2" gives the label
        // 待财务审核 and shows only caiwu_shenhe_tv. Status "0" gives 已驳回 and shows no button.
        if (MyStringUtil.isNotEmpty(carLoanBean.getAuditingStatus())) {
            UIHelper.showViews(holder.status_tv);
            UIHelper.hideViews(holder.hekong_shenhe_tv, holder.caiwu_shenhe_tv, holder.dakuan_tv);
            if ("0".equals(carLoanBean.getAuditingStatus())) {
                holder.status_tv.setText("已驳回");
            }
            if ("1".equals(carLoanBean.getAuditingStatus())) {
                holder.status_tv.setText("待运营审核");
                UIHelper.showViews(holder.hekong_shenhe_tv);
            }
            if ("2".equals(carLoanBean.getAuditingStatus())) {
                holder.status_tv.setText("待财务审核");
                UIHelper.showViews(holder.caiwu_shenhe_tv);
            }
            if ("3".equals(carLoanBean.getAuditingStatus())) {
                // Under status "3", any makeMoneyStatus other than "1", including an empty one,
                // counts as unpaid and shows the payment button.
                if ("1".equals(carLoanBean.getMakeMoneyStatus())) {
                    holder.status_tv.setText("已打款");
                } else {
                    holder.status_tv.setText("未打款");
                    UIHelper.showViews(holder.dakuan_tv);
                }
            }

            // The colour is chosen from the label text set just above, so these case strings must
            // match those labels exactly. 待运营审核 and 待财务审核 share one background and colour.
            switch (holder.status_tv.getText().toString()) {
                case "已驳回":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg);
                    holder.status_tv.setTextColor(Color.rgb(255, 97, 98));
                    break;
                case "待运营审核":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg2);
                    holder.status_tv.setTextColor(Color.rgb(207, 171, 0));
                    break;
                case "待财务审核":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg2);
                    holder.status_tv.setTextColor(Color.rgb(207, 171, 0));
                    break;
                case "已打款":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg3);
                    holder.status_tv.setTextColor(Color.rgb(86, 196, 159));
                    break;
                case "未打款":
                    holder.status_tv.setBackgroundResource(R.drawable.status_shape_bg4);
                    holder.status_tv.setTextColor(Color.rgb(159, 90, 0));
                    break;
            }
        } else {
            // When there is no status, the label and every action button are hidden, and the row
            // only shows information.
            UIHelper.hideViews(holder.status_tv, holder.hekong_shenhe_tv, holder.caiwu_shenhe_tv, holder.dakuan_tv);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reduces a timestamp string to its date part for the create-date column. The input must match
     * yyyy-MM-dd HH:mm:ss; its parsed time in milliseconds goes to UIHelper.formatDateStr with the
     * pattern yyyy-MM-dd. Empty input returns "" without parsing. Any exception, including a parse
     * failure, is caught and also gives "", so a malformed date shows a blank cell instead of
     * failing the bind.
     */
    String setData(String date) {
        if (MyStringUtil.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return UIHelper.formatDateStr(sdf.parse(date).getTime(), "yyyy-MM-dd");
        } catch (Exception e) {
            return "";
        }
    }

}
