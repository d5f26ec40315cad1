/*
 * Shows the products of one order as a nested list inside an order card on the booking-note
 * screen. LogisticsOrderAdapter creates one per bind, passing the order's details, the order and
 * its outer position. Each row shows the product name, quantity with unit, weight per unit and a
 * category icon built from the type or item name.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.Details;
import cn.alrarel.carrier.bean.LogisticsOrder;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.es.R;

import java.net.URLEncoder;
import java.util.List;

public class LogisticsOrderProductAdapter extends RecyclerView.Adapter<LogisticsOrderProductAdapter.MyViewHolder> {

    private BookingNoteActivity orderActivity;
    private List<Details> testResultBeen;
    /**
     * The whole order this product list belongs to, captured by the row click listener.
     */
    private LogisticsOrder testResults;
    /**
     * The order's index in the outer list. Inside onBindViewHolder the parameter of the same name
     * hides this field, so there position means the product's index.
     */
    private int position;

    public LogisticsOrderProductAdapter(BookingNoteActivity orderActivity, List<Details> testResultBeen, LogisticsOrder testResults, int position) {
        this.orderActivity = orderActivity;
        this.testResultBeen = testResultBeen;
        this.testResults = testResults;
        this.position = position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(orderActivity).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Details details = testResultBeen.get(position);
        holder.productName.setText(details.getProductName());
        // The formatted quantity is followed directly by the unit with no separator.
        holder.number.setText(UIHelper.getPrettyNumber(details.getCheckingNum())+details.getUnitname());
        // Bulk packing shows "(散装)". Otherwise the weight, second unit and unit form text like
        // "(25kg/bag)", and an empty weight clears recycled text.
        if("散装".equals(details.getPacking())) {
            holder.weight.setText("(散装)");
        } else if(MyStringUtil.isNotEmpty(details.getWeight())){
            holder.weight.setText("(" +  details.getWeight()+details.getUnitName2()  + "/" + details.getUnitname() +   ")");
        } else {
            holder.weight.setText("");
        }
         //无类型名时取项目名称
        String name = MyStringUtil.isEmpty(details.getTypeName()) ? details.getItemName() : details.getTypeName();
        try {
            // The icon URL is the "productType" base plus the URL-encoded "<name>.png". Any
            // failure is only printed.
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(name + ".png", "utf-8"), holder.category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", testResults);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the size of the details list given at construction, which must be non-null.
        return testResultBeen.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category)
        ImageView category;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.weight)
        TextView weight;

        MyViewHolder(View view) {
            super(view);
            // Binds the four @BindView fields, and throws if the row lacks any of their ids.
            ButterKnife.bind(this, view);
        }
    }
}
