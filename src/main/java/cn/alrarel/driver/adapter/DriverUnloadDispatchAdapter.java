/*
 * Shows one row per unloading dispatch on the work detail screen and routes taps on its buttons to
 * follow-up activities. onBindViewHolder fills each row from a WorkDetailBookNote and nests a
 * JobOrderAdapter for its job orders. It also stores the dispatch as the plain tag of all five
 * clickable views, so the one shared onClickListener can recover the tapped dispatch from the view
 * alone. Icons and the confirm text follow the dispatch's check-log, cost, other and order-status
 * codes. setFlag and setCostBillCode only store their values.
 */
package cn.alrarel.driver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.driver.loan.ExpenseReportActivity;
import cn.alrarel.driver.work.DownPoundsActivity;
import cn.alrarel.driver.work.DrivingLogActivity;
import cn.alrarel.driver.work.FinishPoundsActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 卸货作业调度
 */
public class DriverUnloadDispatchAdapter extends RecyclerView.Adapter<DriverUnloadDispatchAdapter.MyViewHolder> {
    private WorkDetailActivity workDetailActivity;
    /**
     * Held by reference; getItemCount and onBindViewHolder both read this same list.
     */
    private List<WorkDetailBookNote> dispatches;
    private String flag;
    String costBillCode;

    public DriverUnloadDispatchAdapter(WorkDetailActivity workDetailActivity, List<WorkDetailBookNote> dispatches) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = dispatches;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(workDetailActivity).inflate(R.layout.driver_item_dispatch_work,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkDetailBookNote dispatch = dispatches.get(position);
        holder.shipper.setText(dispatch.getShipperAgencyName());
        holder.zh.setText("卸货");
        holder.loadingPerson.setText(dispatch.getReceivingAlias());
        holder.tel.setPhone(dispatch.getReceivingContact());
        // A new JobOrderAdapter is built on every bind, so a recycled row always lists the job
        // orders of the dispatch it now shows.
        JobOrderAdapter adapter = new JobOrderAdapter(workDetailActivity, dispatch.getJobOrderList());
        holder.zuoyeList.setAdapter(adapter);
        // onClickListener casts these plain tags back to WorkDetailBookNote, so no other object
        // may be stored in them.
        holder.poundSingle.setTag(dispatch);
        holder.confirm_operate_tv.setTag(dispatch);
        holder.btnLogbook.setTag(dispatch);
        holder.btnCost.setTag(dispatch);
        holder.btnOther.setTag(dispatch);
        // Rows are numbered from 1 with two digits below ten: position 0 shows 01, position 8
        // shows 09, position 9 shows 10.
        holder.oderId.setText(position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
        holder.poundSingle.setOnClickListener(onClickListener);//磅单
        holder.confirm_operate_tv.setOnClickListener(onClickListener);//确认、确认卸货

        holder.btnLogbook.setOnClickListener(onClickListener);//出车前检查
        holder.btnCost.setOnClickListener(onClickListener);// 费用报销
        holder.btnOther.setOnClickListener(onClickListener);// 其他上传

        //出车前检查
        if (MyStringUtil.isNotEmpty(dispatch.getCheckLog()) && "0".equals(dispatch.getCheckLog())) {
            holder.btnLogbook.setTag(-1, 1);
            holder.btnLogbook.setImageResource(R.mipmap.btn_logbook_1);
        } else {
            holder.btnLogbook.setImageResource(R.mipmap.btn_logbook_2);
            holder.btnLogbook.setTag(-1, 0);
        }
        //费用报销
        if (MyStringUtil.isNotEmpty(dispatch.getCost()) && "3".equals(dispatch.getCost())) {
            holder.btnCost.setTag(-1, 1);
            holder.btnCost.setImageResource(R.mipmap.btn_cost_1);
        } else {
            holder.btnCost.setTag(-1, 0);
            holder.btnCost.setImageResource(R.mipmap.btn_cost_2);
        }
        //其他上传
        if (MyStringUtil.isNotEmpty(dispatch.getOther()) && "4".equals(dispatch.getOther())) {
            holder.btnOther.setTag(-1, 1);
            holder.btnOther.setImageResource(R.mipmap.btn_other_1);
        } else {
            holder.btnOther.setTag(-1, 0);
            holder.btnOther.setImageResource(R.mipmap.btn_other_2);
        }

        // The order status must be non-null because equals is called on it. Status "1" or "2"
        // shows the second pound icon and the confirm-unloading text; any other status shows the
        // uploaded icon and the view-or-edit text.
        if (!dispatch.getOrderStatus().equals("1") && !dispatch.getOrderStatus().equals("2")) {
            holder.poundSingle.setImageResource(R.mipmap.btn_pound_list_1);
            holder.confirm_operate_tv.setText("已上传卸货磅单，点击查看/修改");
        } else {
            holder.poundSingle.setImageResource(R.mipmap.btn_pound_list_2);
            holder.confirm_operate_tv.setText("确认卸货");
        }
    }

    @Override
    public int getItemCount() {
        return dispatches.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oder_id)
        TextView oderId;
        @BindView(R.id.shipper)
        TextView shipper;
        @BindView(R.id.zh)
        TextView zh;
        @BindView(R.id.loading_person)
        TextView loadingPerson;
        @BindView(R.id.confirm_operate_tv)
        Button confirm_operate_tv;
        @BindView(R.id.tel)
        PhoneHideTextView tel;
        @BindView(R.id.zuoye_list)
        MyListView zuoyeList;
        @BindView(R.id.pound_single)
        ImageView poundSingle;
        //出车前检查
        @BindView(R.id.btn_logbook)
        ImageView btnLogbook;
        //费用报销
        @BindView(R.id.btn_cost)
        ImageView btnCost;
        //其他上传
        @BindView(R.id.btn_other)
        ImageView btnOther;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * One listener instance serves every row: it reads the dispatch from the tapped view's tag and
     * branches on the view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast relies on onBindViewHolder having set a WorkDetailBookNote as the tag
            // before attaching this listener.
            WorkDetailBookNote tag = (WorkDetailBookNote) view.getTag();
            switch (view.getId()) {
                case R.id.confirm_operate_tv://确认、确认卸货
                case R.id.pound_single://磅单页面
                    // Status "1" only shows a toast asking for the loading pound slip first.
                    // Status "2" opens DownPoundsActivity for a result under
                    // WORK_DETAIL_ACTIVITY_REQUEST. Any other status opens FinishPoundsActivity
                    // with type "4" and the dispatch's job order ids.
                    if (tag.getOrderStatus().equals("1")) {
                        // A duration of 0 is the value of Toast.LENGTH_SHORT.
                        Toast.makeText(workDetailActivity, "请先上传装货磅单", 0).show();
                    } else if (tag.getOrderStatus().equals("2")) {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DownPoundsActivity.class)
                                .putExtra("dispatch", tag),Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    } else {
                        workDetailActivity.startActivity(new Intent(workDetailActivity, FinishPoundsActivity.class)
                                .putExtra("type", "4")
                                .putExtra("dispatchId", tag.getJobOrderIds()));
                    }
                    break;
                case R.id.btn_logbook://出车前检查
                    // Without at least one job order there is no owner id to pass, so the tap is
                    // ignored; otherwise the first job order's id is sent.
                    if (  tag == null||tag.getJobOrderList()==null||tag.getJobOrderList().size()==0){
                        return;
                    }
                    // type 0 with workType "0" opens DrivingLogActivity for the pre-departure
                    // check; the other-upload button below differs only in type 2 and its title.
                    workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrivingLogActivity.class)
                            .putExtra("owerId", tag.getJobOrderList().get(0).getId())
                            .putExtra("workType", "0")
                            .putExtra("type", 0)
                            .putExtra("title", "出车前检查"), Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    break;
                case R.id.btn_cost://费用报销
                    Bundle bundle = new Bundle();
                    // The bill code is read from the activity's work item at tap time, not from
                    // the costBillCode field stored by setCostBillCode.
                    bundle.putString("costBillCode",workDetailActivity.getWorkItem().getCostBillCode());
                    UIHelper.startActivity(workDetailActivity, ExpenseReportActivity.class,bundle);
                    break;
                case R.id.btn_other://其他上传
                    // Same guard as the logbook button, for the same reason.
                    if (  tag == null||tag.getJobOrderList()==null||tag.getJobOrderList().size()==0){
                        return;
                    }
                    workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrivingLogActivity.class)
                            .putExtra("owerId", tag.getJobOrderList().get(0).getId())
                            .putExtra("workType", "0")
                            .putExtra("type",2)
                            .putExtra("title", "其他上传"),Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    break;
            }
        }
    };

}
