/*
 * Fills a RecyclerView list of WorkItem records for an audit screen and opens a detail screen when
 * a row is tapped. onCreateViewHolder inflates one row layout per holder, and MyViewHolder binds
 * its view fields through ButterKnife. onBindViewHolder then copies the item at the given position
 * into those views: place names with their remote city images, dispatch times, crew names and
 * phones, vehicle plates and remarks. Holders are reused for different positions, so every
 * visibility, image and background it touches is set on both branches. The list and the type
 * passed to the constructor are shared by all rows, and the type is forwarded to the detail screen
 * on click.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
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

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.auditmanage.UpAuditActivity;
import cn.alrarel.carrier.auditmanage.UpAuditDetailActivity;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UpAuditAdapter extends RecyclerView.Adapter<UpAuditAdapter.MyViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument. The adapter reads that same
     * list object, so changes the caller makes to it appear only after the RecyclerView is
     * notified.
     */
    private List<WorkItem> list = new ArrayList<>();
    private UpAuditActivity activity;
    /**
     * Not used for layout here; it is only copied into the Bundle for the detail screen.
     */
    int type;

    public UpAuditAdapter(List<WorkItem> list, UpAuditActivity activity, int type) {
        super();
        this.list = list;
        this.activity = activity;
       this.type=type;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_up_audit, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final WorkItem testResult = list.get(position);
        holder.cityStart.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlace()));
        holder.cityEnd.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlace()));
        holder.notes.setText(testResult.getRemark());
        try {
            if (MyStringUtil.isNotEmpty(testResult.getStartPlace())){
                // The image URL is the server's "city" base URL followed by the URL-encoded place
                // name plus ".jpg". For a start place "Xi An" the appended part is "Xi+An.jpg",
                // since URLEncoder turns spaces into plus signs.
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("city")+ URLEncoder.encode(testResult.getStartPlace()+".jpg","utf-8"), holder.disStart, R.drawable.esdriver_listpic_1);
            }else{
                // With no place name the default drawable is set directly, which also replaces an
                // image left over from the row this holder showed before.
                holder.disStart.setImageResource(R.drawable.esdriver_listpic_1);
            }
            if (MyStringUtil.isNotEmpty(testResult.getEndPlace())){
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("city")+ URLEncoder.encode(testResult.getEndPlace()+".jpg","utf-8"), holder.disEnd, R.drawable.esdriver_listpic_2);
            }else{
                holder.disEnd.setImageResource(R.drawable.esdriver_listpic_2);
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is reached only
            // if the encoding name is rejected. In that case the images keep whatever they showed
            // before.
            e.printStackTrace();
        }

        // The remark row is shown only when the remark is non-null, non-empty and not the literal
        // text "null". The text view itself already received the raw remark above.
        if(testResult.getRemark()!=null&&!testResult.getRemark().equals("")&&!testResult.getRemark().equals("null")){
            holder.notesLy.setVisibility(View.VISIBLE);
        }else{
            holder.notesLy.setVisibility(View.GONE);
        }

        holder.dispatchId.setText(MyStringUtil.isEmptyToStr(testResult.getWorkCode()));
        holder.disData.setText(MyStringUtil.isEmptyToStr(testResult.getDispatchTime()));
        holder.unloadingTime.setText(MyStringUtil.isEmptyToStr(testResult.getStartTransportDate()));

        holder.diverName.setText(MyStringUtil.isEmptyToStr(testResult.getDriver()));
        holder.deputyDriver.setText(MyStringUtil.isEmptyToStr(testResult.getDriver2()));
        holder.escort.setText(MyStringUtil.isEmptyToStr(testResult.getGuard()));

        holder.telDiver.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriverPhone()));
        holder.telDiver2.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriver2Phone()));
        holder.telGuard.setPhone(MyStringUtil.isEmptyToStr(testResult.getGuardPhone()));

        holder.taskDemand.setText(MyStringUtil.isEmptyToStr(testResult.getDemand()));
        holder.carNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehHeader()));
        holder.trailerNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehBack()));

        /*申请人 电话 隐藏*/
        holder.telDiver.setVisibility(View.VISIBLE);
        // All three phone views are made visible first, so a phone hidden for an earlier item in
        // this recycled holder does not stay hidden.
        holder.telDiver2.setVisibility(View.VISIBLE);
        holder.telGuard.setVisibility(View.VISIBLE);
        // The logged-in user's name and the displayed names are compared with all spaces removed,
        // so "Li Ming" matches "LiMing". Because of the else-if chain at most one phone is hidden,
        // checked in the order driver, second driver, guard. INVISIBLE keeps the phone's space in
        // the layout.
        if(App.instance.getUser_2().getName().replaceAll(" ","").equals(holder.diverName.getText().toString().replaceAll(" ",""))){
            holder.telDiver.setVisibility(View.INVISIBLE);
        }else if(App.instance.getUser_2().getName().replaceAll(" ","").equals(holder.deputyDriver.getText().toString().replaceAll(" ",""))){
            holder.telDiver2.setVisibility(View.INVISIBLE);
        }else if(App.instance.getUser_2().getName().replaceAll(" ","").equals(holder.escort.getText().toString().replaceAll(" ",""))){
            holder.telGuard.setVisibility(View.INVISIBLE);
        }

        /*护卫 副司机 车尾*/
            if(MyStringUtil.isEmpty(testResult.getDriver2())){
                // The second-driver and guard rows collapse with GONE when empty, while the
                // trailer plate below uses INVISIBLE and so keeps its space.
                holder.driver2Llyt.setVisibility(View.GONE);
            }else{
                holder.driver2Llyt.setVisibility(View.VISIBLE);
            }

        if(MyStringUtil.isEmpty(testResult.getGuard())){
            holder.guardLlyt.setVisibility(View.GONE);
        }else{
            holder.guardLlyt.setVisibility(View.VISIBLE);
        }

        if(MyStringUtil.isEmpty(testResult.getVehBack())){
            holder.trailerNumber.setVisibility(View.INVISIBLE);
        }else{
            holder.trailerNumber.setVisibility(View.VISIBLE);
        }
        // Selected items get the gold background and all others white. Both paths set it so a
        // recycled holder does not keep the previous item's highlight.
        if(testResult.isSelect()){
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, R.color.gold));
        }else{
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the item bound at this moment. The detail screen receives
                // the adapter's type and the item's work id under the key "waybillId".
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putString("waybillId",testResult.getWorkId());
                UIHelper.startActivity(activity, UpAuditDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for one row. The constructor calls ButterKnife.bind, which fills the annotated fields
     * through UpAuditAdapter$MyViewHolder_ViewBinding, so each R.id here must exist in
     * adapter_up_audit.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dis_start)
        ImageView disStart;
        @BindView(R.id.city_start)
        TextView cityStart;
        @BindView(R.id.dis_end)
        ImageView disEnd;
        @BindView(R.id.city_end)
        TextView cityEnd;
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
         //二维码
        @BindView(R.id.code_iv)
        ImageView code_iv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
