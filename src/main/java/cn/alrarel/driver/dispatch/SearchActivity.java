/*
 * Shows a list whose content is chosen by the searchType extra, and filters it as the user types.
 * On start the list is refreshed, and getData sends one request for that type. The server reply
 * arrives in handleSuccess, which is keyed by endpoint name and passes the data to addData. Each
 * edit to the search box filters searchBeans in memory, on fields that depend on searchType, and
 * installs a new adapter over the matches along with the typed text. Loading more is turned off at
 * start and again after every reply, so the list is fetched as a single page.
 */
package cn.alrarel.driver.dispatch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.adapter.SearchAdapter;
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

    private String shipperId;
    /**
     * searchBeans is the full list given to the first adapter and the source that every search
     * filters.
     */
    List<SearchBean> searchBeans = new ArrayList<>();
    /**
     * Cleared and refilled by each search, so every search adapter is built over this same list
     * object.
     */
    List<SearchBean> resultSearchBeans = new ArrayList<>();
    /**
     * Selects both the endpoint in getProduct and the fields matched in search; it is -1 when the
     * extra is missing.
     */
    int searchType = -1;
    /**
     * When true, page-1 replies from some endpoints start with an extra entry that stands for all
     * items.
     */
    boolean addAll = false;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        // Makes this activity the HandleSuccess callback, so replies reach handleSuccess.
        setHandleSuccess(this);

        searchType = getIntent().getIntExtra("searchType", -1);
        addAll = getIntent().getBooleanExtra("addAll", false);
        shipperId = getIntent().getStringExtra("shipperId");

        // Must run before the listeners below are attached, since it assigns xRecyclerView,
        // searchEt and etClearIv.
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //recyview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(false);

        // The first adapter shows the full searchBeans list; each search replaces it with a
        // filtered one.
        setRecyclerAdapter(new SearchAdapter(SearchActivity.this, searchBeans, searchType));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // The clear icon shows only while there is text. Every change reruns the filter,
                // including a change back to empty.
                if (MyStringUtil.isNotEmpty(s)) {
                    UIHelper.showViews(etClearIv);
                } else {
                    UIHelper.hideViews(etClearIv);
                }
                search(s);
            }
        });
        etClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the icon and runs search
                // with an empty string.
                searchEt.setText("");
            }
        });
        xRecyclerView.setVisibility(View.VISIBLE);
        xRecyclerView.refresh();
    }

    private void initView() {

        xRecyclerView = (XRecyclerView) findViewById(R.id.xlistView);

        searchEt = (EditText) findViewById(R.id.search_et);
        etClearIv = (ImageView) findViewById(R.id.et_clear_iv);

    }

    @Override
    public void getData(int pageNumber) {
        getProduct(pageNumber);
    }

    // Requests the list matching the current search type
    public void getProduct(int pNum) {
        HttpRequest http;
        http = new HttpRequest(this, new TypeReference<RetData<List<SearchBean>>>() {
        }, false);
        Map<String, String> map = new HashMap<String, String>();
        // Each type posts to its own endpoint. Only type 1 fills the map, with the current user's
        // agencyId, and type 4 posts the map empty. Any other value, including -1, sends no
        // request.
        switch (searchType) {
            case 1:
                map.put("agencyId", App.instance.getUser_2().getAgencyId());
                http.postAsyn("findAgents", map);
                break;
            case 2:
                http.postAsyn("getTyreVehicleList");
                break;
            case 4:
                http.postAsyn("getAllReceiving", map);
                break;
            case 5:
                http.postAsyn("getShippersTeamagencyByAgencyId");
                break;
        }
    }

    /**
     * Matching uses String.contains, so it is case-sensitive and matches substrings. An empty s
     * matches every entry whose compared field is non-empty, so clearing the box brings those
     * entries back. Example: with type 1, s = "138" keeps an entry whose phone is "13800000000"
     * even if its name lacks "138".
     */
    void search(String s) {
        resultSearchBeans.clear();
        if (searchType == 1) {
            for (int i = 0; i < searchBeans.size(); i++) {
                if ((MyStringUtil.isNotEmpty(searchBeans.get(i).getName())
                        && searchBeans.get(i).getName().contains(s))
                        || (MyStringUtil.isNotEmpty(searchBeans.get(i).getPhone())
                        && searchBeans.get(i).getPhone().contains(s))) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 2) {
            for (int i = 0; i < searchBeans.size(); i++) {
                if (MyStringUtil.isNotEmpty(searchBeans.get(i).getLicense())
                        && searchBeans.get(i).getLicense().contains(s)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 5) {
            for (int i = 0; i < searchBeans.size(); i++) {
                String title = searchBeans.get(i).getAgencyName();
                if (MyStringUtil.isNotEmpty(title)
                        && title.contains(s)) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        } else if (searchType == 4) {
            for (int i = 0; i < searchBeans.size(); i++) {
                // Area and address are joined before matching, so a query that spans both fields
                // still hits: area "AB" and address "CD" give "ABCD", which "BC" matches.
                String addr = searchBeans.get(i).getArea() + searchBeans.get(i).getAddress();
                if ((MyStringUtil.isNotEmpty(searchBeans.get(i).getAgencyName())
                        && searchBeans.get(i).getAgencyName().contains(s))
                        || (MyStringUtil.isNotEmpty(addr)
                        && addr.contains(s))) {
                    resultSearchBeans.add(searchBeans.get(i));
                }
            }
        }

        // A new adapter is set on every edit, built over the shared result list together with the
        // query text; for types other than 1, 2, 4 and 5 the result stays empty.
        setRecyclerAdapter(new SearchAdapter(SearchActivity.this, resultSearchBeans, searchType, s));

    }

    @Override
    public void handleSuccess(String IfaceCode, Object javaBean) {
        // Called for every reply before any branch, so it runs even when nothing is added.
        requestComplete();
        // The case is chosen by endpoint name, and each branch casts javaBean to the list type
        // given to HttpRequest in getProduct.
        switch (IfaceCode) {
            case "getAllReceiving": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1 && datas.size() < 1) {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                    break;
                }
                addData(datas);
                // Loading more is switched off again after every reply, so no further page is
                // requested.
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
            case "getSubCarrierList": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1) {
                    if (datas.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    // On page 1 with addAll set, a new entry with id and agencyId "0" and the name
                    // 全部 is placed at index 0, ahead of the server data, before addData.
                    if (addAll) {
                        SearchBean all = new SearchBean();
                        all.setId("0");
                        all.setAgencyId("0");
                        all.setAgencyName("全部");
                        datas.add(0, all);
                    }
                }
                addData(datas);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
            case "findAgents": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1 && datas.size() < 1) {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                    break;
                }
                addData(datas);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
            // Handled like getSubCarrierList, including the all entry on page 1.
            case "getAllShipperTeamCarrier": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1) {
                    if (datas.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    if (addAll) {
                        SearchBean all = new SearchBean();
                        all.setId("0");
                        all.setAgencyId("0");
                        all.setAgencyName("全部");
                        datas.add(0, all);
                    }
                }
                addData(datas);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
            case "getTyreVehicleList": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1 && datas.size() < 1) {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                    break;
                }
                addData(datas);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
            // Also handled like getSubCarrierList; this is the reply to the type 5 request in
            // getProduct.
            case "getShippersTeamagencyByAgencyId": {
                List<SearchBean> datas = (List<SearchBean>) javaBean;
                //判断上拉加载的时候，没有更多数据了
                if (getPageNumber() != 1) {
                    if (datas.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    if (addAll) {
                        SearchBean all = new SearchBean();
                        all.setId("0");
                        all.setAgencyId("0");
                        all.setAgencyName("全部");
                        datas.add(0, all);
                    }
                }
                addData(datas);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            }
        }
    }
}
