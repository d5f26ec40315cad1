/*
 * Shows a paged, pull-to-refresh list of vehicle loan records, filtered by two tag rows: audit
 * status and payment status. A tag click stores the chosen filter and calls refresh, which runs
 * onRefresh and resets to page one. onLoadMore moves to the next page. Both go through getData,
 * which posts debitListOfOutCar. handleSuccess takes the reply, replaces the rows on page one or
 * appends them otherwise, and onLoad then stops the loading indicators and decides whether more
 * pages may load. dakuan posts a payment confirmation, and when it succeeds the list reloads.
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
import cn.alrarel.carrier.adapter.CarLoanAdapter;
import cn.alrarel.carrier.bean.CarLoanBean;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出车借款页面借款列表页面
 */
public class OutVehicleLoanActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {
    XRecyclerView mRecyclerView;
    CarLoanAdapter adapter;

    @BindView(R.id.type_fl)
    FlowLayout type_fl;

    @BindView(R.id.type2_fl)
    FlowLayout type2_fl;

    /**
     * Tag models for the two filter rows. A clicked tag's position minus one becomes the status
     * code, so position 0 (全部) gives -1, meaning no filter.
     */
    List<SpecValueBean> typeList = new ArrayList<SpecValueBean>();
    List<SpecValueBean> type2List = new ArrayList<SpecValueBean>();
    /**
     * 状态 -1：全部；0：驳回；1：待运营审核；2：待财务审核；3：审核通过
     */
    int auditingStatus = -1;
    /**
     * 打款状态 0：未打款；1：已打款；-1:全部
     */
    int makeMoneyStatus = -1;

    /**
     * Rows shared with the adapter. They are cleared only when a page-one reply arrives, so
     * load-more pages pile up behind it.
     */
    private List<CarLoanBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as pageNumber. onRefresh resets it and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Passed to HttpRequest as its progress flag. It is set true before user-triggered reloads and
     * false once a list reply arrives, so later plain pulls rely on the list's own indicator.
     */
    private boolean hasProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_loan);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        TextView tv = findViewById(R.id.headerTitle);
        tv.setText("我审批的");
        // initData must run before initFlowView, because initFlowView renders these lists into the
        // two flow layouts.
        initData();
        initFlowView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        adapter = new CarLoanAdapter(list, this, this);
        mRecyclerView.setAdapter(adapter);
        // refresh starts the first load through onRefresh.
        mRecyclerView.refresh();
    }


    public void initData(){
        typeList.add(new SpecValueBean("全部", true));
        typeList.add(new SpecValueBean("驳回", false));
        typeList.add(new SpecValueBean("待运营审核", false));
        typeList.add(new SpecValueBean("待财务审核", false));
        typeList.add(new SpecValueBean("审核通过", false));
        type2List.add(new SpecValueBean("全部", true));
        type2List.add(new SpecValueBean("未打款", false));
        type2List.add(new SpecValueBean("已打款", false));
    }

    public void initFlowView(){
        type_fl.setSpecListData(typeList);
        type_fl.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View tagView, String text) {
                // The tag view's tag holds its position in typeList. Subtracting one gives the
                // auditingStatus code, for example position 2 (待运营审核) becomes 1 and position 0
                // becomes -1.
                int tag = Integer.parseInt(tagView.getTag().toString());
                hasProgress = true;
                auditingStatus = tag-1;
                for(int i =0;i<typeList.size();i++){
                    if(tag ==i){
                        typeList.get(i).setCheck(true);
                    }else{
                        typeList.get(i).setCheck(false);
                    }
                }
                // Rebuilds the tags so the new checked state is drawn.
                type_fl.cleanTag();
                type_fl.setSpecListData(typeList);
                mRecyclerView.refresh();
            }
        });

        type2_fl.setSpecListData(type2List);
        type2_fl.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View tagView, String text) {
                int tag = Integer.parseInt(tagView.getTag().toString());
                // Same offset for payment status: position 1 (未打款) becomes 0 and position 0 (全部)
                // becomes -1.
                makeMoneyStatus = tag-1;
                for(int i =0;i<type2List.size();i++){
                    if(tag ==i){
                        type2List.get(i).setCheck(true);
                    }else{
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
        // Reloads page one each time the activity comes back to the foreground. On first start
        // this runs right after the refresh in onCreate.
        mRecyclerView.refresh();
    }

    @Override
    public void handleSuccess(String api, Object content) {
        switch (api) {
            case "debitListOfOutCar":
                hasProgress = false;
                if (page == 1) {
                    list.clear();
                }
                Page<CarLoanBean> pages = (Page<CarLoanBean>) content;
                if (pages != null && pages.getList() != null) {
                    list.addAll(pages.getList());
                }
                if (list.size() == 0) {
                    UIHelper.toastMessage(this, "未查询到数据");
                }
                onLoad();
                break;
            case "debitDakuan":
                // A non-null string reply counts as success. The list then reloads from page one
                // with the progress dialog shown.
                String str = (String) content;
                if (str!=null) {
                    hasProgress = true;
                    UIHelper.toastMessage( this, "确认打款成功");
                    mRecyclerView.refresh();
                }
                break;
        }
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
    private void getData() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("pageNumber",""+ page);
        // The page size of 8 must match the 8 used in onLoad, or load-more would switch off or on
        // at the wrong time.
        params.put("pageSize","8");
        // A negative status means no filter, so the parameter is left out of the request.
        if (auditingStatus>=0){
            params.put("auditingStatus",auditingStatus+"");
        }
        if (makeMoneyStatus>=0){
            params.put("makeMoneyStatus",makeMoneyStatus+"");
        }
        TypeReference<RetData<Page<CarLoanBean>>> typeReference = new TypeReference<RetData<Page<CarLoanBean>>>() {
        };
        HttpRequest request = new HttpRequest(this, typeReference, hasProgress);
        request.postAsyn("debitListOfOutCar", params);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        ++page;
        getData();
    }

    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Load-more stays enabled only while every page so far came back full (eight rows each).
        if (list.size() < page * 8) {
            // For example, after page 2 has returned 13 rows in total, 13 < 16, so load-more turns
            // off.
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter receives this activity in its constructor. The reply is handled in the
     * debitDakuan branch of handleSuccess.
     */
    public void dakuan(String id){
        Map<String,String> params = new HashMap<String,String>();
        params.put("id",id);
        TypeReference<RetData<String>> typeReference = new TypeReference<RetData<String>>() {
        };
        HttpRequest request = new HttpRequest(this, typeReference, true);
        request.postAsyn("debitDakuan", params);
    }
}
