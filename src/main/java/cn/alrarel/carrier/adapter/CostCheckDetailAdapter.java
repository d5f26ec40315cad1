/*
 * Builds the detail rows of one cost bill in a ListView; each row pairs an item name with a
 * numeric field and an optional button that opens the item's pictures. Whether a field can be
 * edited follows the owning CostAuditDetailActivity's audit result and the item's flags. When a
 * field changes, its watcher stores the new value in the item and calls the activity to record the
 * change and to recompute dependent, total and fuel-consumption values. Items are keyed as label +
 * subcatalogue + "," + item name, the same key passed to the activity's getValue,
 * addEditCostBillDetail and jisuan. Numbers are shown rounded to two or three decimals.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.ImagePagerActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.auditmanage.CostAuditDetailActivity;
import cn.alrarel.driver.bean.CostDetailMapBean;
import cn.alrarel.es.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostCheckDetailAdapter extends BaseAdapter {
    /**
     * This is the caller's list, not a copy; edits are written back into its beans, and getLists
     * returns the same list.
     */
    List<CostDetailMapBean> lists;
    CostAuditDetailActivity activity;
    /**
     * Maps an item key to its row position. It is filled during getView for items the activity's
     * isHeYou accepts, so it holds only rows that have already been drawn.
     */
    Map<String, Integer> viewMap = new HashMap<>();
    /**
     * Set when any item has pictures; rows without pictures then keep their picture button
     * invisible instead of hidden.
     */
    boolean isZhanWei;
    boolean info = false;
    private Context context;

    public CostCheckDetailAdapter(Context context, List<CostDetailMapBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public CostCheckDetailAdapter(CostAuditDetailActivity context, List<CostDetailMapBean> lists) {
        this.context = context;
        this.lists = lists;
        this.activity = context;
        // One item with at least one picture is enough, and the scan stops there.
        for(int i = 0; i < lists.size(); i++) {
            if(lists.get(i).getPictureList() != null && lists.get(i).getPictureList().size() > 0){
                setZhanWei();
                break;
            }
        }


        info = true;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each EditText
        // carries only the one watcher added below.
        View inflate = LinearLayout.inflate(context, R.layout.item_cost_check_detail, null);
        ViewHolder vh = new ViewHolder();

        vh.item_name_tv = inflate.findViewById(R.id.item_name_tv);
        vh.item_value_et = inflate.findViewById(R.id.item_value_et);
        vh.line = inflate.findViewById(R.id.line);
        vh.item_look_tv = inflate.findViewById(R.id.item_look_tv);
        if (lists.get(position).isLine()) {
            UIHelper.showViews(vh.line);
        } else {
            UIHelper.hideViews(vh.line);
        }
        // Example: item A has two pictures and item B has none, so isZhanWei is true and B's
        // button goes through invisibleViews; if no item had pictures, every button would go
        // through hideViews.
        if(lists.get(position).getPictureList()!=null&&lists.get(position).getPictureList().size()>0){
            UIHelper.showViews(vh.item_look_tv);
        }else {
            if(isZhanWei){
                UIHelper.invisibleViews(vh.item_look_tv);
            }else {
                UIHelper.hideViews(vh.item_look_tv);
            }
        }
        vh.item_look_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                List<UploadImage> img_list = new ArrayList<>();
                // The copy is taken at tap time, and remove(null) drops only the first null entry.
                img_list.addAll(lists.get(position).getPictureList());
                img_list.remove(null);
                String[] str = new String[img_list.size()];
                for (int i = 0; i < img_list.size(); i++) {
                    String imgUrl = img_list.get(i).getImgUrl();
                    if (!MyStringUtil.isEmptyToStr(imgUrl).startsWith("http")) {
                        imgUrl = "file://" + img_list.get(i).getImgUrl();
                    }
                    str[i] = imgUrl;
                }

                intent.putExtra("image_urls", str);
                intent.putExtra("image_index", 0);
                intent.setClass(activity, ImagePagerActivity.class);
                activity.startActivity(intent);
            }
        });

        vh.item_name_tv.setText(lists.get(position).getFreightTypeName());
        vh.item_name_tv.setTag(lists.get(position).getId());
        // Limits typing to two or three decimals, the same count that returnNum gives for display.
        UIHelper.setEditTextDecimalNum(vh.item_value_et, returnNum(lists.get(position)));
        // Binding registers rows only for results other than 2 and 3: isHeYou items go into
        // viewMap, and isJiSuan items are handed to the activity right away.
        if (!activity.auditResult.equals("2") && !activity.auditResult.equals("3")) {
            if (activity.isHeYou(lists.get(position).getFreightTypeName())) {
                viewMap.put(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName(), position);
            }
            if (activity.isJiSuan(lists.get(position).getFreightTypeName())) {
                activity.addEditCostBillDetail(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName(), lists.get(position));
            }
        }
        // The field is read-only when the result is 2, 3 or 5, when the item's isChange is "0", or
        // when the system fills it (dataSourceType "1").
        if (activity.auditResult.equals("2") || activity.auditResult.equals("3") ||
                activity.auditResult.equals("5") || "0".equals(lists.get(position).getIsChange()) ||
                "1".equals(lists.get(position).getDataSourceType())) {//非增减项;自动计算字段
            vh.item_value_et.setEnabled(false);
            vh.item_value_et.setTextColor(0xFFB9B9B9);
            vh.item_value_et.setHint("0.00");
            // System-filled fields still get a watcher, so any text set on them, including the
            // setText call at the end of getView, is stored and passed on to the activity.
            if ("1".equals(lists.get(position).getDataSourceType())) {
                vh.item_value_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {//自动计算字段
                        // Stops repeated work: text equal to the stored value ends the handler
                        // here. A stored "5" that is shown as "5.00" does not match, so "5.00" is
                        // stored and the recalculations run.
                        if (s.toString().equals(lists.get(position).getFillInValue())) {
                            return;
                        }
                        lists.get(position).setFillInValue(s.toString());
                        activity.addEditCostBillDetail(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName(), lists.get(position));//添加修改的报销明细
                        activity.jisuan(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName());//该字段发生修改，自动计算对应的自动计算字段
                        // Totals are recomputed only for items whose platfManaStatu is "0" or
                        // whose name is one of the listed fuel and toll items.
                        if ("0".equals(lists.get(position).getPlatfManaStatu()) ||
                                "核准油耗金额".equals(lists.get(position).getFreightTypeName()) || "节油金额".equals(lists.get(position).getFreightTypeName()) || "实际加油（元）".equals(lists.get(position).getFreightTypeName()) || "现金加油（元）".equals(lists.get(position).getFreightTypeName()) ||
                                "核准重车路桥费（ETC）".equals(lists.get(position).getFreightTypeName()) || "核准空车路桥费（ETC）".equals(lists.get(position).getFreightTypeName())
                                ) {//四项+核准重车路桥费（ETC）+核准空车路桥费（ETC）
                            activity.totalJiSuan(lists.get(position).getId(), s.toString());
                        }
                        if ("实际加油量".equals(lists.get(position).getFreightTypeName()) || "核准公里数".equals(lists.get(position).getFreightTypeName())) {//所填字段为核准公里数或者实际加油量，则重新计算油耗
                            activity.setYouHao(lists.get(position).getFreightTypeName());
                        }
                    }
                });
            }
        } else {
            vh.item_value_et.setEnabled(true);
            vh.item_value_et.setTextColor(0xFF333333);
            vh.item_value_et.setHint("请输入");
            vh.item_value_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {//待修改状态下计算
                    // Same guard as for system-filled fields; storing the value first means the
                    // item handed to the activity already holds it.
                    if (s.toString().equals(lists.get(position).getFillInValue())) {
                        return;
                    }
                    lists.get(position).setFillInValue(s.toString());
                    activity.addEditCostBillDetail(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName(), lists.get(position));//添加修改的报销明细
                    activity.jisuan(lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName());//该字段发生修改，自动计算对应的自动计算字段
                    // Besides platfManaStatu "0" and the named items, a calcType of "1" also
                    // triggers a recomputation of totals here.
                    if ("0".equals(lists.get(position).getPlatfManaStatu()) || "1".equals(lists.get(position).getCalcType()) || "1".equals(lists.get(position).getCalcType()) ||
                            "核准油耗金额".equals(lists.get(position).getFreightTypeName()) || "节油金额".equals(lists.get(position).getFreightTypeName()) || "实际加油（元）".equals(lists.get(position).getFreightTypeName()) || "现金加油（元）".equals(lists.get(position).getFreightTypeName()) ||
                            "核准重车路桥费（ETC）".equals(lists.get(position).getFreightTypeName()) || "核准空车路桥费（ETC）".equals(lists.get(position).getFreightTypeName())
                            ) {//四项+核准重车路桥费（ETC）+核准空车路桥费（ETC）
                        activity.totalJiSuan(lists.get(position).getId(), s.toString());
                    }
                    if ("实际加油量".equals(lists.get(position).getFreightTypeName()) || "核准公里数".equals(lists.get(position).getFreightTypeName())) {//所填字段为核准公里数或者实际加油量，则重新计算油耗
                        activity.setYouHao(lists.get(position).getFreightTypeName());
                    }
                }
            });
        }

        // Runs after the watcher is attached, so the initial fill also goes through the watcher.
        setText(vh.item_value_et, lists.get(position).getLabel() + lists.get(position).getSmallCatalogue() + "," + lists.get(position).getFreightTypeName(), (MyStringUtil.isNotEmpty(lists.get(position).getFillInValue()) ? lists.get(position).getFillInValue() : ""),returnNum(lists.get(position)));
        return inflate;
    }

    static class ViewHolder {
        TextView item_name_tv;
        EditText item_value_et;
        View line;
        View item_look_tv;
    }

    public List<CostDetailMapBean> getLists() {
        return lists;
    }

    public Map<String, Integer> getViewMap() {
        return viewMap;
    }

    public void setZhanWei() {
        this.isZhanWei=true;
    }

    /**
     * If the activity's item has no value, value is formatted and written straight away. Otherwise
     * the method returns early when the field already shows either string, so no watcher fires for
     * unchanged text. Failing that, it writes the activity's non-empty value, or else value, both
     * formatted by getTextValue.
     */
    void setText(EditText editText, String tag, String value,int num) {
        if (activity.getValue(tag).getFillInValue() == null) {
            editText.setText(getTextValue(value,num));
            return;
        }
        String fillInValue = activity.getValue(tag).getFillInValue();

        if (fillInValue.equals(editText.getText().toString()) || value.equals(editText.getText().toString())) {
            return;
        }
        if (MyStringUtil.isNotEmpty(fillInValue)) {
            editText.setText(getTextValue(fillInValue,num));
        } else {
            editText.setText(getTextValue(value,num));
        }
    }

    /**
     * Decimal places for an item. In the 核准油费信息 and 实际油费信息 subcatalogues, names containing 元, 价 or
     * 金额 get 2 and all others get 3, so 实际加油量 gives 3 and 实际加油（元） gives 2. Every item in any other
     * subcatalogue gets 2.
     */
    int  returnNum(CostDetailMapBean bean){
        if("核准油费信息".equals(bean.getSmallCatalogue())||"实际油费信息".equals(bean.getSmallCatalogue())){
            if(bean.getFreightTypeName().contains("元")||bean.getFreightTypeName().contains("价")||bean.getFreightTypeName().contains("金额")){
                return 2;
            }else{
                return 3;
            }
        }
        return 2;
    }

    String getTextValue(String value,int num){
        String str="";
        try {
            double d = Double.parseDouble(value);
            // Rounds half-up, converts back through double and splits the decimal string. For
            // example, "3.1" with 2 places becomes 3.10, then 3.1, so s[1] is "1"; one zero is
            // padded, giving "3.10".
            String[] s = ("" + BigDecimal.valueOf(d).setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue()).split("\\.");
            for (int i = 0; i < (num - s[1].length()); i++) {
                str += "0";
            }
            value = s[0] + "." + s[1] + str;
        }catch (Exception e){

        }
        return value;
    }
}
