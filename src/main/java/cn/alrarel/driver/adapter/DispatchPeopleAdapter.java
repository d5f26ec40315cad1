/*
 * A RecyclerView adapter that lists People for SelectPeopleActivity. Each row shows the name, the
 * contact and a radio button. When isZhuangHuoStatus is true, the row turns red, shows the
 * conflict text and disables the radio button. A tap on an enabled radio button passes that person
 * to activity.selectedPeople.
 */
package cn.alrarel.driver.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.driver.dispatch.SelectPeopleActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DispatchPeopleAdapter extends RecyclerView.Adapter<DispatchPeopleAdapter.ViewHolder> {

    private List<People> peopleList;

    private SelectPeopleActivity activity;

    private String searchStr = "";

    private int enterType;

    /**
     * The list is kept by reference, so the activity must notify this adapter after changing it.
     */
    public DispatchPeopleAdapter(SelectPeopleActivity activity, List<People> peopleList, int enterType) {
        this.activity = activity;
        this.peopleList = peopleList;
        this.enterType = enterType;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public DispatchPeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching it gives the row its RecyclerView layout
        // params, and leaves it to RecyclerView to add the view later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_disptch_people,
                viewGroup, false);
        return new ViewHolder(view);
    }


    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final DispatchPeopleAdapter.ViewHolder viewHolder, final int position) {

        final People people = peopleList.get(position);
        String peopleNameStr = people.getPeopleName();
        viewHolder.peopleNameTv.setText(peopleNameStr);
        // Both colours are reset to black first because holders are reused, so a row that was red
        // for a conflicting person would otherwise stay red.
        viewHolder.peopleNameTv.setTextColor(Color.BLACK);
        viewHolder.peoplePhoneTv.setTextColor(Color.BLACK);
        if (people.isZhuangHuoStatus()) {
            viewHolder.radioButton.setEnabled(false);
            viewHolder.radioButton.setAlpha(0.3f);
            viewHolder.vech_q.setVisibility(View.VISIBLE);
            // The conflict text is shown in brackets, for example "(" + conflict + ")".
            viewHolder.vech_q.setText("("+ MyStringUtil.isEmptyToStr(people.getConflict())+")");
            viewHolder.peopleNameTv.setTextColor(0xFFFF0402);
            viewHolder.peoplePhoneTv.setTextColor(0xFFFF0402);
        }else {
            // Alpha and the enabled state are restored here because a recycled holder may still be
            // dimmed and disabled from a conflicting person.
            viewHolder.radioButton.setAlpha(1f);
            viewHolder.radioButton.setEnabled(true);
            // INVISIBLE rather than GONE keeps the space for the conflict text, so rows line up
            // whether or not they show it.
            viewHolder.vech_q.setVisibility(View.INVISIBLE);
        }
        String tel = people.getContact();
        String telStr = tel;
        viewHolder.peoplePhoneTv.setText(telStr);

        // The listener is replaced on every bind so it captures the person now at this position.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.selectedPeople(people);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it follows any change made to it, once
        // the adapter is notified.
        return peopleList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView peopleNameTv;
        public TextView peoplePhoneTv;
        public TextView vech_q;
        public RadioButton radioButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            peopleNameTv = (TextView) itemView.findViewById(R.id.peopleNameTv);
            peoplePhoneTv = (TextView) itemView.findViewById(R.id.peoplePhoneTv);
            vech_q = (TextView) itemView.findViewById(R.id.vech_q);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            // Tapping the row outside the radio button selects nobody. It turns off the row's own
            // click handling and disables it, and nothing in this adapter turns them back on.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.itemView.setClickable(false);
                    ViewHolder.this.itemView.setEnabled(false);
                }
            });
        }


    }

}
