/*
 * Lists invoices awaiting audit in a pull-to-refresh list filtered by audit-result tabs. Tab
 * clicks and each onResume call refresh, which runs onRefresh. onRefresh and onLoadMore set page
 * and call getData, which posts tmsListOfNvoice with the page and auditResult. handleSuccess fills
 * list, replacing it on page 1 and appending on later pages. Then onLoad stops the spinners, sets
 * whether load-more is on and redraws the adapter.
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
import cn.alrarel.carrier.adapter.InvoiceAdapter;
import cn.alrarel.carrier.bean.InvoiceBean;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票审核列表
 */
public class InvoiceActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.head_tab)
    TabLayout head_tab;

    XRecyclerView mRecyclerView;
    InvoiceAdapter adapter;

    List<TabBean> itemList = new ArrayList<>();
    List<InvoiceBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Starts at -999, the id of the first tab, so the first load covers every result.
     */
    int auditResult = -999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invoice);
        ButterKnife.bind(this);
        // Passes this activity as the HandleSuccess receiver, so responses arrive in
        // handleSuccess.
        setHandleSuccess(this);
        headerTitle.setText("发票审核");
        // Must fill itemList before head_tab.addView below receives it.
        setData();
        head_tab.addView(itemList, 12, -1, -1, -1);
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean click) {
                // The tab id becomes the auditResult filter, and refresh reloads from page 1
                // through onRefresh.
                auditResult = click.getId();
                mRecyclerView.refresh();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Stays off until onLoad sees a full page of 8 rows.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);

        adapter = new InvoiceAdapter(list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen returns, which also serves as the first load.
        mRecyclerView.refresh();
    }

    void setData() {
        // Tab ids -999, 0, 1 and 2 are the auditResult values sent with the request.
        itemList.add(new TabBean("全部", null, -999, true, false));
        itemList.add(new TabBean("待财务审核", null, 0, false, false));
        itemList.add(new TabBean("已通过", null, 1, false, false));
        itemList.add(new TabBean("已驳回", null, 2, false, false));
    }


    @Override
    public void handleSuccess(String key, Object result) {
        switch (key) {
            // Matches the key used by postAsyn in getData.
            case "tmsListOfNvoice":
                if (page == 1) {
                    list.clear();
                }

                Page datas = (Page<InvoiceBean>) result;
                // A null page or null row list adds nothing; on page 1 the rows stay cleared.
                if (datas != null)
                    if (datas.getList() != null)
                        list.addAll(datas.getList());

                // The toast depends on all held rows, so an empty later page shows nothing.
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
        // auditResult goes out as text, so the all tab sends -999.
        map.put("auditResult", auditResult + "");

        new HttpRequest(this, new TypeReference<RetData<Page<InvoiceBean>>>() {
        }).postAsyn("tmsListOfNvoice", map);
    }


    @OnClick({R.id.back})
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
        // page rises before the request, so handleSuccess appends instead of clearing.
        page++;
        getData();
    }

    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Compares all rows held with page full pages, so a short or empty last page turns
        // load-more off.
        if (list.size() < page * 8) { // 8为请求的page_size
            // For example page 3 holding 20 rows: 20 < 24, so load-more turns off; 24 rows would
            // keep it on.
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

}
