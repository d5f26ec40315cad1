/*
 * Lists ChildDeptList entries for DepartmentActivity, where a row is either a person or a
 * department. An entry with a non-empty people name counts as a person. Tapping a person sets the
 * result on the activity and closes it. Tapping a department wraps its name and id in a new
 * CheckDept and hands it to activity.addData. Rows reuse inflated views through a holder kept in
 * the view's tag.
 */
package cn.alrarel.driver.adapter;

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
import cn.alrarel.driver.bean.CheckDept;
import cn.alrarel.driver.bean.ChildDeptList;
import cn.alrarel.driver.loan.DepartmentActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DepartAdapter extends MyBaseAdapter<ChildDeptList> {
    private Context context;
    DepartmentActivity activity;
    /**
     * Only the second constructor sets this, so with the first one it stays null and a selected
     * person gets a null parent id.
     */
    String parentId;

    public DepartAdapter(List<ChildDeptList> list, Context context, DepartmentActivity activity){
        super(list, context);
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    public DepartAdapter(List<ChildDeptList> list, Context context, DepartmentActivity activity,String parentId){
        super(list, context);
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.parentId = parentId;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // The holder is bound only once, when the row is first inflated, and a recycled row reads
        // it back from the tag instead of searching for its views again.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_depart, parent, false);
            viewHolder = new MyViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        ChildDeptList checkDept = list.get(position);

        // Hiding status_iv for people and showing it for departments must happen on every bind,
        // because a recycled row keeps whatever visibility it had for its previous item.
        if (MyStringUtil.isNotEmpty(checkDept.getPeopleName())){
            viewHolder.name.setText(MyStringUtil.isEmptyToStr(checkDept.getPeopleName()));
            UIHelper.hideViews(viewHolder.status_iv);
        }else {
            viewHolder.name.setText(MyStringUtil.isEmptyToStr(checkDept.getName()));
            UIHelper.showViews(viewHolder.status_iv);
        }

        // A new listener is set on each bind so that a recycled row acts on its current entry, not
        // the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(checkDept.getPeopleName())) {
                    // The entry handed back carries the adapter's parentId, copied onto it just
                    // before the result is built.
                    checkDept.setParentId(parentId);
                    Bundle args = new Bundle();
                    args.putSerializable("result", checkDept);
                    args.putSerializable("searchType", 3);
                    activity.setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(args));
                    activity.finish();
                } else {
                    CheckDept dept=new CheckDept();
                    dept.setName(checkDept.getName());
                    dept.setId(checkDept.getId());
                    // Only the name and id are copied into the new CheckDept, so no other field of
                    // the entry reaches the activity.
                    activity.addData(dept,2,-1);
                }
            }
        });

        return convertView;
    }

    class MyViewHolder{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status_iv)
        View status_iv;
    }

}
