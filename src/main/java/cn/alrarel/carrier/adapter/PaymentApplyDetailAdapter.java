/*
 * Binds each DispatchOrderBean of a list into a ListView row built from item_payment_apply_detail.
 * Each row's views are cached in a ViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. getView fills the waybill code, creation date, driver name, requested payment amount
 * and license name, and shows the tips view on the first row only. It also tints the amount, its
 * unit and the left bar by the auditResult given at construction. The list is held by reference,
 * and getLists hands that same list back.
 */
package cn.alrarel.carrier.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.PaymentApplyDetailActivity;
import cn.alrarel.carrier.bean.DispatchOrderBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 运费申请详情adapter
 */

public class PaymentApplyDetailAdapter extends BaseAdapter {
    /**
     * context and activity are set from the same constructor argument; activity is used only for
     * the color resource lookups in getView.
     */
    private Context context;
    List<DispatchOrderBean> lists;

    PaymentApplyDetailActivity activity;

    /**
     * auditResult picks the tint for every row alike, and it must not be null, since a Java switch
     * on a null String throws NullPointerException.
     */
    String auditResult;

    public PaymentApplyDetailAdapter(PaymentApplyDetailActivity context, List<DispatchOrderBean> lists, String auditResult) {
        this.context = context;
        this.lists = lists;
        this.activity = context;

        this.auditResult = auditResult;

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
        // The position doubles as the id, so an id follows the slot, not the bean, if the list is
        // reordered.
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means no recycled row is available, so one is inflated and its views
        // are stored as the tag; otherwise the tag is reused as is. Inflating with a null parent
        // gives the root no layout params from the ListView.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_payment_apply_detail, null);
            holder = new ViewHolder();
            holder.costBillCode_tv = (TextView) convertView.findViewById(R.id.costBillCode_tv);
            holder.create_date_tv = (TextView) convertView.findViewById(R.id.create_date_tv);
            holder.busLeaderName_tv = (TextView) convertView.findViewById(R.id.busLeaderName_tv);
            holder.actualReceivableFreight_tv = (MoneyTextView) convertView.findViewById(R.id.actualReceivableFreight_tv);
            holder.estimateFreight_tv = (TextView) convertView.findViewById(R.id.estimateFreight_tv);
            holder.left_line = (TextView) convertView.findViewById(R.id.left_line);
            holder.tips_tv = convertView.findViewById(R.id.tips_tv);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DispatchOrderBean dispatchOrderBean = lists.get(position);

        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(dispatchOrderBean.getWaybillCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(dispatchOrderBean.getCreateDate()));
        holder.busLeaderName_tv.setText(MyStringUtil.isEmptyToStr(dispatchOrderBean.getDriverName()));
        // The amount goes to the MoneyTextView unchanged, while the plain text fields pass through
        // MyStringUtil.isEmptyToStr first.
        holder.actualReceivableFreight_tv.setText(dispatchOrderBean.getCurRequestPaymentMoneyStr());
        holder.estimateFreight_tv.setText(MyStringUtil.isEmptyToStr(dispatchOrderBean.getLicenseName()));

        //仅第一项显示Tips_tv
        if (position == 0) {
            // Both branches are needed because a recycled row that last showed position 0 still
            // has its tips view visible.
            UIHelper.showViews(holder.tips_tv);
        } else {
            UIHelper.hideViews(holder.tips_tv);
        }

        // "0" uses the colorMainRed resource, "1" one fixed ARGB value and any other value
        // another. Each case sets the same color on the amount, its unit and the left bar, so a
        // recycled row never keeps a previous tint.
        switch (auditResult) {
            case "0":
                holder.actualReceivableFreight_tv.setTextcolor(ContextCompat.getColor(activity, R.color.colorMainRed));
                holder.actualReceivableFreight_tv.setUnitTextcolor(ContextCompat.getColor(activity, R.color.colorMainRed));
                holder.left_line.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorMainRed));
                break;
            case "1":
                holder.actualReceivableFreight_tv.setTextcolor(0xFFFFB200);
                holder.actualReceivableFreight_tv.setUnitTextcolor(0xFFFFB200);
                holder.left_line.setBackgroundColor(0xFFFFB200);
                break;
            default:
                holder.actualReceivableFreight_tv.setTextcolor(0xFF25C189);
                holder.actualReceivableFreight_tv.setUnitTextcolor(0xFF25C189);
                holder.left_line.setBackgroundColor(0xFF25C189);
                break;
        }


        return convertView;
    }

    static class ViewHolder {
        TextView costBillCode_tv;   //扎差单单号
        TextView create_date_tv; //创建日期
        TextView busLeaderName_tv; //电单负责人
        TextView estimateFreight_tv;    //车牌号

        MoneyTextView actualReceivableFreight_tv;  //实际应收运费 金額轉換
        TextView left_line;
        View tips_tv;

    }

    /**
     * Returns the very list the adapter reads, so edits made through it appear once the adapter is
     * notified of the change.
     */
    public List<DispatchOrderBean> getLists() {

        return lists;
    }
}
