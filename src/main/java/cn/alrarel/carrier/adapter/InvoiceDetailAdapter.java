/*
 * Lists the statements that make up one invoice, one item_invoice_detail row per
 * InvoiceDetailBean.Statement, and reuses rows through a ViewHolder kept in the view tag. Every
 * row gets the same accent color from the audit result passed at construction. "1" and "2" each
 * have their own color, and any other value uses a third. Only the first row shows a tips view.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.InvoiceDetailActivity;
import cn.alrarel.carrier.bean.InvoiceDetailBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

import java.util.List;

public class InvoiceDetailAdapter extends BaseAdapter {

    /**
     * Held by reference, and getLists hands out this same list.
     */
    List<InvoiceDetailBean.Statement> lists;
    /**
     * context and activity both hold the InvoiceDetailActivity given to the constructor. context
     * inflates rows, and activity resolves the color resources.
     */
    private Context context;
    InvoiceDetailActivity activity;
    /**
     * The adapter has no setter for this, so it colors all rows the same way for its lifetime.
     */
    String auditResult;

    public InvoiceDetailAdapter(InvoiceDetailActivity context, List<InvoiceDetailBean.Statement> lists,String auditResult) {
        super();
        this.context = context;
        this.lists = lists;
        this.activity=context;
        this.auditResult=auditResult;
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
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view is given; otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_invoice_detail, null);
            holder = new ViewHolder();
            holder.costBillCode_tv = (TextView) convertView.findViewById(R.id.costBillCode_tv);
            holder.create_date_tv = (TextView) convertView.findViewById(R.id.create_date_tv);
            holder.receivableFreightStr_tv = (TextView) convertView.findViewById(R.id.receivableFreightStr_tv);
            holder.actualReceivableFreightStr_tv = (TextView) convertView.findViewById(R.id.actualReceivableFreightStr_tv);
            holder.billMoneyStr_tv = (TextView) convertView.findViewById(R.id.billMoneyStr_tv);
            holder.busLeaderName_tv = (TextView) convertView.findViewById(R.id.busLeaderName_tv);
            holder.sanctionMoneyStr_tv = (TextView) convertView.findViewById(R.id.sanctionMoneyStr_tv);
            holder.changeMoneyStr_tv = (TextView) convertView.findViewById(R.id.changeMoneyStr_tv);
            holder.stayBillMoneyStr_tv = (TextView) convertView.findViewById(R.id.stayBillMoneyStr_tv);
            holder.alreadyBillMoneyStr_tv = (TextView) convertView.findViewById(R.id.alreadyBillMoneyStr_tv);
            holder.actualReceivableFreight_tv = (MoneyTextView) convertView.findViewById(R.id.actualReceivableFreight_tv);
            holder.left_line = (TextView) convertView.findViewById(R.id.left_line);
            holder.tips_tv = convertView.findViewById(R.id.tips_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InvoiceDetailBean.Statement bean = lists.get(position);
        holder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(bean.getStatementAccountCode()));
        holder.create_date_tv.setText(MyStringUtil.isEmptyToStr(bean.getCreateDate()));
        holder.receivableFreightStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getReceivableFreightStr()));
        holder.actualReceivableFreightStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getActualReceivableFreightStr()));
        // Both this text field and the amount view below show the invoice money. The amount view
        // receives the raw string without isEmptyToStr.
        holder.billMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getInvoiceMoneyStr()));
        holder.busLeaderName_tv.setText(MyStringUtil.isEmptyToStr(bean.getBusAgentName()));
        holder.sanctionMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getSanctionMoneyStr()));
        holder.changeMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getChangeMoneyStr()));
        holder.stayBillMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getStayBillMoneyStr()));
        holder.alreadyBillMoneyStr_tv.setText(MyStringUtil.isEmptyToStr(bean.getAlreadyBillMoneyStr()));
        holder.actualReceivableFreight_tv.setText(bean.getInvoiceMoneyStr());
        // Hiding the tips view on later rows matters because a recycled first row can be reused
        // further down the list.
        if (position == 0)
            UIHelper.showViews(holder.tips_tv);
        else
            UIHelper.hideViews(holder.tips_tv);

        // A null auditResult makes this String switch throw NullPointerException on every getView.
        // Case "2" reads colorMainRed from resources, while the other cases use literal color
        // ints.
        switch (auditResult){
            case "1":
                holder.actualReceivableFreight_tv.setTextcolor(-14302839);
                holder.actualReceivableFreight_tv.setUnitTextcolor(-14302839);
                holder.left_line.setBackgroundColor(-14302839);
                break;
            case "2":
                holder.actualReceivableFreight_tv.setTextcolor(ContextCompat.getColor(activity,
                        R.color.colorMainRed));
                holder.actualReceivableFreight_tv.setUnitTextcolor(ContextCompat.getColor
                        (activity,R.color.colorMainRed));
                holder.left_line.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorMainRed));
                break;
            default:
                holder.actualReceivableFreight_tv.setTextcolor(-19968);
                holder.actualReceivableFreight_tv.setUnitTextcolor(-19968);
                holder.left_line.setBackgroundColor(-19968);
                break;
        }
        return convertView;
    }

    /**
     * Returns the live list, so a caller that changes it must call notifyDataSetChanged to redraw.
     */
    public List<InvoiceDetailBean.Statement> getLists() {
        return lists;
    }

    /**
     * Caches the row's child views so each inflated row is searched only once.
     */
    static class ViewHolder {
        TextView costBillCode_tv;
        TextView create_date_tv;
        TextView receivableFreightStr_tv;
        TextView actualReceivableFreightStr_tv;
        TextView billMoneyStr_tv;
        TextView busLeaderName_tv;
        TextView sanctionMoneyStr_tv;
        TextView changeMoneyStr_tv;
        TextView stayBillMoneyStr_tv;
        TextView alreadyBillMoneyStr_tv;
        MoneyTextView actualReceivableFreight_tv;
        TextView left_line;
        View tips_tv;
    }

}
