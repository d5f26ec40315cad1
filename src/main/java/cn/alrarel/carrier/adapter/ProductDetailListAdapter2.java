/*
 * Binds each bill-split product row of a ListView to a BillSplitProductBean from the list it is
 * given, and sends what the user changes back to the activity's BillSplitBean through change
 * calls. getView inflates a row or reuses one, fills its fields from the bean, and installs focus
 * listeners. Each listener records the focused field and row, then attaches one of ten shared text
 * watchers only while that field keeps focus. Unit pickers, the settlement switch and the delete
 * label call back into the activity. The update methods let the activity rewrite single fields of
 * a row that is on screen after its bean has changed, without rebinding the whole list.
 */
package cn.alrarel.carrier.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.BillSplitBean;
import cn.alrarel.carrier.bean.BillSplitProductBean;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.transportmanage.BillSplitActivity;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.carrier.widgets.DrawableSwitch;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import java.util.List;

/**
 * Row count and row order come straight from the product list. Each row's ViewHolder is stored as
 * the row view's tag, and the update methods read it back from there.
 */
public class ProductDetailListAdapter2 extends BaseAdapter {
    /**
     * Held as the same list object the activity passed in, not a copy. Positions, get(position)
     * and indexOf lookups all run against it, so changes the activity makes to that list are seen
     * on the next getView or update call.
     */
    private List<BillSplitProductBean> newSearchProductList;
    /**
     * The single activity behind every callback here: it supplies the shared BillSplitBean, the
     * isAntang flag, the record of which EditText last had focus, and the removeProduct and
     * getTeamWorkStallsByProduct operations.
     */
    private BillSplitActivity activity;
    private LayoutInflater inflater;
    /**
     * One watcher per editable field kind, shared by every row. A watcher is built with a change
     * type and the bill split bean but no row index, so it relies on the row recorded on that bean
     * when the field gained focus.
     */
    private BillSplitBean.SplitProductTextWatch textWatchLossRate, textWatchPrice, textWatchPriceNum, textWatchFreight, textWatchUnloadPrice, textWatchInfoFee, textWatchShipperNum,
            textWatchNetFreightPrice, textWatchNetFreightNum, textWatchNetFreight;

    public ProductDetailListAdapter2(BillSplitActivity activity, List<BillSplitProductBean> newSearchProductList) {
        this.newSearchProductList = newSearchProductList;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // All ten watchers take the bean returned by getBillSplitBean at construction time, so the
        // activity must have its bill split bean ready before it creates this adapter. A later
        // replacement of that bean would not reach these watchers.
        textWatchLossRate = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.LOSSRATE.key, this.activity.getBillSplitBean());
        textWatchPrice = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.PRICE.key, this.activity.getBillSplitBean());
        textWatchPriceNum = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.PRICENUM.key, this.activity.getBillSplitBean());
        textWatchFreight = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.FREIGHT.key, this.activity.getBillSplitBean());
        textWatchUnloadPrice = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.UNLOADPRICE.key, this.activity.getBillSplitBean());
        textWatchInfoFee = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.INFOFEE.key, this.activity.getBillSplitBean());
        textWatchShipperNum = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.SHIPPERNUM.key, this.activity.getBillSplitBean());
        textWatchNetFreightPrice = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.NETFREIGHTPRICE.key, this.activity.getBillSplitBean());
        textWatchNetFreightNum = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.NETFREIGHTNUM.key, this.activity.getBillSplitBean());
        textWatchNetFreight = new BillSplitBean.SplitProductTextWatch(BillSplitBean.ChangeTypeEnum.NETFREIGHT.key, this.activity.getBillSplitBean());
    }

    @Override
    public int getCount() {
        // Throws if the adapter was built with a null list. An empty list yields zero rows, so
        // getView is never asked for a position.
        return newSearchProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: the costly findViewById lookups and the one-time field setup run
        // only when the ListView has no recycled row to offer.
        final ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflated without a parent, so the ListView supplies the row's layout parameters and
            // the row is not attached here.
            convertView = inflater.inflate(R.layout.product_detail_item, null);
            convertView.setTag(holder);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);
            holder.tv6 = (TextView) convertView.findViewById(R.id.tv6);
            holder.et1 = (EditText) convertView.findViewById(R.id.et1);
            holder.et2 = (EditText) convertView.findViewById(R.id.et2);
            holder.freightCalcType_value_tv = (EditText) convertView.findViewById(R.id.freightCalcType_value_tv);
            holder.valuationUnit_value_tv = (EditText) convertView.findViewById(R.id.valuationUnit_value_tv);
            holder.valuationPrice_value_tv = (EditText) convertView.findViewById(R.id.valuationPrice_value_tv);
            holder.otherAllowance_value_tv = (EditText) convertView.findViewById(R.id.otherAllowance_value_tv);
            holder.estimatedCost_value_tv = (EditText) convertView.findViewById(R.id.estimatedCost_value_tv);
            holder.valuatioNum_value_tv = (EditText) convertView.findViewById(R.id.valuatioNum_value_tv);
            holder.zhuangxie_value_tv = (EditText) convertView.findViewById(R.id.zhuangxie_value_tv);
            holder.netFreightValuationUnit_value_tv = (EditText) convertView.findViewById(R.id.netFreightValuationUnit_value_tv);
            holder.netFreightValuationPrice_value_tv = (EditText) convertView.findViewById(R.id.netFreightValuationPrice_value_tv);
            holder.netFreightValuatioNum_value_tv = (EditText) convertView.findViewById(R.id.netFreightValuatioNum_value_tv);
            holder.netFreight_value_tv = (EditText) convertView.findViewById(R.id.netFreight_value_tv);
            holder.view0 = convertView.findViewById(R.id.view0);
            holder.settleStandard_st = (DrawableSwitch) convertView.findViewById(R.id.settleStandard_st);
            holder.infoFeeRLyt = (RelativeLayout) convertView.findViewById(R.id.infoFeeRLyt);
            holder.netFreightRLyt = (RelativeLayout) convertView.findViewById(R.id.netFreightRLyt);
            holder.netFreightLLyt = (LinearLayout) convertView.findViewById(R.id.netFreightLLyt);
            // The UIHelper decimal setup with argument 2 is applied to seven fields once per
            // inflated row. Recycled rows keep it, so it is not repeated on each bind.
            UIHelper.setEditTextDecimalNum(holder.et1, 2);
            UIHelper.setEditTextDecimalNum(holder.et2, 2);
            UIHelper.setEditTextDecimalNum(holder.valuationPrice_value_tv, 2);
            UIHelper.setEditTextDecimalNum(holder.otherAllowance_value_tv, 2);
            UIHelper.setEditTextDecimalNum(holder.estimatedCost_value_tv, 2);
            UIHelper.setEditTextDecimalNum(holder.valuatioNum_value_tv, 2);
            UIHelper.setEditTextDecimalNum(holder.zhuangxie_value_tv, 2);
        } else {
            // A recycled row still carries the listeners, tags and text from whichever bean it
            // last showed. Everything below overwrites them for the current position.
            holder = (ViewHolder) convertView.getTag();
        }
        // The delete label gets the bean as its tag, not the position. The delete handler can then
        // identify the product even after rows shift.
        final BillSplitProductBean bean = newSearchProductList.get(position);
        holder.tv2.setTag(bean);
        // The net-freight section is shown only when the agency setting exists and its
        // information-fee flag, passed through MyStringUtil.isEmptyTo0, equals "1". A null setting
        // hides the section.
        if (EsApp.agencySetting != null && "1".equals(MyStringUtil.isEmptyTo0(EsApp.agencySetting.getIsInformationFee()))) {
            holder.netFreightLLyt.setVisibility(View.VISIBLE);
        } else {
            holder.netFreightLLyt.setVisibility(View.GONE);
        }
        // Name and unit are shown read-only. Both are rewritten on every bind because the row may
        // be recycled.
        holder.tv1.setText(bean.getProductName());
        holder.tv4.setText(bean.getUnit2());
        holder.valuationUnit_value_tv.setText(bean.getPriceUnit());
        // The bean is kept as a tag, and the click handler reads that tag at click time. The
        // picker therefore works on the bean the row shows now, whichever position it held when
        // the listener was created.
        holder.valuationUnit_value_tv.setTag(bean);
        holder.valuationUnit_value_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product whose price-unit list and current unit feed the picker dialog.
                final BillSplitProductBean tempProductBean = (BillSplitProductBean) holder.valuationUnit_value_tv.getTag();
                View dialogView = inflater.inflate(R.layout.dialog_unit, null);
                // A fresh dialog and list are inflated on each click, so nothing from a previous
                // pick carries over.
                final BottomStyleDialog unitDialog = new BottomStyleDialog(activity, dialogView, Gravity.CENTER, true, true);
                ListView unitListView = (ListView) dialogView.findViewById(R.id.unit_lv);
                // UnitAdapter gets the product's unit list plus the current unit, presumably to
                // mark it. The clicked index below maps back into that same list.
                unitListView.setAdapter(new UnitAdapter(tempProductBean.getPriceUnitList(), activity, tempProductBean.getPriceUnit()));
                unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // The dialog is closed before the change is applied, so a failure in
                        // change still leaves it dismissed.
                        unitDialog.dismiss();
                        holder.valuationUnit_value_tv.setText(tempProductBean.getPriceUnit());
                        // The row index is looked up again by indexOf instead of being captured.
                        // List.indexOf returns the first matching element, or -1 if the bean is no
                        // longer in the list.
                        int productBeanPosition = newSearchProductList.indexOf(tempProductBean);
                        // Passes the name of the clicked unit to the bill split bean as a
                        // PRICEUNIT change for this row. Any field recomputation is left to the
                        // bill split bean and the activity.
                        activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.PRICEUNIT.key, productBeanPosition, tempProductBean.getPriceUnitList().get(position).getName());
                    }
                });
                unitDialog.show();
            }
        });

        holder.netFreightValuationUnit_value_tv.setText(bean.getNetFreightValuationUnit());
        holder.netFreightValuationUnit_value_tv.setTag(bean);
        // Same picker flow as the price unit, but it uses the net-price unit list and reports a
        // NETFREIGHTUNIT change.
        holder.netFreightValuationUnit_value_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BillSplitProductBean tempProductBean = (BillSplitProductBean) holder.netFreightValuationUnit_value_tv.getTag();
                View dialogView = inflater.inflate(R.layout.dialog_unit, null);
                final BottomStyleDialog unitDialog = new BottomStyleDialog(activity, dialogView, Gravity.CENTER, true, true);
                ListView unitListView = (ListView) dialogView.findViewById(R.id.unit_lv);
                unitListView.setAdapter(new UnitAdapter(tempProductBean.getNetPriceUnitList(), activity, tempProductBean.getNetFreightValuationUnit()));
                unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        unitDialog.dismiss();
                        // The chosen name is read once and used for both the displayed text and
                        // the change call, so the two always match.
                        String unitName = tempProductBean.getNetPriceUnitList().get(position).getName();
                        holder.netFreightValuationUnit_value_tv.setText(unitName);
                        int productBeanPosition = newSearchProductList.indexOf(tempProductBean);
                        activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.NETFREIGHTUNIT.key, productBeanPosition, unitName);
                    }
                });
                unitDialog.show();
            }
        });
        /*实收数量*/
        holder.et1.setText(bean.getShipperNum());
        // Each editable field is tagged with its row position as an Integer. The focus listeners
        // cast that tag back to record which row is being edited.
        holder.et1.setTag(position);
        /*损耗率*/
        holder.et2.setText(bean.getLossRate());
        holder.et2.setTag(position);
        /*实际损耗率默认取合理损耗率*/
        if (MyStringUtil.isEmpty(bean.getLossRate()) && MyStringUtil.isNotEmpty(bean.getReasonableLossRate())) {
            activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.LOSSRATE.key, position, bean.getReasonableLossRate());
        }
        /*计价单价 */
        holder.valuationPrice_value_tv.setText(bean.getPrice());
        holder.valuationPrice_value_tv.setTag(position);
        // With isAntang the pricing quantity accepts only integer number input. Otherwise the
        // decimal flag is added, for example allowing 12.5.
        holder.valuatioNum_value_tv.setInputType(activity.isAntang ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        /*计价数量*/
        holder.valuatioNum_value_tv.setText(bean.getPriceNum());
        holder.valuatioNum_value_tv.setTag(position);
        /*isAntang 时运费不可编辑*/
        holder.estimatedCost_value_tv.setEnabled(!activity.isAntang);
        holder.estimatedCost_value_tv.setText(bean.getFreight());
        holder.estimatedCost_value_tv.setTag(position);
        /*装卸费*/
        holder.zhuangxie_value_tv.setText(bean.getUnloadPrice());
        holder.zhuangxie_value_tv.setTag(position);
        holder.otherAllowance_value_tv.setText(bean.getInfoFee());
        holder.otherAllowance_value_tv.setTag(position);

        holder.netFreightValuationPrice_value_tv.setText(bean.getNetFreightValuationPrice());
        holder.netFreightValuationPrice_value_tv.setTag(position);

        holder.netFreightValuatioNum_value_tv.setText(bean.getNetFreightValuatioNum());
        holder.netFreightValuatioNum_value_tv.setTag(position);

        holder.netFreight_value_tv.setText(bean.getNetFreight());
        holder.netFreight_value_tv.setTag(position);

        // Each editable field follows the same focus protocol. On focus, the activity records the
        // field, the bill split bean records the row from the field's tag, and then the shared
        // watcher is attached. On focus loss the watcher is removed.
        holder.et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.et1);
                    // The row must be recorded before the watcher is attached. Otherwise the first
                    // keystroke could be applied to the row edited previously.
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.et1.getTag());
                    holder.et1.addTextChangedListener(textWatchShipperNum);
                } else {
                    // Removing the watcher on blur means setText calls made while binding or by
                    // the update methods reach no watcher on unfocused fields. It also stops one
                    // shared watcher from being stacked on many recycled rows.
                    holder.et1.removeTextChangedListener(textWatchShipperNum);
                }
            }
        });
        // Loss-rate field: the same protocol, using the LOSSRATE watcher.
        holder.et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.et2);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.et2.getTag());
                    holder.et2.addTextChangedListener(textWatchLossRate);
                } else {
                    holder.et2.removeTextChangedListener(textWatchLossRate);
                }
            }
        });

        // Loading and unloading price field: the same protocol, using the UNLOADPRICE watcher.
        holder.zhuangxie_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.zhuangxie_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.zhuangxie_value_tv.getTag());
                    holder.zhuangxie_value_tv.addTextChangedListener(textWatchUnloadPrice);
                } else {
                    holder.zhuangxie_value_tv.removeTextChangedListener(textWatchUnloadPrice);
                }
            }
        });

        // Freight field: the same protocol, using the FREIGHT watcher. Under isAntang the field is
        // disabled, so it cannot take focus.
        holder.estimatedCost_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.estimatedCost_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.estimatedCost_value_tv.getTag());
                    holder.estimatedCost_value_tv.addTextChangedListener(textWatchFreight);
                } else {
                    holder.estimatedCost_value_tv.removeTextChangedListener(textWatchFreight);
                }
            }
        });
        // This field shows the bean's info fee and uses the INFOFEE watcher.
        holder.otherAllowance_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.otherAllowance_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.otherAllowance_value_tv.getTag());
                    holder.otherAllowance_value_tv.addTextChangedListener(textWatchInfoFee);
                } else {
                    holder.otherAllowance_value_tv.removeTextChangedListener(textWatchInfoFee);
                }
            }
        });
        // Rebinding replaces row contents, so focus is restored when this row's field is the one
        // the activity last recorded. The caret is put at the end, so typing continues after, for
        // example, "12.5".
        if (holder.valuationPrice_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.valuationPrice_value_tv.requestFocus();
            holder.valuationPrice_value_tv.setSelection(holder.valuationPrice_value_tv.getText().toString().length());
        }
        // Pricing unit price field: the same protocol, using the PRICE watcher.
        holder.valuationPrice_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.valuationPrice_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.valuationPrice_value_tv.getTag());
                    holder.valuationPrice_value_tv.addTextChangedListener(textWatchPrice);
                } else {
                    holder.valuationPrice_value_tv.removeTextChangedListener(textWatchPrice);
                }
            }
        });
        // Pricing quantity field: the same protocol, using the PRICENUM watcher.
        holder.valuatioNum_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.valuatioNum_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.valuatioNum_value_tv.getTag());
                    holder.valuatioNum_value_tv.addTextChangedListener(textWatchPriceNum);
                } else {
                    holder.valuatioNum_value_tv.removeTextChangedListener(textWatchPriceNum);
                }
            }
        });

        // Net-freight price field: the same protocol, using the NETFREIGHTPRICE watcher.
        holder.netFreightValuationPrice_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.netFreightValuationPrice_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.netFreightValuationPrice_value_tv.getTag());
                    holder.netFreightValuationPrice_value_tv.addTextChangedListener(textWatchNetFreightPrice);
                } else {
                    holder.netFreightValuationPrice_value_tv.removeTextChangedListener(textWatchNetFreightPrice);
                }
            }
        });

        // Net-freight quantity field: the same protocol, using the NETFREIGHTNUM watcher.
        holder.netFreightValuatioNum_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.netFreightValuatioNum_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.netFreightValuatioNum_value_tv.getTag());
                    holder.netFreightValuatioNum_value_tv.addTextChangedListener(textWatchNetFreightNum);
                } else {
                    holder.netFreightValuatioNum_value_tv.removeTextChangedListener(textWatchNetFreightNum);
                }
            }
        });

        // Net-freight amount field: the same protocol, using the NETFREIGHT watcher.
        holder.netFreight_value_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.setCurrentHasFocusEditText(holder.netFreight_value_tv);
                    activity.getBillSplitBean().setCurrentHasFocusRow((Integer) holder.netFreight_value_tv.getTag());
                    holder.netFreight_value_tv.addTextChangedListener(textWatchNetFreight);
                } else {
                    holder.netFreight_value_tv.removeTextChangedListener(textWatchNetFreight);
                }
            }
        });

        // The same focus and caret restore applies to the pricing quantity, freight, loading,
        // net-freight price, net-freight quantity and net-freight fields. Like the unit-price
        // check, these run after that field's focus listener is in place.
        if (holder.valuatioNum_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.valuatioNum_value_tv.requestFocus();
            holder.valuatioNum_value_tv.setSelection(holder.valuatioNum_value_tv.getText().toString().length());
        }

        if (holder.estimatedCost_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.estimatedCost_value_tv.requestFocus();
            holder.estimatedCost_value_tv.setSelection(holder.estimatedCost_value_tv.getText().toString().length());
        }

        if (holder.zhuangxie_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.zhuangxie_value_tv.requestFocus();
            holder.zhuangxie_value_tv.setSelection(holder.zhuangxie_value_tv.getText().toString().length());
        }

        if (holder.netFreightValuationPrice_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.netFreightValuationPrice_value_tv.requestFocus();
            holder.netFreightValuationPrice_value_tv.setSelection(holder.netFreightValuationPrice_value_tv.getText().toString().length());
        }

        if (holder.netFreightValuatioNum_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.netFreightValuatioNum_value_tv.requestFocus();
            holder.netFreightValuatioNum_value_tv.setSelection(holder.netFreightValuatioNum_value_tv.getText().toString().length());
        }

        if (holder.netFreight_value_tv == activity.getCurrentHasFocusEditText()) {
            holder.netFreight_value_tv.requestFocus();
            holder.netFreight_value_tv.setSelection(holder.netFreight_value_tv.getText().toString().length());
        }

        holder.settleStandard_st.setTag(bean);//把产品信息和开关进行绑定
        // The listener reads the bean from the switch's tag, which is refreshed on every bind, so
        // a recycled switch acts on the product it currently shows.
        holder.settleStandard_st.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isChecked, View view) {
                // The row index comes from indexOf on the shared list. It is -1 if the product was
                // removed.
                BillSplitProductBean billSplitProductBean = (BillSplitProductBean) view.getTag();
                int productBeanPosition = newSearchProductList.indexOf(billSplitProductBean);
                // Every branch below that reports a change sends MANUAL, including the two
                // failed-validation branches that push the row back to manual.
                String calculateType = BillSplitBean.CalculateTypeEnum.MANUAL.value;
                if (isChecked) {//手工
                    // Switching to manual makes the price and unloading price editable on the
                    // bean. The fields themselves follow once the activity calls
                    // updatePriceEdtEnabled or rebinds.
                    billSplitProductBean.setPriceEnabled(true);
                    billSplitProductBean.setUnloadPriceEnabled(true);
                    activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.CALCULATETYPE.key, productBeanPosition, calculateType);
                } else {
                    // Leaving manual requires both a pricing unit and a pricing quantity. If
                    // either is empty, a toast names the missing one and the row is reset to
                    // manual. Only when both are present does the activity fetch the
                    // location-difference data by product, using the product id, quantity and
                    // unit.
                    if (MyStringUtil.isEmpty(billSplitProductBean.getPriceUnit())) {
                        Toast.makeText(activity, "请先填写计价单位", Toast.LENGTH_SHORT).show();
                        activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.CALCULATETYPE.key, productBeanPosition, calculateType);
                    } else if (MyStringUtil.isEmpty(billSplitProductBean.getPriceNum())) {
                        Toast.makeText(activity, "请先填写计价数量", Toast.LENGTH_SHORT).show();
                        activity.getBillSplitBean().change(BillSplitBean.ChangeTypeEnum.CALCULATETYPE.key, productBeanPosition, calculateType);
                    } else {
                        /* 按产品获取地点差信息 */
                        activity.getTeamWorkStallsByProduct(productBeanPosition, billSplitProductBean.getProductId(), billSplitProductBean.getPriceNum(), billSplitProductBean.getPriceUnit());
                    }
                }
            }
        });
        /*手工计算时开关打开*/
        if (BillSplitBean.CalculateTypeEnum.MANUAL.value.equals(bean.getCalculateType())) {
            // The switch position is taken from the bean's calculate type: on only for MANUAL, off
            // for any other value including null.
            holder.settleStandard_st.setSwitchOn(true);
        } else {
            holder.settleStandard_st.setSwitchOn(false);
        }

        // Forces the switch to redraw with the state just set, since a recycled row may still show
        // the previous product's state.
        holder.settleStandard_st.invalidate();

        // Deleting a product is confirmed in a dialog. The list must keep at least one product.
        holder.tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // With one product left, only an informational dialog appears and nothing is
                // removed.
                if (getCount() > 1) {
                    new AlertDialog.Builder(activity).setTitle("删除确认").setIcon(R.drawable.circle_greed).setMessage("确定要删除吗？").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The product is read from the tapped view's tag when the user
                                    // confirms. The activity removes it by a Product built from
                                    // its id and name.
                                    BillSplitProductBean billSplitProductBean = (BillSplitProductBean) v.getTag();
                                    activity.removeProduct(new Product(billSplitProductBean.getProductId(), billSplitProductBean.getProductName()));
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                } else {
                    new AlertDialog.Builder(activity).setTitle("删除确认").setIcon(R.drawable.circle_greed).setMessage("至少保留一个产品！").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            }
        });

        return convertView;
    }

    /**
     * Every update method turns a list position into an on-screen child index. For example,
     * position 7 with first visible position 5 gives child 2. getChildAt returns null for a row
     * that is off screen, so nothing happens then, and getView fills the row from the bean when it
     * scrolls back in.
     */
    public void updatePriceNumEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            // Only the pricing quantity field also moves the caret to the end after its text is
            // rewritten, so continued typing lands after the new value.
            holder2.valuatioNum_value_tv.setText(newSearchProductList.get(position).getPriceNum());
            holder2.valuatioNum_value_tv.setSelection(holder2.valuatioNum_value_tv.getText().toString().length());
        }
    }

    /**
     * Rewrites the visible unit price from the bean.
     */
    public void updatePriceEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.valuationPrice_value_tv.setText(newSearchProductList.get(position).getPrice());
        }
    }

    /**
     * Applies the bean's price-enabled flag to the visible unit-price field.
     */
    public void updatePriceEdtEnabled(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.valuationPrice_value_tv.setEnabled(newSearchProductList.get(position).isPriceEnabled());
        }
    }

    /**
     * Rewrites the visible info-fee field from the bean.
     */
    public void updateInfoFeeEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.otherAllowance_value_tv.setText(newSearchProductList.get(position).getInfoFee());
        }
    }

    /**
     * Rewrites the info fee and the net freight together from the same bean.
     */
    public void updateInfoFeeAndNetFreightEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.otherAllowance_value_tv.setText(newSearchProductList.get(position).getInfoFee());
            holder2.netFreight_value_tv.setText(newSearchProductList.get(position).getNetFreight());
        }
    }

    /**
     * Rewrites the pricing unit and the freight together, for changes that affect both.
     */
    public void updatePriceUnitAndFreightEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.valuationUnit_value_tv.setText(newSearchProductList.get(position).getPriceUnit());
            holder2.estimatedCost_value_tv.setText(newSearchProductList.get(position).getFreight());
        }
    }

    /**
     * Rewrites only the visible freight field.
     */
    public void updateFreightEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.estimatedCost_value_tv.setText(newSearchProductList.get(position).getFreight());
        }
    }

    /**
     * Rewrites only the visible net-freight field.
     */
    public void updateNetFreightEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.netFreight_value_tv.setText(newSearchProductList.get(position).getNetFreight());
        }
    }

    /**
     * Rewrites only the visible net-freight price field.
     */
    public void updateNetFreightPriceEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.netFreightValuationPrice_value_tv.setText(newSearchProductList.get(position).getNetFreightValuationPrice());
        }
    }

    /**
     * Rewrites the loading and unloading price field from the bean's unload price.
     */
    public void updateUploadPriceEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.zhuangxie_value_tv.setText(newSearchProductList.get(position).getUnloadPrice());
        }
    }

    /**
     * Resyncs the visible row after a calculate-type change: the switch state, then the unit price
     * and unloading price that the new type may have changed.
     */
    public void updateCalTypeEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            BillSplitProductBean bean = newSearchProductList.get(position);
            holder2.settleStandard_st.setSwitchOn(bean.getCalculateType().equals(BillSplitBean.CalculateTypeEnum.MANUAL.value));
            // postInvalidate schedules the redraw through the view's message queue, so the redraw
            // also works when this method runs off the UI thread.
            holder2.settleStandard_st.postInvalidate();
            holder2.valuationPrice_value_tv.setText(bean.getPrice());
            holder2.zhuangxie_value_tv.setText(bean.getUnloadPrice());
        }
    }

    /**
     * Rewrites the freight and the info fee together.
     */
    public void updateFreightAndInfoFeeEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.estimatedCost_value_tv.setText(newSearchProductList.get(position).getFreight());
            holder2.otherAllowance_value_tv.setText(newSearchProductList.get(position).getInfoFee());
        }
    }

    /**
     * Rewrites the freight, the info fee and the unit price together, from the same bean.
     */
    public void updateFreightAndInfoFeeAndPriceEdt(int position, ListView lv) {
        int wantedPosition = position - lv.getFirstVisiblePosition();
        View selectedView = lv.getChildAt(wantedPosition);
        if (selectedView != null) {
            ViewHolder holder2 = (ViewHolder) selectedView.getTag();
            holder2.estimatedCost_value_tv.setText(newSearchProductList.get(position).getFreight());
            holder2.otherAllowance_value_tv.setText(newSearchProductList.get(position).getInfoFee());
            holder2.valuationPrice_value_tv.setText(newSearchProductList.get(position).getPrice());
        }
    }

    /**
     * One holder per inflated row, stored as that row's tag. getView and the update methods reach
     * the row's widgets through it without looking them up again.
     */
    private class ViewHolder {
        TextView tv1, tv2, tv3, tv4, tv5, tv6;
        EditText et1, et2, freightCalcType_value_tv, valuationUnit_value_tv, valuationPrice_value_tv, otherAllowance_value_tv, estimatedCost_value_tv, netFreightValuationUnit_value_tv,
                netFreightValuationPrice_value_tv, netFreightValuatioNum_value_tv, netFreight_value_tv;
        EditText valuatioNum_value_tv, zhuangxie_value_tv;
        View view0;
        DrawableSwitch settleStandard_st;
        RelativeLayout infoFeeRLyt, netFreightRLyt;
        LinearLayout netFreightLLyt;
    }
}
