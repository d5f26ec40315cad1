/*
 * Lists handover candidates by name in a picker hosted by ChangeShiftsActivity, one item_shift row
 * per JiaoBanPeopleList entry. Tapping a row passes that person's name to setTypeText and their id
 * to setPeopleId, then calls dismiss. It uses the same row layout and view lookup as the other
 * picker adapters in this package.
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
import cn.alrarel.ondutylib.bean.JiaoBanPeopleList;

import java.util.List;

public class ShiftPeopleAdapter extends RecyclerView.Adapter<ShiftPeopleAdapter.MyViewHolder> {
    /**
     * Used both to inflate rows and to receive the chosen person.
     */
    private ChangeShiftsActivity changeShiftsActivity;
    private List<JiaoBanPeopleList> jiaoBanPeopleBean;
    private int type;



    public ShiftPeopleAdapter(ChangeShiftsActivity changeShiftsActivity, List<JiaoBanPeopleList> jiaoBanPeopleBean){
        this.changeShiftsActivity=changeShiftsActivity;
        this.jiaoBanPeopleBean = jiaoBanPeopleBean;
    }

    @NonNull
    @Override
    public ShiftPeopleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(changeShiftsActivity).inflate(R.layout.item_shift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftPeopleAdapter.MyViewHolder holder, int position) {
        final JiaoBanPeopleList testResult = jiaoBanPeopleBean.get(position);

        // The row text is the same name that a tap passes to setTypeText.
        holder.shifts.setText(testResult.getNAME());
        // Set on every bind so a recycled row reports the person now shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeShiftsActivity.setTypeText(testResult.getNAME());
                changeShiftsActivity.setPeopleId(testResult.getID());
                // dismiss comes after both setters, so the name and id are handed over first.
                changeShiftsActivity.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return jiaoBanPeopleBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView shifts;

        public MyViewHolder(View view) {
            super(view);
            // The cast throws ClassCastException if the view with id shifts is not a TextView.
            shifts = (TextView) view.findViewById(R.id.shifts);
        }
    }
}
