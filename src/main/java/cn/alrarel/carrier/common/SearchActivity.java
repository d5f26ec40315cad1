/*
 * Loads a list chosen by the searchType extra and filters it locally as the user types. getProduct
 * picks the endpoint for searchType, and handleSuccess passes each response to addData and turns
 * off load-more. Every text change reruns search, which matches the query against fields that also
 * depend on searchType and installs a new SearchAdapter over the matches. The list that search
 * filters is the one given to the first adapter in onCreate, and the results list is reused and
 * cleared on each search.
 */
package cn.alrarel.carrier.common;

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
import cn.alrarel.carrier.adapter.SearchAdapter;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseXRecyclerViewActivity implements HandleSuccess {
    ImageView etClearIv;
    EditText searchEt;

    /**
     * searchBeans backs the first adapter and is the source that search filters. resultSearchBeans
     * holds the current matches and is emptied at the start of each search.
     */
    List<SearchBean> searchBeans = new ArrayList<>();
    List<SearchBean> resultSearchBeans = new ArrayList<>();
    /**
     * Selects both the request in getProduct and the match fields in search. It is -1 when the
     * extra is absent, which sends no request and matches nothing.
     */
    int searchType = -1;
    /**
     * When true, the first page of some responses gets an extra entry labelled 全部 (all) at the
     * top.
     */
    boolean addAll = false;

    private String shipperId;//货主Id
    /**
     * Position passed in the launching intent, or -1 when absent.
     */
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        setContentView(R.layout.activity_search);
        setHandleSuccess(this);
        searchType = getIntent().getIntExtra("searchType", -1);
        addAll = getIntent().getBooleanExtra("addAll", false);
        shipperId = getIntent().getStringExtra("shipperId");
        position = getIntent().getIntExtra("position", -1);
        // initView assigns the recycler and the search field, so it must run before either is
        // touched below.
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingListener(this);
        // Load-more stays off here and is switched off again after each response.
        xRecyclerView.setLoadingMoreEnabled(false);

        SearchAdapter searchAdapter = new SearchAdapter(this, searchBeans, searchType);

        setRecyclerAdapter(searchAdapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString();
                if (MyStringUtil.isNotEmpty(toString)) {
                    UIHelper.showViews(etClearIv);
                } else {
                    UIHelper.hideViews(etClearIv);
                }
                // Every edit, including clearing the text, reruns the local filter.
                search(toString);
            }
        });
        etClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and reruns
                // search with an empty query.
                SearchActivity.this.searchEt.setText("");
            }
        });
        xRecyclerView.setVisibility(View.VISIBLE);
        // Starts the first load through the XRecyclerView refresh, with this activity as its
        // loading listener.
        xRecyclerView.refresh();
    }

    private void initView() {
        this.xRecyclerView = (XRecyclerView) findViewById(R.id.xlistView);
        searchEt = (EditText) findViewById(R.id.search_et);
        etClearIv = (ImageView) findViewById(R.id.et_clear_iv);
    }

    @Override
    public void getData(int pageNumber) {
        getProduct(pageNumber);

    }

    /**
     * shipperId goes into params for every type. Types 1 and 2 both post findAgents with the
     * agencyId of App.instance.getUser_2(), and type 4 posts getAllReceiving. Types 5 and 6 post
     * their endpoints without params, and any other value sends nothing. pageNumber is never sent.
     */
    public void getProduct(int pageNumber) {
        HttpRequest http = new HttpRequest(this, new TypeReference<RetData<List<SearchBean>>>() {
        }, false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("shipperId", shipperId);
        switch (searchType) {
            case 1:
                params.put("agencyId", App.instance.getUser_2().getAgencyId());
                http.postAsyn("findAgents", params);
                break;
            case 2:
                params.put("agencyId", App.instance.getUser_2().getAgencyId());
                http.postAsyn("findAgents", params);
                break;
            case 4:
                http.postAsyn("getAllReceiving", params);
                break;
            case 5:
                http.postAsyn("getShippersTeamagencyByAgencyId");
                break;
            case 6:
                http.postAsyn("getTyreVehicleList");
                break;

        }
    }

    /**
     * Matching uses String.contains, so it is case-sensitive. An empty query matches every entry
     * whose checked field passes isNotEmpty. For example, with type 1 and query 138, an entry with
     * phone 13800000000 matches even if its name does not. Types without a case leave the result
     * list empty.
     */
    void search(String s) {
        resultSearchBeans.clear();
        switch (searchType) {
            case 1:
                for (int i = 0; i < searchBeans.size(); i++) {
                    if ((MyStringUtil.isNotEmpty(searchBeans.get(i).getName()) && searchBeans.get(i).getName().contains(s))
                            || MyStringUtil.isNotEmpty(searchBeans.get(i).getPhone()) && searchBeans.get(i).getPhone().contains(s)) {
                        resultSearchBeans.add(searchBeans.get(i));
                    }
                }
                break;
            case 2:
                for (int i = 0; i < searchBeans.size(); i++) {
                    if ((MyStringUtil.isNotEmpty(searchBeans.get(i).getName()) && searchBeans.get(i).getName().contains(s))
                            || MyStringUtil.isNotEmpty(searchBeans.get(i).getPhone()) && searchBeans.get(i).getPhone().contains(s)) {
                        resultSearchBeans.add(searchBeans.get(i));
                    }
                }
                break;
            case 4:
                for (int i = 0; i < searchBeans.size(); i++) {
                    // Area and address are joined before matching. If either is null, string
                    // concatenation inserts the text null, so the combined value is then never
                    // empty.
                    String contactAddress = searchBeans.get(i).getArea() + searchBeans.get(i).getAddress();

                    if ((MyStringUtil.isNotEmpty(searchBeans.get(i).getAgencyName()) && searchBeans.get(i).getAgencyName().contains(s))
                            || (MyStringUtil.isNotEmpty(contactAddress) && contactAddress.contains(s))) {
                        resultSearchBeans.add(searchBeans.get(i));
                    }
                }
                break;
            case 5:
                for (int i = 0; i < searchBeans.size(); i++) {
                    String agencyName = searchBeans.get(i).getAgencyName();

                    if (MyStringUtil.isNotEmpty(agencyName) && agencyName.contains(s)) {
                        resultSearchBeans.add(searchBeans.get(i));
                    }
                }
                break;
            case 6:
                for (int i = 0; i < searchBeans.size(); i++) {

                    if (MyStringUtil.isNotEmpty(searchBeans.get(i).getLicense()) && searchBeans.get(i).getLicense().contains(s)) {
                        resultSearchBeans.add(searchBeans.get(i));
                    }
                }
                break;

        }
        // Builds a new adapter on every keystroke, passing the query as well as the matches.
        SearchAdapter searchAdapter = new SearchAdapter(this, resultSearchBeans, searchType, s);

        setRecyclerAdapter(searchAdapter);

    }

    @Override
    public void handleSuccess(String tag, Object object) {
        // Called before the switch, so it runs for every tag, including branches that return
        // early.
        requestComplete();
        switch (tag) {

            case "getAllReceiving": {
                //收货点
                List<SearchBean> receivingBeanList = (List<SearchBean>) object;
                // A page after the first with no items shows a no-more-data toast and returns
                // without calling addData. An empty first page is still added.
                if (getPageNumber() != 1) {
                    if (receivingBeanList.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                addData(receivingBeanList);
                xRecyclerView.setLoadingMoreEnabled(false);
            }

            break;

            case "getAllShipperTeamCarrier":
                List<SearchBean> carriers = (List<SearchBean>) object;
                if (getPageNumber() != 1) {
                    if (carriers.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // On the first page, an entry with id and agencyId 0 labelled 全部 (all) is
                    // inserted at index 0, ahead of the server results.
                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setId("0");
                        searchBean.setAgencyId("0");
                        searchBean.setAgencyName("全部");
                        carriers.add(0, searchBean);
                    }
                }
                addData(carriers);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            case "getTyreVehicleList": {
                List<SearchBean> getTyreVehicle = (List<SearchBean>) object;
                if (getPageNumber() != 1) {
                    if (getTyreVehicle.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                addData(getTyreVehicle);
                xRecyclerView.setLoadingMoreEnabled(false);
            }

            break;

            case "getSubCarrierList":
                List<SearchBean> carrierList = (List<SearchBean>) object;
                if (getPageNumber() != 1) {
                    if (carrierList.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        StringBuilder builder = new StringBuilder();
                        if (carrierList != null && carrierList.size() > 0) {
                            for (int i = 0; i < carrierList.size(); i++) {
                                // Builds a comma-joined id string: ids 7, 8 and 9 give 7,8,9, with
                                // no comma after the last id because it takes the else branch. The
                                // string goes into the new bean's id and agencyId.
                                if (i < carrierList.size() - 1) {
                                    builder.append(carrierList.get(i).getId() + ",");
                                } else {
                                    builder.append(carrierList.get(i).getId());

                                }
                            }
                        }
                        searchBean.setId(builder.toString());
                        searchBean.setAgencyId(builder.toString());
                        searchBean.setAgencyName("全部");
                    }
                }
                addData(carrierList);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;

            case "getShippersTeamagencyByAgencyId":
                List<SearchBean> shippersTeamagencyByAgencyId = (List<SearchBean>) object;
                if (getPageNumber() != 1) {
                    if (shippersTeamagencyByAgencyId.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (addAll) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setId("0");
                        searchBean.setAgencyId("0");
                        searchBean.setAgencyName("全部");
                        // Inserts the same 全部 entry as for getAllShipperTeamCarrier, with id and
                        // agencyId 0.
                        shippersTeamagencyByAgencyId.add(0, searchBean);
                    }
                }
                addData(shippersTeamagencyByAgencyId);
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
            case "findAgents": {
                List<SearchBean> agents = (List<SearchBean>) object;
                if (getPageNumber() != 1) {
                    if (agents.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Searches of both type 1 and type 2 land here, since both post findAgents.
                addData(agents);
                xRecyclerView.setLoadingMoreEnabled(false);
            }
            break;


        }

    }
}
