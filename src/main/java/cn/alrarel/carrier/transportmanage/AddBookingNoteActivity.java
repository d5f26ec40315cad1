package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AddressBean;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.carrier.bean.District;
import cn.alrarel.carrier.fragment.OrderBaseInfoFragment;
import cn.alrarel.carrier.fragment.OrderLineProductFragment;
import cn.alrarel.carrier.fragment.OrderProductFragment;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增托运单: the booking form in three steps, each a fragment in contentFlyt: 0 基本信息
 * (OrderBaseInfoFragment: shipper, date, people), 1 线路信息 (OrderLineProductFragment: loading and
 * receiving places and times), 2 产品信息 (OrderProductFragment: the products and their freight).
 * The fragments write the shipper, order date and areas into the public fields here; the pickers
 * they open answer here under request code 10035. Submitting checks the three steps in order,
 * shows the first one that is incomplete, and otherwise saves the three parts in one request.
 * The area pickers of the line step and of the address screens it opens read the districts that
 * this screen loads (getDistrict) into EsApp, as the dispatch screens do.
 */
public class AddBookingNoteActivity extends RequestActivity implements HandleSuccess {

    /**
     * 下单日期 "yyyy-MM-dd", written by OrderBaseInfoFragment.
     */
    public String orderDate;
    /**
     * The chosen shipper's id, written by OrderBaseInfoFragment.
     */
    public String agencyId;
    /**
     * The loading and receiving areas of the line step, read when the step changes; the product
     * search prices by them.
     */
    public String startArea;
    public String endArea;

    private OrderBaseInfoFragment baseInfoFragment;
    private OrderLineProductFragment lineFragment;
    private OrderProductFragment productFragment;
    private TextView[] tabTvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps are created anew here rather than restored, as their fragments hold this activity.
        super.onCreate(null);
        setContentView(R.layout.activity_add_booking_note);
        setHandleSuccess(this);
        // A new form starts without products left from an earlier one.
        EsApp.product_josn = null;

        tabTvs = new TextView[]{(TextView) findViewById(R.id.tab_base_info_tv),
                (TextView) findViewById(R.id.tab_line_tv), (TextView) findViewById(R.id.tab_product_tv)};
        for (int i = 0; i < tabTvs.length; i++) {
            final int index = i;
            tabTvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.closeKeyWord(AddBookingNoteActivity.this);
                    setTabSelection(index);
                }
            });
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTabSelection(0);
        getDistrict();
    }

    /**
     * Builds the picker lists from the cached districts at once, and fetches them again; the reply
     * refreshes the cache.
     */
    private void getDistrict() {
        if (MyStringUtil.isNotEmpty(EsApp.district_json)) {
            buildDistrictLists(JSON.parseArray(EsApp.district_json, District.class));
        }
        new HttpRequest(this, new TypeReference<RetData<List<District>>>() {
        }, false).postAsyn("getDistrict");
    }

    /**
     * EsApp's province, city and district lists (names and models, aligned by index), built once.
     */
    private static void buildDistrictLists(List<District> all) {
        if (EsApp.shenglist != null) {
            return;
        }
        EsApp.shengModellist = children(all, "0");
        EsApp.shiModellist = new ArrayList<>();
        EsApp.quModellist = new ArrayList<>();
        EsApp.shenglist = new ArrayList<>();
        EsApp.shilist = new ArrayList<>();
        EsApp.qulist = new ArrayList<>();
        for (District province : EsApp.shengModellist) {
            List<District> cities = children(all, province.getCode());
            List<List<District>> districts = new ArrayList<>();
            List<String> cityNames = new ArrayList<>();
            List<List<String>> districtNames = new ArrayList<>();
            for (District city : cities) {
                List<District> towns = children(all, city.getCode());
                List<String> townNames = new ArrayList<>();
                for (District town : towns) {
                    townNames.add(town.getDistrictName());
                }
                districts.add(towns);
                cityNames.add(city.getDistrictName());
                districtNames.add(townNames);
            }
            EsApp.shenglist.add(province.getDistrictName());
            EsApp.shiModellist.add(cities);
            EsApp.shilist.add(cityNames);
            EsApp.quModellist.add(districts);
            EsApp.qulist.add(districtNames);
        }
    }

    private static List<District> children(List<District> all, String parentCode) {
        List<District> list = new ArrayList<>();
        for (District district : all) {
            if (parentCode.equals(district.getParentCode())) {
                list.add(district);
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EsApp.product_josn = null;
    }

    /**
     * Shows step 0, 1 or 2, creating its fragment the first time. Any higher index is the submit
     * of the form (the 提交 of the line step).
     */
    public void setTabSelection(int index) {
        if (index > 2) {
            getToken();
            return;
        }
        readAreas();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : new Fragment[]{baseInfoFragment, lineFragment, productFragment}) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        switch (index) {
            case 0:
                if (baseInfoFragment == null) {
                    baseInfoFragment = new OrderBaseInfoFragment(this);
                    transaction.add(R.id.contentFlyt, baseInfoFragment);
                } else {
                    transaction.show(baseInfoFragment);
                }
                break;
            case 1:
                if (lineFragment == null) {
                    lineFragment = new OrderLineProductFragment(this);
                    transaction.add(R.id.contentFlyt, lineFragment);
                } else {
                    transaction.show(lineFragment);
                }
                break;
            default:
                if (productFragment == null) {
                    productFragment = new OrderProductFragment(this);
                    transaction.add(R.id.contentFlyt, productFragment);
                } else {
                    transaction.show(productFragment);
                    // The products may have been dropped by a change of shipper.
                    if (productFragment.getView() != null) {
                        productFragment.setProduct();
                    }
                }
                break;
        }
        transaction.commit();
        for (int i = 0; i < tabTvs.length; i++) {
            tabTvs[i].setTextColor(Color.parseColor(i == index ? "#05CD9C" : "#666666"));
            tabTvs[i].setBackgroundColor(Color.parseColor(i == index ? "#E8FAF5" : "#FFFFFF"));
        }
    }

    /**
     * Copies the areas of the line step, once it has a view, into startArea and endArea.
     */
    private void readAreas() {
        if (lineFragment != null && lineFragment.getView() != null) {
            startArea = lineFragment.getStartArea();
            endArea = lineFragment.getEndArea();
        }
    }

    /**
     * Submits the form: when all three steps are complete, asks for a resubmit token, and the
     * save follows in handleSuccess.
     */
    public void getToken() {
        if (!checkSteps()) {
            return;
        }
        HttpRequest getTokenRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true);
        getTokenRequest.postAsyn("getResubmitToken");
    }

    /**
     * Checks the steps in order; the first incomplete one is shown with its message.
     */
    private boolean checkSteps() {
        if (baseInfoFragment == null || baseInfoFragment.getView() == null || !baseInfoFragment.vate()) {
            setTabSelection(0);
            return false;
        }
        if (lineFragment == null || lineFragment.getView() == null) {
            setTabSelection(1);
            UIHelper.toastMessage(this, "请填写线路信息");
            return false;
        }
        if (!lineFragment.vate()) {
            setTabSelection(1);
            return false;
        }
        if (productFragment == null || productFragment.getView() == null) {
            setTabSelection(2);
            UIHelper.toastMessage(this, "请选择产品");
            return false;
        }
        if (!productFragment.vate()) {
            setTabSelection(2);
            return false;
        }
        return true;
    }

    /**
     * Sends the three parts of the form, with the token, as one booking note.
     */
    private void save(String token) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("resubmitToken", token);
        params.putAll(baseInfoFragment.getOrderData());
        params.putAll(lineFragment.getOrderData());
        params.putAll(productFragment.getOrderData());
        HttpRequest saveRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true);
        saveRequest.postAsyn("saveBookingNoteOrder", params);
    }

    @Override
    public void handleSuccess(String tag, Object object) {
        switch (tag) {
            case "getDistrict":
                List<District> districts = (List<District>) object;
                if (districts != null && districts.size() > 0) {
                    EsApp.district_json = JSON.toJSONString(districts);
                    SharedPreferences.Editor editor = EsApp.appConfig.edit();
                    editor.putString("district_json", EsApp.district_json);
                    editor.commit();
                    buildDistrictLists(districts);
                }
                break;
            case "getResubmitToken":
                String token = (String) object;
                if (MyStringUtil.isNotEmpty(token)) {
                    save(token);
                }
                break;
            case "saveBookingNoteOrder":
                UIHelper.toastMessage(this, "提交成功");
                EsApp.product_josn = null;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Results of the pickers opened by the steps, all under request code 10035 with result code
     * 10031; searchType tells them apart: 5 shipper, 2 agent (经办人), 1 leader (负责人),
     * 3 department, 6 loading address, 7 receiving address, 8 products (left in EsApp.product_josn).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10035 || resultCode != Constant.SEARCH_ACTIVITY_RESULT || data == null) {
            return;
        }
        int searchType = data.getIntExtra("searchType", -1);
        switch (searchType) {
            case 5:
                if (data.getSerializableExtra("result") != null && baseInfoFragment != null) {
                    baseInfoFragment.setShipper((SearchBean) data.getSerializableExtra("result"));
                }
                break;
            case 2:
                if (data.getSerializableExtra("result") != null && baseInfoFragment != null) {
                    baseInfoFragment.setJingban((SearchBean) data.getSerializableExtra("result"));
                }
                break;
            case 1:
                if (data.getSerializableExtra("result") != null && baseInfoFragment != null) {
                    baseInfoFragment.setFuze((SearchBean) data.getSerializableExtra("result"));
                }
                break;
            case 3:
                if (baseInfoFragment != null) {
                    baseInfoFragment.setDepartment((ChildDeptList) data.getSerializableExtra("result"));
                }
                break;
            case 6:
                if (data.getSerializableExtra("result") != null && lineFragment != null) {
                    lineFragment.setZhuangHuo((AddressBean) data.getSerializableExtra("result"));
                }
                break;
            case 7:
                if (data.getSerializableExtra("result") != null && lineFragment != null) {
                    lineFragment.setShouHuo((AddressBean) data.getSerializableExtra("result"));
                }
                break;
            case 8:
                if (productFragment != null) {
                    productFragment.setProduct();
                }
                break;
        }
    }
}
