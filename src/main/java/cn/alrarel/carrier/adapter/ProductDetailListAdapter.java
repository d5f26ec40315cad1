/*
 * Binds each Product in the supplied list to an editable ListView row and writes every edit
 * straight back into that Product, so the list given to the constructor ends up holding the user's
 * input. Each EditText carries its row position as a tag. Every TextWatcher reads that tag when it
 * fires, so a recycled row writes to the product it currently shows. Edits chain through the
 * model: quantity and valuation unit derive the valuation quantity. Changes to price, allowance,
 * loading fee, valuation quantity or pricing type call calc, which sets the estimated-cost field,
 * and that field's watcher stores the result. Binding itself fires several of these watchers,
 * because some are attached before their field's text is set.
 */
package cn.alrarel.carrier.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.es.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 货物明细列表适配器
 *
 */
public class ProductDetailListAdapter extends BaseAdapter {
    /**
     * Caller's list, used by reference: watchers change its Product objects in place and index it
     * by the position tag, so it must not shrink while rows are on screen.
     */
    private List<Product> newSearchProductList;
    private Activity context;
    private LayoutInflater inflater;

    public ProductDetailListAdapter(Activity context, List<Product> newSearchProductList) {
        this.newSearchProductList = newSearchProductList;
        this.context = context;
        inflater = LayoutInflater.from(context); //LayoutInflater.from()用于得到系统实例化布局的服务
    }

    @Override
    public int getCount() {
        return newSearchProductList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds or recycles a row, then binds it field by field. For each field, whether the text is
     * set before or after the watcher is attached decides which watchers run during binding.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProductDetailListAdapter.ViewHolder holderRef;
        View v;
        // A new row looks up its views once and caches them in a ViewHolder stored as the row's
        // tag, with each EditText tagged with the position it shows.
        if (view == null) {
            v = inflater.inflate(R.layout.product_detail_item, null);
            holderRef = new ProductDetailListAdapter.ViewHolder();
            v.setTag(holderRef);
            holderRef.tv1 = (TextView) v.findViewById(R.id.tv1);
            holderRef.tv2 = (TextView) v.findViewById(R.id.tv2);
            holderRef.tv3 = (TextView) v.findViewById(R.id.tv3);
            holderRef.tv4 = (TextView) v.findViewById(R.id.tv4);
            holderRef.tv5 = (TextView) v.findViewById(R.id.tv5);
            holderRef.tv6 = (TextView) v.findViewById(R.id.tv6);

            holderRef.et1 = (EditText) v.findViewById(R.id.et1);
            holderRef.et1.setTag(position);
            holderRef.et2 = (EditText) v.findViewById(R.id.et2);
            holderRef.et2.setTag(position);

            holderRef.freightCalcType_value_tv = (EditText) v.findViewById(R.id.freightCalcType_value_tv);
            holderRef.freightCalcType_value_tv.setTag(position);

            holderRef.valuationUnit_value_tv = (EditText) v.findViewById(R.id.valuationUnit_value_tv);
            holderRef.valuationUnit_value_tv.setTag(position);
            holderRef.valuationPrice_value_tv = (EditText) v.findViewById(R.id.valuationPrice_value_tv);
            holderRef.valuationPrice_value_tv.setTag(position);
            holderRef.otherAllowance_value_tv = (EditText) v.findViewById(R.id.otherAllowance_value_tv);
            holderRef.otherAllowance_value_tv.setTag(position);
            holderRef.estimatedCost_value_tv = (EditText) v.findViewById(R.id.estimatedCost_value_tv);
            holderRef.estimatedCost_value_tv.setTag(position);

            holderRef.valuatioNum_value_tv = (EditText) v.findViewById(R.id.valuatioNum_value_tv);
            holderRef.valuatioNum_value_tv.setTag(position);

            holderRef.zhuangxie_value_tv = (EditText) v.findViewById(R.id.zhuangxie_value_tv);
            holderRef.zhuangxie_value_tv.setTag(position);


            holderRef.view0 = v.findViewById(R.id.view0);

        } else {
            holderRef = (ProductDetailListAdapter.ViewHolder) view.getTag();
            v = view;
            // A recycled row still has the watchers of the row it showed before. They are removed
            // so each field ends with exactly one watcher; otherwise every rebind would stack
            // another, and each keystroke would update the model and rerun calc once per stacked
            // watcher.
            holderRef.et1.removeTextChangedListener(holderRef.et1Watcher);
            holderRef.et2.removeTextChangedListener(holderRef.et2Watcher);
            holderRef.freightCalcType_value_tv.removeTextChangedListener(holderRef.freightCalcTypeWatcher);
            holderRef.valuationUnit_value_tv.removeTextChangedListener(holderRef.valuationUnitWatcher);
            holderRef.valuationPrice_value_tv.removeTextChangedListener(holderRef.valuationPriceWatcher);
            holderRef.otherAllowance_value_tv.removeTextChangedListener(holderRef.otherAllowanceWatcher);
            holderRef.estimatedCost_value_tv.removeTextChangedListener(holderRef.estimatedCostWatcher);
            holderRef.valuatioNum_value_tv.removeTextChangedListener(holderRef.valuatioNumWatcher);
            holderRef.zhuangxie_value_tv.removeTextChangedListener(holderRef.zhuangxieWatcher);
            // Retagging with the new position before any text is set makes every later watcher
            // call read the new position, not the old one.
            holderRef.et1.setTag(position);
            holderRef.et2.setTag(position);
            holderRef.freightCalcType_value_tv.setTag(position);
            holderRef.valuationUnit_value_tv.setTag(position);
            holderRef.valuationPrice_value_tv.setTag(position);
            holderRef.otherAllowance_value_tv.setTag(position);
            holderRef.estimatedCost_value_tv.setTag(position);
            holderRef.valuatioNum_value_tv.setTag(position);
            holderRef.zhuangxie_value_tv.setTag(position);
        }

        if("散装".equals(newSearchProductList.get(position).getPacking())){
            holderRef.tv4.setText(newSearchProductList.get(position).getUnitName1());
        }else {
            holderRef.tv4.setText(newSearchProductList.get(position).getUnitName1());
        }
        holderRef.tv1.setText(newSearchProductList.get(position).getProductName());
        if ((Integer) holderRef.et1.getTag() == position) {
            // The text is set before the watcher is attached, so loading the stored quantity does
            // not rederive the valuation quantity.
            holderRef.et1.setText(newSearchProductList.get(position).getProductNum());
        }
        // Quantity watcher: stores the typed quantity and, unless the unit is "车", rederives the
        // valuation quantity field, whose own watcher then runs calc.
        holderRef.et1.addTextChangedListener(holderRef.et1Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int itemPosition = (Integer) holderRef.et1.getTag();
                // Acts only when the stored quantity is empty or differs from the text, so writing
                // back an equal value changes nothing.
                if (MyStringUtil.isEmpty(newSearchProductList.get(itemPosition).getProductNum())
                        || !newSearchProductList.get(itemPosition).getProductNum().equals(editable.toString())) {
                    // Clearing the edit flag lets the valuation-unit watcher rederive the
                    // valuation quantity the next time the unit changes.
                    newSearchProductList.get(itemPosition).setEdit(false);
                    newSearchProductList.get(itemPosition).setProductNum(editable.toString());
                    // A quantity or weight that parseDouble cannot read throws; the exception is
                    // caught and the valuation quantity field keeps its previous text.
                    try {
                        // With the unit "车" the valuation quantity is left alone; the unit watcher
                        // fixes it at 1 for that unit.
                        if (MyStringUtil.isEmpty(newSearchProductList.get(itemPosition).getValuationUnit()) || !newSearchProductList.get(itemPosition).getValuationUnit().equals("车")){
                            if ("整装".equals(newSearchProductList.get(itemPosition).getPacking())) {
                                String productNum = editable.toString();
                                // For "整装" packing the valuation quantity is quantity times
                                // weight, with an empty quantity counted as 0 and an empty weight
                                // as 1. Quantity "4" with no weight gives 4.0, shown as "4.0".
                                productNum = MyStringUtil.isEmpty(productNum) ? "0" : productNum;
                                String weight = newSearchProductList.get(itemPosition).getWeight();
                                weight = MyStringUtil.isEmpty(weight) ? "1" : weight;
                                double v = Double.parseDouble(productNum) * Double.parseDouble(weight);
                                // new BigDecimal(double) keeps the double's exact binary value
                                // before rounding, so 2.675, stored just below 2.675, rounds to
                                // 2.67 rather than 2.68.
                                BigDecimal setScale = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP);
                                double doubleValue = setScale.doubleValue();
                                String s = "" + doubleValue;
                                holderRef.valuatioNum_value_tv.setText(s);
                            } else {
                                // Any other packing copies the quantity text unchanged.
                                holderRef.valuatioNum_value_tv.setText(editable.toString());
                            }
                        }
                    } catch (Exception e) {
                    }


                }
            }
        });

        if ((Integer) holderRef.et2.getTag() == position) {
            holderRef.et2.setText(newSearchProductList.get(position).getReasonableLossRate());
        }
        // Loss-rate watcher: only stores the text and feeds no calculation.
        holderRef.et2.addTextChangedListener(holderRef.et2Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.et2.getTag();
                newSearchProductList.get(position).setReasonableLossRate(editable.toString());
            }
        });


        if ((Integer) holderRef.valuationPrice_value_tv.getTag() == position) {
            // Set before the watcher is attached, so showing the stored price does not run calc.
            holderRef.valuationPrice_value_tv.setText(newSearchProductList.get(position).getValuationPrice());
        }
        holderRef.valuationPrice_value_tv.addTextChangedListener(holderRef.valuationPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.valuationPrice_value_tv.getTag();
                newSearchProductList.get(position).setValuationPrice(editable.toString());
                // Stores the price, then recomputes this row's estimated cost from the product's
                // stored fields.
                calc(position, holderRef.estimatedCost_value_tv);
            }
        });


        // Attached before the text is set below, so binding this row fires it, storing the shown
        // allowance and rerunning calc.
        holderRef.otherAllowance_value_tv.addTextChangedListener(holderRef.otherAllowanceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.otherAllowance_value_tv.getTag();
                newSearchProductList.get(position).setOtherAllowance(editable.toString());
                calc(position, holderRef.estimatedCost_value_tv);
            }
        });
        if ((Integer) holderRef.otherAllowance_value_tv.getTag() == position) {
            if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getOtherAllowance())){
                holderRef.otherAllowance_value_tv.setText(newSearchProductList.get(position).getOtherAllowance());
            }else {
                // An empty allowance is shown as "0", and through the watcher just attached, "0"
                // is also stored in the product.
                holderRef.otherAllowance_value_tv.setText("0");
            }
        }

        if ((Integer) holderRef.estimatedCost_value_tv.getTag() == position) {
            // The stored cost is shown first, but later binding steps that fire calc replace it
            // whenever all of calc's inputs parse.
            holderRef.estimatedCost_value_tv.setText(newSearchProductList.get(position).getEstimatedCost());
        }
        // Stores the estimated cost, whether calc set it or the user typed it.
        holderRef.estimatedCost_value_tv.addTextChangedListener(holderRef.estimatedCostWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.estimatedCost_value_tv.getTag();
                newSearchProductList.get(position).setEstimatedCost(editable.toString());
            }
        });


        // Loading-fee watcher; like the allowance, it is attached before its text is set, so
        // binding stores the shown value and reruns calc.
        holderRef.zhuangxie_value_tv.addTextChangedListener(holderRef.zhuangxieWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.zhuangxie_value_tv.getTag();
                newSearchProductList.get(position).setLoadAndUnloadPrice(editable.toString());
                calc(position, holderRef.estimatedCost_value_tv);
            }
        });
        if ((Integer) holderRef.zhuangxie_value_tv.getTag() == position) {
            if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getLoadAndUnloadPrice())){
                holderRef.zhuangxie_value_tv.setText(newSearchProductList.get(position).getLoadAndUnloadPrice());
            }else {
                // An empty loading fee is shown and, through the watcher, stored as "0".
                holderRef.zhuangxie_value_tv.setText("0");
            }
        }

        // Valuation-quantity watcher. It fires both on typing and when the quantity or unit
        // watcher rederives the value, so every derivation reaches calc.
        holderRef.valuatioNum_value_tv.addTextChangedListener(holderRef.valuatioNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.valuatioNum_value_tv.getTag();
                newSearchProductList.get(position).setValuatioNum(editable.toString());
                calc(position, holderRef.estimatedCost_value_tv);
            }
        });

        holderRef.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holderRef.freightCalcType_value_tv.addTextChangedListener(holderRef.freightCalcTypeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = (Integer) holderRef.freightCalcType_value_tv.getTag();
                newSearchProductList.get(position).setFreightCalcType(editable.toString());
                // "系统计价" cannot keep the unit "车": the unit field is cleared, and its watcher
                // stores an empty unit. The unit picker below offers "车" only for pricing types
                // containing "人工".
                if (editable.toString().equals("系统计价") && "车".equals(newSearchProductList.get(position).getValuationUnit())) {
                    holderRef.valuationUnit_value_tv.setText("");
                }
                // calc runs after any unit clearing, so a cleared unit is already stored when the
                // cost is recomputed.
                calc(position,holderRef.estimatedCost_value_tv);
            }
        });

        if ((Integer) holderRef.freightCalcType_value_tv.getTag() == position) {
            if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getFreightCalcType())){
                holderRef.freightCalcType_value_tv.setText(newSearchProductList.get(position).getFreightCalcType());
            }else {
                // An empty pricing type is shown as "人工" and, because the watcher is already
                // attached, stored in the product as well.
                holderRef.freightCalcType_value_tv.setText("人工");
            }
        }

        // The unit is set before its watcher is attached, so binding does not rederive the
        // valuation quantity.
        if ((Integer) holderRef.valuationUnit_value_tv.getTag() == position) {
            holderRef.valuationUnit_value_tv.setText(newSearchProductList.get(position).getValuationUnit());
        }
        holderRef.valuationUnit_value_tv.addTextChangedListener(holderRef.valuationUnitWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int itemPosition = (Integer) holderRef.valuationUnit_value_tv.getTag();
                newSearchProductList.get(itemPosition).setValuationUnit(editable.toString());

                // Rederives only while the product's edit flag is false; the quantity watcher and
                // a "车" pick in the dialog clear it.
                if (!newSearchProductList.get(itemPosition).isEdit()) {
                    try {
                        // "车" fixes the valuation quantity at 1. Other units use the same
                        // quantity-times-weight rule as the quantity watcher, and only when a
                        // quantity is stored.
                        if (newSearchProductList.get(itemPosition).getValuationUnit().equals("车")) {
                            holderRef.valuatioNum_value_tv.setText("1");
                        }else {
                            if(MyStringUtil.isNotEmpty(newSearchProductList.get(itemPosition).getProductNum())){
                                if ("整装".equals(newSearchProductList.get(itemPosition).getPacking())) {
                                    String productNum = newSearchProductList.get(itemPosition).getProductNum();
                                    productNum = MyStringUtil.isEmpty(productNum) ? "0" : productNum;
                                    String weight = newSearchProductList.get(itemPosition).getWeight();
                                    weight = MyStringUtil.isEmpty(weight) ? "1" : weight;
                                    double v = Double.parseDouble(productNum) * Double.parseDouble(weight);
                                    BigDecimal setScale = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    double doubleValue = setScale.doubleValue();
                                    String s = "" + doubleValue;
                                    holderRef.valuatioNum_value_tv.setText(s);
                                } else {
                                    holderRef.valuatioNum_value_tv.setText(newSearchProductList.get(itemPosition).getProductNum());
                                }
                            }




                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        holderRef.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        /**
         * 计费方式选择
         */
        holderRef.freightCalcType_value_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers the two pricing types that the pricing-type watcher compares against.
                UIHelper.initUnit(context, holderRef.freightCalcType_value_tv, new ArrayList<>(Arrays.asList(
                        new UnitBean("1", "系统计价"),
                        new UnitBean("2", "人工")
                )), null);
            }
        });



        /**
         * 计价单位选择
         */
        holderRef.valuationUnit_value_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time, so the pick goes to the product the row shows
                // when the dialog opens.
                int position = (Integer) holderRef.valuationUnit_value_tv.getTag();

                List<UnitBean> list = new ArrayList<>();
                // Options are each non-empty unit name, alone and with "*公里" (which makes calc
                // multiply by mileage), plus "车" for types containing "人工". With none of these
                // present the list is empty.
                if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getUnitName())){
                    list.add(new UnitBean("",newSearchProductList.get(position).getUnitName()));
                    list.add(new UnitBean("",newSearchProductList.get(position).getUnitName()+"*公里"));
                }
                if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getUnitName1())){
                    list.add(new UnitBean("",newSearchProductList.get(position).getUnitName1()));
                    list.add(new UnitBean("",newSearchProductList.get(position).getUnitName1()+"*公里"));
                }
                if(MyStringUtil.isNotEmpty(newSearchProductList.get(position).getFreightCalcType()) && newSearchProductList.get(position).getFreightCalcType().contains("人工")){
                    list.add(new UnitBean("","车"));//车
                }



                View dia = context.getLayoutInflater().inflate(R.layout.dialog_unit, null);
                BottomStyleDialog dialog = new BottomStyleDialog(context,
                        dia, Gravity.CENTER, true, true);
                ListView listView = (ListView) dia.findViewById(R.id.unit_lv);
                UnitAdapter unitAdapter = new UnitAdapter(list, context, holderRef.valuationUnit_value_tv.getText().toString());
                listView.setAdapter(unitAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                        // Picking "车" clears the edit flag before the text is set, so the unit
                        // watcher then sets the valuation quantity to 1.
                        if(list.get(index).getName().equals("车")){
                            newSearchProductList.get(position).setEdit(false);
                        }
                        // Setting the text fires the unit watcher, which stores the unit in the
                        // product.
                        holderRef.valuationUnit_value_tv.setText(list.get(index).getName());
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        // Done last, after every watcher is attached: setting the stored valuation quantity fires
        // its watcher, then calc, then the estimated-cost watcher, so each bind recomputes and
        // stores the row's cost.
        if ((Integer) holderRef.valuatioNum_value_tv.getTag() == position) {
            holderRef.valuatioNum_value_tv.setText(newSearchProductList.get(position).getValuatioNum());
        }
        return v;
    }

    /**
     * Views of one row plus the watchers currently attached to them, kept so a recycled row can
     * detach them before rebinding.
     */
    private class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        EditText et1;
        EditText et2;
        EditText freightCalcType_value_tv;
        EditText valuationUnit_value_tv;
        EditText valuationPrice_value_tv;
        EditText otherAllowance_value_tv;
        EditText estimatedCost_value_tv;
        EditText valuatioNum_value_tv;
        EditText zhuangxie_value_tv;
        View view0;
        TextWatcher et1Watcher;
        TextWatcher et2Watcher;
        TextWatcher freightCalcTypeWatcher;
        TextWatcher valuationUnitWatcher;
        TextWatcher valuationPriceWatcher;
        TextWatcher otherAllowanceWatcher;
        TextWatcher estimatedCostWatcher;
        TextWatcher valuatioNumWatcher;
        TextWatcher zhuangxieWatcher;
    }

    /**
     * Recomputes one product's estimated cost from its stored fields and writes it into et, only
     * when et is the estimated-cost field. Empty fields count as 0 via getNum; any unparsable
     * field throws, is caught, and leaves et unchanged.
     */
    void calc(int position,EditText et){
        try {
            if(et.getId() == R.id.estimatedCost_value_tv){
                double valuationKm = Double.parseDouble(getNum(newSearchProductList.get(position).getValuationKm()));//里程
                double valuationPrice = Double.parseDouble(getNum(newSearchProductList.get(position).getValuationPrice()));//汽运计价价格
                double loadAndUnloadPrice = Double.parseDouble(getNum(newSearchProductList.get(position).getLoadAndUnloadPrice()));//装卸费单价
                double otherAllowance = Double.parseDouble(getNum(newSearchProductList.get(position).getOtherAllowance()));//其他津贴
                double valuatioNum = Double.parseDouble(getNum(newSearchProductList.get(position).getValuatioNum()));//汽运计价数量
                double v3 = 0;
                // A unit containing "公里" is priced per kilometre. Price 10, quantity 3 and mileage
                // 20 give 600; with allowance 50 and loading fee 2 the total is 600 + 50 + 6 =
                // 656, shown as "656.0". Without "公里" the same inputs give 30 + 50 + 6 = 86.
                if (MyStringUtil.isNotEmpty(newSearchProductList.get(position).getValuationUnit()) && newSearchProductList.get(position).getValuationUnit().contains("公里")) {
                    v3 = valuationPrice * valuatioNum * valuationKm;
                } else {
                    v3 = valuationPrice * valuatioNum;
                }
                v3 = v3 + otherAllowance + (loadAndUnloadPrice * valuatioNum);//总费用 = 汽运计价数量*汽运计价价格+其他津贴+装卸费单价*汽运计价数量
                // BigDecimal.valueOf rounds the double's decimal text, so 1.005 becomes 1.01.
                BigDecimal setScale = BigDecimal.valueOf(v3).setScale(2, BigDecimal.ROUND_HALF_UP);
                double doubleValue = setScale.doubleValue();
                // The text change fires the estimated-cost watcher, which stores the rounded value
                // in the product.
                et.setText("" + doubleValue);
            }else if(et.getId() == -1){

            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps an empty value to "0" so parseDouble in calc treats missing fields as zero.
     */
    String getNum(String string){
        return MyStringUtil.isEmpty(string)?"0":string;
    }


}
