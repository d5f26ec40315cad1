/*
 * Shows the scale-ticket lines of a finished order in a ListView, one row per DispatchDetail. Each
 * row holds the measured, shipped and discharged amounts with their unit, a weight line, the
 * reasonable loss rate in per mille and an optional execution standard. getView reuses convertView
 * when one is given and keeps the looked-up views in a ViewHolder stored as the tag. Because rows
 * are recycled, every visibility is set in both branches on each call.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.bean.DispatchDetail;
import cn.alrarel.es.R;

import java.util.List;

//司机端-完单-磅单数据

public class FinishPoundAdapter extends BaseAdapter {
    /**
     * Read by position; its size is the row count.
     */
    private List<DispatchDetail> lists;
    private Context context;

    public FinishPoundAdapter(Context context, List<DispatchDetail> lists) {
        this.context = context;
        this.lists = lists;
    }

    public List<DispatchDetail> getLists() {
        return lists;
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
        // Only a new row needs inflating and view lookup; a recycled one gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.driver_item_finish_pound, null);
            holder = new ViewHolder();
            holder.productName = convertView.findViewById(R.id.productName);
            holder.checkNum = convertView.findViewById(R.id.checkNum);
            holder.shipNum = convertView.findViewById(R.id.shipNum);
            holder.unitName1 = convertView.findViewById(R.id.unitName1);
            holder.unitName2 = convertView.findViewById(R.id.unitName2);
            holder.unitName3 = convertView.findViewById(R.id.unitName3);
            holder.downNum = convertView.findViewById(R.id.downNum);
            holder.reasonableLossRate = convertView.findViewById(R.id.reasonableLossRate);
            holder.execStandardTv = convertView.findViewById(R.id.execStandardTv);
            holder.weight = convertView.findViewById(R.id.weight);
            holder.weightLlyt = convertView.findViewById(R.id.weightLlyt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DispatchDetail detail = lists.get(position);
        // Bulk (散装) packing hides the weight row; any other value, including null, shows it.
        if ("散装".equals(detail.getPacking())) {
            holder.weightLlyt.setVisibility(View.GONE);
        } else {
            holder.weightLlyt.setVisibility(View.VISIBLE);
        }
        holder.productName.setText(detail.getProductName());
        holder.checkNum.setText(detail.getCheckNum() + detail.getUnitName());//检尺数量 unitName
        // Appending an empty string turns the amount into text before setText.
        holder.shipNum.setText(detail.getShippingNum() + "");//发货数量
        holder.unitName2.setText(detail.getUnitName());//发货单位 unitName
        holder.unitName1.setText(detail.getUnitName());//计量单位
        holder.unitName3.setText(detail.getUnitName());//接收单位 unitName
        holder.downNum.setText(detail.getDischargeNum() + "");//卸货数量 dischargeNum
        //重量：检尺数量 + unit2Name/unitName
        holder.weight.setText(detail.getCheckNum() + detail.getUnit2Name()
                + "/" + detail.getUnitName());
        //合理损耗率 reasonableLossRate
        holder.reasonableLossRate.setText(detail.getReasonableLossRate() + "‰");
        // With no standard the view is made INVISIBLE, so it keeps its space in the row; text left
        // from a recycled row stays hidden rather than cleared.
        if (MyStringUtil.isNotEmpty(detail.getExecStandard())) {
            holder.execStandardTv.setVisibility(View.VISIBLE);
            holder.execStandardTv.setText("执行标准：" + detail.getExecStandard());//执行标准 execStandard
        } else {
            holder.execStandardTv.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView productName, checkNum, shipNum, unitName1, unitName2, unitName3,
                downNum, weight, reasonableLossRate, execStandardTv;
        LinearLayout weightLlyt;
    }

}
