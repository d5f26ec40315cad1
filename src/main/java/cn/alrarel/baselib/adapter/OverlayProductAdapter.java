/*
 * Lists the goods lines of a job order (JobOrderDetailBean) for the loading and unloading screen
 * on the cargo owner side. Each row shows the product name, the checked and shipped quantities
 * with the secondary unit, and a weight-per-unit line. Views are reused through a holder kept in
 * the row tag. The weight line appears only for non-bulk goods whose weight and both unit names
 * are present. The MSDS icon opens WebViewActivity on the server's showSafeFile URL for that
 * item's id.
 */
package cn.alrarel.baselib.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.carrier.bean.JobOrderDetailBean;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;

import java.util.List;

/**
 * description:搬卸货——货主侧
 * 货物列表信息adapter
 */
public class OverlayProductAdapter extends BaseAdapter {
    private Context context;
    private List<JobOrderDetailBean> lists;

    public OverlayProductAdapter(Context context, List<JobOrderDetailBean> lists) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once, when the row is inflated, and cached in the tagged holder;
        // recycled rows read the holder back instead.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_overlay_product, null);
            viewHolder = new ViewHolder();
            viewHolder.productName = (TextView) convertView.findViewById(R.id.productName);
            viewHolder.checkNum = (TextView) convertView.findViewById(R.id.checkNum);
            viewHolder.shipNum = (TextView) convertView.findViewById(R.id.shipNum);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.weight);
            viewHolder.msdsIv = (ImageView) convertView.findViewById(R.id.msdsIv);
            viewHolder.weightLlyt = (LinearLayout) convertView.findViewById(R.id.weightLlyt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JobOrderDetailBean indexEntity = lists.get(position);
        viewHolder.productName.setText(indexEntity.getProductName());
        // Quantity and unit are joined by plain string concatenation, e.g. 5 and drum give 5drum;
        // any null part prints as the text null.
        viewHolder.checkNum.setText(indexEntity.getCheckNum() + indexEntity.getUnit2Name());
        viewHolder.shipNum.setText(indexEntity.getShippingNum() + indexEntity.getUnit2Name());
        // The weight reads as weight, secondary unit, slash, main unit, e.g. 25, kg and bag give
        // 25kg/bag.
        viewHolder.weight.setText(indexEntity.getWeight() + indexEntity.getUnit2Name() + "/" + indexEntity.getUnitName());
        // 散装 marks bulk packing. For bulk goods, or when the weight or either unit name is empty,
        // the whole weight row is hidden rather than showing a partial ratio.
        if (!"散装".equals(indexEntity.getPacking()) && !MyStringUtil.isEmpty(indexEntity.getWeight())
                && !MyStringUtil.isEmpty(indexEntity.getUnitName()) && !MyStringUtil.isEmpty(indexEntity.getUnit2Name()))
            viewHolder.weightLlyt.setVisibility(View.VISIBLE);
        else
            viewHolder.weightLlyt.setVisibility(View.GONE);

        // indexEntity is captured, so each click opens the MSDS page for this row's own item id,
        // with isMobile=1 added to the query.
        viewHolder.msdsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", ServerSetting.newInstance().getUrls().get("showSafeFile") + "?isMobile=1&id=" + indexEntity.getId()).putExtra("title", "MSDS阅读"));
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView productName, checkNum, shipNum, weight;
        ImageView msdsIv;
        LinearLayout weightLlyt;
    }
}
