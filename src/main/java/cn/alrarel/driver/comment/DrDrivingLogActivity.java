/*
 * Lists the driver's transport safety-check logs page by page, with pull-to-refresh and load-more,
 * optionally limited to the waybill id read from the intent. Each refresh sets page back to 1, and
 * getWorkLog posts the current page. The reply lands in handleSuccess, which fills the list shared
 * with the adapter and hands off to onLoad to stop the spinners. When no waybill id was passed,
 * the check templates are fetched too, and getCheckTemplate looks them up by source type.
 */
package cn.alrarel.driver.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.adapter.DrDrivingLogAdapter;
import cn.alrarel.driver.bean.DrDrivingLogBean;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.CheckTemplate;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 司机的运输安全检查日志（即运输计划和记录日志），界面的展示与承运的运输计划和记录日志的展示一致
 */
public class DrDrivingLogActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess{

    @BindView(R.id.headerTitle)
    TextView title;
    XRecyclerView mRecyclerView;
    /**
     * The same list instance is given to the adapter, so rows change by editing this list and then
     * notifying the adapter.
     */
    List<DrDrivingLogBean> list = new ArrayList<>();
    /**
     * One-based number of the page that the next getWorkLog call asks for.
     */
    private int page = 1;
    /**
     * The number of items in the most recent getWorkLog reply.
     */
    private int lastPageSize = 0;
    DrDrivingLogAdapter adapter;
    /**
     * Replaced only by a non-empty systemTempList reply; an empty or null reply keeps the previous
     * templates.
     */
    public List<CheckTemplate> checkTemplateList = new ArrayList<>();
    public String waybillId;

    @Override
    public void handleSuccess(String cmdId, Object retData) {
        switch (cmdId) {
            case "getWorkLog":
                Page<DrDrivingLogBean> pageData = (Page<DrDrivingLogBean>) retData;
                // A first-page reply replaces the rows and later pages append. For example, after
                // onLoadMore moves page to 2, eight new logs are added below the first eight.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(pageData.getList());
                lastPageSize = pageData.getList().size();
                adapter.notifyDataSetChanged();
                onLoad();
                break;
            case "systemTempList":
                List<CheckTemplate> checkTempList = (List<CheckTemplate>) retData;
                if (checkTempList != null && checkTempList.size() > 0) {
                    checkTemplateList = checkTempList;
                }
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dr_driving_log);
        ButterKnife.bind(this);
        this.setHandleSuccess(this);

        title.setText("运输安全检查管理");
        // The waybill id comes from the "owerId" extra and is null when that extra is absent.
        waybillId =  this.getIntent().getStringExtra("owerId");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more starts off, and onLoad turns it on once a page returns at least 8 items.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);
        adapter = new DrDrivingLogAdapter(list, this);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the logs from page 1 through
        // onRefresh.
        mRecyclerView.refresh();
        //运单id为空时，从服务器获取检查模板
        if (MyStringUtil.isEmpty(waybillId)) {
            getSystemTempList();
        }
    }

    //获取检查模板配置
    public CheckTemplate getCheckTemplate(int type) {
        // Scans in list order and returns the first template whose source equals type. It returns
        // null when none match or no templates were loaded.
        if (checkTemplateList != null && checkTemplateList.size() > 0) {
            for (int i = 0; i < checkTemplateList.size(); i++) {
                if (checkTemplateList.get(i).getSource() == type) {
                    return checkTemplateList.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the screen at once instead of waiting
        // for the reply.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getWorkLog();
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so getWorkLog sends the next page number, e.g. 2
        // after the first load.
        page++;
        getWorkLog();
    }

    // 获取日志
    public void getWorkLog() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<DrDrivingLogBean>>>() {
        });
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNumber", String.valueOf(page));
        // Without a waybill id the request carries only pageNumber.
        if (MyStringUtil.isNotEmpty(waybillId)) {
            paramMap.put("waybillId", waybillId);
        }
        httpRequest.postAsyn("getWorkLog", paramMap);
    }

    // 获取检查模板
    public void getSystemTempList() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<CheckTemplate>>>() {
        });
        httpRequest.postAsyn("systemTempList");
    }

    private void onLoad() {
        // Both indicators are stopped because this one path serves replies to refresh and to
        // load-more alike.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // This counts only the items of the last page. A full page of 8 keeps
        // load-more on, and a page of 7 or fewer turns it off.
        if (lastPageSize < 8) {      //如果每页设置8条，这里返回条数加载更多效果消失
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }
}
