/*
 * Fills a BaseAdapter row for each OrderDetail with the product name, the quantity plus unit, and
 * an optional image. getView reuses recycled rows through a ViewHolder stored in the view's tag.
 * The image comes from a URL built from the server's "productType" address and the item or type
 * name.
 */
package cn.alrarel.driver.adapter;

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
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AddedProductAdapter extends BaseAdapter {
    private Context context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_added_product, null);
            holder = new ViewHolder();
            holder.productName = convertView.findViewById(R.id.productName);
            holder.checkNum = convertView.findViewById(R.id.checkNum);
            holder.weight = convertView.findViewById(R.id.weight);
            holder.goodsItemIv = convertView.findViewById(R.id.goodsItemIv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail incomeInfo = lists.get(position);
        holder.productName.setText(incomeInfo.getProductName());
        // The quantity and the second unit are joined with no separator, so 3 and "kg" show as
        // "3kg".
        holder.checkNum.setText(incomeInfo.getProductNum() + incomeInfo.getUnit2());

        // The image is hidden first, so a recycled row does not keep the previous item's picture
        // when this item has neither name.
        UIHelper.hideViews(holder.goodsItemIv);
        try {
            // The item name is checked before the type name. The chosen name plus ".png" is
            // URL-encoded as UTF-8 and appended to the productType base URL, so "a b" becomes
            // "a+b.png".
            if (MyStringUtil.isNotEmpty(incomeInfo.getGoodsItemName())) {
                UIHelper.showViews(holder.goodsItemIv);
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(incomeInfo.getGoodsItemName() + ".png", "utf-8"), holder.goodsItemIv);
            } else if (MyStringUtil.isNotEmpty(incomeInfo.getGoodsTypeName())) {
                UIHelper.showViews(holder.goodsItemIv);
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(incomeInfo.getGoodsTypeName() + ".png", "utf-8"), holder.goodsItemIv);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Rows get no click handler, which also clears any handler a reused view may carry.
        convertView.setOnClickListener(null);
        return convertView;
    }

    static class ViewHolder {
        TextView productName;
        TextView checkNum;
        TextView weight;
        ImageView goodsItemIv;
    }

}
