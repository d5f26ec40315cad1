/*
 * Fills one list row for each OrderDetail with the product name, the quantity with its unit, an
 * optional per-unit weight and an icon loaded from a server URL. getView reuses rows through a
 * ViewHolder kept in the view's tag. Because rows are reused, every field is set on every call,
 * including the empty and hidden cases, so a reused row never shows data from an earlier item. The
 * adapter reads the caller's list as given.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.OrderDetail;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AddedProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount, getItem and getView all read this list by position, so the caller must keep it
     * non-null.
     */
    private List<OrderDetail> lists;

    public AddedProductAdapter(Context context, List<OrderDetail> lists) {
        this.context = context;
        this.lists = lists;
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
        // The row id is the position, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder caches the four views, so later calls for a reused row skip the
            // findViewById lookups.
            convertView = LinearLayout.inflate(context, R.layout.item_added_product, null);
            holder = new ViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.productName);
            holder.checkNum = (TextView) convertView.findViewById(R.id.checkNum);
            holder.weight=(TextView)convertView.findViewById(R.id.weight);
            holder.goodsItemIv=(ImageView)convertView.findViewById(R.id.goodsItemIv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail model = lists.get(position);
        holder.productName.setText(model.getProductName());
        // The quantity and the second unit are joined with no space, for example 5 and box give
        // "5box".
        holder.checkNum.setText(model.getProductNum()+model.getUnit2());
        // Weight 20 with unit kg and unit2 bag gives "(20kg/bag)". An empty weight sets "", which
        // clears text left from a reused row.
        if(MyStringUtil.isNotEmpty(model.getWeight())){
            holder.weight.setText("("+model.getWeight()+model.getUnit()+"/"+model.getUnit2()+")");
        }else{
            holder.weight.setText("");
        }
        // Visibility is set in both branches because a reused row may have been hidden before. The
        // "散装" packing value hides the weight whatever its text is.
        if("散装".equals(model.getPacking())){
            holder.weight.setVisibility(View.GONE);
        }else{
            holder.weight.setVisibility(View.VISIBLE);
        }
        // The icon URL is the "productType" base URL plus the URL-encoded name with ".png". The
        // item name is tried first, then the type name. With neither, the image view is cleared.
        // "utf-8" is always supported, so the catch only logs.
        try {
            if(MyStringUtil.isNotEmpty(model.getGoodsItemName())){
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +  URLEncoder.encode(model.getGoodsItemName()+".png", "utf-8"),holder.goodsItemIv);
            }else if(MyStringUtil.isNotEmpty(model.getGoodsTypeName())){
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +  URLEncoder.encode(model.getGoodsTypeName()+".png", "utf-8"),holder.goodsItemIv);
            }else{
                holder.goodsItemIv.setImageDrawable(null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return convertView;
    }

    static class ViewHolder {
        TextView productName;
        TextView checkNum;
        TextView weight;
        ImageView goodsItemIv;
    }

}
