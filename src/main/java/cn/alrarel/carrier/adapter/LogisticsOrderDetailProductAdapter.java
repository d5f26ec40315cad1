/*
 * Lists the products of one order on the order detail screen. Each row shows the name, checked
 * quantity, unit, reasonable loss rate in per mille, weight per unit, a category icon and an MSDS
 * button that opens a web page for that product. The adapter reads from the list it was given, and
 * the order id passed in is added to each MSDS page address.
 */
package cn.alrarel.carrier.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.Details;
import cn.alrarel.carrier.transportmanage.LogisticsOrderDetailActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class LogisticsOrderDetailProductAdapter extends RecyclerView.Adapter<LogisticsOrderDetailProductAdapter.MyViewHolder> {

    private LogisticsOrderDetailActivity logisticsOrderDetailActivity;
    private List<Details> testResultBeen;
    /**
     * Order id appended to every MSDS page URL built by this adapter.
     */
    private String orderId;

    public LogisticsOrderDetailProductAdapter(LogisticsOrderDetailActivity logisticsOrderDetailActivity, List<Details> testResultBeen, String orderId) {
        this.logisticsOrderDetailActivity = logisticsOrderDetailActivity;
        this.testResultBeen = testResultBeen;
        this.orderId = orderId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(logisticsOrderDetailActivity).inflate(R.layout.item_logistics_product_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Details testResult = testResultBeen.get(position);
        holder.productName.setText(testResult.getProductName());
        holder.number.setText(testResult.getCheckingNum());
        holder.unit.setText(testResult.getUnitname());
        // The rate is followed by the per-mille sign, so a rate of 3 shows as "3‰".
        holder.lossNum.setText(testResult.getReasonableLossRate()+"‰");
        // Bulk packing shows just "(散装)". Otherwise a weight of 25 with units "kg" and "bag" shows
        // "(25kg/bag)". The last branch clears text that a recycled row may still hold.
        if("散装".equals(testResult.getPacking())) {
            holder.weight.setText("(散装)");
        } else if(MyStringUtil.isNotEmpty(testResult.getWeight())){
            holder.weight.setText("(" +  testResult.getWeight()+testResult.getUnitName2()  + "/" + testResult.getUnitname() +   ")");
        } else {
            holder.weight.setText("");
        }
        // The type name is used when present, with the item name as fallback. The icon URL is the
        // "productType" base plus the encoded "<name>.png".
        String name = MyStringUtil.isEmpty(testResult.getTypeName()) ? testResult.getItemName() : testResult.getTypeName();
        try {
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(name + ".png", "utf-8"), holder.category);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, and the icon is left unchanged for this bind.
            e.printStackTrace();
        }
        // Both branches set visibility because rows are recycled. Products where isPuHuo is true
        // hide the MSDS button.
        if(testResult.isPuHuo()) {
            holder.msds.setVisibility(View.GONE);
        } else {
            holder.msds.setVisibility(View.VISIBLE);
        }
        holder.msds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web view titled "MSDS阅读" whose URL is the "showSafeFile" base followed
                // by "?isMobile=1&id=<productId>&orderId=<orderId>".
                logisticsOrderDetailActivity.startActivity(new Intent(logisticsOrderDetailActivity, WebViewActivity.class).putExtra("url", ServerSetting.newInstance().getUrls().get("showSafeFile") + "?isMobile=1&id=" + testResult.getProductId() + "&orderId=" + orderId).putExtra("title", "MSDS阅读"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, which must be non-null.
        return testResultBeen.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category)
        ImageView category;
        @BindView(R.id.msds)
        ImageView msds;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.lossNum)
        TextView lossNum;
        @BindView(R.id.weight)
        TextView weight;

        MyViewHolder(View view) {
            super(view);
            // Fills the seven @BindView fields from the row view, and throws if one is missing.
            ButterKnife.bind(this, view);
        }
    }
}
