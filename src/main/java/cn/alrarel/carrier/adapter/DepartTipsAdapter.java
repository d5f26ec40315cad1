/*
 * Shows the CheckDept entries chosen so far in DepartmentActivity as a row of tappable names. Each
 * tap calls the activity's addData with 3 and the tapped row's position, so the activity learns
 * which entry of the chain was picked.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.CheckDept;
import cn.alrarel.carrier.transportmanage.DepartmentActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门选择导航提示adapter
 */

public class DepartTipsAdapter extends MyBaseAdapter<CheckDept> {
    /**
     * Replaced by the constructor's list, so this empty starting list is never the one drawn.
     */
    private List<CheckDept> list = new ArrayList<>();
    private Context context;
    DepartmentActivity activity;

    public DepartTipsAdapter(List<CheckDept> list, Context con, DepartmentActivity activity) {
        super(list, con);
        this.list = list;
        this.context = con;
        this.activity = activity;
    }

    @Override
    public View createView(final int position, View view, ViewGroup parent) {
        MyViewHolder vh;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_depart_tips, parent, false);
            vh = new MyViewHolder();
            ButterKnife.bind(vh, view);
            view.setTag(vh);
        } else {
            vh = (MyViewHolder) view.getTag();
        }
        final CheckDept item = list.get(position);
        vh.name.setText(MyStringUtil.isEmptyToStr(item.getName()));
        // Only the last entry is drawn black (0xFF000000); all earlier ones use 0xFF45CA9A. With
        // three entries, positions 0 and 1 get the second colour and position 2 is black.
        if (position == list.size() - 1) {
            vh.name.setTextColor(0xFF000000);
        } else {
            vh.name.setTextColor(0xFF45CA9A);
        }
        // position is final so the listener keeps the index the row was bound with; the listener
        // is replaced on every bind.
        vh.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addData(item, 3, position);
            }
        });
        return view;
    }

    class MyViewHolder {
        @BindView(R.id.name)
        TextView name;

    }

}
