/*
 * Shows a paged list of qualification records for one carrier, one kind and one status, reached
 * from QualificationActivity with those values as intent extras. onCreate reads the extras, sets
 * up the list, the status filter and the carrier label, then refreshes the list. getData posts one
 * page to an endpoint picked by qualiType, and handleSuccess appends that page through addData.
 * The status is read from the filter view on every request, while the carrier changes only through
 * the SearchActivity result.
 */
package cn.alrarel.carrier.safeguard;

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
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.carrier.adapter.QualiInfoAdapter;
import cn.alrarel.carrier.bean.QualiInfo;
import cn.alrarel.carrier.widgets.RadioSelectView2;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 资质详情
 */
public class QualificationDetailActivity extends BaseXRecyclerViewActivity implements HandleSuccess {

    /**
     * Backing list handed to the adapter, which shows the rows that addData adds from each page.
     */
    private List<QualiInfo> peopleList;
    private QualiInfoAdapter mAdapter;
    RadioSelectView2 radioFilterView;
    /**
     * Shared by every instance and built once in the static block; the three items in list order
     * map to statuses 1 to 3 when getData adds 1 to the filter position.
     */
    static Map<String, List<RadioSelectItem>> radioSelectItemMap = new HashMap<>();

    private int qualiType;// 资质类型（0：车辆资质；1：运输保险；2：人员资质；3：企业资质）
    /**
     * Only seeds the filter's start position; requests read the filter view instead.
     */
    private int qualiStatus;//状态（1：正常，2：将过期，3：已过期）
    private String carrierId;
    private String carrierName;
    private TextView qymcTv;

    /**
     * Stays -1 when the extra is missing, and getData then leaves the parameter out.
     */
    int menuType = -1;

    static {
        List<RadioSelectItem> radioFilter = new ArrayList<>();
        radioFilter.add(new RadioSelectItem(0, "正常", "0"));
        radioFilter.add(new RadioSelectItem(1, "将过期", "1"));
        radioFilter.add(new RadioSelectItem(2, "已过期", "2"));
        radioSelectItemMap.put("radioFilter", radioFilter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHandleSuccess(this);
        setContentView(R.layout.activity_early_warn_detail);
        // A missing qualiType falls back to 0 and a missing qualiStatus falls back to 1.
        qualiType = getIntent().getIntExtra("qualiType", 0);
        qualiStatus = getIntent().getIntExtra("qualiStatus", 1);
        carrierId = getIntent().getStringExtra("carrierId");
        carrierName = getIntent().getStringExtra("carrierName");
        menuType = getIntent().getIntExtra("menuType", -1);
        xRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);
        peopleList = new ArrayList<>();
        // The adapter gets qualiType once, so the kind shown stays fixed for this screen.
        mAdapter = new QualiInfoAdapter(this, peopleList, qualiType);
        setRecyclerAdapter(mAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        radioFilterView = (RadioSelectView2) findViewById(R.id.radioFilterView);
        // Status 1 to 3 becomes position 0 to 2; for example, qualiStatus 3 from the expired row
        // selects position 2.
        radioFilterView.init(this, radioSelectItemMap.get("radioFilter"), qualiStatus - 1);
        qymcTv = (TextView) findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10037 must match the check in onActivityResult.
                startActivityForResult(new Intent(QualificationDetailActivity.this, SearchActivity.class)
                        .putExtra("searchType", 6).putExtra("addAll", true).putExtra("menuType", menuType), 10037);
            }
        });
        xRecyclerView.refresh();
    }

    @Override
    public void getData(int pageNumber) {
        // The response is parsed as RetData<Page<QualiInfo>> and delivered to handleSuccess,
        // registered in onCreate.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<QualiInfo>>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("carrierId", carrierId);
        params.put("qualiType", qualiType + "");//0：车辆资质；1：运输保险；2：人员资质；3：企业资质
        // Filter position 1 sends qualiStatus=2, so changing the filter changes the next request
        // even though the qualiStatus field stays as it was.
        params.put("qualiStatus", (radioFilterView.getPosition() + 1) + "");//状态（1：正常，2：将过期，3：已过期）
        params.put("pageNumber", String.valueOf(pageNumber));
        if (menuType >= 0) {
            params.put("menuType", menuType + "");//(0查自有  1查合作承运人 2查合作装货人)
        }
        String url;
        // Kinds 2 and 3 have their own endpoints, and 0, 1 and any other value use the vehicle
        // endpoint; for example, qualiType 1 posts to "vehicleWarnDetail".
        if (qualiType == 2) {
            url = "peopleWarnDetail";
        } else if (qualiType == 3) {
            url = "enterpriseWarnDetail";
        } else {
            url = "vehicleWarnDetail";
        }
        httpRequest.postAsyn(url, params);
    }

    @Override
    public void handleSuccess(String identify, Object result) {
        Page<QualiInfo> page = (Page<QualiInfo>) result;
        // A null page still ends the loading state through requestComplete, without adding any
        // rows.
        if (page == null) {
            requestComplete();
            return;
        }
        addData(page.getList());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a searchType 6 result from the 10037 picker changes the carrier; it updates the
        // label and reloads the list for the new carrierId.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 5) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
            } else if (searchType == 6) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                carrierName = searchBean.getAgencyName();
                carrierId = "" + searchBean.getId();
                qymcTv.setText(carrierName);
                xRecyclerView.refresh();
            }
        }
    }

    /**
     * Public hook that reloads the list the same way a carrier change does.
     */
    public void refreshData() {
        xRecyclerView.refresh();
    }
}
