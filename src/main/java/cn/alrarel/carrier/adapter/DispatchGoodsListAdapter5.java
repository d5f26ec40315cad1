/*
 * Binds one card per booking-note group. Each card shows the group's route, order code, shipper
 * agency and latest loading and unloading times, and lists the group's goods through a fresh
 * DispatchGoodsAdapter5. Tapping either time row opens an hour-precision picker. The chosen value
 * is written to the visible text and also into the group list the activity passed in, so the
 * activity reads the edits through that same list or through getBndList. Loading-time edits are
 * refused once a group's job order status is "2".
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.bean.BookingNoteDetailsList;
import cn.alrarel.carrier.transportmanage.DispatchUpdateJobOrderActivity;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DispatchGoodsListAdapter5 extends RecyclerView.Adapter<DispatchGoodsListAdapter5.ViewHolder> {
    /**
     * Group list owned by the caller and changed in place by the time pickers; each row position
     * indexes into it.
     */
    private ArrayList<BookingNoteDetailsList> bndList;
    private DispatchUpdateJobOrderActivity disptchVehicleActivity2;
    /**
     * Passed unchanged to each nested goods adapter; this class never reads it itself.
     */
    private int flag;

    public DispatchGoodsListAdapter5(DispatchUpdateJobOrderActivity disptchVehicleActivity2, ArrayList<BookingNoteDetailsList> bndList,
                                     int flag) {
        this.bndList = bndList;
        this.flag = flag;
        this.disptchVehicleActivity2 = disptchVehicleActivity2;
    }

    /**
     * Flattens every group's detail list into one new list, in group order. For example, groups
     * holding 2 and 3 details give 5 entries, with the first group's two coming first. An empty
     * group list gives an empty result.
     */
    public ArrayList<BookingNoteDetails> getBndList() {
        ArrayList<BookingNoteDetails> tmp = new ArrayList<BookingNoteDetails>();
        for (int i = 0; i < bndList.size(); i++) {
            tmp.addAll(bndList.get(i).getBndList());
        }
        return tmp;
    }

    @NonNull
    @Override
    public DispatchGoodsListAdapter5.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispatch_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DispatchGoodsListAdapter5.ViewHolder viewHolder, final int position) {
        final BookingNoteDetailsList bnd = bndList.get(position);

        // A new nested adapter is built on every bind so that a recycled holder never shows the
        // goods of the group it held before.
        DispatchGoodsAdapter5 dga = new DispatchGoodsAdapter5(disptchVehicleActivity2, bnd.getBndList(), flag);
        viewHolder.my_goods_lv.setAdapter(dga);

        viewHolder.startAddress.setText(bnd.getArea());
        viewHolder.endAddress.setText(bnd.getReceivingArea());
        viewHolder.dispatchId.setText(bnd.getOrderCode());
        viewHolder.dispatchOrder.setText(bnd.getShipperAgencyName());
        viewHolder.loading_time.setText(bnd.getLastLoadDate());
        viewHolder.unloading_time.setText(bnd.getLastDate());

        viewHolder.loading_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the literal keeps a null status out of the refusal branch, so
                // editing is allowed when no status is set.
                if ("2".equals(bnd.getJobOrderStatus())) {
                    Toast.makeText(disptchVehicleActivity2, "该单已装货，不能修改最晚装货时间", Toast.LENGTH_SHORT).show();
                } else {

                    // The picker shows year, month, day and hour columns and hides minute and
                    // second, which matches the pattern used when a time is chosen.
                    TimePickerView timePicker = new TimePickerBuilder(disptchVehicleActivity2, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Minutes and seconds are literal zeros in the pattern, so a pick at
                            // 14:35 is stored as 14:00:00 of that day.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                            // The text view is updated directly rather than through a rebind. The
                            // same string goes into the group at the position captured when this
                            // row was bound.
                            viewHolder.loading_time.setText(sdf.format(date));
                            bndList.get(position).setLastLoadDate(sdf.format(date));
                        }
                    }).setType(new boolean[]{true, true, true, true, false, false}).build();

                    // The picker opens at the current time, not at the row's stored value.
                    Calendar selectedDate = Calendar.getInstance();
                    timePicker.setDate(selectedDate);
                    timePicker.show();
                }
            }
        });

        viewHolder.unloading_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same hour-precision picker as for loading, but without the status
                // check, so the latest unloading time stays editable at any job order status.
                TimePickerView timePicker = new TimePickerBuilder(disptchVehicleActivity2, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        viewHolder.unloading_time.setText(sdf.format(date));
                        bndList.get(position).setLastDate(sdf.format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).build();

                Calendar selectedDate = Calendar.getInstance();
                timePicker.setDate(selectedDate);
                timePicker.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bndList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyListView my_goods_lv;
        TextView startAddress;
        TextView endAddress;
        TextView dispatchId;
        TextView dispatchOrder;
        TextView tel_shipper;
        TextView loading_time;
        TextView unloading_time;
        View loading_time_ll;
        View unloading_time_ll;

        public ViewHolder(View view) {
            super(view);
            my_goods_lv = view.findViewById(R.id.my_goods_lv);
            startAddress = view.findViewById(R.id.startAddress);
            endAddress = view.findViewById(R.id.endAddress);
            dispatchId = view.findViewById(R.id.dispatchId);
            dispatchOrder = view.findViewById(R.id.dispatchOrder);
            tel_shipper = view.findViewById(R.id.tel_shipper);
            loading_time = view.findViewById(R.id.loading_time);
            unloading_time = view.findViewById(R.id.unloading_time);
            loading_time_ll = view.findViewById(R.id.loading_time_ll);
            unloading_time_ll = view.findViewById(R.id.unloading_time_ll);
        }
    }
}
