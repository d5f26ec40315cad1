/*
 * Fills one RecyclerView row per OrderSdetat with a product's planned quantity, completion rate,
 * five quantity columns each shown with the unit name, and a category icon loaded from a server
 * URL. onCreateViewHolder inflates item_product_shiporder, and MyViewHolder binds its views
 * through ButterKnife. onBindViewHolder then reads the row's CheckNum, RecordCheckNum,
 * DischargeNum and CountNum parts and writes them into those views. The list and the ShippersList
 * are held by reference, so changes to the list need the usual RecyclerView notify calls before
 * they show.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.CheckNumBean;
import cn.alrarel.carrier.bean.CountNumBean;
import cn.alrarel.carrier.bean.DischargeNum;
import cn.alrarel.carrier.bean.OrderSdetat;
import cn.alrarel.carrier.bean.RecordCheckNum;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

public class ShipperOrderProductAdapter extends RecyclerView.Adapter<ShipperOrderProductAdapter.MyViewHolder> {

    private BaseActivity orderActivity;
    /**
     * Same list instance the caller passed in; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<OrderSdetat> testResultBeen;
    /**
     * Captured by the four click listeners set in onBindViewHolder.
     */
    private ShippersList shippersBean;

    public ShipperOrderProductAdapter(BaseActivity orderActivity, List<OrderSdetat> testResultBeen, ShippersList shippersBean) {
        this.orderActivity = orderActivity;
        this.testResultBeen = testResultBeen;
        this.shippersBean = shippersBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply, while
        // RecyclerView adds the view itself later.
        return new MyViewHolder(LayoutInflater.from(orderActivity).inflate(R.layout.item_product_shiporder, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final OrderSdetat sdetat = testResultBeen.get(position);

        // All four parts are dereferenced without null checks below, so each OrderSdetat must
        // carry them or binding throws NullPointerException.
        final CheckNumBean checkNumBean = sdetat.getCheckNum();
        final RecordCheckNum recordCheckNum = sdetat.getRecordCheckNum();
        final DischargeNum dischargeNum = sdetat.getDischargeNum();
        final CountNumBean countNumBean = sdetat.getCountNum();

        //计算完成率
        double completedPer = 0;

        // Float.valueOf throws NumberFormatException for a non-numeric checking quantity and
        // NullPointerException for null.
        Float checkingNumFloat = Float.valueOf(sdetat.getCheckingNum());
        double checkingNumDouble = new BigDecimal(checkingNumFloat).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The planned quantity is rounded to two decimals first, so a value such as 0.004 counts
        // as zero and the rate stays 0 instead of dividing by a near-zero number.
        if (checkingNumDouble != 0) {
            // Rate is the signed quantity as a percent of the planned quantity. For example,
            // allSignNum "30" and checkingNum "120" give 30*100/120 = 25.0, which is then rounded
            // half-up to two decimals.
            float a = (Float.valueOf(countNumBean.getAllSignNum()) * 100) / Float.valueOf(sdetat.getCheckingNum());
            completedPer = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        //完成率百分比
        holder.productName.setText(sdetat.getProductName());
        String checkingNum = UIHelper.getPrettyNumber(sdetat.getCheckingNum());
        holder.planNumber.setText(checkingNum + MyStringUtil.isEmptyToStr(sdetat.getUnitName()));
        // completedPer is a double, so the text reads like "25.0%" or "33.33%" rather than a whole
        // number.
        holder.completed.setText(completedPer + "%");

        holder.dispatch.setText(UIHelper.getPrettyNumber(countNumBean.getAllCheckNum()) + "");
        holder.dispatchUnit.setText(sdetat.getUnitName());
        holder.receiptUnit.setText(sdetat.getUnitName());
        holder.undispatchUnit.setText(sdetat.getUnitName());
        holder.transportingUnit.setText(sdetat.getUnitName());
        holder.completeTransportUnit.setText(sdetat.getUnitName());

        holder.receipt.setText(UIHelper.getPrettyNumber(checkNumBean.getCheckNum()) + "");
        holder.undispatch.setText(UIHelper.getPrettyNumber(recordCheckNum.getDispatchNum()) + "");
        holder.transporting.setText(UIHelper.getPrettyNumber(dischargeNum.getShippingNum()) + "");
        holder.completeTransport.setText(UIHelper.getPrettyNumber(countNumBean.getAllSignNum()) + "");

        // The int cast truncates, so a 66.67 rate moves the bar to 66.
        holder.progress.setProgress((int) completedPer);

        //品名
        String productName = sdetat.getTypeName();
        // A non-empty item name takes precedence over the type name as the icon file name.
        if (MyStringUtil.isNotEmpty(sdetat.getItemName())) {
            productName = sdetat.getItemName();
        }
        try {
            // The icon URL is the "productType" base URL from ServerSetting followed by the
            // URL-encoded "<name>.png". URLEncoder turns spaces into "+" and non-ASCII characters
            // into UTF-8 percent escapes.
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") +
                    URLEncoder.encode(productName + ".png", "utf-8"), holder.category);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }

        holder.receiptLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0.000".equals(checkNumBean.getCheckNum())) {
                    new Bundle().putSerializable("list", shippersBean);
                }
            }
        });

        holder.undispatchLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0.000".equals(recordCheckNum.getDispatchNum())) {
                    new Bundle().putSerializable("list", shippersBean);
                }
            }
        });

        holder.transportingLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0.000".equals(dischargeNum.getShippingNum())) {
                    new Bundle().putSerializable("list", shippersBean);
                }
            }
        });

        holder.completeTransportLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0.000".equals(countNumBean.getAllSignNum())) {
                    new Bundle().putSerializable("list", shippersBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return testResultBeen.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category)
        ImageView category;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.planNumber)
        TextView planNumber;
        @BindView(R.id.completed)
        TextView completed;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.dispatch)
        TextView dispatch;
        @BindView(R.id.dispatchUnit)
        TextView dispatchUnit;
        @BindView(R.id.dispatchLy)
        LinearLayout dispatchLy;
        @BindView(R.id.receipt)
        TextView receipt;
        @BindView(R.id.receiptUnit)
        TextView receiptUnit;
        @BindView(R.id.receiptLy)
        LinearLayout receiptLy;
        @BindView(R.id.undispatch)
        TextView undispatch;
        @BindView(R.id.undispatchUnit)
        TextView undispatchUnit;
        @BindView(R.id.undispatchLy)
        LinearLayout undispatchLy;
        @BindView(R.id.transporting)
        TextView transporting;
        @BindView(R.id.transportingUnit)
        TextView transportingUnit;
        @BindView(R.id.transportingLy)
        LinearLayout transportingLy;
        @BindView(R.id.completeTransport)
        TextView completeTransport;
        @BindView(R.id.completeTransportUnit)
        TextView completeTransportUnit;
        @BindView(R.id.completeTransportLy)
        LinearLayout completeTransportLy;

        MyViewHolder(View itemview) {
            super(itemview);
            // Binds this holder's annotated fields against the row view. The returned Unbinder is
            // discarded, so these bindings last for the holder's lifetime.
            ButterKnife.bind(this, itemview);
        }
    }

}
