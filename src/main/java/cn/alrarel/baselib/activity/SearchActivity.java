/*
 * Pick-list screen that loads one list, chosen by the "searchType" extra, and filters it locally
 * as the user types. onCreate reads the intent extras, registers this activity as the default
 * HandleSuccess and starts a refresh. getData forwards to getProduct, which posts the request for
 * that type. handleSuccess gives the returned rows, optionally headed by a "全部" entry, to addData
 * and turns paging off. Each text change rebuilds the adapter through search. With isAddShipper
 * set, a link opens AddShipperActivity and the list reloads on resume.
 */
package cn.alrarel.baselib.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.adapter.SearchAdapter;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.dispatch.AddShipperActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseXRecyclerViewActivity implements HandleSuccess {

    EditText searchEt;
    ImageView etClearIv;
    /**
     * searchBeans backs the first adapter and is the source that search filters; resultSearchBeans
     * is cleared and refilled on each edit.
     */
    List<SearchBean> searchBeans = new ArrayList<>();
    List<SearchBean> resultSearchBeans = new ArrayList<>();
    // 1下水单位，2承运队，3提货点，4卸货点
    int searchType = -1;//1下游，2车队，3提货点，4卸货点
    /**
     * Read only in handleSuccess, and only on page one. The types it affects there get a leading
     * "全部" entry; type 8 gets that entry regardless of this flag.
     */
    boolean addAll = false;//列表是否添加"全部"
    boolean addAll2 = false;
    private String shipperId;
    String type;
    /**
     * Sent only for type 6, and only when it is zero or greater, so the default -1 leaves it out
     * of the request.
     */
    int menuType = -1;
    /**
     * Shows the add-shipper link, switches type 5 to getCarrierShippers, and makes onResume reload
     * so that a newly added shipper appears.
     */
    boolean isAddShipper = false;
    View add_shipper_ll, add_shipper_tv, add_shipper_line;
    TextView address_tips_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        // Puts this activity in RequestActivity's default handler slot, which is what handRetData
        // calls for results without a sequence.
        setHandleSuccess(this);
        searchType = getIntent().getIntExtra("searchType", -1);
        menuType = getIntent().getIntExtra("menuType", -1);
        addAll = getIntent().getBooleanExtra("addAll", false);
        addAll2 = getIntent().getBooleanExtra("addAll2", false);
        shipperId = getIntent().getStringExtra("shipperId");
        type = getIntent().getStringExtra("type");
        isAddShipper = getIntent().getBooleanExtra("isAddShipper", false);
        // Must run before the code below, which uses xRecyclerView, searchEt and etClearIv.
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_shipper_ll = findViewById(R.id.add_shipper_ll);
        add_shipper_tv = findViewById(R.id.add_shipper_tv);
        add_shipper_line = findViewById(R.id.add_shipper_line);
        address_tips_tv = (TextView) findViewById(R.id.address_tips_tv);
        if (isAddShipper) {
            UIHelper.showViews(add_shipper_ll, add_shipper_tv, add_shipper_line);
            add_shipper_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startActivity(SearchActivity.this, AddShipperActivity.class);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(this);//设置加载更多监听
        // Each type fetches its list in one request, so loading more is turned off here and again
        // after each result.
        xRecyclerView.setLoadingMoreEnabled(false);
        // The first adapter shows searchBeans without a keyword; search replaces it on the first
        // edit.
        setRecyclerAdapter(new SearchAdapter(this, searchBeans, searchType));
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text, but search runs on every edit,
                // including clearing.
                String keyWord = s.toString();
                if (MyStringUtil.isNotEmpty(keyWord)) {
                    UIHelper.showViews(etClearIv);
                } else {
                    UIHelper.hideViews(etClearIv);
                }
                search(keyWord);
            }
        });
        etClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires afterTextChanged, which hides this icon and re-runs search.
                searchEt.setText("");
            }
        });
        xRecyclerView.setVisibility(View.VISIBLE);
        xRecyclerView.refresh();
        // The hint appears only when a "type" extra is present. searchType 4 gets the consignee
        // wording and every other type the loader wording. User type "3" is told to contact
        // company administrators; other users are told to maintain entries on the PC side.
        if (MyStringUtil.isNotEmpty(type)) {
            UIHelper.showViews(address_tips_tv);
            if (searchType == 4) {
                if (App.instance.getUser_2().getUserType().equals("3")) {
                    address_tips_tv.setText("没有需要的收货人？请联系企业管理人员进行新增");
                } else {
                    address_tips_tv.setText("没有需要的收货人？请提前在PC端维护");
                }
            } else {
                if (App.instance.getUser_2().getUserType().equals("3")) {
                    address_tips_tv.setText("没有需要的装货人？请联系企业管理人员进行新增");
                } else {
                    address_tips_tv.setText("没有需要的装货人？请提前在PC端维护");
                }
            }
        }
    }

    private void initView() {
        xRecyclerView = findViewById(R.id.xlistView);
        searchEt = findViewById(R.id.search_et);
        etClearIv = findViewById(R.id.et_clear_iv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only in add-shipper mode, so that entries created in AddShipperActivity show up
        // on return.
        if (isAddShipper) {
            xRecyclerView.refresh();
        }
    }

    @Override
    public void getData(int page) {
        getProduct(page);
    }

    /**
     * 按 searchType 请求对应的列表数据
     *
     * @param page
     */
    public void getProduct(int page) {
        // Responses are parsed as a RetData wrapping a List<SearchBean>. The page argument is not
        // sent.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<SearchBean>>>() {
        }, false);
        Map<String, String> map = new HashMap<>();
        // shipperId goes into the map for every type, but types 1 and 2 post without the map, so
        // it reaches the server only for types 3 to 8.
        if (MyStringUtil.isNotEmpty(shipperId)) {
            map.put("shipperId", shipperId);
        }
        // Any other searchType, including the default -1, sends no request.
        switch (searchType) {
            case 1://下水单位
                httpRequest.postAsyn("getAllOfflineShipper");
                break;
            case 2://承运队
                httpRequest.postAsyn("getAllShipperTeamCarrier");
                break;
            case 3://提货点
                map.put("type", type);
                httpRequest.postAsyn("getAllShippingAddress", map);
                break;
            case 4://卸货点
                map.put("type", type);
                httpRequest.postAsyn("getAllReceiving", map);
                break;
            case 5:
                if (MyStringUtil.isNotEmpty(type)) {
                    map.put("type", type);
                }
                if (isAddShipper) {
                    httpRequest.postAsyn("getCarrierShippers", map);
                } else {
                    httpRequest.postAsyn("getShipperList", map);
                }
                break;
            case 6:
                if (menuType >= 0) {
                    map.put("menuType", menuType + "");
                }
                map.put("retAll", "1");
                httpRequest.postAsyn("getSubCarrierList", map);
                break;
            case 7:
                map.put("retAll", "1");
                httpRequest.postAsyn("shipperListByApp", map);
                break;
            case 8:
                map.put("retAll", "1");
                httpRequest.postAsyn("paymentApplyBillCarriers", map);
                break;
        }
    }

    /**
     * Always filters the full loaded list, not the previous result, and replaces the adapter with
     * one given the keyword. Types 1, 2, 5, 6 and 8 match agencyName, type 7 shipperAgencyName (the
     * name that its rows show). Types 3 and 4 match alias, address or area, each passed through
     * isEmptyToStr.
     */
    void search(String keyWord) {
        resultSearchBeans.clear();
        if (searchType == 1 || searchType == 2 || searchType == 5 || searchType == 6 || searchType == 8) {
            for (int i = 0; i < searchBeans.size(); i++) {
                if (MyStringUtil.isNotEmpty(searchBeans.get(i).getAgencyName()) && searchBeans.get(i).getAgencyName().contains(keyWord)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 7) {
            for (int i = 0; i < searchBeans.size(); i++) {
                if (MyStringUtil.isNotEmpty(searchBeans.get(i).getShipperAgencyName()) && searchBeans.get(i).getShipperAgencyName().contains(keyWord)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 3) {
            for (int i = 0; i < searchBeans.size(); i++) {
                // Types 3 and 4 use the same rule: a row matches when any one of the three fields
                // contains the keyword.
                if (MyStringUtil.isEmptyToStr(searchBeans.get(i).getAddressAlias()).contains(keyWord)
                        || MyStringUtil.isEmptyToStr(searchBeans.get(i).getAddress()).contains(keyWord)
                        || MyStringUtil.isEmptyToStr(searchBeans.get(i).getArea()).contains(keyWord)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 4) {
            for (int i = 0; i < searchBeans.size(); i++) {
                if (MyStringUtil.isEmptyToStr(searchBeans.get(i).getAddressAlias()).contains(keyWord)
                        || MyStringUtil.isEmptyToStr(searchBeans.get(i).getAddress()).contains(keyWord)
                        || MyStringUtil.isEmptyToStr(searchBeans.get(i).getArea()).contains(keyWord)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        }
        setRecyclerAdapter(new SearchAdapter(this, resultSearchBeans, searchType, keyWord));
    }

    @Override
    public void handleSuccess(String whichRequest, Object object) {
        // Called first so that the list leaves its loading state even when the method returns
        // early below.
        requestComplete();
        switch (whichRequest) {
            case "shipperListByApp":
            case "getAllShippingAddress":
            case "getAllReceiving":
            case "getAllOfflineShipper":
                List<SearchBean> listT = (List<SearchBean>) object;
                // After the first page, an empty result only shows a "no more data" toast and adds
                // nothing; page one is always added, even when it is empty.
                if (getPageNumber() != 1) {
                    if (listT.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                addData(listT);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            case "getAllShipperTeamCarrier":
                listT = (List<SearchBean>) object;
                // With addAll, page one gets a leading "全部" whose id and agencyId join every
                // returned id with commas. For example, ids 3, 7 and 9 give "3,7,9".
                if (getPageNumber() == 1) {

                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        // The ids are joined before the entry is inserted at index 0, so the
                        // joined value lists only the real rows.
                        StringBuilder agencyId = new StringBuilder();
                        if (listT != null && listT.size() > 0) {
                            for (int i = 0; i < listT.size(); i++) {
                                if (i < listT.size() - 1) {
                                    agencyId.append(listT.get(i).getId() + ",");
                                } else {
                                    agencyId.append(listT.get(i).getId());
                                }
                            }
                        }
                        searchBean.setId(agencyId.toString());
                        searchBean.setAgencyId(agencyId.toString());
                        searchBean.setAgencyName("全部");
                        listT.add(0, searchBean);
                    }
                } else {
                    if (listT.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                addData(listT);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            case "getShipperList":
            case "getCarrierShippers":
                listT = (List<SearchBean>) object;
                if (getPageNumber() == 1) {
                    // For shipper lists the "全部" entry uses the fixed id "0" instead of a joined
                    // id list.
                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setId("0");
                        searchBean.setAgencyId("0");
                        searchBean.setAgencyName("全部");
                        listT.add(0, searchBean);
                    }
                } else {
                    if (listT.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                addData(listT);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            case "getSubCarrierList":
            case "paymentApplyBillCarriers":
                listT = (List<SearchBean>) object;
                // Builds the same comma-joined "全部" entry as the team-carrier case, but inserts it
                // only for types other than 8.
                if (getPageNumber() == 1) {

                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        StringBuilder agencyId = new StringBuilder();
                        if (listT != null && listT.size() > 0) {
                            for (int i = 0; i < listT.size(); i++) {
                                if (i < listT.size() - 1) {
                                    agencyId.append(listT.get(i).getId() + ",");
                                } else {
                                    agencyId.append(listT.get(i).getId());
                                }
                            }
                        }
                        searchBean.setId(agencyId.toString());
                        searchBean.setAgencyId(agencyId.toString());
                        searchBean.setAgencyName("全部");
                        // Type 8 gets its own "全部" entry below.
                        if (searchType != 8) {
                            listT.add(0, searchBean);
                        }
                    }
                } else {
                    if (listT.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Added whether or not addAll is set, and on every page that gets past the empty
                // check, not only on page one.
                if (searchType == 8) {
                    SearchBean searchBean3 = new SearchBean();
                    searchBean3.setId("-999");//表示全部承运队
                    searchBean3.setAgencyId("-999");
                    searchBean3.setAgencyName("全部");
                    listT.add(0, searchBean3);
                }
                addData(listT);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            // Any request name not listed above is ignored.
            default:
                break;
        }
    }
}
