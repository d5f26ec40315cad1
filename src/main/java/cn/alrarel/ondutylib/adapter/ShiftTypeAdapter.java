/*
 * Lists shift types in a picker hosted by ChangeShiftsActivity, using two parallel lists:
 * detailList holds the labels shown and listKey holds the key at the same index. Tapping a row
 * asks the activity to look up classes for the fixed text_shiftsType and that key, stores the
 * label and key, calls clearName, then dismiss. The row count comes from detailList alone, so
 * listKey must be at least as long, or binding throws IndexOutOfBoundsException.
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

import java.util.List;

public class ShiftTypeAdapter extends RecyclerView.Adapter<ShiftTypeAdapter.MyViewHolder> {
    private ChangeShiftsActivity changeShiftsActivity;
    private List<String> detailList;
    /**
     * Parallel to detailList: the entry at index i is the key for the label at index i.
     */
    private List<String> listKey;
    private int type;
    /**
     * Fixed at construction and sent unchanged with every row's tap, whichever row is chosen.
     */
    private String text_shiftsType;



    public ShiftTypeAdapter(ChangeShiftsActivity changeShiftsActivity, List<String> detailList,
                            String text_shiftsType,List<String> listKey){
        this.changeShiftsActivity=changeShiftsActivity;
        this.detailList = detailList;
        this.text_shiftsType = text_shiftsType;
        this.listKey = listKey;
    }

    @NonNull
    @Override
    public ShiftTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(changeShiftsActivity).inflate(R.layout.item_shift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftTypeAdapter.MyViewHolder holder, int position) {
        final String  testResult = detailList.get(position);
        // Read by position, so a listKey shorter than detailList fails here.
        final String  testResultk = listKey.get(position);
        holder.shifts.setText(testResult);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the key, not the displayed label, together with the fixed
                // text_shiftsType.
                changeShiftsActivity.findClasses(text_shiftsType,testResultk);
                changeShiftsActivity.setShiftTypeNameText(testResult);
                changeShiftsActivity.setShiftTypeKeyText(testResultk);
                // Called after the new type is stored and before dismiss.
                changeShiftsActivity.clearName();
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
            shifts = (TextView) view.findViewById(R.id.shifts);
        }
    }
}
