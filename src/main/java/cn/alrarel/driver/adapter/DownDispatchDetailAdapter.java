/*
 * A ListView adapter showing DispatchDetail rows, each with an editable unloaded amount. A shared
 * input filter limits that field to three decimal places. A TextWatcher per row writes each edit
 * back into the same list, using -1 to mean nothing entered. getLists hands that list back, so a
 * caller can read the entered amounts. The weight line and the execution standard line appear only
 * when their data is present.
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

public class DownDispatchDetailAdapter extends BaseAdapter {
    private Context context;

    private List<DispatchDetail> lists;

    /**
     * One filter array is shared by every row's EditText. Returning null accepts the input as
     * typed and returning "" drops it.
     */
    InputFilter[] inputFilters = {new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing "." into an empty field gives "0." instead, so the text never starts with the
            // point.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                // The length counts the point itself, so ".345" is 4. Three decimals are the most
                // allowed. At that point only further input after the point is rejected.
                if (mlength == 4 && dstart > index && dstart == dend) {
                    return "";
                }
            }
            return null;
        }
    }};


    public DownDispatchDetailAdapter(Context context, List<DispatchDetail> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * The list returned is the one the watchers write into, so it holds each row's entered
     * unloaded amount, or -1 where the field is empty.
     */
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

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_down_dispatch_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.productName = (TextView) convertView.findViewById(R.id.productName);
            viewHolder.checkNum = (TextView) convertView.findViewById(R.id.checkNum);
            viewHolder.shipNum = (TextView) convertView.findViewById(R.id.shipNum);
            viewHolder.unitName1 = (TextView) convertView.findViewById(R.id.unitName1);
            viewHolder.unitName2 = (TextView) convertView.findViewById(R.id.unitName2);
            viewHolder.unitName3 = (TextView) convertView.findViewById(R.id.unitName3);
            viewHolder.downNum = (EditText) convertView.findViewById(R.id.downNum);
            viewHolder.reasonableLossRate = (TextView) convertView.findViewById(R.id.reasonableLossRate);
            viewHolder.execStandardTv = (TextView) convertView.findViewById(R.id.execStandardTv);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.weight);
            viewHolder.weightLlyt = (LinearLayout) convertView.findViewById(R.id.weightLlyt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        DispatchDetail dispatchDetail = lists.get(position);
        // The weight line is shown only when the packing is not "散装" and the weight, unit name and
        // second unit name are all non-empty. If any one is missing, the line is GONE.
        if (!"散装".equals(dispatchDetail.getPacking()) && !MyStringUtil.isEmpty(dispatchDetail.getWeight())
                && !MyStringUtil.isEmpty(dispatchDetail.getUnitName()) && !MyStringUtil.isEmpty(dispatchDetail.getUnit2Name())) {
            // 袋装
            viewHolder.weightLlyt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.weightLlyt.setVisibility(View.GONE);
        }
        if (MyStringUtil.isNotEmpty(dispatchDetail.getExecStandard())) {
            viewHolder.execStandardTv.setVisibility(View.VISIBLE);
            viewHolder.execStandardTv.setText("执行标准：" + dispatchDetail.getExecStandard());
        } else {
            // INVISIBLE keeps the standard line's space, so rows with and without it keep the same
            // height.
            viewHolder.execStandardTv.setVisibility(View.INVISIBLE);
        }
        final ViewHolder viewHolderThis = viewHolder;
        // The holder remembers its current position, and the watcher reads it when the text
        // changes, so edits go to the entry now in this row.
        viewHolder.position = position;
        viewHolder.productName.setText(dispatchDetail.getProductName());
        viewHolder.checkNum.setText(dispatchDetail.getCheckNum() + dispatchDetail.getUnitName());
        viewHolder.shipNum.setText(dispatchDetail.getShippingNum() + "");
        viewHolder.unitName2.setText(dispatchDetail.getUnitName());
        viewHolder.unitName1.setText(dispatchDetail.getUnitName());
        viewHolder.unitName3.setText(dispatchDetail.getUnitName());
        // A stored -1 shows as an empty field. Any other value is shown as text, for example 12.5
        // shows "12.5".
        viewHolder.downNum.setText(Double.valueOf(-1d).equals(dispatchDetail.getDischargeNum()) ? "" : dispatchDetail.getDischargeNum() + "");
        viewHolder.weight.setText(dispatchDetail.getWeight() + dispatchDetail.getUnit2Name() + "/" + dispatchDetail.getUnitName());
        viewHolder.reasonableLossRate.setText(dispatchDetail.getReasonableLossRate() + "‰");
        viewHolder.downNum.setTag(position);
        viewHolder.downNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        viewHolder.downNum.setFilters(inputFilters);

        // The previous watcher is removed before a new one is added, so a recycled EditText never
        // runs several watchers at once.
        viewHolder.downNum.removeTextChangedListener(viewHolder.watcher);
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Non-empty text is parsed as a Double and stored as the entry's discharge
                    // amount, for example "3.25" becomes 3.25.
                    lists.get(viewHolderThis.position).setDischargeNum(Double.valueOf(s.toString()));
                } else {
                    // An emptied field stores -1, the same marker that the bind step shows as an
                    // empty field.
                    lists.get(viewHolderThis.position).setDischargeNum(-1d);
                }
            }
        };
        viewHolder.downNum.addTextChangedListener(viewHolder.watcher);
        return convertView;
    }

    static class ViewHolder {
        /**
         * This is the position of the entry the row last showed, and it changes on every bind of a
         * recycled view.
         */
        int position;
        TextView productName, checkNum, shipNum,
                unitName1, unitName2, unitName3, reasonableLossRate, execStandardTv, weight;
        EditText downNum;
        LinearLayout weightLlyt;
        /**
         * The watcher is kept on the holder so the next bind can find it and remove it.
         */
        TextWatcher watcher;
    }

}
