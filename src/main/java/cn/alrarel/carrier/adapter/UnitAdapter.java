/*
 * Shows a list of UnitBean names, one text row each. The row whose name equals the type string
 * passed at construction is colored the main green, and every other row is black.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.es.R;

import java.util.List;

public class UnitAdapter extends MyBaseAdapter<UnitBean> {

    private String type;

    public UnitAdapter(List<UnitBean> list, Context context,String type) {
        super(list, context);
        this.type = type;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select, parent, false);
            holder = new MyViewHolder();
            // MyViewHolder has no view constructor, so ButterKnife binds it against the newly
            // inflated row. The holder is then kept as the row's tag for reuse.
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        String name = list.get(position).getName();
        holder.shipperName.setText(name);
        // A null bean name would throw here, so names must be non-null. A null type simply leaves
        // every row black.
        if (name.equals(type)) {
            holder.shipperName.setTextColor(ContextCompat.getColor(context,R.color.colorMainGreen));
        } else {
            // Resetting to black is needed because a recycled row may still carry the green color
            // from an earlier position.
            holder.shipperName.setTextColor(Color.BLACK);
        }


        return convertView;
    }


    class MyViewHolder {
        @BindView(R.id.shipperName)
        TextView shipperName;

    }
}
