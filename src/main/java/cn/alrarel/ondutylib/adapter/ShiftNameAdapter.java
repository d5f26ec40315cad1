/*
 * Lists shifts by name in a picker hosted by ChangeShiftsActivity, one item_shift row per
 * DetailList entry. Tapping a row passes that shift's time range text, start time, end time, name
 * and id to the activity through its setters, then calls its dismiss method. The list is read on
 * every count and bind, so it must not be null.
 */
package cn.alrarel.ondutylib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.ChangeShiftsActivity;
import cn.alrarel.ondutylib.bean.DetailList;

import java.util.List;

public class ShiftNameAdapter extends RecyclerView.Adapter<ShiftNameAdapter.MyViewHolder> {
    /**
     * Serves both as the inflation context and as the receiver of the chosen shift's values.
     */
    private ChangeShiftsActivity changeShiftsActivity;
    private List<DetailList> detailList;
    private int type;



    public ShiftNameAdapter(ChangeShiftsActivity changeShiftsActivity, List<DetailList> detailList){
        this.changeShiftsActivity=changeShiftsActivity;
        this.detailList = detailList;
    }

    @NonNull
    @Override
    public ShiftNameAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(changeShiftsActivity).inflate(R.layout.item_shift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftNameAdapter.MyViewHolder holder, int position) {
        final DetailList testResult = detailList.get(position);

        holder.shifts.setText(testResult.getName());

        // The listener is set again on each bind so a recycled row reports its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the start and end times with a hyphen; for example, start 08:00 and end
                // 16:00 give 08:00-16:00, and a null part prints as null.
                String s = testResult.getStartOnlyTime() + "-" + testResult.getEndOnlyTime();
                changeShiftsActivity.setShiftTimeText(s);
                changeShiftsActivity.setBanCi_startTime(testResult.getStartOnlyTime());
                changeShiftsActivity.setBanCi_endTime(testResult.getEndOnlyTime());
                changeShiftsActivity.setShiftNameText(testResult.getName());
                changeShiftsActivity.setId(testResult.getId());
                // dismiss is called only after all five values have been passed on.
                changeShiftsActivity.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView shifts;

        public MyViewHolder(View view) {
            super(view);
            // The cast throws ClassCastException if the view with id shifts in item_shift is not a
            // TextView.
            shifts = (TextView) view.findViewById(R.id.shifts);
        }
    }
}
