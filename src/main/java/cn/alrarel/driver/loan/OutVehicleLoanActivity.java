/*
 * Shows a paged list of out-vehicle loan records for one dispatch, filtered by audit status and
 * payment status, with a way to delete a record and to open the screen for adding one.
 * Pull-to-refresh and load-more from the XRecyclerView call `onRefresh` and `onLoadMore`. These
 * set `page` and call `getData`, which posts `debitListOfOutCar` asynchronously. Results come back
 * through `handleSuccess`, which fills the `list` shared with the adapter, and then `onLoad`
 * finishes the loading state. Tapping a filter tag, a successful delete and `onResume` all start a
 * fresh refresh from page 1.
 */
package cn.alrarel.driver.loan;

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
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.driver.adapter.CarLoanAdapter;
import cn.alrarel.driver.bean.CarLoanBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutVehicleLoanActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {
    @BindView(R.id.type_fl)
    FlowLayout type_fl;
    @BindView(R.id.type2_fl)
    FlowLayout type2_fl;

    /**
     * Not bound through ButterKnife; it is looked up in `onCreate` and must exist before the first
     * `refresh()` call.
     */
    XRecyclerView mRecyclerView;
    CarLoanAdapter adapter;
    /**
     * Read from the launching intent. `dispatchId` and `loanPeopleId` are forwarded to the add
     * screen, and `dispatchCode` is sent as a list filter only when it is non-empty.
     */
    String dispatchId, dispatchCode, loanPeopleId;

    /**
     * Tag models for the two filter rows. A tag's index in the list is the number its view carries
     * as a tag, and exactly one entry is kept checked after each tap.
     */
    List<SpecValueBean> typeList = new ArrayList<>();
    List<SpecValueBean> type2List = new ArrayList<>();
    // -1 means the filter is not sent
    int auditingStatus = -1, makeMoneyStatus = -1;
    /**
     * Shared by reference with the adapter and changed in place, so it must not be reassigned or
     * the adapter would keep showing the old list.
     */
    private List<CarLoanBean> list = new ArrayList<CarLoanBean>();

    /**
     * 1-based page number. It is set by `onRefresh` and `onLoadMore`, then overwritten with the
     * server's page number when a page arrives.
     */
    private int page = 1;
    /**
     * Passed to the list request. It is true for the first load, after a filter tap and after a
     * delete, and cleared once a list response arrives, so plain pull or load-more requests pass
     * false.
     */
    private boolean hasProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_activity_car_loan);
        // Binding has to happen before `initFlowView`, which uses `type_fl` and `type2_fl`.
        ButterKnife.bind(this);
        setHandleSuccess(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("出车借支");
        dispatchId = getIntent().getStringExtra("dispatchId");
        dispatchCode = getIntent().getStringExtra("dispatchCode");
        loanPeopleId = getIntent().getStringExtra("loanPeopleId");
        // `initData` must run before `initFlowView`, because the flow views draw those lists. The
        // recycler gets its listener and adapter before `refresh()`, which starts the pull-refresh
        // path and so calls `onRefresh`.
        initData();
        initFlowView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        adapter = new CarLoanAdapter(list, this, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
    }

    public void initData() {
        typeList.add(new SpecValueBean("全部", true));
        typeList.add(new SpecValueBean("驳回", false));
        typeList.add(new SpecValueBean("待运营审核", false));
        typeList.add(new SpecValueBean("待财务审核", false));
        typeList.add(new SpecValueBean("审核通过", false));

        type2List.add(new SpecValueBean("全部", true));
        type2List.add(new SpecValueBean("未打款", false));
        type2List.add(new SpecValueBean("已打款", false));
    }

    public void initFlowView() {
        type_fl.setSpecListData(typeList);
        type_fl.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String data) {
                // The tapped view's tag is read as its index in `typeList`. Index 0 (全部, all)
                // gives -1, so `getData` leaves the filter out; the tag with index 2 gives
                // auditingStatus 1.
                int type = Integer.parseInt(view.getTag().toString());
                auditingStatus = type - 1;
                for (int i = 0; i < typeList.size(); i++) {
                    if (type == i) {
                        typeList.get(i).setCheck(true);
                    } else {
                        typeList.get(i).setCheck(false);
                    }
                }
                hasProgress = true;
                // Clears the existing tags and redraws them from `typeList`, so the new checked
                // state shows.
                type_fl.cleanTag();
                type_fl.setSpecListData(typeList);
                // Starts over from page 1 through `onRefresh`, with the progress indicator because
                // `hasProgress` was set just above.
                mRecyclerView.refresh();
            }
        });
        type2_fl.setSpecListData(type2List);
        type2_fl.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String data) {
                int type = Integer.parseInt(view.getTag().toString());
                // Same mapping for payment status: index 0 gives -1 (no filter), 1 gives 0 and 2
                // gives 1.
                makeMoneyStatus = type - 1;
                for (int i = 0; i < type2List.size(); i++) {
                    if (type == i) {
                        type2List.get(i).setCheck(true);
                    } else {
                        type2List.get(i).setCheck(false);
                    }
                }
                hasProgress = true;
                type2_fl.cleanTag();
                type2_fl.setSpecListData(type2List);
                mRecyclerView.refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the front, for example after the add screen
        // closes. Because `onResume` also follows `onCreate`, the first display runs this as well.
        mRecyclerView.refresh();
    }

    @Override
    public void handleSuccess(String path, Object obj) {
        // `path` names the request that succeeded and matches the name given to `postAsyn`.
        switch (path) {
            case "debitListOfOutCar":
                hasProgress = false;
                // Only a page-1 response clears the list, so a refresh replaces the records and
                // load-more appends to them.
                if (page == 1)
                    list.clear();
                // This local `page` hides the int field, which is why the field is written as
                // `this.page`. A null page or null record list leaves both the field and the list
                // unchanged.
                Page<CarLoanBean> page = (Page<CarLoanBean>) obj;
                if (page != null && page.getList() != null) {
                    this.page = page.getPageNumber();
                    list.addAll(page.getList());
                }
                // Checks the total held after the merge, so a short load-more page does not raise
                // the toast.
                if (list.size() == 0)
                    UIHelper.toastMessage(this, "未查询到数据");
                onLoad();
                break;
            case "debitDelete":
                // A null message does nothing. A non-null one reloads from page 1 with the
                // progress indicator, so the deleted record disappears.
                String msg1 = (String) obj;
                if (msg1 != null) {
                    hasProgress = true;
                    UIHelper.toastMessage(this, "删除成功");
                    mRecyclerView.refresh();
                }
                break;
        }
    }

    /**
     * 删除
     */
    public void delete(String str) {
        // Posts the record id to `debitDelete`, passing true where `getData` passes `hasProgress`;
        // the result arrives in `handleSuccess` under that path.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", str);
        new HttpRequest(this, new TypeReference<RetData<String>>() {
        }, true).postAsyn("debitDelete", params);
    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // Only `dispatchId` and `loanPeopleId` are forwarded; `dispatchCode` is not.
                Bundle bundle = new Bundle();
                bundle.putString("dispatchId", dispatchId);
                bundle.putString("loanPeopleId", loanPeopleId);
                UIHelper.startActivity(this, AddOutVehicleLoanActivity.class, bundle);
                break;
        }
    }

    private void getData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNumber", page + "");
        // The page size of 8 must match the 8 used in `onLoad`, or load-more would be switched off
        // too early or left on.
        params.put("pageSize", "8");
        if (MyStringUtil.isNotEmpty(dispatchCode))
            params.put("dispatchCode", dispatchCode);
        // The value -1 stands for all, so the key is omitted rather than sent.
        if (auditingStatus >= 0)
            params.put("auditingStatus", auditingStatus + "");
        if (makeMoneyStatus >= 0)
            params.put("makeMoneyStatus", makeMoneyStatus + "");

        new HttpRequest(this, new TypeReference<RetData<Page<CarLoanBean>>>() {
        }, hasProgress).postAsyn("debitListOfOutCar", params);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // `page` is raised before the request and then replaced by the page number the server
        // reports.
        page++;
        getData();
    }

    /**
     * For example, on page 2 with 13 records held, 13 < 16, so load-more is turned off. With 16
     * records held it stays on; if page 3 then comes back empty, 16 < 24 turns it off.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Compares all loaded items with 8 per page loaded so far, so a short or empty last page
        // turns load-more off.
        if (list.size() < page * 8)
            mRecyclerView.setLoadingMoreEnabled(false);
        else
            mRecyclerView.setLoadingMoreEnabled(true);
        // Must follow every change to `list`, because the adapter reads that same list.
        adapter.notifyDataSetChanged();
    }
}
