/*
 * Shows one card per TaskList entry: dispatch code, company and unit names, plate, driver,
 * optional second driver and guard with phones, a remark, and a nested list of products.
 * onBindViewHolder chooses the status icon and which photo buttons appear from ORDERSTATUS, greys
 * the cost and other buttons by the COST and OTHER flags, and attaches click listeners that open
 * other activities, several through startActivityForResult with request code 7. enterType decides
 * which activity class the cost and other buttons cast the context to. Because RecyclerView reuses
 * holders, most views get an explicit state on every bind.
 */
package cn.alrarel.carrier.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.OverlayActivity;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.TaskList;
import cn.alrarel.carrier.common.DrivingLogActivity;
import cn.alrarel.carrier.transportmanage.BookingNoteDetailActivity;
import cn.alrarel.carrier.transportmanage.JobOrderActivity;
import cn.alrarel.carrier.transportmanage.PoundActivityActivity;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.driver.loan.ExpenseReportActivity;
import cn.alrarel.es.R;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {
    /**
     * Used as a plain Context for inflating, toasts and intents, and cast to an activity type only
     * inside click handlers.
     */
    private Context orderDetailActivity;
    private List<TaskList> taskLists;
    /**
     * The cost and other buttons act only for 1, 4 and 2; any other value makes those two buttons
     * do nothing when clicked.
     */
    private int enterType;

    /**
     * The context must be the activity that matches enterType, because click handlers cast it. The
     * xcrz handler casts it to Activity. A mismatch throws ClassCastException
     * only when the button is clicked.
     */
    public OrderDetailAdapter(Context orderDetailActivity, List<TaskList> taskLists, int enterType) {
        this.orderDetailActivity = orderDetailActivity;
        this.taskLists = taskLists;
        this.enterType = enterType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against viewGroup with attachToRoot false keeps the item's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(orderDetailActivity).inflate(R.layout.item_order_detail, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // Final so the click listeners below read the entry that was bound at this position,
        // captured at bind time.
        final TaskList testResult = taskLists.get(i);
        myViewHolder.dispatchId.setText(testResult.getDISPATCHCODE());
        myViewHolder.dispatchOrder.setText(testResult.getSHIPCOMPANYNAME());
        myViewHolder.disData.setText(testResult.getLOADINGUNITNAME());
        myViewHolder.carNumber.setText(testResult.getLICENSE());
        myViewHolder.diver.setText(testResult.getDRIVERNAME());
        myViewHolder.telDiver.setPhone(testResult.getDRIVERCONTACT());
        myViewHolder.guard.setText(testResult.getGUARDNAME());
        myViewHolder.telGuard.setPhone(testResult.getGUARDCONTACT());
        myViewHolder.diver2.setText(testResult.getDRIVERNAME2());
        myViewHolder.telDiver2.setPhone(testResult.getDRIVERCONTACT2());

        // Shown first because status "0" below hides the label and holders are reused. The
        // following switch throws NullPointerException on a null ORDERSTATUS, and a value outside
        // "0" to "5" matches no case, leaving icon, picture row and label as the reused holder
        // last had them.
        UIHelper.showViews(myViewHolder.vehiclePosition);
        // status icon, picture row and vehicle position label by order status
        switch (testResult.getORDERSTATUS()) {
            // Status "0" hides both the picture row and the vehicle position label, leaving only
            // the status icon for this state.
            case "0":
                myViewHolder.statusOrder.setImageResource(R.mipmap.zt_dsd);
                myViewHolder.pictureLy.setVisibility(View.GONE);
                myViewHolder.vehiclePosition.setText("车辆位置");
                UIHelper.hideViews(myViewHolder.vehiclePosition);
                break;
            case "1":
                myViewHolder.statusOrder.setImageResource(R.mipmap.zt_dzh);
                myViewHolder.pictureLy.setVisibility(View.VISIBLE);
                // Status "1" shows the picture row but hides the pound button bd; statuses "2" and
                // "3" set it visible again, which matters when a holder is reused across statuses.
                myViewHolder.bd.setVisibility(View.GONE);
                myViewHolder.vehiclePosition.setText("车辆位置");
                break;
            case "2":
                myViewHolder.statusOrder.setImageResource(R.mipmap.zt_dxh);
                myViewHolder.pictureLy.setVisibility(View.VISIBLE);
                myViewHolder.bd.setVisibility(View.VISIBLE);
                myViewHolder.vehiclePosition.setText("车辆在途");
                break;
            case "3":
                myViewHolder.statusOrder.setImageResource(R.mipmap.zt_yqs);
                myViewHolder.pictureLy.setVisibility(View.VISIBLE);
                myViewHolder.bd.setVisibility(View.VISIBLE);
                myViewHolder.vehiclePosition.setText("车辆在途");
                break;
            case "4":
                myViewHolder.statusOrder.setImageResource(R.mipmap.reviewed_icon);
                myViewHolder.pictureLy.setVisibility(View.GONE);
                myViewHolder.vehiclePosition.setText("车辆位置");
                break;
            case "5":
                myViewHolder.statusOrder.setImageResource(R.mipmap.cancelled_icon);
                myViewHolder.pictureLy.setVisibility(View.GONE);
                myViewHolder.vehiclePosition.setText("车辆位置");
                break;
        }
        // A new product adapter per bind, given this entry's DETAILS, status, id and data version,
        // so a reused holder never shows the previous entry's products.
        OrderDetailItemProductAdapter orderDetailItemProductAdapter = new OrderDetailItemProductAdapter(orderDetailActivity, testResult.getDETAILS(), testResult.getORDERSTATUS(), testResult.getID());
        orderDetailItemProductAdapter.setDataVersion(testResult.getDataVersion());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(orderDetailActivity);
        myViewHolder.productRecyclerView.setLayoutManager(linearLayoutManager);
        myViewHolder.productRecyclerView.setAdapter(orderDetailItemProductAdapter);
        orderDetailItemProductAdapter.notifyDataSetChanged();
        if (MyStringUtil.isEmpty(testResult.getREMARK())) {
            myViewHolder.mark.setVisibility(View.GONE);
        } else {
            myViewHolder.mark.setText(testResult.getREMARK());
            myViewHolder.mark.setVisibility(View.VISIBLE);
        }

        // Opens OverlayActivity with this entry's dispatch id, vehicle id, plate and driver
        // details plus a fixed vehStatus string, through plain startActivity, so no result comes
        // back.
        myViewHolder.vehiclePosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailActivity.startActivity(
                        new Intent(orderDetailActivity, OverlayActivity.class).putExtra("dispatchId", testResult.getID()).putExtra("vehicleId", testResult.getVEHICLEID()).putExtra("vehStatus", "执行运输").putExtra("vehNo", testResult.getLICENSE())
                                .putExtra("driverName", testResult.getDRIVERNAME())
                                .putExtra("driverPhoneStr", testResult.getDRIVERCONTACT()));
            }
        });
        //行车日志
        if (MyStringUtil.isNotEmpty(testResult.getCHECKLOG()) && "0".equals(testResult.getCHECKLOG())) {
            myViewHolder.xcrz.setImageResource(R.mipmap.btn_xcrz_green);
        } else {
            myViewHolder.xcrz.setImageResource(R.mipmap.btn_xcrz_green);
        }
        // Status alone settles the log button icon: this runs after the CHECKLOG test above and
        // overwrites what it set, giving gray for status "0" and green for every other status.
        if ("0".equals(testResult.getORDERSTATUS())) {
            myViewHolder.xcrz.setImageResource(R.mipmap.btn_xcrz_green_gray);
        } else {
            myViewHolder.xcrz.setImageResource(R.mipmap.btn_xcrz_green);
        }

        //费用单
        if (MyStringUtil.isNotEmpty(testResult.getCOST()) && "1".equals(testResult.getCOST())) {
            // The green cost icon appears only for COST exactly "1"; null, empty or any other
            // value takes the gray one.
            myViewHolder.fy.setImageResource(R.mipmap.btn_fy_green);
        } else {
            myViewHolder.fy.setImageResource(R.mipmap.btn_fy_green_gray);
        }

        //其他
        if (MyStringUtil.isNotEmpty(testResult.getOTHER()) && "2".equals(testResult.getOTHER())) {
            // Same rule for OTHER, whose green value is "2".
            myViewHolder.qt.setImageResource(R.mipmap.btn_qt_green);
        } else {
            myViewHolder.qt.setImageResource(R.mipmap.btn_qt_green_gray);
        }


        // Follows the icon: status "0", the gray case, only shows a toast; any other status opens
        // DrDrivingLogActivity with type 0 for this entry's id.
        myViewHolder.xcrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 7 returns the result to the activity that started
                // it.
                if (!("0".equals(testResult.getORDERSTATUS()))) {
                    ((Activity) orderDetailActivity).startActivityForResult(new Intent(orderDetailActivity, DrDrivingLogActivity.class)
                            .putExtra("owerId", testResult.getID())
                            .putExtra("workType", "0")  //0 运输
                            .putExtra("type", 0)
                            .putExtra("title", "运输安全检查"), 7);
                } else {
                    Toast.makeText(orderDetailActivity, "未上传运输安全检查", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only statuses "2" and "3" open PoundActivityActivity, passing type "3" for status "2"
        // and type "2" for status "3". In status "1" bd is hidden and in "0", "4" and "5" its
        // whole row is, so among statuses 0 to 5 no other one reaches a visible button.
        myViewHolder.bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("2".equals(testResult.getORDERSTATUS())) {
                    orderDetailActivity.startActivity(new Intent(orderDetailActivity, PoundActivityActivity.class).putExtra("type", "3").putExtra("dispatchId", testResult.getID()));
                } else if ("3".equals(testResult.getORDERSTATUS())) {
                    orderDetailActivity.startActivity(new Intent(orderDetailActivity, PoundActivityActivity.class).putExtra("type", "2").putExtra("dispatchId", testResult.getID()));
                }
            }
        });

        //费用单
        myViewHolder.fy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches need a non-empty costBillCode as well as COST "1", so an entry
                // whose icon is green because COST is "1" but which has no bill code still gets
                // the toast. Example: enterType 2, COST "1", costBillCode empty gives the toast;
                // with a code it opens ExpenseReportActivity in edit mode with type 1 from
                // BookingNoteDetailActivity, request code 7.
                if (enterType == 1 || enterType == 4) { //我的订单来的
                    if (MyStringUtil.isNotEmpty(testResult.getCostBillCode()) && MyStringUtil.isNotEmpty(testResult.getCOST()) && "1".equals(testResult.getCOST())) {
                        ((JobOrderActivity) orderDetailActivity).startActivityForResult(new Intent(orderDetailActivity, ExpenseReportActivity.class)
                                .putExtra("isEdit", true)
                                .putExtra("costBillCode", testResult.getCostBillCode())
                                .putExtra("owerId", testResult.getID())
                                .putExtra("workType", "0")  //0 运输
                                .putExtra("type", 1)
                                .putExtra("title", "费用单"), 7);
                    } else {
                        Toast.makeText(orderDetailActivity, "未上传费用单", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 2) {//委托单详情来的
                    if (MyStringUtil.isNotEmpty(testResult.getCostBillCode()) && MyStringUtil.isNotEmpty(testResult.getCOST()) && "1".equals(testResult.getCOST())) {
                        ((BookingNoteDetailActivity) orderDetailActivity).startActivityForResult(new Intent(orderDetailActivity, ExpenseReportActivity.class)
                                .putExtra("isEdit", true)
                                .putExtra("costBillCode", testResult.getCostBillCode())
                                .putExtra("owerId", testResult.getID())
                                .putExtra("workType", "0")  //0 运输
                                .putExtra("type", 1)
                                .putExtra("title", "费用单"), 7);
                    } else {
                        Toast.makeText(orderDetailActivity, "未上传费用单", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //其他
        myViewHolder.qt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OTHER "2", the value that shows the green icon, opens the other photos.
                if (enterType == 1 || enterType == 4) { //我的订单来的
                    // Unlike the cost button, this needs only the OTHER flag; it opens
                    // DrivingLogActivity with type 2 from the activity chosen by enterType, and
                    // values other than 1, 2 and 4 fall through with no action.
                    if (MyStringUtil.isNotEmpty(testResult.getOTHER()) && "2".equals(testResult.getOTHER())) {
                        ((JobOrderActivity) orderDetailActivity).startActivityForResult(new Intent(orderDetailActivity, DrivingLogActivity.class)
                                .putExtra("owerId", testResult.getID())
                                .putExtra("workType", "0")  //0 运输
                                .putExtra("type", 2)
                                .putExtra("title", "其他"), 7);
                    } else {
                        Toast.makeText(orderDetailActivity, "未上传其他单", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 2) {
                    if (MyStringUtil.isNotEmpty(testResult.getOTHER()) && "2".equals(testResult.getOTHER())) {
                        ((BookingNoteDetailActivity) orderDetailActivity).startActivityForResult(new Intent(orderDetailActivity, DrivingLogActivity.class)
                                .putExtra("owerId", testResult.getID())
                                .putExtra("workType", "0")  //0 运输
                                .putExtra("type", 2)
                                .putExtra("title", "其他"), 7);
                    } else {
                        Toast.makeText(orderDetailActivity, "未上传其他单", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // The second driver row and the guard row each hide when their name is empty, whatever the
        // matching phone field holds.
        if (MyStringUtil.isEmpty(testResult.getDRIVERNAME2())) {
            myViewHolder.diver2Ly.setVisibility(View.GONE);

        } else {
            myViewHolder.diver2Ly.setVisibility(View.VISIBLE);
        }

        if (MyStringUtil.isEmpty(testResult.getGUARDNAME())) {
            myViewHolder.guardLy.setVisibility(View.GONE);
        } else {
            myViewHolder.guardLy.setVisibility(View.VISIBLE);
        }

        // The outer row allLy hides only when both names are empty. Example: DRIVERNAME2 empty and
        // GUARDNAME set gives diver2Ly gone, guardLy and allLy visible. The single & gives the
        // same result as && here, since both operands are booleans already computed.
        boolean driverNameIsEmpty = MyStringUtil.isEmpty(testResult.getDRIVERNAME2());
        boolean guardIsEmpty = MyStringUtil.isEmpty(testResult.getGUARDNAME());
        if (driverNameIsEmpty & guardIsEmpty) {
            myViewHolder.allLy.setVisibility(View.GONE);
        } else {
            myViewHolder.allLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts from the list passed to the constructor, held by reference, so the count follows
        // that list's current size.
        return taskLists.size();
    }

    /**
     * Fields are package-private because ButterKnife assigns them from
     * OrderDetailAdapter$MyViewHolder_ViewBinding, which bind locates through this class's name; a
     * view id missing from item_order_detail makes that bind throw.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order)
        ImageView order;
        @BindView(R.id.dispatchId)
        TextView dispatchId;
        @BindView(R.id.vehiclePosition)
        TextView vehiclePosition;
        @BindView(R.id.dd_ry)
        LinearLayout ddRy;
        @BindView(R.id.shipper)
        ImageView shipper;
        @BindView(R.id.dispatchOrder)
        TextView dispatchOrder;
        @BindView(R.id.dis_data)
        TextView disData;
        @BindView(R.id.dis_ry)
        LinearLayout disRy;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.diver)
        TextView diver;
        @BindView(R.id.tel_diver)
        PhoneHideTextView telDiver;
        @BindView(R.id.clLy)
        LinearLayout clLy;
        @BindView(R.id.diver2)
        TextView diver2;
        @BindView(R.id.tel_diver2)
        PhoneHideTextView telDiver2;
        @BindView(R.id.diver2Ly)
        LinearLayout diver2Ly;
        @BindView(R.id.guard)
        TextView guard;
        @BindView(R.id.guardLy)
        LinearLayout guardLy;
        @BindView(R.id.tel_guard)
        PhoneHideTextView telGuard;
        @BindView(R.id.allLy)
        LinearLayout allLy;
        @BindView(R.id.orderRl)
        RelativeLayout orderRl;
        @BindView(R.id.view_0)
        View view0;
        @BindView(R.id.productRecyclerView)
        RecyclerView productRecyclerView;
        @BindView(R.id.status_order)
        ImageView statusOrder;
        @BindView(R.id.mark)
        TextView mark; //备注
        @BindView(R.id.xcrz)
        ImageView xcrz; //行车日志
        @BindView(R.id.bd)
        ImageView bd; //磅单
        @BindView(R.id.fy)
        ImageView fy; //费用
        @BindView(R.id.qt)
        ImageView qt; //其他
        @BindView(R.id.pictureLy)
        LinearLayout pictureLy;
        @BindView(R.id.view_1)
        View view1;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
