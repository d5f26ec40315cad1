/*
 * Supplies the job order rows of one settlement statement to a list widget from a list of
 * JobOrderBean. getView inflates item_settlement_detail only when no recycled row is given, keeps
 * the row's child views in a ViewHolder stored as its tag, and then rebinds everything. That
 * covers the texts, a click that shows the settlement party description in a dialog, and a hint
 * shown only on the first row. Colours come from one audit result that the constructor receives
 * for the whole list. getLists exposes the same list to callers.
 */
package cn.alrarel.carrier.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.SettlementDetailActivity;
import cn.alrarel.carrier.bean.JobOrderBean;
import cn.alrarel.carrier.widgets.MoneyTextView;
import cn.alrarel.es.R;

import java.util.List;

public class SettlementDetailAdapter extends BaseAdapter {

    /**
     * The activity passed in is stored twice: as a plain Context for inflating, and as the
     * activity that owns the description dialog.
     */
    private Context context;
    List<JobOrderBean> lists;
    SettlementDetailActivity activity;
    /**
     * Audit result of the whole statement, shared by every row. It must not be null, since getView
     * switches on it.
     */
    String auditResult;

    public SettlementDetailAdapter(SettlementDetailActivity context, List<JobOrderBean> lists, String auditResult) {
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
        // Row ids are just positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // No parent is given, so the inflated root gets no layout params from a parent. The
            // findViewById lookups run only here; later calls reach the views through the tag.
            convertView = LinearLayout.inflate(context, R.layout.item_settlement_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.costBillCode_tv = (TextView) convertView.findViewById(R.id.costBillCode_tv);
            viewHolder.create_date_tv = (TextView) convertView.findViewById(R.id.create_date_tv);
            viewHolder.busLeaderName_tv = (TextView) convertView.findViewById(R.id.busLeaderName_tv);
            viewHolder.actualReceivableFreight_tv = (MoneyTextView) convertView.findViewById(R.id.actualReceivableFreight_tv);
            viewHolder.estimateFreight_tv = (TextView) convertView.findViewById(R.id.estimateFreight_tv);
            viewHolder.receivableFreight_tv = (TextView) convertView.findViewById(R.id.receivableFreight_tv);
            viewHolder.left_line = (TextView) convertView.findViewById(R.id.left_line);
            viewHolder.settlementPartyDescription_tv = (TextView) convertView.findViewById(R.id.settlementPartyDescription_tv);
            viewHolder.tips_tv = convertView.findViewById(R.id.tips_tv);
            convertView.setTag(viewHolder);
        } else {
            // A reused row must have been created by this method, since its tag is cast to
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final JobOrderBean costBillBean = lists.get(position);
        viewHolder.costBillCode_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getJobOrderCode()));
        viewHolder.create_date_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getCreateDate()));
        viewHolder.busLeaderName_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getLeaderName()));
        // The amount text comes already formatted from the bean, while the other fields go through
        // isEmptyToStr.
        viewHolder.actualReceivableFreight_tv.setText(costBillBean.getActualReceivableFreightStr());
        viewHolder.estimateFreight_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getEstimateFreight()));
        viewHolder.receivableFreight_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getReceivableFreight()));
        viewHolder.settlementPartyDescription_tv.setText(MyStringUtil.isEmptyToStr(costBillBean.getSettlementPartyDescription()));
        // Set on every bind so a reused row shows its current order's description. An empty
        // description makes the click do nothing, and the OK button adds no action beyond the
        // dialog's own dismissal.
        viewHolder.settlementPartyDescription_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isEmpty(costBillBean.getSettlementPartyDescription())) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(costBillBean.getSettlementPartyDescription());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });


        // Both branches are needed, because a row reused from position 0 would otherwise keep the
        // hint. For example, with three orders only the row at position 0 shows it.
        if (position == 0) {
            UIHelper.showViews(viewHolder.tips_tv);
        } else
            UIHelper.hideViews(viewHolder.tips_tv);

        // Results 1 and 2 share one colour for amount, unit and side line, and result 3 uses
        // another. Any other value hides the amount instead.
        switch (auditResult) {
            case "1":
                viewHolder.actualReceivableFreight_tv.setTextcolor(0xffffb200);
                viewHolder.actualReceivableFreight_tv.setUnitTextcolor(0xffffb200);

                viewHolder.left_line.setBackgroundColor(0xffffb200);

                break;
            case "2":
                viewHolder.actualReceivableFreight_tv.setTextcolor(0xffffb200);
                viewHolder.actualReceivableFreight_tv.setUnitTextcolor(0xffffb200);

                viewHolder.left_line.setBackgroundColor(0xffffb200);
                break;
            case "3":
                viewHolder.actualReceivableFreight_tv.setTextcolor(0xff25c189);
                viewHolder.actualReceivableFreight_tv.setUnitTextcolor(0xff25c189);
                viewHolder.left_line.setBackgroundColor(0xff25c189);
                break;
            default:
                UIHelper.hideViews(viewHolder.actualReceivableFreight_tv);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView costBillCode_tv;
        TextView create_date_tv;
        TextView busLeaderName_tv;
        MoneyTextView actualReceivableFreight_tv;
        TextView estimateFreight_tv;
        TextView receivableFreight_tv;
        TextView settlementPartyDescription_tv;
        TextView left_line;
        View tips_tv;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows.
     */
    public List<JobOrderBean> getLists() {
        return lists;
    }

}
