/*
 * Shows booking-note groups in a RecyclerView: each row holds route, order code, shipper agency
 * and contact, a start date, and a nested goods list bound through DispatchGoodsAdapter3 with the
 * activity and flag. Loading and unloading deadlines come from an hour-precision time picker and
 * are written both to the row's text and to the group object at that position. getBndList then
 * flattens the groups into the details whose entered dispatch quantity is positive, stamping each
 * with its group's two deadlines, so deadlines picked before that call are the ones carried.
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
import cn.alrarel.carrier.transportmanage.DispatchActivity;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DispatchGoodsListAdapter3 extends RecyclerView.Adapter<DispatchGoodsListAdapter3.ViewHolder> {
    private ArrayList<BookingNoteDetailsList> bndList;
    /**
     * Only passed on to each nested goods adapter.
     */
    private int flag;
    private DispatchActivity disptchVehicleActivity2;

    public DispatchGoodsListAdapter3(DispatchActivity disptchVehicleActivity2, ArrayList<BookingNoteDetailsList> bndList, int flag) {
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    /**
     * Builds a new list, but its elements are the groups' own detail objects and are changed here:
     * each with input above zero receives the group's lastDate and lastLoadDate. For example, a
     * group with inputs 0 and 3 contributes only the second detail; details with input zero or
     * less are left out.
     */
    public ArrayList<BookingNoteDetails> getBndList() {
        ArrayList<BookingNoteDetails> detailsArrayList = new ArrayList<>();
        for (BookingNoteDetailsList bookingNoteDetails : bndList) {
            for (BookingNoteDetails bookingNoteDetails1 : bookingNoteDetails.getBndList()) {
                if (bookingNoteDetails1.getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                    bookingNoteDetails1.setLastDate(bookingNoteDetails.getLastDate());
                    bookingNoteDetails1.setLastLoadDate(bookingNoteDetails.getLastLoadDate());
                    detailsArrayList.add(bookingNoteDetails1);
                }
            }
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
        final BookingNoteDetailsList item = bndList.get(position);
        // A new nested adapter is built at every bind on the group's own detail list, the same
        // objects getBndList later scans.
        DispatchGoodsAdapter3 aaAdapter = new DispatchGoodsAdapter3(disptchVehicleActivity2, item.getBndList(), flag);
        viewHolder.my_goods_lv.setAdapter(aaAdapter);
        // Made visible before it is filled, so the start date shows even where the layout hides it
        // by default.
        UIHelper.showViews(viewHolder.startTransportDate_tv);
        viewHolder.startTransportDate_tv.setText("起运日期： " + MyStringUtil.isEmptyToStr(item.getStartTransportDate()));
        viewHolder.startAddress.setText(item.getArea());
        viewHolder.endAddress.setText(item.getReceivingArea());
        viewHolder.dispatchId.setText(item.getOrderCode());
        viewHolder.dispatchOrder.setText(item.getShipperAgencyName());
        viewHolder.tel_shipper.setPhone(item.getShipperContact());
        viewHolder.loading_time.setText(item.getLastLoadDate());
        viewHolder.unloading_time.setText(item.getLastDate());
        // The listener is replaced at each bind, so a recycled row's picker writes to the position
        // it now shows.
        viewHolder.loading_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePicker = new TimePickerBuilder(disptchVehicleActivity2, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Minutes and seconds are written as literal zeros, so a pick at 14:37 is
                        // stored with "14:00:00" as its time part.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        viewHolder.loading_time.setText(simpleDateFormat.format(date));
                        // Saved on the group as well as shown, since getBndList copies it from the
                        // group onto each detail.
                        bndList.get(position).setLastLoadDate(simpleDateFormat.format(date));
                    }
                })
                        //year月day日hour时minute分second秒
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .build();
                // The picker opens at the current time, not at the date already stored.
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
                        // The unloading choice goes to lastDate, the field getBndList copies onto
                        // the details.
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
     * Holds the row's views, looked up once when the holder is created and reused across binds.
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
