/*
 * Lists selectable people with their name and contact, and forwards a tap on a row's radio button
 * to the selecting activity. With enterType 1 every row is selectable. Otherwise, a person whose
 * qualification-expired flag is 1 or whose loading status is set is dimmed and disabled, and the
 * reason is shown in parentheses.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.carrier.bean.People;
import cn.alrarel.carrier.transportmanage.DispatchSelectPeopleActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DispatchPeopleAdapter extends RecyclerView.Adapter<DispatchPeopleAdapter.ViewHolder> {
    private DispatchSelectPeopleActivity activity;
    private List<People> peopleList;
    private String searchStr = "";
    /**
     * A value of 1 turns off the availability check in onBindViewHolder; any other value applies
     * it.
     */
    private int enterType = 0;

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public DispatchPeopleAdapter(DispatchSelectPeopleActivity activity,
                                 List<People> peopleList, int enterType) {
        this.activity = activity;
        this.peopleList = peopleList;
        this.enterType = enterType;
    }

    @Override
    public DispatchPeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disptch_people, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final People people = peopleList.get(i);
        String peopleName = people.getPeopleName();
        holder.peopleNameTv.setText(peopleName);
        // Each branch sets alpha, enabled state and reason visibility together. Holders are
        // recycled and would otherwise keep a previous person's disabled look.
        if (enterType == 1) {
            holder.radioButton.setAlpha(1);
            holder.radioButton.setEnabled(true);
            holder.vech_q.setVisibility(View.INVISIBLE);
        } else {
            if (people.getQUALIEXPIRED() == 1 || people.isZhuangHuoStatus()) {
                holder.radioButton.setEnabled(false);
                holder.radioButton.setAlpha(0.3f);
                holder.vech_q.setVisibility(View.VISIBLE);
                // A conflict text containing 过期 is replaced by the fixed label 资质过期. Any other
                // conflict text is shown as is, wrapped in parentheses.
                holder.vech_q.setText("(" + (people.getConflict().contains("过期")?"资质过期":people.getConflict()) + ")");
            } else {
                holder.radioButton.setAlpha(1);
                holder.radioButton.setEnabled(true);
                holder.vech_q.setVisibility(View.INVISIBLE);
            }
        }

        String contact = people.getContact();
        holder.peoplePhoneTv.setText(contact);
        // Disabling the radio button in the blocked case stops this listener from firing, so a
        // dimmed person does not reach selectedPeople.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedPeople(people);
            }
        });

    }

    @Override
    public int getItemCount() {
        return peopleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView peopleNameTv;
        public TextView peoplePhoneTv;
        public View itemView;
        public TextView vech_q;
        public RadioButton radioButton;
        public ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            peopleNameTv = itemView.findViewById(R.id.peopleNameTv);
            peoplePhoneTv = itemView.findViewById(R.id.peoplePhoneTv);
            vech_q = itemView.findViewById(R.id.vech_q);
            radioButton = itemView.findViewById(R.id.radioButton);
            // Tapping the row itself disables the row view after the first click. Selection goes
            // through the radio button listener set in onBindViewHolder, which this listener does
            // not touch.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 禁止连续点击
                    itemView.setClickable(false);
                    itemView.setEnabled(false);
                }
            });
        }
    }
}
