/*
 * Fills a list of selectable units. Each row shows the unit's name, or its curPosition when the
 * name is empty, and turns blue when that text equals the type string given at construction. Row
 * views and their holders are reused through the view tag.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.es.R;

import java.util.List;

public class UnitAdapter extends MyBaseAdapter<UnitBean> {

    private String type;

    public UnitAdapter(List<UnitBean> mData, Context context, String type) {
        super(mData, context);
        this.type = type;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder = null;
        //如果缓存为null则新建view并创建一个viewholder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select, parent, false);
            viewHolder = new MyViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        String name = "";
        if (MyStringUtil.isNotEmpty(list.get(position).getName())) {
            name = list.get(position).getName();
        } else {
            name = list.get(position).getCurPosition();
        }
        viewHolder.shipperName.setText(name);
        // Example: type "B" with rows "A" and "B" colours only "B" blue. The else branch resets
        // reused rows to opaque black.
        if (name.equals(type)) {
            //已选则变色
            viewHolder.shipperName.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            viewHolder.shipperName.setTextColor(0xFF000000);
        }
        return convertView;
    }

    /**
     * 获取控件
     */
    class MyViewHolder {
        @BindView(R.id.shipperName)
        TextView shipperName;
    }
}
