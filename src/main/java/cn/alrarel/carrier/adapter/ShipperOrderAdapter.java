/*
 * Lists booking notes (ShippersList entries) in a RecyclerView. Each row shows the route, order
 * codes, agencies with phones, dates, an optional remark, a status icon and a nested product list
 * drawn by ShipperOrderProductAdapter. enterType selects the behaviour: in mode 3, rows with
 * status "0" or "1" show a dispatch area that opens DispatchActivity. In mode 4, a checkbox or row
 * tap flips the entry's check flag and calls ChoiceShipperOrderFragment.updateNum, and outside
 * mode 4 a row tap opens BookingNoteDetailActivity. Selection state lives on the list entries
 * themselves, and getList returns that list.
 */
package cn.alrarel.carrier.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.carrier.fragment.ChoiceShipperOrderFragment;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.carrier.transportmanage.BookingNoteDetailActivity;
import cn.alrarel.carrier.transportmanage.DispatchActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ShipperOrderAdapter extends RecyclerView.Adapter<ShipperOrderAdapter.MyViewHolder> {

    /**
     * The caller's list is stored as given, not copied. Taps write check flags into its entries
     * and getList returns the same list, so the selection is visible to whoever holds it.
     */
    private List<ShippersList> shippersList;
    private BookingNoteActivity orderActivity;
    /**
     * Display mode: 3 shows the dispatch area for statuses "0" and "1", 4 turns rows into
     * checkboxes, and any other value makes a row tap open the detail screen.
     */
    private int enterType;

    /**
     * Assigned only in the fragment constructor; the mode-4 tap handlers call updateNum on it, so
     * that mode needs this constructor.
     */
    ChoiceShipperOrderFragment choiceShipperOrderFragment;

    public ShipperOrderAdapter(BookingNoteActivity orderActivity, List<ShippersList> shippersList, int enterType) {
        this.orderActivity = orderActivity;
        this.shippersList = shippersList;
        this.enterType = enterType;
    }

    public ShipperOrderAdapter(ChoiceShipperOrderFragment choiceShipperOrderFragment, List<ShippersList> shippersList, int enterType) {
        // The fragment's host is cast to BookingNoteActivity, so this constructor requires the
        // fragment to be attached to one.
        this.orderActivity = (BookingNoteActivity) choiceShipperOrderFragment.getActivity();
        this.shippersList = shippersList;
        this.enterType = enterType;
        this.choiceShipperOrderFragment=choiceShipperOrderFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(orderActivity).inflate(R.layout.item_shipp_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every text and phone field is rewritten on each bind, so a recycled holder never shows
        // the previous entry's values.
        final ShippersList testResult = shippersList.get(position);
        //订单地址
        holder.startAddress.setText(testResult.getArea());
        //目的地
        holder.endAddress.setText(testResult.getReceivingArea());
        //订单号
        holder.dispatchId.setText(testResult.getOrderCode());
        //托运单位
        holder.dispatchOrder.setText(testResult.getShipperAgencyName());
        //物流单号
        holder.wlOrderId.setText(testResult.getLogisticsOrderCode());
        //物流下单时间
        holder.wlOrderTimeId.setText(testResult.getOrderDate());
        //约装时间
        holder.loadingTime.setText(testResult.getLastLoadDate());
        //开始运输时间
        holder.unloadingTime.setText(testResult.getStartTransportDate());
        //运输备注
        holder.remark.setText(testResult.getRemark());
        //装货单位
        holder.zhOrderId.setText(testResult.getLoadingUnitName());
        //收货单位
        holder.shOrder.setText(testResult.getReceivingAgencyName());
        //托运单位电话
        holder.telShipper.setPhone(testResult.getShippersContact());
        //装货单位电话
        holder.telLoader.setPhone(testResult.getContact());
        //收货单位电话
        holder.telShOrder.setPhone(testResult.getReceivingContact());

        // Both branches set visibility because a recycled holder may arrive with the remark row in
        // either state; an empty remark hides it.
        if (MyStringUtil.isEmpty(testResult.getRemark())) {
            holder.remarkRl.setVisibility(View.GONE);
        } else {
            holder.remarkRl.setVisibility(View.VISIBLE);
        }
        // Dispatch area and its divider view0: in mode 3 they are shown only for status "0" or
        // "1", so status "2" hides them; every other mode hides both.
        if (enterType == 3) {
            if ("0".equals(testResult.getBookStatus()) || "1".equals(testResult.getBookStatus())) {
                holder.dispatchLy.setVisibility(View.VISIBLE);
                holder.view0.setVisibility(View.VISIBLE);
            } else {
                holder.dispatchLy.setVisibility(View.GONE);
                holder.view0.setVisibility(View.GONE);
            }
        } else {
            holder.dispatchLy.setVisibility(View.GONE);
            holder.view0.setVisibility(View.GONE);
            // Mode 4 shows the checkbox and draws it from the entry's stored flag, so the
            // selection survives scrolling and rebinding.
            if(enterType==4){
                UIHelper.showViews(holder.order_ck);
                if(shippersList.get(position).isCheck()){
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
                }else{
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
                }
            }
        }
        // Runs after the mode checks, so status "4" hides the dispatch area whatever enterType
        // chose; getBookStatus() must be non-null here and in the switch below.
        if (testResult.getBookStatus().equals("4")) {
            UIHelper.hideViews(holder.dispatchLy);
        }
        // A new layout manager and ShipperOrderProductAdapter are attached to the nested list on
        // every bind, built from this entry's details list and the entry itself.
        LinearLayoutManager layout = new LinearLayoutManager(orderActivity);
        holder.productRecyclerView.setLayoutManager(layout);
        ShipperOrderProductAdapter adapter = new ShipperOrderProductAdapter(orderActivity, testResult.getOrdersDetailsList(), testResult);
        holder.productRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Opens DispatchActivity with the entry id as bookingNoteId; the listener is set in all
        // modes but can only be reached while the area is visible.
        holder.dispatchLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActivity.startActivity(new Intent(orderActivity, DispatchActivity.class)
                        .putExtra("bookingNoteId", testResult.getId()));
            }
        });


        holder.order_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entry's own flag and redraws the icon at once without notifying the
                // adapter, then asks the fragment to recount the selection.
                shippersList.get(position).setCheck(!shippersList.get(position).isCheck());
                if (shippersList.get(position).isCheck()) {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
                } else {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
                }
                choiceShipperOrderFragment.updateNum();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 4 a tap on the whole row does the same toggle as the checkbox, so either
                // target selects the entry.
                if(enterType==4){
                    shippersList.get(position).setCheck(!shippersList.get(position).isCheck());
                    if (shippersList.get(position).isCheck()) {
                        holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
                    } else {
                        holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
                    }
                    choiceShipperOrderFragment.updateNum();
                }else{
                    // Other modes open BookingNoteDetailActivity with the whole entry serialized
                    // under "list", plus fixed extras: status and productPosition "all", enterType
                    // "0", empty number and unit, and the entry id as bookingNoteId.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", testResult);
                    orderActivity.startActivity(new Intent(orderActivity, BookingNoteDetailActivity.class).putExtras(bundle).putExtra("status", "all").putExtra("productPosition", "all").putExtra("enterType", "0").putExtra("number", "").putExtra("unit", "").
                            putExtra("bookingNoteId", testResult.getId()));
                }

            }
        });

        // Sets the status icon. Only "0" and "1" also set the button text (开始调度, start
        // dispatching, and 继续调度, continue dispatching), and a status outside "0" to "4" changes
        // nothing here.
        switch (testResult.getBookStatus()) {
            case "0":
                holder.statusIcon.setImageResource(R.mipmap.zt_wpd);
                holder.dispatchBtn.setText("开始调度");
                break;
            case "1":
                holder.statusIcon.setImageResource(R.mipmap.zt_wpw);
                holder.dispatchBtn.setText("继续调度");
                break;
            case "2":
                holder.statusIcon.setImageResource(R.mipmap.zt_ypw);
                break;
            case "3":
                holder.statusIcon.setImageResource(R.mipmap.ys_completed_icon);
                break;
            case "4":
                holder.statusIcon.setImageResource(R.mipmap.cancelled_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Size is read from the shared list on each call.
        return shippersList.size();
    }

    /**
     * Holds the 43 views of one item_shipp_order row; ButterKnife.bind in the constructor fills
     * them through ShipperOrderAdapter$MyViewHolder_ViewBinding, which throws if any id is
     * missing.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.startAddress)
        TextView startAddress;
        @BindView(R.id.to)
        ImageView to;
        @BindView(R.id.endAddress)
        TextView endAddress;
        @BindView(R.id.statusIcon)
        ImageView statusIcon;
        @BindView(R.id.productRecyclerView)
        RecyclerView productRecyclerView;
        @BindView(R.id.order)
        ImageView order;
        @BindView(R.id.dispatchId)
        TextView dispatchId;
        @BindView(R.id.dd_ry)
        RelativeLayout ddRy;
        @BindView(R.id.shipper)
        ImageView shipper;
        @BindView(R.id.dispatchOrder)
        TextView dispatchOrder;
        @BindView(R.id.tel_shipper)
        PhoneHideTextView telShipper;
        @BindView(R.id.dis_ry)
        RelativeLayout disRy;
        @BindView(R.id.wlOrder)
        ImageView wlOrder;
        @BindView(R.id.wlOrderId)
        TextView wlOrderId;
        @BindView(R.id.wl_ry)
        RelativeLayout wlRy;
        @BindView(R.id.wlOrderTime)
        ImageView wlOrderTime;
        @BindView(R.id.wlOrderTimeId)
        TextView wlOrderTimeId;
        @BindView(R.id.wlTime_ry)
        RelativeLayout wlTimeRy;
        @BindView(R.id.zhOrder)
        ImageView zhOrder;
        @BindView(R.id.zhOrderId)
        TextView zhOrderId;
        @BindView(R.id.tel_loader)
        PhoneHideTextView telLoader;
        @BindView(R.id.zh_ry)
        RelativeLayout zhRy;
        @BindView(R.id.shOrderImg)
        ImageView shOrderImg;
        @BindView(R.id.shOrder)
        TextView shOrder;
        @BindView(R.id.tel_shOrder)
        PhoneHideTextView telShOrder;
        @BindView(R.id.sh_ry)
        RelativeLayout shRy;
        @BindView(R.id.loading)
        TextView loading;
        @BindView(R.id.icon_loading)
        ImageView iconLoading;
        @BindView(R.id.loading_time)
        TextView loadingTime;
        @BindView(R.id.loadingRl)
        RelativeLayout loadingRl;
        @BindView(R.id.unloading)
        TextView unloading;
        @BindView(R.id.icon_unloading)
        ImageView iconUnloading;
        @BindView(R.id.unloading_time)
        TextView unloadingTime;
        @BindView(R.id.unloadingRl)
        RelativeLayout unloadingRl;
        @BindView(R.id.icon_remark)
        ImageView iconRemark;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.remarkRl)
        RelativeLayout remarkRl;
        @BindView(R.id.orderRl)
        LinearLayout orderRl;
        @BindView(R.id.view_0)
        View view0;
        @BindView(R.id.dispatchBtn)
        TextView dispatchBtn;
        @BindView(R.id.dispatchLy)
        LinearLayout dispatchLy;
        @BindView(R.id.view_1)
        View view1;
        @BindView(R.id.order_ck)
        ImageView order_ck;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list with the check flags set by taps, so a caller can read which entries
     * are selected.
     */
    public List<ShippersList> getList() {
        return shippersList;
    }
}
