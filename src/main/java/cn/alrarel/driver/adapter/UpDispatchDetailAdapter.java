/*
 * Shows one editable row per dispatch detail, where the user enters a shipping quantity, and
 * writes each edit back into the same list that getLists returns. getView fills the labels from
 * the item and hides the density row for bulk packing or missing data. It then attaches a fresh
 * TextWatcher that stores the parsed number, or -1 when the field is cleared. The shared
 * inputFilters array limits entry to at most three digits after the dot. Rows are recycled through
 * the view tag, so the holder's position field, not a captured index, tells the watcher which item
 * to update.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.bean.DispatchDetail;
import cn.alrarel.es.R;

import java.util.List;

public class UpDispatchDetailAdapter extends BaseAdapter {
    private Context context;
    private List<DispatchDetail> lists;

    /**
     * One filter instance is shared by every row's shipNum field. It keeps no state and reads only
     * the current text.
     */
    InputFilter[] inputFilters = new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // A dot typed into an empty field becomes "0.", so the text never starts with
                    // a bare point.
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String substring = dest.toString().substring(index);
                        // A substring of length 4 from the dot means three digits already follow
                        // it. A plain insertion after the dot (dstart == dend, no selection) is
                        // then refused by returning "". E.g. "2.125" blocks another digit at the
                        // end but still allows digits before the dot.
                        if (substring.length() == 4 && dstart > index && dstart == dend) {
                            return "";
                        }
                    }
                    return null;
                }
            }
    };

    public UpDispatchDetailAdapter(Context context, List<DispatchDetail> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * 获取数据
     */
    public List<DispatchDetail> getLists() {
        return lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DispatchDetail dispatchDetail = lists.get(position);
        ViewHolder viewHolder;
        if (view == null) {
            view = LinearLayout.inflate(context, R.layout.item_up_dispatch_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.productName = view.findViewById(R.id.productName);            // 货物
            viewHolder.checkNum = view.findViewById(R.id.checkNum);            // 发货量
            viewHolder.unitName1 = view.findViewById(R.id.unitName1);           // 干重单位
            viewHolder.unitName2 = view.findViewById(R.id.unitName2);           // 走货量单位
            viewHolder.unitName3 = view.findViewById(R.id.unitName3);           // 毛重单位
            viewHolder.unitName4 = view.findViewById(R.id.unitName4);           // 可核定量：单位

            viewHolder.shipNumTv = view.findViewById(R.id.shipNumTv);           // 可核定量：
            viewHolder.shipNum = view.findViewById(R.id.shipNum);           // 走货量
            viewHolder.grossNum = view.findViewById(R.id.grossNum);           // 毛重

            viewHolder.reasonableLossRate = view.findViewById(R.id.reasonableLossRate);   //合理损耗
            viewHolder.weight = view.findViewById(R.id.weight);                 // 密度
            viewHolder.weightLlyt = view.findViewById(R.id.weightLlyt);     // 密度

            viewHolder.grossNumLlyt = view.findViewById(R.id.grossNumLlyt);             // 毛重
            viewHolder.shipNumTvLyt = view.findViewById(R.id.shipNumTvLyt);             // 可核定量：
            viewHolder.shipNumEtLyt = view.findViewById(R.id.shipNumEtLyt);             // 走货量
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The density row shows only for packing other than "散装" and only when weight, unit name
        // and second unit name are all present.
        if ("散装".equals(dispatchDetail.getPacking()) || MyStringUtil.isEmpty(dispatchDetail.getWeight()) ||
                MyStringUtil.isEmpty(dispatchDetail.getUnitName()) || MyStringUtil.isEmpty(dispatchDetail.getUnit2Name())) {
            viewHolder.weightLlyt.setVisibility(View.GONE);
        } else {
            viewHolder.weightLlyt.setVisibility(View.VISIBLE);
        }
        // Updated on every bind so that the watcher, which reads this field at edit time, writes
        // to the row the holder now shows.
        viewHolder.position = position;
        viewHolder.productName.setText(dispatchDetail.getProductName());// 货物
        // Amount and unit are concatenated with no space, e.g. 30 and "t" give "30t".
        viewHolder.checkNum.setText(dispatchDetail.getCheckNum() + dispatchDetail.getUnitName());// 发货量
        viewHolder.unitName2.setText(dispatchDetail.getUnitName());           // 走货量单位
        viewHolder.unitName3.setText(dispatchDetail.getUnitName());           // 毛重单位
        viewHolder.unitName4.setText(dispatchDetail.getUnitName());           // 可核定量：单位
        viewHolder.unitName1.setText(dispatchDetail.getUnit2Name());          // 干重单位
        viewHolder.weight.setText(dispatchDetail.getWeight() + dispatchDetail.getUnit2Name() + "/" + dispatchDetail.getUnitName());// 密度
        // The stored rate is shown with a per-mille sign, e.g. 2 shows "2‰".
        viewHolder.reasonableLossRate.setText(dispatchDetail.getReasonableLossRate() + "‰");//合理损耗

        // These three are reset on every bind, so only the shipping-quantity input row ever
        // appears.
        viewHolder.grossNumLlyt.setVisibility(View.GONE);            // 毛重
        viewHolder.shipNumTvLyt.setVisibility(View.GONE);            // 可核定量
        viewHolder.shipNumEtLyt.setVisibility(View.VISIBLE);         // 走货量

        // The "" prefix turns the double into text, e.g. 12.5 shows "12.5"; a cleared field stored
        // as -1 shows empty.
        viewHolder.shipNum.setText(Double.valueOf(-1d).equals(dispatchDetail.getShippingNum()) ? "" : "" + dispatchDetail.getShippingNum());// 走货量
        viewHolder.shipNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        viewHolder.shipNum.setFilters(inputFilters);
        // Drops the watcher from the holder's previous bind so a recycled EditText carries only
        // one. Because this runs after the setText above, that setText can still reach the
        // previous watcher, which writes the shown value back into the new row's item since
        // position is already updated.
        viewHolder.shipNum.removeTextChangedListener(viewHolder.watcher);
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Text such as "0." parses to 0.0, and "12.5" parses to 12.5.
                    lists.get(viewHolder.position).setShippingNum(Double.valueOf(editable.toString()));
                } else {
                    // -1 is the empty marker, which the bind step turns back into blank text.
                    lists.get(viewHolder.position).setShippingNum(-1d);
                }
            }
        };
        viewHolder.shipNum.addTextChangedListener(viewHolder.watcher);
        return view;
    }

    static class ViewHolder {
        TextView productName;
        TextView checkNum;
        TextView unitName1;
        TextView unitName2;
        TextView unitName3;
        TextView unitName4;
        TextView weight;
        TextView reasonableLossRate;
        TextView shipNumTv;
        EditText shipNum;
        EditText grossNum;
        LinearLayout weightLlyt;
        LinearLayout grossNumLlyt;
        LinearLayout shipNumTvLyt;
        LinearLayout shipNumEtLyt;
        int position;       // 当前下标
        TextWatcher watcher;
    }
}
