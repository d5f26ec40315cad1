/*
 * Shows a list of ShippersList entries as selectable cards in DispatchAddBookNoteActivity.
 * onCreateViewHolder inflates item_choice_book_note, and MyViewHolder fills its view fields
 * through ButterKnife. onBindViewHolder copies one entry's texts, phone numbers, check flag and
 * status icon into those views and nests a ShipperOrderProductAdapter for the entry's order
 * details. A checkbox tap flips the entry's flag in the list held by reference and then asks the
 * activity to recount. getList hands that same list back to callers.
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
import cn.alrarel.carrier.transportmanage.DispatchAddBookNoteActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ChoiceBookNoteAdapter extends RecyclerView.Adapter<ChoiceBookNoteAdapter.MyViewHolder>{
    /**
     * Serves as the context for inflation and layout managers and is the object told to recount
     * after each checkbox tap.
     */
    private DispatchAddBookNoteActivity orderActivity;
    /**
     * Stored as the reference the caller passed in; positions index straight into it, and check
     * flags are written back into its entries.
     */
    private List<ShippersList> shippersList;
    public ChoiceBookNoteAdapter(DispatchAddBookNoteActivity orderActivity, List<ShippersList> shippersList){
        this.orderActivity = orderActivity;
        this.shippersList = shippersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the root's layout params apply.
        View view = LayoutInflater.from(orderActivity).inflate(R.layout.item_choice_book_note,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position always lies in 0 to getItemCount() - 1, so this get stays within the list's
        // size.
        ShippersList shipper = shippersList.get(position);
        holder.startAddress.setText(shipper.getArea());
        holder.endAddress.setText(shipper.getReceivingArea());

        holder.dispatchId.setText(shipper.getOrderCode());
        holder.dispatchOrder.setText(shipper.getShipperAgencyName());

        holder.wlOrderId.setText(shipper.getLogisticsOrderCode());
        holder.wlOrderTimeId.setText(shipper.getCreateDate());

        holder.loadingTime.setText(shipper.getStartTransportDate());
        holder.unloadingTime.setText(shipper.getLastDate());
        holder.remark.setText(shipper.getRemark());

        holder.zhOrderId.setText(shipper.getLoadingUnitName());
        holder.shOrder.setText(shipper.getReceivingAgencyName());

        // The contact numbers go through the widget's setPhone rather than setText.
        holder.telLoader.setPhone(shipper.getContact());
        holder.telShOrder.setPhone(shipper.getReceivingContact());

        // Both branches are needed because holders are reused: without the VISIBLE branch, a card
        // that once showed an empty remark would keep the row hidden for a later entry that has
        // one.
        if(MyStringUtil.isEmpty(shipper.getRemark())){
            holder.remarkRl.setVisibility(View.GONE);
        }else{
            holder.remarkRl.setVisibility(View.VISIBLE);
        }
        UIHelper.showViews(holder.order_ck);
        // The checkbox image is set on every bind for the same reuse reason, so a recycled card
        // never shows another entry's check state.
        if (shippersList.get(position).isCheck()) {
            holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
        } else {
            holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
        }

        // A new LayoutManager and adapter are built on every bind, since a LayoutManager can be
        // attached to only one RecyclerView and the nested list must show this entry's order
        // details.
        final LinearLayoutManager manager = new LinearLayoutManager(orderActivity);
        holder.productRecyclerView.setLayoutManager(manager);
        ShipperOrderProductAdapter adapter = new ShipperOrderProductAdapter(orderActivity, shipper.getOrdersDetailsList(), shipper);
        holder.productRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener is replaced on each bind. A tap on an unchecked entry sets isCheck to true,
        // swaps in the checked image directly without rebinding, and then calls updateBookNoteNum
        // so the activity can recount the selection.
        holder.order_ck.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                shippersList.get(position).setCheck(!shippersList.get(position).isCheck());
                if (shippersList.get(position).isCheck()) {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_check);
                } else {
                    holder.order_ck.setImageResource(R.mipmap.icon_green_checkbox_uncheck);
                }
                orderActivity.updateBookNoteNum();
            }
        });
        // Status codes "0" to "4" each pick one icon; any other code matches no case and leaves
        // the current image untouched.
        switch (shipper.getBookStatus()){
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
                holder.statusIcon.setImageResource(R.mipmap.ys_completed_icon);
                break;
            case "4":
                holder.statusIcon.setImageResource(R.mipmap.cancelled_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return shippersList.size();
    }

    /**
     * Fields are package-private and non-final because ButterKnife.bind assigns them from outside
     * the class, through ChoiceBookNoteAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.view_0)
        View view0;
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
        @BindView(R.id.order_ck)
        ImageView order_ck;
        MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the same list instance held by the adapter, so callers see every check flag toggled
     * from the cards.
     */
    public List<ShippersList> getList() {
        return shippersList;
    }
}
