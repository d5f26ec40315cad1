/*
 * Shows a paged, pull-to-refresh list of qualification warning records, filtered by type, status
 * and carrier. onCreate reads qualiType, qualiStatus, peopleId and vehicleId from the intent and
 * takes the carrier from the logged-in user. It then wires up the list, the three-option status
 * filter and the carrier field, and starts a refresh. getData(page) posts to one of three
 * endpoints chosen by qualiType, and handleSuccess appends the returned page's list through
 * addData. Picking a carrier in SearchActivity replaces carrierId and carrierName and reloads the
 * list.
 */
package cn.alrarel.driver.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.adapter.QualiInfoAdapter;
import cn.alrarel.driver.bean.QualiInfo;
import cn.alrarel.driver.widgets.RadioSelectView2;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationDetailActivity extends BaseXRecyclerViewActivity implements HandleSuccess {
    /**
     * Status filter. Its zero-based position is sent to the server as qualiStatus position + 1.
     */
    RadioSelectView2 radioFilterView;
    /**
     * Status from the intent. It only sets the filter's initial position; requests read the filter
     * itself.
     */
    private int qualiStatus;
    /**
     * 2 selects the people endpoint and 3 the enterprise endpoint; any other value selects the
     * vehicle endpoint. It is also passed to the adapter.
     */
    private int qualiType;
    String peopleId;
    String vehicleId;
    private QualiInfoAdapter mAdapter;
    private List<QualiInfo> peopleList;
    private TextView qymcTv;
    /**
     * The carrier sent with every request. It starts as the user's agency and is replaced by a
     * carrier search result.
     */
    private String carrierName;
    private String carrierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHandleSuccess(this);
        setContentView(R.layout.dr_activity_early_warn_detail);
        qualiType = getIntent().getIntExtra("qualiType", 0);
        // Defaults to 1, the first filter option. The filter is given qualiStatus - 1, so 3
        // selects index 2.
        qualiStatus = getIntent().getIntExtra("qualiStatus", 1);
        // getUser_2() is dereferenced here, so a logged-in user must exist when this screen opens.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        peopleId = getIntent().getStringExtra("peopleId");
        vehicleId = getIntent().getStringExtra("vehicleId");
        xRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        // The activity is the loading listener, so pull-to-refresh and load-more lead back to this
        // class's paging.
        xRecyclerView.setLoadingListener(this);
        peopleList = new ArrayList<>();
        mAdapter = new QualiInfoAdapter(this, peopleList, qualiType);
        setRecyclerAdapter(mAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioFilterView = findViewById(R.id.radioFilterView);
        // The options come from the static map, and the starting index is qualiStatus - 1.
        radioFilterView.init(QualificationDetailActivity.this, radioSelectItemMap.get("radioFilter"), qualiStatus - 1);
        qymcTv = ((TextView) findViewById(R.id.qymcTv));
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10037 is matched in onActivityResult. searchType 6 asks for a
                // carrier search, and addAll is passed along.
                startActivityForResult(new Intent(QualificationDetailActivity.this, SearchActivity.class)
                        .putExtra("searchType", 6)
                        .putExtra("addAll", true), 10037);
            }
        });
        // The first load runs only after the filter and carrierId are set, because getData reads
        // both.
        xRecyclerView.refresh();
    }

    /**
     * page is sent as pageNumber. The ids are added only when non-empty, so the server gets no key
     * instead of an empty value.
     */
    @Override
    public void getData(int page) {
        HttpRequest req = new HttpRequest(QualificationDetailActivity.this, new TypeReference<RetData<Page<QualiInfo>>>() {
        });
        final Map<String, String> params = new HashMap<>();
        if (MyStringUtil.isNotEmpty(peopleId))
            params.put("peopleId", peopleId);
        if (MyStringUtil.isNotEmpty(vehicleId))
            params.put("vehicleId", vehicleId);
        params.put("qualiType", qualiType + "");
        // Filter index 0..2 becomes status 1..3; for example, the third option sends "3".
        params.put("qualiStatus", (radioFilterView.getPosition() + 1) + "");
        params.put("carrierId", carrierId);
        params.put("pageNumber", String.valueOf(page));
        String interfaceName="vehicleWarnDetail";
        // For example, qualiType 2 posts to peopleWarnDetail, while 0 or 1 keep vehicleWarnDetail.
        if (qualiType == 2) {
            interfaceName="peopleWarnDetail";
        }else if(qualiType == 3){
            interfaceName="enterpriseWarnDetail";
        }
        req.postAsyn(interfaceName, params);
    }

    @Override
    public void handleSuccess(String requestUrl, Object retData) {
        // Unchecked cast that relies on the TypeReference in getData producing a Page<QualiInfo>.
        // requestUrl is not checked, since getData is the only request made here.
        Page<QualiInfo> resultPage = (Page<QualiInfo>) retData;
        addData(resultPage.getList());
    }

    /**
     * Built once when the class loads and shared by every instance. Option i in the list
     * corresponds to status i + 1 in requests.
     */
    static Map<String, List<RadioSelectItem>> radioSelectItemMap = new HashMap<String, List<RadioSelectItem>>();
    static {
        List<RadioSelectItem> radioFilterItems = new ArrayList<>();
        radioFilterItems.add(new RadioSelectItem(0, "正常", "0"));
        radioFilterItems.add(new RadioSelectItem(1, "将过期", "1"));
        radioFilterItems.add(new RadioSelectItem(2, "已过期", "2"));
        radioSelectItemMap.put("radioFilter", radioFilterItems);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the search result code must match. data is then dereferenced,
        // so a result with that code must carry an intent.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 5) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");

            } else if (searchType == 6) {//运营商

                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                carrierName = searchBean.getAgencyName();
                // The new carrier replaces both id and name, and the refresh reloads the list with
                // it.
                carrierId = searchBean.getId() + "";
                qymcTv.setText(carrierName);
                xRecyclerView.refresh();
            }
        }
    }

    /**
     * Public entry point for reloading the list from outside this activity's own flow.
     */
    public void refreshData(){
        xRecyclerView.refresh();
    }
}
