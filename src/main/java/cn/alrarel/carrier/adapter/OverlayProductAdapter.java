/*
 * Supplies ListView-style rows for the products of a job order. Each row shows the product name,
 * the checked and shipped quantities with their unit, and a per-unit weight. getView inflates a
 * row only when no recycled view is passed in, and it caches the row's child views in a ViewHolder
 * stored as the row's tag. It then refills every field from the record at that position. Tapping
 * the MSDS icon opens a web page for that product's id.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.JobOrderDetailBean;
import cn.alrarel.es.R;

import java.util.List;

public class OverlayProductAdapter extends BaseAdapter{
    private Context context;
    private List<JobOrderDetailBean> lists;
    /**
     * The list is kept by reference, so counts and lookups read the caller's list directly.
     */
    public OverlayProductAdapter(Context context, List<JobOrderDetailBean> lists) {
        super();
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
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder = null;
        // A new row and holder are built only when nothing is offered for reuse. The tag lets a
        // reused row skip the findViewById calls.
        if (view == null) {
            view = LinearLayout.inflate(context, R.layout.item_overlay_product, null);
            holder = new ViewHolder();
            holder.productName = view.findViewById(R.id.productName);
            holder.checkNum = view.findViewById(R.id.checkNum);
            holder.shipNum = view.findViewById(R.id.shipNum);
            holder.weight = view.findViewById(R.id.weight);
            holder.msdsIv = view.findViewById(R.id.msdsIv);
            holder.weightLlyt = view.findViewById(R.id.weightLlyt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final JobOrderDetailBean indexEntity = lists.get(position);
        holder.productName.setText(indexEntity.getProductName());
        // Quantity and unit are joined with no separator. For example, a check number of 5 with
        // unit2Name "X" shows "5X".
        holder.checkNum.setText(indexEntity.getCheckNum()+indexEntity.getUnit2Name());
        holder.shipNum.setText(indexEntity.getShippingNum()+indexEntity.getUnit2Name());
        // The weight text reads value, unit2Name, a slash, then unitName, so "2", "A" and "B" give
        // "2A/B". An empty weight clears the text so a reused row does not keep the previous
        // weight.
        if (MyStringUtil.isNotEmpty(indexEntity.getWeight())) {
            holder.weight.setText(indexEntity.getWeight()+indexEntity.getUnit2Name()+"/"+indexEntity.getUnitName());
        } else {
            holder.weight.setText("");
        }

        // A packing value of exactly "散装" hides the whole weight row. Any other value, null
        // included, shows it.
        if ("散装".equals(indexEntity.getPacking())) {
            holder.weightLlyt.setVisibility(View.GONE);
        } else {
            holder.weightLlyt.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each call so a reused row opens the page for its current
        // product.
        holder.msdsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the "showSafeFile" entry of the server URL map with the product id
                // appended directly.
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", "MSDS")
                        .putExtra("url",ServerSetting.newInstance().getUrls().get("showSafeFile")+indexEntity.getProductId()));
            }
        });
        return view;
    }


    static class ViewHolder {
        TextView productName,checkNum,shipNum,weight;
        ImageView msdsIv;
        LinearLayout weightLlyt;
    }
}
