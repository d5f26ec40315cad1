/*
 * Shows a list of CheckDept entries as tappable names for DepartmentActivity. The last entry is
 * drawn in black and every earlier one in green. Tapping any name calls activity.addData with that
 * entry, the value 3 and the entry's position.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.bean.CheckDept;
import cn.alrarel.driver.loan.DepartmentActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class DepartTipsAdapter extends MyBaseAdapter<CheckDept> {
    /**
     * This field hides the list kept by the base class, and the constructor replaces its starting
     * ArrayList with the list it is given.
     */
    private List<CheckDept> list=new ArrayList<>();
    private Context context;
    DepartmentActivity activity;

    public DepartTipsAdapter(List<CheckDept> list, Context context, DepartmentActivity activity){
        super(list, context);
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_depart_tips, parent, false);
            viewHolder = new MyViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        final CheckDept checkDept=list.get(position);
        viewHolder.name.setText(MyStringUtil.isEmptyToStr(checkDept.getName()));
        // The colour must be set on both branches because rows are recycled. With 3 entries,
        // position 2 turns black while 0 and 1 get 0xFF45CA9A.
        if (position == list.size() - 1) {
            viewHolder.name.setTextColor(Color.BLACK);
        } else {
            viewHolder.name.setTextColor(0xFF45CA9A);
        }

        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so the listener can capture it, which tells the activity which
                // entry was tapped.
                activity.addData(checkDept, 3,position);
            }
        });

        return convertView;
    }

    class MyViewHolder{
        @BindView(R.id.name)
        TextView name;
    }

}
