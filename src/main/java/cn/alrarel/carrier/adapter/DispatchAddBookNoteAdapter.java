/*
 * Shows a selectable list of ShippersList orders inside DispatchUpdateAddBookNoteActivity. Each
 * row is inflated from item_choice_book_note and filled from the order at its position. That
 * covers route areas, order codes, dates, remark, contact numbers and a status icon, plus a nested
 * list of the order's detail lines shown through ShipperOrderProductAdapter. The constructor's
 * list is held by reference and doubles as the selection state: tapping a checkbox flips that
 * order's flag in place and asks the activity to recount, and getList returns the same list so the
 * caller can read which orders are checked.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import cn.alrarel.carrier.transportmanage.DispatchUpdateAddBookNoteActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DispatchAddBookNoteAdapter extends RecyclerView.Adapter<DispatchAddBookNoteAdapter.MyViewHolder> {
    /**
     * Serves as the inflation context, as the context for the nested adapters and layout managers,
     * and as the receiver of the selection-changed callback.
     */
    private DispatchUpdateAddBookNoteActivity orderActivity;
    /**
     * Shared with the caller, with no copy made, so changes by either side are what the next bind
     * or getItemCount sees.
     */
    private List<ShippersList> shippersList;

    public DispatchAddBookNoteAdapter(DispatchUpdateAddBookNoteActivity orderActivity, List<ShippersList> shippersList) {
        this.orderActivity = orderActivity;
        this.shippersList = shippersList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing viewGroup with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves the attaching to the RecyclerView itself.
        return new MyViewHolder(LayoutInflater.from(orderActivity).inflate(R.layout.item_choice_book_note, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field below is rewritten on each bind because holders are reused across positions;
        // a view left unset would keep the previous order's value.
        final ShippersList order = shippersList.get(position);
        holder.startAddress.setText(order.getArea());
        holder.endAddress.setText(order.getReceivingArea());
        holder.dispatchId.setText(order.getOrderCode());
        holder.dispatchOrder.setText(order.getShipperAgencyName());
        //物流
        holder.wlOrderId.setText(order.getLogisticsOrderCode());
        //物流下单时间
        holder.wlOrderTimeId.setText(order.getCreateDate());
        //装货时间
        holder.loadingTime.setText(order.getLastLoadDate());
        //卸货时间
        holder.unloadingTime.setText(order.getLastDate());
        //备注
        holder.remark.setText(order.getRemark());
        //收货方名称
        holder.shOrder.setText(order.getReceivingAgencyName());
        //装货电话
        holder.telLoader.setPhone(order.getContact());
        //收货电话
        holder.telShOrder.setPhone(order.getReceivingContact());

        //备注有无
        if(MyStringUtil.isEmpty(order.getRemark())){
            // GONE rather than INVISIBLE, so a row with no remark collapses instead of leaving a
            // blank gap; the else branch restores the row for reused holders that were hidden
            // earlier.
            holder.remarkRl.setVisibility(View.GONE);
        }else {
            holder.remarkRl.setVisibility(View.VISIBLE);
        }
        UIHelper.showViews(holder.order_ck);
        // The checkbox image is drawn from the stored flag, not from view state, so a recycled row
        // shows the selection of the order it now holds.
        if (shippersList.get(position).isCheck()) {
            holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
        } else {
            holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
        }
        // A new vertical LinearLayoutManager and a new product adapter are built on each bind, so
        // the nested list always reflects the current order's getOrdersDetailsList; the order
        // itself is passed to the product adapter as well.
        LinearLayoutManager layoutManager = new LinearLayoutManager(orderActivity);
        holder.productRecyclerView.setLayoutManager(layoutManager);
        ShipperOrderProductAdapter shipperOrderProductAdapter = new ShipperOrderProductAdapter(orderActivity, order.getOrdersDetailsList(), order);
        holder.productRecyclerView.setAdapter(shipperOrderProductAdapter);
        shipperOrderProductAdapter.notifyDataSetChanged();

        holder.order_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag in the shared list and redraws only this checkbox rather than
                // notifying the adapter. For example, an unchecked order becomes checked and shows
                // the check icon, then updateBookNoteNum lets the activity recount from the list.
                shippersList.get(position).setCheck(!shippersList.get(position).isCheck());
                if (shippersList.get(position).isCheck()) {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
                } else {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
                }
                orderActivity.updateBookNoteNum();
            }
        });

        // Maps bookStatus codes "0" to "3" onto four status icons; any other value matches no case
        // and leaves the icon as it was.
        switch (order.getBookStatus()) {
            case "0":
                holder.statusIcon.setImageResource(R.mipmap.zt_wpd);
                break;
            case "1":
                holder.statusIcon.setImageResource(R.mipmap.zt_wpw);
                break;
            case "2":
                holder.statusIcon.setImageResource(R.mipmap.zt_ypw);
                break;
            case "3":
                holder.statusIcon.setImageResource(R.mipmap.zt_yqs);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return shippersList.size();
    }

    /**
     * Returns the same list object the adapter displays, including the check flags set by taps.
     */
    public List<ShippersList> getList() {
        return shippersList;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills its fields in the constructor through the
     * binding class in this package, so the holder is usable only after construction.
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
        RelativeLayout orderRl;
        @BindView(R.id.view_0)
        View view0;
        @BindView(R.id.order_ck)
        ImageView order_ck;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
