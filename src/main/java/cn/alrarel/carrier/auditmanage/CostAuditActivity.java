/*
 * Lists cost bills awaiting audit in a pull-to-refresh list, filtered by a row of status tabs. A
 * tab click or each onResume calls refresh on the list, which runs onRefresh. onRefresh and
 * onLoadMore set page and call getData, which posts the tmsCostBillList request with the current
 * status. The answer arrives in handleSuccess, which fills list and calls onLoad to stop the
 * spinners, decide whether load-more stays on and redraw the adapter. The page and status fields
 * carry the state between these calls.
 */
package cn.alrarel.carrier.auditmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.CostCheckAdapter;
import cn.alrarel.carrier.bean.CostBillBean;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费用审核列表
 */
public class CostAuditActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.head_tab)
    TabLayout head_tab;

    /**
     * Looked up in onCreate instead of bound, so the tab listener and onResume depend on onCreate
     * having assigned it first.
     */
    XRecyclerView mRecyclerView;
    CostCheckAdapter adapter;

    List<TabBean> itemList = new ArrayList<>();
    /**
     * Handed to the adapter in onCreate and only ever cleared or appended to in place, followed by
     * notifyDataSetChanged in onLoad.
     */
    List<CostBillBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Starts at -999, the id of the first tab, so the first load asks for every status.
     */
    int status = -999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_cost_check);
        ButterKnife.bind(this);
        // Fills itemList, which must happen before head_tab.addView receives it.
        setData();
        setHandleSuccess(this);

        headerTitle.setText("费用单审核");
        head_tab.addView(itemList, 12, -1, -1, -1);
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean click) {
                // The tab id becomes the filter, and refresh reloads from page 1 through
                // onRefresh.
                status = click.getId();
                mRecyclerView.refresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);

        adapter = new CostCheckAdapter(list, this);
        mRecyclerView.setAdapter(adapter);
    }


    void setData() {
        itemList.add(new TabBean("全部", null, -999, true, false));
        itemList.add(new TabBean("待运营审核", null, 0, false, false));
        itemList.add(new TabBean("待财务审核", null, 1, false, false));
        // The cashier tab is added only when agency settings exist and their cashier-audit flag is
        // 1; null settings just leave it out.
        if (EsApp.agencySetting != null && EsApp.agencySetting.getIsCashierAudit() == 1) {
            itemList.add(new TabBean("待出纳审核", null, 5, false, false));
        }
        itemList.add(new TabBean("已通过", null, 2, false, false));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns, which also gives the first load after
        // onCreate.
        mRecyclerView.refresh();
    }

    @Override
    public void handleSuccess(String key, Object result) {
        switch (key) {
            case "tmsCostBillList":
                if (page == 1) {
                    list.clear();
                }

                Page datas = (Page<CostBillBean>) result;
                // A null page or null row list adds nothing, so on page 1 the rows stay cleared.
                if (datas != null)
                    if (datas.getList() != null)
                        list.addAll(datas.getList());

                if (list.size() == 0)
                    UIHelper.toastMessage(this, "未查询到数据");

                onLoad();
                break;
        }
    }


    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("pageNumber", page + "");
        map.put("pageSize", "8");
        map.put("status", status + "");
        // Status 0 and the all value -999 both give the adapter 5, while 1, 2 and 5 pass through;
        // so the all tab sends -999 to the server but sets adapter status 5.
        adapter.setStatus(status > 0 ? status : 5);
        new HttpRequest(this, new TypeReference<RetData<Page<CostBillBean>>>() {

        }).postAsyn("tmsCostBillList", map);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request, so handleSuccess appends instead of clearing.
        page++;
        getData();
    }

    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // 8 must match pageSize in getData; the check compares all rows held with page full
        // pages.
        if (list.size() < page * 8) { // 8为请求的page_size
            // For example page 2 holding 13 rows: 13 < 16, so load-more turns off; with 16 rows it
            // turns on.
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

}
