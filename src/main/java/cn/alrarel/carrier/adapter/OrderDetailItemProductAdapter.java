/*
 * Displays each TaskDetailBean of an order as a row of product quantities, loss figures and two
 * control states, and opens JobOrderDetailNumControlActivity from those states. onCreateViewHolder
 * inflates the row, and MyViewHolder's constructor binds its widgets through ButterKnife.
 * onBindViewHolder then fills every field, picks which control sections show from the orderStatus
 * given at construction, loads a category icon, and installs fresh click listeners. The status
 * label text doubles as state: the listeners read it back at click time to decide whether to open
 * the control screen, passing dataVersion and the order id in the intent.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.TaskDetailBean;
import cn.alrarel.carrier.transportmanage.JobOrderDetailNumControlActivity;
import cn.alrarel.es.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

public class OrderDetailItemProductAdapter extends RecyclerView.Adapter<OrderDetailItemProductAdapter.MyViewHolder> {
    String dataVersion;
    /**
     * Read when a label is tapped, not when a row is bound, so setting it after rows are shown
     * still reaches the intent; until it is set, the extra is null.
     */
    public void setDataVersion(String dataVersion)
    {
        this.dataVersion=dataVersion;
    }
    private Context orderDetailActivity;
    private String orderStatus;

    private String id;

    public OrderDetailItemProductAdapter(Context detailActivity, List<TaskDetailBean> taskDetailList, String orderStatus,String id) {
        this.orderDetailActivity = detailActivity;
        this.taskDetailList = taskDetailList;
        this.orderStatus = orderStatus;
        this.id=id;
    }

    /**
     * Held by reference, not copied; changes to the caller's list appear only after the adapter is
     * notified.
     */
    private List<TaskDetailBean> taskDetailList;

    @Override
    public OrderDetailItemProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(orderDetailActivity).inflate(R.layout.item_order_products_detail, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.category)
        ImageView category;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.unit)
        TextView unit;    //单位
        @BindView(R.id.diverNumber)
        TextView diverNumber;

        @BindView(R.id.edit)
        ImageView edit;

        @BindView(R.id.unControl)
        TextView unControl;  //是否已核控

        @BindView(R.id.controlNum)
        TextView controlNum;

        @BindView(R.id.controlLy)
        LinearLayout controlLy;


        @BindView(R.id.undiverNumber)
        TextView undiverNumber;  //实际卸货数量

        @BindView(R.id.editNext)
        ImageView editNext;

        @BindView(R.id.unControl2)
        TextView unControl2;  //是否已核控

        @BindView(R.id.uncontrolNum)
        TextView uncontrolNum;   //签收数量

        @BindView(R.id.unControlLy)
        LinearLayout unControlLy;

        @BindView(R.id.lossNumber)
        TextView lossNumber;  //损耗数量

        @BindView(R.id.loss_rate)
        TextView lossRate;   //损耗率

        @BindView(R.id.controlLossRate)
        TextView controlLossRate;   //合理损耗率


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TaskDetailBean testResult = taskDetailList.get(position);
        holder.productName.setText(testResult.getPRODUCTNAME());
        holder.number.setText(UIHelper.getPrettyNumber(testResult.getCHECKNUM()) + testResult.getUNITNAME());
        // Bulk packing takes precedence over weight. Otherwise, with WEIGHT "50", UNITNAME2 "kg"
        // and UNITNAME "袋", the label reads "(" plus the pretty form of 50 plus "kg/袋)".
        if ("散装".equals(testResult.getPACKING())) {
            holder.unit.setText("(散装)");
        } else if (MyStringUtil.isNotEmpty((testResult.getWEIGHT()))) {
            holder.unit.setText("(" + UIHelper.getPrettyNumber(testResult.getWEIGHT()) + testResult.getUNITNAME2() + "/" + testResult.getUNITNAME() + ")");
        } else {
            // Cleared explicitly because holders are recycled and would otherwise keep the
            // previous row's text.
            holder.unit.setText("");
        }
        holder.diverNumber.setText(UIHelper.getPrettyNumber(testResult.getSHIPPINGNUM()) + testResult.getUNITNAME());
        holder.undiverNumber.setText(UIHelper.getPrettyNumber(testResult.getDISCHARGENUM()) + testResult.getUNITNAME());

        //实际耗损率=实际损耗数量/实际装货数量

        BigDecimal lossNum = null;
        BigDecimal originShipNum = null;//司机输入的数量
        String actualDamageRate = "0";

        holder.lossNumber.setText(UIHelper.getPrettyNumber(testResult.getLOSSNUM()) + testResult.getUNITNAME());

        // A non-numeric LOSSNUM makes the BigDecimal constructor throw NumberFormatException; the
        // same holds for ORIGINSHIPNUM below.
        if (!MyStringUtil.isEmpty(testResult.getLOSSNUM())) {
            lossNum = new BigDecimal(testResult.getLOSSNUM());
        }

        if (!MyStringUtil.isEmpty(testResult.getORIGINSHIPNUM())) {
            originShipNum = new BigDecimal(testResult.getORIGINSHIPNUM());
            // The zero check keeps divide from throwing ArithmeticException. Example: a loss of 3
            // over an origin of 200 is 0.015, which rounds half-even to two places as 0.02.
            if (lossNum != null && originShipNum.doubleValue() != 0) {
                actualDamageRate = String.valueOf(lossNum.divide(originShipNum, 2, BigDecimal.ROUND_HALF_EVEN));
            }

            // The rate shown is the per-mille LOSSRATE from the bean, not the quotient above. It
            // is shown only when ORIGINSHIPNUM is present, and cleared otherwise.
            holder.lossRate.setText("("+UIHelper.getPrettyNumber(testResult.getLOSSRATE())+"‰)");
        } else {
            holder.lossRate.setText("");
        }
        // Shown on every row, whether or not ORIGINSHIPNUM is present.
        holder.controlLossRate.setText(UIHelper.getPrettyNumber(testResult.getREASONABLELOSSRATE())+"‰");
        holder.uncontrolNum.setText(UIHelper.getPrettyNumber(testResult.getSIGNNUM()) + testResult.getUNITNAME());

        // Only null or "0" counts as pending; any other value, including an empty string, shows
        // the done label that the click listener later tests.
        if (testResult.getISCHECK() == null || "0".equals(testResult.getISCHECK())) {
            //0时为待核控
            holder.unControl.setText("待核控");
        } else {
            holder.unControl.setText("已核控");
        }

        // The same rule applies to the sign-quantity check, which drives unControl2.
        if (testResult.getISCHECKSIGNNUM() == null || "0".equals(testResult.getISCHECKSIGNNUM())) {
            //0时为待核控
            holder.unControl2.setText("待核控");
        } else {
            holder.unControl2.setText("已核控");
        }
        // The ship-control section repeats SHIPPINGNUM, the same value shown in diverNumber.
        holder.controlNum.setText(UIHelper.getPrettyNumber(testResult.getSHIPPINGNUM()) + testResult.getUNITNAME());

        String productName = "";
        // The icon file name comes from TYPENAME and falls back to ITEMNAME when TYPENAME is
        // empty; a null ITEMNAME would produce the name "null.png".
        if (MyStringUtil.isEmpty(testResult.getTYPENAME())) {
            productName = testResult.getITEMNAME();
        } else {
            productName = testResult.getTYPENAME();
        }


        //按订单状态显示核控区域
        if ("0".equals(orderStatus) || "1".equals(orderStatus) || "4".equals(orderStatus) || "5".equals(orderStatus)) {
            holder.controlLy.setVisibility(View.GONE);
            holder.unControlLy.setVisibility(View.GONE);
        } else if ("2".equals(orderStatus)) {
            holder.controlLy.setVisibility(View.VISIBLE);
            holder.unControlLy.setVisibility(View.GONE);
        } else {
            holder.controlLy.setVisibility(View.VISIBLE);
            holder.unControlLy.setVisibility(View.VISIBLE);
        }

        try {
            // The URL is the "productType" base from ServerSetting plus the UTF-8 URL-encoded file
            // name, in which spaces become '+'. The catch only satisfies the checked exception
            // declared by the two-argument encode.
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType")+java.net.URLEncoder.encode(productName+".png","utf-8"),holder.category);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //分数量核控
        holder.unControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that are already checked ignore taps; the decision rests on the label text
                // set above.
                if ("已核控".equals(holder.unControl.getText().toString())) {
                    return;
                }
                // type 1 marks a ship-quantity check, and both the driver and check extras start
                // from ORIGINSHIPNUM. A null id is sent as the string "null" because of the
                // concatenation.
                orderDetailActivity.startActivity(new Intent(orderDetailActivity, JobOrderDetailNumControlActivity.class).putExtra("type",1)
                        .putExtra("dataVersion",dataVersion)
                        .putExtra("jobOrderId", "" + id)
                        .putExtra("jobOrderDetailId", "" + testResult.getID())
                        .putExtra("shipNumDriver",""+UIHelper.getPrettyNumber(testResult.getORIGINSHIPNUM()))
                        .putExtra("shipNumCheck",""+UIHelper.getPrettyNumber(testResult.getORIGINSHIPNUM()))
                        .putExtra("unit",testResult.getUNITNAME2()));
            }
        });
        holder.unControl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("已核控".equals(holder.unControl2.getText().toString())) {
                    return;
                }
                // type 2 marks a sign-quantity check, seeded with OriginSignNum for both extras.
                orderDetailActivity.startActivity(new Intent(orderDetailActivity, JobOrderDetailNumControlActivity.class).putExtra("type",2)
                        .putExtra("dataVersion",dataVersion)
                        .putExtra("jobOrderId", "" + id)
                        .putExtra("jobOrderDetailId", "" + testResult.getID())
                        .putExtra("signNumDriver",""+UIHelper.getPrettyNumber(testResult.getOriginSignNum()))
                        .putExtra("signNumCheck",""+UIHelper.getPrettyNumber(testResult.getOriginSignNum()))
                        .putExtra("unit",testResult.getUNITNAME2()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        return taskDetailList == null ? 0 : taskDetailList.size();
    }
}
