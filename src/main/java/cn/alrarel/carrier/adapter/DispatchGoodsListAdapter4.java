/*
 * Shows booking-note groups in a RecyclerView: each row carries a group's route, order code,
 * shipper agency, contact and start date, and a nested goods list bound through
 * DispatchGoodsAdapter4 built from the group's details, the activity and flag. Tapping the loading
 * or unloading field opens an hour-precision picker whose result is shown and saved on the group
 * at that position. getBndList returns every detail of every group in order, with no filtering on
 * quantity and without copying the groups' deadlines onto the details.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.bean.BookingNoteDetailsList;
import cn.alrarel.carrier.transportmanage.DispatchAddBookNoteCommitActivity;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DispatchGoodsListAdapter4 extends RecyclerView.Adapter<DispatchGoodsListAdapter4.ViewHolder> {
    private ArrayList<BookingNoteDetailsList> bndList;
    /**
     * Used only when building each row's nested goods adapter.
     */
    private int flag;
    private DispatchAddBookNoteCommitActivity disptchVehicleActivity2;

    public DispatchGoodsListAdapter4(DispatchAddBookNoteCommitActivity disptchVehicleActivity2, ArrayList<BookingNoteDetailsList> bndList, int flag) {
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    /**
     * Concatenates the groups' detail lists in group order, e.g. groups of 2 and 3 details give 5
     * entries; the list is new but its elements are the groups' own objects, and a group with an
     * empty list adds nothing.
     */
    public ArrayList<BookingNoteDetails> getBndList() {
        ArrayList<BookingNoteDetails> detailsArrayList = new ArrayList<>();

        for (int i = 0; i < bndList.size(); i++) {
            detailsArrayList.addAll(bndList.get(i).getBndList());
        }
        return detailsArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispatch_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        BookingNoteDetailsList item = bndList.get(position);
        // Built anew at each bind on the group's own detail list, the list getBndList later
        // concatenates.
        DispatchGoodsAdapter4 aaAdapter = new DispatchGoodsAdapter4(disptchVehicleActivity2, item.getBndList(), flag);
        // Made visible before it is filled, so the start date shows even where the layout hides it
        // by default.
        UIHelper.showViews(viewHolder.startTransportDate_tv);
        viewHolder.startTransportDate_tv.setText("起运日期： " + MyStringUtil.isEmptyToStr(item.getStartTransportDate()));
        viewHolder.my_goods_lv.setAdapter(aaAdapter);
        viewHolder.startAddress.setText(item.getArea());
        viewHolder.endAddress.setText(item.getReceivingArea());
        viewHolder.dispatchId.setText(item.getOrderCode());
        viewHolder.dispatchOrder.setText(item.getShipperAgencyName());
        viewHolder.tel_shipper.setPhone(item.getShipperContact());
        viewHolder.loading_time.setText(item.getLastLoadDate());
        viewHolder.unloading_time.setText(item.getLastDate());
        // Reassigned at every bind, so a recycled row's picker writes to the position it is now
        // bound to.
        viewHolder.loading_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePicker = new TimePickerBuilder(disptchVehicleActivity2, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The pattern keeps only the hour: minutes and seconds are the literal
                        // "00", so a pick at 08:45 is stored with "08:00:00".
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        viewHolder.loading_time.setText(simpleDateFormat.format(date));
                        // Kept only on the group object at this position; getBndList here does not
                        // copy it onto the details.
                        bndList.get(position).setLastLoadDate(simpleDateFormat.format(date));
                    }
                })
                        //year月day日hour时minute分second秒
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .build();
                // Starts from the current time rather than from the stored date.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
            }
        });
        viewHolder.unloading_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePicker = new TimePickerBuilder(disptchVehicleActivity2, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        viewHolder.unloading_time.setText(simpleDateFormat.format(date));
                        // The unloading choice goes to the group's lastDate.
                        bndList.get(position).setLastDate(simpleDateFormat.format(date));
                    }
                })
                        //year月day日hour时minute分second秒
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .build();
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return bndList.size();
    }

    /**
     * Views are found once per holder and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyListView my_goods_lv;
        TextView startAddress;
        TextView endAddress;
        TextView dispatchId;
        TextView dispatchOrder;
        PhoneHideTextView tel_shipper;
        TextView loading_time;
        TextView unloading_time;
        View loading_time_ll;
        View unloading_time_ll;
        TextView startTransportDate_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            my_goods_lv = itemView.findViewById(R.id.my_goods_lv);
            startAddress = itemView.findViewById(R.id.startAddress);
            endAddress = itemView.findViewById(R.id.endAddress);
            dispatchId = itemView.findViewById(R.id.dispatchId);
            dispatchOrder = itemView.findViewById(R.id.dispatchOrder);
            tel_shipper = itemView.findViewById(R.id.tel_shipper);
            loading_time = itemView.findViewById(R.id.loading_time);
            unloading_time = itemView.findViewById(R.id.unloading_time);
            loading_time_ll = itemView.findViewById(R.id.loading_time_ll);
            unloading_time_ll = itemView.findViewById(R.id.unloading_time_ll);
            startTransportDate_tv = itemView.findViewById(R.id.startTransportDate_tv);
        }
    }
}
