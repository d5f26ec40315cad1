/*
 * Renders the unloading stops of a dispatch order inside DispatchOrderDetailActivity, one card per
 * WorkDetailBookNote. Each card shows the shipper, the receiver's contact, a nested list of job
 * orders and four image buttons. onBindViewHolder stores the note as each button's tag and, for
 * three buttons, an enabled flag of 1 or 0 under key -1, choosing green or gray icons. One shared
 * click listener reads those tags back and either shows a toast or opens the matching screen.
 * setCostBillCode must be given a non-empty code before the cost button can open anything.
 */
package cn.alrarel.carrier.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.carrier.common.DrivingLogActivity;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.carrier.transportmanage.PoundActivityActivity;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.driver.loan.ExpenseReportActivity;
import cn.alrarel.es.R;

import java.util.List;

public class UnloadDispatchAdapter2 extends RecyclerView.Adapter<UnloadDispatchAdapter2.MyViewHolder> {


    private List<WorkDetailBookNote> dispatches;
    private DispatchOrderDetailActivity workDetailActivity;
    private String flag;
    /**
     * This field is package-private and set through setCostBillCode. The cost button opens the
     * expense screen only while it is non-empty.
     */
    String costBillCode;


    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public UnloadDispatchAdapter2(DispatchOrderDetailActivity workDetailActivity, List<WorkDetailBookNote> dispatches) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = dispatches;
    }

    public void setFlag(String callback) {
        flag = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the item layout's own layout
        // params without adding the view to the parent twice.
        return new MyViewHolder(LayoutInflater.from(workDetailActivity).inflate(R.layout.item_dispatch_work, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        WorkDetailBookNote dispatchDetail = dispatches.get(position);
        holder.shipper.setText(dispatchDetail.getShipperAgencyName());
        // 卸货
        holder.zh.setText("卸货");
        holder.loadingPerson.setText(dispatchDetail.getReceivingAlias());
        holder.tel.setPhone(dispatchDetail.getReceivingContact());

        // A new nested adapter is built on every bind, so the job rows follow the current note
        // even when a card view is recycled.
        DispatchAdapter3 dispatchAdapter3 = new DispatchAdapter3(workDetailActivity, dispatchDetail.getJobOrderList());
        holder.zuoyeList.setAdapter(dispatchAdapter3);
        holder.poundSingle.setTag(dispatchDetail);
        holder.btnLogbook.setTag(dispatchDetail);
        holder.btnCost.setTag(dispatchDetail);
        // The click listener reads the note back from these plain tags. Next, the stop number is
        // written as position plus one, padded to two digits: position 0 shows "01" and position
        // 11 shows "12".
        holder.btnOther.setTag(dispatchDetail);
        // 单号
        holder.oderId.setText(position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
        /*下面是处理启用和不启用*/
        holder.poundSingle.setOnClickListener(onClickListener);
        // All four buttons share one listener, which tells them apart by view id.
        holder.btnLogbook.setOnClickListener(onClickListener);
        holder.btnCost.setOnClickListener(onClickListener);
        holder.btnOther.setOnClickListener(onClickListener);
        /** 出车前检查 */
        if (MyStringUtil.isNotEmpty(dispatchDetail.getCheckLog()) && "0".equals(dispatchDetail.getCheckLog())) {
            holder.btnLogbook.setTag(-1, 1);
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
        } else {
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
            holder.btnLogbook.setTag(-1, 1);
        }

        /**订单状态为"0"时出车前检查不可用*/
        if (!"0".equals(dispatchDetail.getOrderStatus())) {
            // This test runs last for the logbook button, so it decides the final icon and flag.
            // Order status "0" gives the gray icon and flag 0, and any other status, null
            // included, gives green and 1.
            holder.btnLogbook.setTag(-1, 1);
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
        } else {
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green_gray);
            holder.btnLogbook.setTag(-1, 0);
        }
        /*** 费用 */
        if (MyStringUtil.isNotEmpty(dispatchDetail.getCost()) && "3".equals(dispatchDetail.getCost())) {
            // The cost button is enabled only when the cost field is exactly "3"; an empty or
            // different value gives gray and 0.
            holder.btnCost.setTag(-1, 1);
            holder.btnCost.setImageResource(R.mipmap.btn_fy_green);
        } else {
            holder.btnCost.setTag(-1, 0);
            holder.btnCost.setImageResource(R.mipmap.btn_fy_green_gray);
        }
        if (MyStringUtil.isNotEmpty(dispatchDetail.getOther()) && "4".equals(dispatchDetail.getOther())) {
            // The other button is enabled only when the other field is exactly "4".
            holder.btnOther.setTag(-1, 1);
            holder.btnOther.setImageResource(R.mipmap.btn_qt_green);
        } else {
            holder.btnOther.setTag(-1, 0);
            holder.btnOther.setImageResource(R.mipmap.btn_qt_green_gray);

        }
        // 磅单：订单状态为"3"或"4"时可用
        if(dispatchDetail.getOrderStatus().equals("3")||dispatchDetail.getOrderStatus().equals("4")){
            // Status "3" or "4" gives the green icon and any other status gives gray. No flag is
            // stored for this button, so its click handler tests the status again. getOrderStatus
            // must not be null here, because equals is called on it.
            holder.poundSingle.setImageResource(R.mipmap.btn_bd_green);
        }else {
            holder.poundSingle.setImageResource(R.mipmap.btn_bd_green_gray);
        }

    }

    @Override
    public int getItemCount() {
        return dispatches.size();
    }


    /**
     * The class is static, so holders keep no adapter reference. ButterKnife fills the fields
     * through the generated ViewBinding class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oder_id)
        TextView oderId;
        @BindView(R.id.shipper)
        TextView shipper;
        @BindView(R.id.zh)
        TextView zh;
        @BindView(R.id.loading_person)
        TextView loadingPerson;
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance serves every card. It relies on onBindViewHolder having set the note tag and,
     * for the three flagged buttons, the key -1 tag before any click.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final WorkDetailBookNote dispatchDetail = (WorkDetailBookNote) v.getTag();
            switch (v.getId()) {
                case R.id.btn_logbook:// 车前检查
                    // The key -1 tag is always set for this button during bind, so unboxing it
                    // does not fail. Even with flag 1, order status "0" still shows the toast.
                    int logboot = (Integer) v.getTag(-1);//1已经上传，0未上传
                    if (logboot == 0 || "0".equals(dispatchDetail.getOrderStatus())) {
                        Toast.makeText(workDetailActivity, "司机未上传运输安全检查!", Toast.LENGTH_SHORT).show();
                    } else {
                        // All three result-returning launches use request code 7, so the
                        // activity's result handler cannot tell them apart by code.
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity,
                                DrDrivingLogActivity.class).putExtra("owerId", dispatchDetail.getDispatchId())
                                .putExtra("workType", "0")
                                .putExtra("title", "出车前检查").putExtra("type", 0), 7);
                    }
                    break;
                case R.id.btn_cost:// 费用
                    // Both conditions are needed: a non-empty costBillCode and flag 1, which means
                    // the cost field was "3". For example, cost "3" with no code set still shows
                    // the toast.
                    if (!MyStringUtil.isEmpty(costBillCode) && (Integer) v.getTag(-1) != 0) {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity,
                                ExpenseReportActivity.class).putExtra("isEdit",true).putExtra("costBillCode",costBillCode).putExtra("owerId", dispatchDetail.getDispatchId()).putExtra("workType", "0")
                                .putExtra("type", 1).putExtra("title", "费用上传"), 7);
                    } else {
                        Toast.makeText(workDetailActivity, "司机未上传费用单!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_other: // 其它
                    // Flag 0 means the other field was not "4" at bind time.
                    int other = (Integer) v.getTag(-1);
                    if (other == 0) {
                        Toast.makeText(workDetailActivity, "司机未上传其它图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity,
                                DrivingLogActivity.class).putExtra("owerId", dispatchDetail.getDispatchId()).putExtra("workType", "0")
                                .putExtra("type", 2).putExtra("title", "其他上传"), 7);
                    }
                    break;
                case R.id.pound_single:
                    // This repeats the bind-time status test, so the toast matches the gray icon.
                    // A null order status would throw here.
                    if (!dispatchDetail.getOrderStatus().equals("3") && !dispatchDetail.getOrderStatus().equals("4")) {
                        Toast.makeText(workDetailActivity, "司机还未上传卸货磅单!", Toast.LENGTH_SHORT).show();
                    } else {
                        // startActivity is used here, so no result comes back to the activity. The
                        // extra named dispatchId is filled from getJobOrderIds.
                        workDetailActivity.startActivity(new Intent(workDetailActivity, PoundActivityActivity.class).putExtra("type", "4").putExtra("dispatchId", dispatchDetail.getJobOrderIds()));
                    }
            }
        }
    };
}
