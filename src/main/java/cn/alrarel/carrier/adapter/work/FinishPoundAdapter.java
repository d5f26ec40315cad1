/*
 * Binds each detail line to a recycled driver_item_finish_pound row. getView inflates the row once
 * and caches its views in a ViewHolder stored as the tag. On every bind it writes the quantities,
 * units, weight and loss rate and sets which parts show. Visibility is set both ways on each bind
 * because rows are reused.
 */
package cn.alrarel.carrier.adapter.work;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.JobOrderDetailBean;
import cn.alrarel.es.R;

import java.util.List;

/**
 * Product lines of a job order's weighing slips (磅单): checked, shipped and unloaded quantities
 * with their unit, the weight per unit and the reasonable loss rate. The carrier's counterpart of
 * the driver's FinishPoundAdapter, on JobOrderDetailBean rows and the same row layout.
 */
public class FinishPoundAdapter extends BaseAdapter {
    /**
     * The list is held, not copied; getCount calls size on it, so it must not be null.
     */
    private List<JobOrderDetailBean> lists;
    private Context context;

    public FinishPoundAdapter(Context context, List<JobOrderDetailBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the JobOrderDetailBean typed as Object.
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the layout_ attributes on the layout's root are not applied; the
            // list gives the row its own params.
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
        JobOrderDetailBean detail = lists.get(position);
        // Bulk goods (散装) have no weight per unit, so their weight line is hidden.
        if ("散装".equals(detail.getPacking())) {
            holder.weightLlyt.setVisibility(View.GONE);
        } else {
            holder.weightLlyt.setVisibility(View.VISIBLE);
        }
        // Worked out once and reused for the check quantity's suffix and all three unit labels.
        String unitName = MyStringUtil.isEmptyToStr(detail.getUnitName());
        holder.productName.setText(detail.getProductName());
        // The check quantity has the unit appended in its own text, while the shipping and
        // discharge quantities are set without it.
        holder.checkNum.setText(MyStringUtil.isEmptyToStr(detail.getCheckNum()) + unitName);//检尺数量
        holder.shipNum.setText(MyStringUtil.isEmptyToStr(detail.getShippingNum()));//发货数量
        holder.unitName1.setText(unitName);
        holder.unitName2.setText(unitName);
        holder.unitName3.setText(unitName);
        holder.downNum.setText(MyStringUtil.isEmptyToStr(detail.getDischargeNum()));//卸货数量
        //重量：每单位重量 unit2Name/unitName
        holder.weight.setText(MyStringUtil.isEmptyToStr(detail.getWeight())
                + MyStringUtil.isEmptyToStr(detail.getUnit2Name()) + "/" + unitName);
        // The rate is suffixed with ‰, so it reads per thousand.
        holder.reasonableLossRate.setText(MyStringUtil.isEmptyToStr(detail.getReasonableLossRate()) + "‰");
        // These lines carry no execution standard.
        holder.execStandardTv.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Caches the row's views so a recycled row skips the findViewById calls.
     */
    static class ViewHolder {
        TextView productName, checkNum, shipNum, unitName1, unitName2, unitName3,
                downNum, weight, reasonableLossRate, execStandardTv;
        LinearLayout weightLlyt;
    }
}
