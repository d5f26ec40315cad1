/*
 * Shows the dispatch notes of a DispatchOrderDetailActivity in a RecyclerView, one card per
 * WorkDetailBookNote. Each card has a two-digit sequence number, shipper, shipping area address
 * alias, contact phone and a nested list of its job orders. onBindViewHolder stores the note in
 * the plain tag of four image buttons. It also stores an enable flag, 1 or 0, under tag key -1 of
 * three of them, and picks a green or gray image to match. One shared listener reads those tags on
 * a tap and either opens the matching screen from the activity or shows a toast. setCostBillCode
 * must be called with a non-empty code before a cost tap can open the expense screen.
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

//派车单适配器
public class DispatchAdapter2 extends RecyclerView.Adapter<DispatchAdapter2.MyViewHolder> {

    /**
     * Hosts every screen this adapter opens and supplies the context for inflation and toasts.
     */
    private DispatchOrderDetailActivity workDetailActivity;
    private List<WorkDetailBookNote> dispatches;
    private String flag;
    /**
     * Bill code passed to the expense screen; while it is empty, a cost tap only shows a toast.
     */
    String costBillCode;

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public DispatchAdapter2(DispatchOrderDetailActivity workDetailActivity, List<WorkDetailBookNote> dispatches) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = dispatches;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                workDetailActivity).inflate(R.layout.item_dispatch_work, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final WorkDetailBookNote dispatch = dispatches.get(position);
        holder.shipper.setText(dispatch.getShipperAgencyName());
        holder.loadingPerson.setText(dispatch.getShippingAreaAddressAlias());
        holder.tel.setPhone(dispatch.getContact());
        // Each bind builds a new DispatchAdapter3 over the note's job order list, so the nested
        // rows always follow the note now bound.
        DispatchAdapter3 adapter = new DispatchAdapter3(workDetailActivity, dispatch.getJobOrderList());
        holder.zuoyeList.setAdapter(adapter);

        // The plain tag is how the shared listener learns which card's note was tapped.
        holder.poundSingle.setTag(dispatch);
        holder.btnLogbook.setTag(dispatch);
        holder.btnCost.setTag(dispatch);
        holder.btnOther.setTag(dispatch);
        // Pads the one-based index to two digits: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        holder.oderId.setText((position + 1) < 10 ? "0" + (position + 1) : (position + 1) + "");
        holder.poundSingle.setOnClickListener(onClickListener);
        holder.btnLogbook.setOnClickListener(onClickListener);
        holder.btnCost.setOnClickListener(onClickListener);
        holder.btnOther.setOnClickListener(onClickListener);
        // Both branches here give the logbook button flag 1 and the green image. The orderStatus
        // check that follows runs afterwards and sets the final flag and image.
        if (MyStringUtil.isNotEmpty(dispatch.getCheckLog()) && "0".equals(dispatch.getCheckLog())) {
            holder.btnLogbook.setTag(-1, 1);
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
        } else {
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
            holder.btnLogbook.setTag(-1, 1);
        }
        // Status "0" leaves the logbook button gray with flag 0. Any other status makes it green
        // with flag 1, which the listener requires before it opens the log screen.
        if (!"0".equals(dispatch.getOrderStatus())) {
            holder.btnLogbook.setTag(-1, 1);
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green);
        } else {
            holder.btnLogbook.setImageResource(R.mipmap.btn_xcrz_green_gray);
            holder.btnLogbook.setTag(-1, 0);
        }
        // The cost button is enabled only when getCost() is exactly "3". Below, the other button
        // is enabled only when getOther() is exactly "4".
        if (MyStringUtil.isNotEmpty(dispatch.getCost()) && "3".equals(dispatch.getCost())) {
            holder.btnCost.setTag(-1, 1);
            holder.btnCost.setImageResource(R.mipmap.btn_fy_green);
        } else {
            holder.btnCost.setTag(-1, 0);
            holder.btnCost.setImageResource(R.mipmap.btn_fy_green_gray);
        }
        if (MyStringUtil.isNotEmpty(dispatch.getOther()) && "4".equals(dispatch.getOther())) {
            holder.btnOther.setTag(-1, 1);
            holder.btnOther.setImageResource(R.mipmap.btn_qt_green);
        } else {
            holder.btnOther.setTag(-1, 0);
            holder.btnOther.setImageResource(R.mipmap.btn_qt_green_gray);
        }
        // Status "0" or "1" grays the pound button. Unlike the others it gets no flag, because the
        // listener tests the status again itself.
        if (dispatch.getOrderStatus().equals("0") || dispatch.getOrderStatus().equals("1")) {
            holder.poundSingle.setImageResource(R.mipmap.btn_bd_green_gray);
        } else {
            holder.poundSingle.setImageResource(R.mipmap.btn_bd_green);
        }
    }

    /**
     * Shared by all four buttons of every card and told apart by view id. Each branch reads the
     * note from the plain tag; all but the pound branch also read the flag under key -1, unboxed
     * to int.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WorkDetailBookNote dispatch = (WorkDetailBookNote) v.getTag();
            switch (v.getId()) {
                case R.id.btn_logbook:
                    // The log screen opens for result with request code 7 only when the status is
                    // not "0" and the bound flag is not 0; otherwise a toast is shown.
                    if (!"0".equals(dispatch.getOrderStatus()) && (int) v.getTag(-1) != 0) {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrDrivingLogActivity.class)
                                .putExtra("owerId", dispatch.getDispatchId()).putExtra("workType", "0").putExtra("type",0)
                                        .putExtra("title", "\u51fa\u8f66\u524d\u68c0\u67e5"),
                                7);
                    } else {
                        Toast.makeText(workDetailActivity, "\u53f8\u673a\u672a\u4e0a\u4f20\u8fd0\u8f93\u5b89\u5168\u68c0\u67e5!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_cost:
                    // Needs both a non-empty costBillCode and an enabled flag; the expense screen
                    // then opens in edit mode for that bill with request code 7.
                    if ((!MyStringUtil.isEmpty(costBillCode)) && (int) v.getTag(-1) != 0) {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity, ExpenseReportActivity.class)
                                .putExtra("isEdit", true).putExtra("costBillCode", costBillCode), 7);//传入费用单号
                    } else {
                        Toast.makeText(workDetailActivity, "\u53f8\u673a\u672a\u4e0a\u4f20\u8d39\u7528\u5355!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.pound_single:
                    // For any other status, opens the pound screen with type "3" and the note's
                    // job order ids under the "dispatchId" extra, started without a result.
                    if (dispatch.getOrderStatus().equals("0") || dispatch.getOrderStatus().equals("1")) {
                        Toast.makeText(workDetailActivity, "\u53f8\u673a\u8fd8\u672a\u4e0a\u4f20\u88c5\u8d27\u78c5\u5355!", Toast.LENGTH_SHORT).show();
                    } else {
                        workDetailActivity.startActivity(new Intent(workDetailActivity, PoundActivityActivity.class)
                                .putExtra("type", "3").putExtra("dispatchId", dispatch.getJobOrderIds()));
                    }
                    break;
                case R.id.btn_other:
                    // Opens the upload screen with type 2 for this dispatch id, using request code
                    // 7 like the other result screens.
                    if ((int) v.getTag(-1) != 0) {
                        workDetailActivity.startActivityForResult(new Intent(workDetailActivity, DrivingLogActivity.class)
                                .putExtra("owerId", dispatch.getDispatchId())
                                .putExtra("workType", "0").putExtra("type", 2).putExtra("title", "\u5176\u4ed6\u4e0a\u4f20"), 7);
                    } else {
                        Toast.makeText(workDetailActivity, "\u53f8\u673a\u672a\u4e0a\u4f20\u5176\u5b83\u56fe\u7247!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        return this.dispatches.size();
    }

    /**
     * Binds its nine views once at creation, so onBindViewHolder only sets values and listeners.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oder_id)
        TextView oderId;
        @BindView(R.id.shipper)
        TextView shipper;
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

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
