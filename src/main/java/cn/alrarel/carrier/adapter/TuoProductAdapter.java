/*
 * Fills a list-style view with products, one row each with the product name, the consigned
 * quantity followed by its unit, and a price line. setAntang switches the price line from the
 * estimated freight to the loading and unloading unit price. The flag is only read in getView, so
 * rows already on screen keep the old line until they are redrawn.
 */
package cn.alrarel.carrier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.es.R;

import java.util.List;

public class TuoProductAdapter extends BaseAdapter {
    private List<Product> newSearchProductList;
    private Activity context;
    private LayoutInflater inflater;
    boolean isantang;

    public TuoProductAdapter(Activity context, List<Product> newSearchProductList) {
        this.newSearchProductList = newSearchProductList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return newSearchProductList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the position itself, not the Product, so callers read
        // newSearchProductList for the row's data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled. A null view gets a new layout with a holder stored as its tag, while
        // a reused view gets its holder back from the tag, so findViewById runs only once per row
        // view.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_tuo_product, null);
            view.setTag(holder);
            holder.product_name_tv = (TextView) view.findViewById(R.id.product_name_tv);
            holder.product_num_tv = (TextView) view.findViewById(R.id.product_num_tv);
            holder.product_price_tv = (TextView) view.findViewById(R.id.product_price_tv);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.product_name_tv.setText(newSearchProductList.get(i).getProductName());
        // The quantity and the unit name are joined with no separator between them, directly after
        // the label.
        holder.product_num_tv.setText("托运数量："+MyStringUtil.isEmptyToStr(newSearchProductList.get(i).getProductNum())+MyStringUtil.isEmptyToStr(newSearchProductList.get(i).getUnitName1()));
        // The same holder is reused for either mode, so each branch must set the whole price text.
        if(isantang){
            holder.product_price_tv.setText("装卸单价："+MyStringUtil.isEmptyToStr(newSearchProductList.get(i).getLoadAndUnloadPrice())+"元");
        }else {
            holder.product_price_tv.setText("预估运费："+MyStringUtil.isEmptyToStr(newSearchProductList.get(i).getEstimatedCost())+"元");
        }
        return view;
    }

    private class ViewHolder {
        TextView product_name_tv;
        TextView product_num_tv;
        TextView product_price_tv;
    }

    public void setAntang(boolean b){
        isantang = b;
    }
}
