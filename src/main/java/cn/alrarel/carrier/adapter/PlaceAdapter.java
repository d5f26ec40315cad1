/*
 * Binds PlaceBean items into item_place rows of a ListView, each showing the city, the district in
 * parentheses and the address. Every row also carries a nested MyListView, filled by a
 * DispatchVoAdapter over that place's dispatch list. Row views are cached in a ViewHolder kept as
 * the row tag and reused for recycled rows. The move icon is made visible only when the
 * three-argument constructor receives true.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.PlaceBean;
import cn.alrarel.es.R;

import java.util.List;

/** 放货地址信息 */
public class PlaceAdapter extends BaseAdapter {
    private Context context;
    private List<PlaceBean> lists;
    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    private boolean showMoveIv=false;

    public PlaceAdapter(Context context, List<PlaceBean> lists) {
        this.context = context;
        this.lists = lists;
    }
    public PlaceAdapter(Context context, List<PlaceBean> lists,boolean showMoveIv) {
        this.context = context;
        this.lists = lists;
        this.showMoveIv=showMoveIv;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_place, null);
            holder=new ViewHolder();

            holder.cityTv = (TextView) convertView.findViewById(R.id.cityTv);
            holder.districtTv=(TextView)convertView.findViewById(R.id.districtTv);
            holder.addressTv = (TextView) convertView.findViewById(R.id.addressTv);

            holder.moveIv = (ImageView) convertView.findViewById(R.id.moveIv);
            holder.dispatchListView=(MyListView)convertView.findViewById(R.id.dispatchListView);
            convertView.setTag(holder);

        } else {
            holder=(ViewHolder)convertView.getTag();
        }

        PlaceBean placeBean= lists.get(position);
        holder.cityTv .setText(placeBean.getCity());
        // A district "X" shows as "(X)"; Java string concatenation turns a null district into the
        // text "null" inside the parentheses.
        holder.districtTv.setText("("+placeBean.getDistrict()+")");
        holder.addressTv.setText(placeBean.getAddress());
        if(showMoveIv){
            holder.moveIv.setVisibility(View.VISIBLE);
        }

        // A new DispatchVoAdapter is built on every bind, recycled rows included, so the nested
        // list always shows the dispatch list of the place now at this position.
        DispatchVoAdapter dispatchVoAdapter=new DispatchVoAdapter(context,lists.get(position).getDispatchVoList());
        holder.dispatchListView.setAdapter(dispatchVoAdapter);
        return convertView;
    }
    static class ViewHolder{
        TextView cityTv;
        TextView districtTv;
        TextView addressTv;
        ImageView moveIv;
        MyListView dispatchListView;
    }





}
