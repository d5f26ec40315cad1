/*
 * Shows a list of WorkItem entries as dispatch-order cards in a RecyclerView. onCreateViewHolder
 * inflates item_dispatch_order, and the holder's constructor binds its view fields.
 * onBindViewHolder copies one item's remark, places, times, crew, phones, vehicle numbers and
 * status icon into those fields, switches optional rows on or off and highlights selected items.
 * Tapping a card opens DispatchOrderDetailActivity for that item through the host activity with
 * request code 5.
 */
package cn.alrarel.carrier.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 调度单 适配器
 */
public class WorkAdapter extends BaseRecyclerAdapter<WorkItem, WorkAdapter.MyViewHolder> {

    /**
     * White with alpha 100 out of 255, which is about 39% opacity.
     */
    ColorDrawable dw = new ColorDrawable(Color.argb(100, 255, 255, 255));

    /**
     * The activity and dataList used below are not declared in this class; they come from
     * BaseRecyclerAdapter, which receives them here.
     */
    public WorkAdapter(BaseXRecyclerViewActivity activity, List<WorkItem> list) {
        super(activity, list);
    }

    @Override
    public WorkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params resolve against it.
        return new WorkAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispatch_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are reused for other positions, so every visibility, text and background below
        // is set on both branches. Otherwise a hidden row or gold background from an earlier item
        // would carry over.
        WorkItem testResult = dataList.get(position);

        holder.notes.setText(testResult.getRemark());
        // The notes row is hidden for null, for empty text and for the literal text "null". For
        // example, a remark of "null" is still set as the text, but its row is GONE.
        if (testResult.getRemark() == null || testResult.getRemark().equals("") || testResult.getRemark().equals("null")) {
            holder.notesLy.setVisibility(View.GONE);
        } else {
            holder.notesLy.setVisibility(View.VISIBLE);
        }

        //值 装  卸
        if ("装货".equals(testResult.getStartPlaceTypeStr())) {
            // Calling equals on the literal means a null type cannot throw. Any type other than
            // exactly 装货, null included, takes the else branch and shows 卸 on load_un_bg.
            holder.load_tx.setText("装");
            holder.load_tx.setBackgroundResource(R.drawable.load_bg);
        } else {
            holder.load_tx.setText("卸");
            holder.load_tx.setBackgroundResource(R.drawable.load_un_bg);
        }
        // The end badge mirrors the start badge: only exactly 卸货 shows 卸, and everything else
        // shows 装 on load_bg.
        if ("卸货".equals(testResult.getEndPlaceTypeStr())) {
            holder.unload_tx.setText("卸");
            holder.unload_tx.setBackgroundResource(R.drawable.load_un_bg);
        } else {
            holder.unload_tx.setText("装");
            holder.unload_tx.setBackgroundResource(R.drawable.load_bg);
        }
        // The alias is preferred, and the full place name is used when isEmpty reports the alias
        // empty. For example, an alias of "" with a place of "X" shows X.
        if(MyStringUtil.isEmpty(testResult.getStartPlaceAlias())){
            holder.load_alias.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlace()));
        }else {
            holder.load_alias.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlaceAlias()));
        }
        if(MyStringUtil.isEmpty(testResult.getEndPlaceAlias())){
            holder.unload_alias.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlace()));
        }else {
            holder.unload_alias.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlaceAlias()));
        }
        holder.load_addr.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlaceAddress()));
        holder.unload_addr.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlaceAddress()));

        //调度ID
        holder.dispatchId.setText(MyStringUtil.isEmptyToStr(testResult.getWorkCode()));
        //调度下达时间
        holder.disData.setText(MyStringUtil.isEmptyToStr(testResult.getDispatchTime()));
        //用车时间
        holder.unloadingTime.setText(MyStringUtil.isEmptyToStr(testResult.getStartTransportDate()));
        holder.diverName.setText(MyStringUtil.isEmptyToStr(testResult.getDriver()));
        //副司机
        holder.deputyDriver.setText(MyStringUtil.isEmptyToStr(testResult.getDriver2()));
        //护送员
        holder.escort.setText(MyStringUtil.isEmptyToStr(testResult.getGuard()));
        // 司机电话、副司机电话、护送员电话
        holder.telDiver.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriverPhone()));
        holder.telDiver2.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriver2Phone()));
        holder.telGuard.setPhone(MyStringUtil.isEmptyToStr(testResult.getGuardPhone()));
        //任务要求
        holder.taskDemand.setText(MyStringUtil.isEmptyToStr(testResult.getDemand()));
        //车牌号、托挂号
        holder.carNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehHeader()));
        holder.trailerNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehBack()));

        // 根据订单状态显示状态图标，未知状态时隐藏
        UIHelper.showViews(holder.statusOrder);
        // The icon is made visible just before this switch so that one hidden by an unknown status
        // on an earlier item reappears. Matching is on exact strings: "1", "2", "3", "5" and "9"
        // share one icon, and "4" and "11" share another. A value such as "6" or "10" falls to
        // default and hides the icon.
        switch (testResult.getOrderStatus()) {
            case "0":
                holder.statusOrder.setImageResource(R.mipmap.icon_daijiedan);
                break;
            case "1":
            case "9":
            case "2":
            case "3":
            case "5":
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "4":
            case "11":
                holder.statusOrder.setImageResource(R.mipmap.icon_yiwancheng);
                break;
            case "7":
                holder.statusOrder.setImageResource(R.mipmap.type_cancle);
                break;
            default:
                UIHelper.hideViews(holder.statusOrder);
                break;
        }

        // The listener is replaced on every bind and captures this position's item, so a tap on a
        // reused holder opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DispatchOrderDetailActivity.class);
                // Passing a WorkItem selects the Serializable or Parcelable overload of putExtra,
                // so WorkItem must implement one of them.
                intent.putExtra("workItem", testResult);
                // The result comes back to the host activity tagged with request code 5.
                activity.startActivityForResult(intent, 5);
            }
        });


        //没有副司机、护送员、挂车时不显示
        if (MyStringUtil.isEmpty(testResult.getDriver2())) {
            // GONE collapses the second-driver and guard rows entirely when they have no name.
            holder.driver2Llyt.setVisibility(View.GONE);
        } else {
            holder.driver2Llyt.setVisibility(View.VISIBLE);
        }
        if (MyStringUtil.isEmpty(testResult.getGuard())) {
            holder.guardLlyt.setVisibility(View.GONE);
        } else {
            holder.guardLlyt.setVisibility(View.VISIBLE);
        }
        if (MyStringUtil.isEmpty(testResult.getVehBack())) {
            // INVISIBLE, unlike GONE, keeps the trailer number's space in the layout when it is
            // empty.
            holder.trailerNumber.setVisibility(View.INVISIBLE);
        } else {
            holder.trailerNumber.setVisibility(View.VISIBLE);
        }

        //选中效果
        if (testResult.isSelect()) {
            // The item's own isSelect flag decides the colour of the whole card container,
            // light_gold when selected and white otherwise.
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_gold));
        } else {
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // The card count is read straight from dataList, so exactly one card is shown per list
        // entry.
        return dataList.size();
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them
     * directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order)
        TextView order;
        @BindView(R.id.icon_order)
        ImageView iconOrder;
        @BindView(R.id.dispatchId)
        TextView dispatchId;
        @BindView(R.id.dispatchOrder)
        TextView dispatchOrder;
        @BindView(R.id.icon_dis)
        ImageView iconDis;
        @BindView(R.id.dis_data)
        TextView disData;
        @BindView(R.id.unloading)
        TextView unloading;
        @BindView(R.id.icon_unloading)
        ImageView iconUnloading;
        @BindView(R.id.unloading_time)
        TextView unloadingTime;
        @BindView(R.id.status_order)
        ImageView statusOrder;
        @BindView(R.id.remarks)
        ImageView remarks;
        @BindView(R.id.diver_name)
        TextView diverName;
        @BindView(R.id.escort)
        TextView escort;
        @BindView(R.id.deputy_driver)
        TextView deputyDriver;
        @BindView(R.id.task_demand)
        TextView taskDemand;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.trailer_number)
        TextView trailerNumber;
        @BindView(R.id.notes)
        TextView notes;
        @BindView(R.id.tel_diver)
        PhoneHideTextView telDiver;
        @BindView(R.id.tel_guard)
        PhoneHideTextView telGuard;
        @BindView(R.id.tel_diver2)
        PhoneHideTextView telDiver2;
        @BindView(R.id.item_dis)
        LinearLayout itemDis;
        @BindView(R.id.notesLy)
        LinearLayout notesLy;
        @BindView(R.id.driver2Llyt)
        LinearLayout driver2Llyt;
        @BindView(R.id.guardLlyt)
        LinearLayout guardLlyt;

        @BindView(R.id.load_tx)
        TextView load_tx;
        @BindView(R.id.load_alias)
        TextView load_alias;
        @BindView(R.id.load_addr)
        TextView load_addr;
        @BindView(R.id.unload_tx)
        TextView unload_tx;
        @BindView(R.id.unload_alias)
        TextView unload_alias;
        @BindView(R.id.unload_addr)
        TextView unload_addr;

        MyViewHolder(View view) {
            super(view);
            // Binding happens once per holder here, so onBindViewHolder only reads fields and
            // never searches the view tree. Any id missing from the layout throws at this point.
            ButterKnife.bind(this, view);
        }
    }

}
