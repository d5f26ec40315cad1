/*
 * Builds the rows of the home-edit screen: each HomeItemBeanList becomes a title plus a grid
 * backed by its own HomeItemAdapter. Recycled row views are reused through the holder stored as
 * the view tag. On every createView, the shared topAdapter and status are passed down to a new
 * grid adapter.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.HomeItemBeanList;
import cn.alrarel.carrier.main.HomeEditActivity;
import cn.alrarel.carrier.widgets.MyGriView;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 主页编辑适配器
 */
public class CarrierMainEditAdapter extends MyBaseAdapter<HomeItemBeanList> {
    private TopEditRecyclerViewAdapter topAdapter;
    /**
     * Status 0 lets grid taps navigate through DataFactory.toActivity. The click listener reads
     * this field at tap time, while each HomeItemAdapter receives the value current when it was
     * built.
     */
    private int status;

    public CarrierMainEditAdapter(List list, Context context) {
        super(list, context);
    }

    public void setTopAdapter(TopEditRecyclerViewAdapter topAdapter) {
        this.topAdapter = topAdapter;
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A null view means there is nothing to recycle, so the layout is inflated and bound once
        // and its holder is kept in the tag for later calls.
        if (view == null) {
            view = inflater.inflate(R.layout.item_recycle_view_top, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemTypeTv.setText(list.get(position).getName());
        // A fresh grid adapter is created on each call, so a changed status or topAdapter reaches
        // a grid only when its row is drawn again.
        final HomeItemAdapter adapter = new HomeItemAdapter(context, list.get(position).getHomeItemBeans());
        holder.itemTypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击处理事件，跳转到相对应的模块
                if (status == 0) {
                    // Requires context to be a HomeEditActivity. The view of the tapped grid cell
                    // is passed on, not the row.
                    DataFactory.toActivity((HomeEditActivity) context, view);
                }
            }
        });

        adapter.setTopAdapter(topAdapter);
        adapter.setStatus(status);
        holder.itemTypeGv.setAdapter(adapter);
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_type_tv)
        TextView itemTypeTv;
        @BindView(R.id.item_type_gv)
        MyGriView itemTypeGv;
    }

    /**
     * Does not refresh rows already drawn; grid adapters built afterwards receive the new value.
     */
    public void setStatus(int status) {
        this.status = status;
    }


}
