/*
 * A three-level region picker. setBaseActivity stores the activity and loads province.json through
 * GetJsonDataUtil. It parses the file into City objects and builds three parallel lists:
 * provinces, cities per province, and areas per city. The first tap on the text builds an
 * OptionsPickerView from these lists, and later taps reuse it. The chosen names, joined together,
 * are written back into the text view.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.City;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.baselib.util.GetJsonDataUtil;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import org.json.JSONArray;

public class CityView extends LinearLayout implements View.OnClickListener{

    private TextView tv;
    PopupWindowItem item;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;
    OptionsPickerView pvOptions;

    ArrayList<City> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tv_city, this);
        tv = (TextView) findViewById(R.id.tv);

    }

    /**
     * Builds the lists so that index i in options2Items and options3Items belongs to province i in
     * options1Items. Inside them, index c belongs to city c of that province, which is the shape
     * the three-level picker indexes into.
     */
    void initJsonData() {//解析数据
        //options1Items:一级数据
        //options2Items:二级数据
        //options3Items:三级数据


        String JsonData = new GetJsonDataUtil().getJson(conditionBaseActivity, "province.json");//获取json文件数据
        ArrayList<City> jsonBean = parseData(JsonData);//用fastjson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            if (jsonBean.get(i).getCity() != null) {
                for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                    CityList.add(jsonBean.get(i).getCity().get(c).getName());//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//添加该城市的所有地区数据
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getCity().get(c).getArea() == null || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add("");
                    } else City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());

                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            } else {
                // A province with no city list gets one "" city and one "" area. This keeps index
                // i present at every level, so choosing that province cannot go out of range.
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Parses the top-level array with org.json and hands each element to fastjson as a City. Any
     * exception ends the loop and returns what was parsed so far. Malformed input therefore yields
     * an empty list and a picker with no options.
     */
    public ArrayList<City> parseData(String result) {//fastjson 解析
        ArrayList<City> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so toString
                // throws here. The catch below then stops parsing at that element.
                City entity = JSON.parseObject(data.optJSONObject(i).toString(),City.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public void setText(String text){
        tv.setText(text);
    }

    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity, String key) {
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
        initJsonData();
        // The listener is set on the inner TextView, so only taps on the text open the picker.
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        //条件选择器初始化
        if(pvOptions == null){
            pvOptions = new OptionsPickerBuilder(conditionBaseActivity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);
                    // The three names are joined with no separator. For example, province "A",
                    // city "B" and a placeholder area "" give "AB".
                    tv.setText(tx);
                }
            }).setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();


            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }


        // Returns early while the picker is already on screen, so repeated taps do not show it
        // twice.
        if(pvOptions.isShowing()){
            return;
        }
        pvOptions.show();

    }
}
