/*
 * Lists ChildDeptList entries for DepartmentActivity in rows drawn through a cached MyViewHolder.
 * An entry with a non-empty people name is a final pick: tapping it returns the entry as the
 * activity result and finishes the activity. An entry without one shows status_iv. Tapping it
 * passes the entry to the activity's setResult(item) and adds it, as a CheckDept, through addData.
 * The parentId given to the four-argument constructor is stamped onto a picked entry just before
 * it is returned.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.CheckDept;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.carrier.transportmanage.DepartmentActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DepartAdapter extends MyBaseAdapter<ChildDeptList> {
    private Context context;
    DepartmentActivity activity;
    /**
     * Null when the three-argument constructor is used, so a picked entry then carries a null
     * parent id.
     */
    String parentId;

    public DepartAdapter(List<ChildDeptList> list, Context con, DepartmentActivity activity) {
        super(list, con);
        this.list = list;
        this.context = con;
        this.activity = activity;
    }

    public DepartAdapter(List<ChildDeptList> list, Context con, DepartmentActivity activity, String parentId) {
        super(list, con);
        this.list = list;
        this.context = con;
        this.activity = activity;
        this.parentId = parentId;
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        MyViewHolder vh;
        // Inflating only when no recycled view is given, and keeping the holder in the view tag,
        // lets reused rows skip the id lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_depart, parent, false);
            vh = new MyViewHolder();
            ButterKnife.bind(vh, view);
            view.setTag(vh);
        } else {
            vh = (MyViewHolder) view.getTag();
        }
        ChildDeptList item = list.get(position);

        // The same people-name test decides both the label and the click branch below, so a row's
        // look and its tap action always agree.
        if (MyStringUtil.isNotEmpty(item.getPeopleName())) {
            vh.name.setText(MyStringUtil.isEmptyToStr(item.getPeopleName()));
            UIHelper.hideViews(vh.status_iv);
        } else {
            vh.name.setText(MyStringUtil.isEmptyToStr(item.getName()));
            UIHelper.showViews(vh.status_iv);
        }
        // The listener is replaced on each bind so a recycled row acts on the item now at its
        // position, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(item.getPeopleName())) {
                    // The bundle carries the item under "result" and 3 under "searchType"; the
                    // activity then returns SEARCH_ACTIVITY_RESULT to its caller and closes.
                    item.setParentId(parentId);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", item);
                    bundle.putSerializable("searchType", 3);
                    intent.putExtras(bundle);
                    activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, intent);
                    activity.finish();
                } else {
                    // The entry's name and id are copied into a new CheckDept and handed to
                    // addData with the arguments 2 and -1.
                    activity.setResult(item);
                    CheckDept checkDept = new CheckDept();
                    checkDept.setName(item.getName());
                    checkDept.setId(item.getId());
                    activity.addData(checkDept, 2, -1);
                }
            }
        });
        return view;
    }

    public List<ChildDeptList> getList() {
        return list;
    }

    class MyViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status_iv)
        View status_iv;

    }

}
