/*
 * Lists selectable people, each row showing a name, a contact and a radio button. Tapping the
 * radio button hands that person to SelectPeopleActivity.selectedPeople. When enterType is not 1,
 * people whose QUALIEXPIRED is 1 get a dimmed, disabled radio button and the vech_q label. With
 * enterType 1 every row stays selectable.
 */
package cn.alrarel.performancelib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.performancelib.activity.SelectPeopleActivity;
import cn.alrarel.carrier.bean.People;

import java.util.List;

public class DispatchPeopleAdapter extends RecyclerView.Adapter<DispatchPeopleAdapter.ViewHolder> {
    /**
     * Stored by setSearchStr but not read anywhere in this adapter.
     */
    private String searchStr = "";
    /**
     * Chosen by the activity at construction. The value 1 skips the expiry check entirely.
     */
    private int enterType;
    private List<People> peopleList;
    private SelectPeopleActivity activity;

    public DispatchPeopleAdapter(SelectPeopleActivity activity, List<People> peopleList, int enterType) {
        this.activity = activity;
        this.peopleList = peopleList;
        this.enterType = enterType;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disptch_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final People people = peopleList.get(position);

        String peopleName = people.getPeopleName();
        holder.peopleNameTv.setText(peopleName);
        // Every branch sets alpha, enabled state and label visibility explicitly. Holders are
        // recycled, so a row dimmed for an expired person must be restored when it is rebound to a
        // valid one.
        if (enterType == 1) {
            holder.radioButton.setAlpha(1);
            holder.radioButton.setEnabled(true);
            holder.vech_q.setVisibility(View.INVISIBLE);
        } else {
            // Only the value 1 counts as expired; any other value keeps the row selectable.
            if (people.getQUALIEXPIRED() == 1) {
                holder.radioButton.setEnabled(false);
                // 0.3 alpha greys out the button. Because it is disabled, it also receives no
                // click, so selectedPeople is never called for this person.
                holder.radioButton.setAlpha(0.3f);
                holder.vech_q.setVisibility(View.VISIBLE);
            } else {
                holder.radioButton.setAlpha(1);
                holder.radioButton.setEnabled(true);
                holder.vech_q.setVisibility(View.INVISIBLE);
            }
        }
        String contact = people.getContact();
        holder.peoplePhoneTv.setText(contact);

        // The listener is replaced on every bind so it captures the person currently shown in this
        // recycled row.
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

        /**
         * Shadows RecyclerView.ViewHolder's own itemView and is set to the same view in the
         * constructor.
         */
        public View itemView;
        public TextView peopleNameTv;
        public TextView vech_q;
        public TextView peoplePhoneTv;
        public RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            peopleNameTv = (TextView) itemView.findViewById(R.id.peopleNameTv);
            peoplePhoneTv = (TextView) itemView.findViewById(R.id.peoplePhoneTv);
            vech_q = (TextView) itemView.findViewById(R.id.vech_q);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            // Tapping the row body, outside the radio button, selects nothing. It turns off
            // clicking and the enabled state on that row view, and no code in this adapter turns
            // them back on.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.setClickable(false);
                    itemView.setEnabled(false);
                }
            });
        }
    }
}
