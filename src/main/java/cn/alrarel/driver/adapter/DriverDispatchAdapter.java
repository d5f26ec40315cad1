/*
 * Shows one card per dispatch record on the work detail screen and starts the follow-up screens
 * when its buttons are tapped. onBindViewHolder fills the texts, puts a nested JobOrderAdapter in
 * the inner list, and picks each button's image from status codes on the record. It stores the
 * record as the tag of every clickable view, and one shared click listener reads it back and
 * branches on the view id. Every screen it opens is started from the WorkDetailActivity passed in;
 * the ones started for a result use Constant.WORK_DETAIL_ACTIVITY_REQUEST.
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
import cn.alrarel.driver.work.DrivingLogActivity;
import cn.alrarel.driver.work.FinishPoundsActivity;
import cn.alrarel.driver.work.UpPoundsActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * The list is kept by reference, so rows reflect changes the caller makes to it once the adapter
 * is notified.
 */
public class DriverDispatchAdapter extends RecyclerView.Adapter<DriverDispatchAdapter.MyViewHolder> {
    private WorkDetailActivity workDetailActivity;
    private List<WorkDetailBookNote> dispatches;
    /**
     * Set through setCostBillCode; the cost button's click reads the code from the activity's work
     * item instead of from this field.
     */
    String costBillCode;
    /**
     * Stored by setFlag but not read by the code here.
     */
    private String flag;

    public DriverDispatchAdapter(WorkDetailActivity workDetailActivity, List<WorkDetailBookNote> list) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = list;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(workDetailActivity).inflate(R.layout.driver_item_dispatch_work, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        // Position indexes straight into the list, so getItemCount must stay in step with the same
        // list.
        final WorkDetailBookNote dispatch = dispatches.get(position);
        viewHolder.shipper.setText(dispatch.getShipperAgencyName());
        viewHolder.loadingPerson.setText(dispatch.getShippingAreaAddressAlias());
        viewHolder.tel.setPhone(dispatch.getContact());
        // A new inner adapter is built on every bind, so a recycled row never shows the previous
        // record's job orders.
        JobOrderAdapter zuoyeAdapter = new JobOrderAdapter(workDetailActivity, dispatch.getJobOrderList());
        viewHolder.zuoyeList.setAdapter(zuoyeAdapter);

        // Each clickable view carries the current record as its tag; the shared listener depends
        // on this to know which row was tapped, and re-tagging on every bind keeps recycled views
        // pointing at the right record.
        viewHolder.poundSingle.setTag(dispatch);
        viewHolder.confirm_operate_tv.setTag(dispatch);
        viewHolder.btnLogbook.setTag(dispatch);
        viewHolder.btnCost.setTag(dispatch);
        viewHolder.btnOther.setTag(dispatch);

        // Row numbers are 1-based and padded to two digits: position 0 shows "01", position 8
        // shows "09", position 9 shows "10".
        viewHolder.oderId.setText(position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
        // The same listener instance serves every row and every button; it tells the buttons apart
        // by view id.
        viewHolder.poundSingle.setOnClickListener(onClickListener);
        viewHolder.confirm_operate_tv.setOnClickListener(onClickListener);
        viewHolder.btnLogbook.setOnClickListener(onClickListener);
        viewHolder.btnCost.setOnClickListener(onClickListener);
        viewHolder.btnOther.setOnClickListener(onClickListener);
        /*-----设置“填写日志”按钮的状态----*/
        if (MyStringUtil.isNotEmpty(dispatch.getCheckLog()) && "0".equals(dispatch.getCheckLog())) {
            //已记录
            viewHolder.btnLogbook.setTag(-1, 1);
            viewHolder.btnLogbook.setImageResource(R.mipmap.btn_logbook_1);
        } else {
            //未记录
            viewHolder.btnLogbook.setImageResource(R.mipmap.btn_logbook_2);
            viewHolder.btnLogbook.setTag(-1, 0);
        }

        /*-----设置“上传费用单”按钮的状态----*/
        if (MyStringUtil.isNotEmpty(dispatch.getCost()) && "3".equals(dispatch.getCost())) {
            //已经上传
            viewHolder.btnCost.setTag(-1, 1);
            viewHolder.btnCost.setImageResource(R.mipmap.btn_cost_1);
        } else {
            //未上传
            viewHolder.btnCost.setTag(-1, 0);
            viewHolder.btnCost.setImageResource(R.mipmap.btn_cost_2);
        }

        /*-----设置“其他上传”按钮的状态----*/
        if (MyStringUtil.isNotEmpty(dispatch.getOther()) && "4".equals(dispatch.getOther())) {
            //已经上传
            viewHolder.btnOther.setTag(-1, 1);
            viewHolder.btnOther.setImageResource(R.mipmap.btn_other_1);
        } else {
            //未上传
            viewHolder.btnOther.setTag(-1, 0);
            viewHolder.btnOther.setImageResource(R.mipmap.btn_other_2);
        }

        // Status "0" or "1" is treated as loading not yet confirmed: the pound image uses the
        // second icon and the button offers to confirm loading. Any other status shows the first
        // icon and a text saying the loading pound slip is uploaded and can be viewed or changed.
        if (!dispatch.getOrderStatus().equals("0") && !dispatch.getOrderStatus().equals("1")) {
            viewHolder.poundSingle.setImageResource(R.mipmap.btn_pound_list_1);
            viewHolder.confirm_operate_tv.setText("已上传装货磅单，点击查看/修改");
        } else {
            viewHolder.poundSingle.setImageResource(R.mipmap.btn_pound_list_2);
            viewHolder.confirm_operate_tv.setText("确认装货");
        }

    }

    @Override
    public int getItemCount() {
        // Row count is simply the size of the shared dispatch list.
        return dispatches.size();
    }

    /**
     * Field names must match the binding class, which assigns each of them by R.id.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oder_id)
        TextView oderId;
        @BindView(R.id.shipper)
        TextView shipper;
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
        @BindView(R.id.btn_logbook)
        ImageView btnLogbook;
        @BindView(R.id.btn_cost)
        ImageView btnCost;
        @BindView(R.id.btn_other)
        ImageView btnOther;

        MyViewHolder(View view) {
            super(view);
            // Binding must run before the holder is used in onBindViewHolder, since every field
            // stays null until then.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The tag read here is the record set in onBindViewHolder, so a click always acts on the
     * record of the row it came from.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WorkDetailBookNote dispath = (WorkDetailBookNote) v.getTag();
            switch (v.getId()) {
                // No break: the confirm button falls through to the pound image case, so both
                // views open the same screens.
                case R.id.confirm_operate_tv:

                case R.id.pound_single:
                    // Before confirmation (status "0" or "1") the record takes isConfirmShipping
                    // from the activity's work detail and travels to UpPoundsActivity for a
                    // result; after confirmation the view-only FinishPoundsActivity opens with
                    // type "3" and the record's job order ids.
                    if (dispath.getOrderStatus().equals("0") || dispath.getOrderStatus().equals("1")) {
                        dispath.setIsConfirmShipping(workDetailActivity.getWorkDetail().getIsConfirmShipping());
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity, UpPoundsActivity.class).putExtra("dispatch", dispath), Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    } else {
                        //查看磅单（适用于 已经确认装货的）
                        workDetailActivity.startActivity(new Intent(workDetailActivity, FinishPoundsActivity.class).putExtra("type", "3").putExtra("dispatchId", dispath.getJobOrderIds()));
                    }
                    break;
                // The logbook and other-upload buttons both act on the first job order of the
                // record and do nothing when there is no record or its job order list is missing
                // or empty.
                case R.id.btn_logbook:
                    //填写日志,类型：0（日志）
                    if (dispath == null || dispath.getJobOrderList() == null || dispath.getJobOrderList().size() == 0)
                        return;
                    // Same target screen as the other-upload button; only the type extra (0 here,
                    // 2 there) and the title differ.
                    workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrivingLogActivity.class)
                                    .putExtra("owerId", dispath.getJobOrderList().get(0).getId())
                                    .putExtra("workType", "0")
                                    .putExtra("type", 0)
                                    .putExtra("title", "出车前检查"),
                            Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    break;
                case R.id.btn_cost:
                    //上传费用单
                    Bundle bundle = new Bundle();
                    // The bill code comes from the activity's work item at tap time, not from the
                    // tapped record.
                    bundle.putString("costBillCode", workDetailActivity.getWorkItem().getCostBillCode());
                    UIHelper.startActivity(workDetailActivity, ExpenseReportActivity.class, bundle);
                    break;
                case R.id.btn_other:
                    //其他上传,类型：2（其他）
                    if (dispath == null || dispath.getJobOrderList() == null || dispath.getJobOrderList().size() == 0)
                        return;
                    // Type 2 with workType "0" opens DrivingLogActivity in its other-upload mode
                    // for the first job order.
                    workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrivingLogActivity.class)
                                    .putExtra("owerId", dispath.getJobOrderList().get(0).getId())
                                    .putExtra("workType", "0")
                                    .putExtra("type", 2)
                                    .putExtra("title", "其他上传"),
                            Constant.WORK_DETAIL_ACTIVITY_REQUEST);
                    break;
            }
        }
    };

}
