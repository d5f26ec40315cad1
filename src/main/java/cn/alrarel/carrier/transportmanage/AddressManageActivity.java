/*
 * Lists the shipping or receiving addresses for an optional shipper, filters them locally as the
 * user types, and opens the add-address screen. onCreate reads the type and agencyId extras, sets
 * up the pull-to-refresh list and calls refresh. That triggers onRefresh, and getData sends the
 * request. handleSuccess stores the full reply in data and copies it into list, which the adapter
 * displays. The search box filters data into list without a new request, and onResume refreshes
 * again so addresses added elsewhere show up on return.
 */
package cn.alrarel.carrier.transportmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.AddressManageAdapter;
import cn.alrarel.carrier.bean.AddressBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageActivity extends RequestActivity implements XRecyclerView.LoadingListener,HandleSuccess {

    @BindView(R.id.search)
    TextView search;
    XRecyclerView mRecyclerView;
    AddressManageAdapter adapter;
    /**
     * Full, unfiltered reply from the last request. It stays null until handleSuccess runs, and
     * while it is null typing in the search box has no effect.
     */
    List<AddressBean> data;
    /**
     * Rows the adapter shows. Every adapter receives this same list object, so it is cleared and
     * refilled rather than replaced.
     */
    List<AddressBean> list = new ArrayList<>();
    @BindView(R.id.searchEdt)
    ClearEditText searchEdt;
    /**
     * 0 requests shipping addresses and any other value requests receiving addresses. It also
     * decides which type the add screen receives.
     */
    public int type=0;
    /**
     * Optional shipper id. When present it is sent as shipperId and passed on to the add screen.
     */
    public String agencyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        type=getIntent().getIntExtra("type",0);
        agencyId=getIntent().getStringExtra("agencyId");
        search.setText("新增");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView=findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used, because one request returns the whole set.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);
        adapter = new AddressManageAdapter(list, this,"");
        mRecyclerView.setAdapter(adapter);
        // Triggers onRefresh, which sends the first request.
        mRecyclerView.refresh();
        searchEdt.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String text) {
                if (data!=null){
                    if (MyStringUtil.isNotEmpty(text)){
                        List<AddressBean> list2 = new ArrayList<>();
                        for (int i=0;i<data.size();i++){
                            // Rows with an id match the text against alias, address or area, with
                            // null fields treated as empty. Rows without an id match only on
                            // agency name. For example, text "A" keeps a row whose area contains
                            // "A" even when its alias and address do not.
                            if (MyStringUtil.isNotEmpty(data.get(i).getId())){
                                if(MyStringUtil.isEmptyToStr(data.get(i).getAddressAlias()).
                                        contains(text)||MyStringUtil.isEmptyToStr(data.get(i).getAddress()).contains(text)||
                                        MyStringUtil.isEmptyToStr(data.get(i).getArea()).contains(text)){
                                    list2.add(data.get(i));
                                }
                            }else {
                                if (MyStringUtil.isEmptyToStr(data.get(i).getAgencyName()).contains(text)){
                                    list2.add(data.get(i));
                                }
                            }
                        }
                        list.clear();
                        list.addAll(list2);
                    }else {
                        list.clear();
                        list.addAll(data);
                    }
                    // A new adapter is built on every edit and given the typed text. An empty text
                    // restores all of data.
                    adapter = new AddressManageAdapter(list, AddressManageActivity.this,text);
                    mRecyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void handleSuccess(String which, Object result) {
        // The which tag is not checked, so any successful reply is treated as the address list.
        data=(List<AddressBean>) result;
        if (data!=null&&data.size()>=1) {
            // Resetting the filter box keeps the shown rows in line with the unfiltered copy made
            // just below.
            searchEdt.setText("");
            list.clear();
            list.addAll(data);
            onLoad();
        } else {
            // On a null or empty result the previous rows are removed.
            list.clear();
            Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
            onLoad();
        }
    }

    private void getData(){
        // The type reference tells the request to parse the reply as a RetData wrapper around a
        // list of AddressBean.
        HttpRequest httpRequest = new HttpRequest(this,new TypeReference<RetData<List<AddressBean>>>(){},false);
        Map<String, String> mParams = new HashMap<>();
        if (MyStringUtil.isNotEmpty(agencyId)){
            mParams.put("shipperId",agencyId);
        }
        // Type 0 asks for shipping addresses and anything else asks for receiving addresses, with
        // the same parameters in both cases.
        if (type==0){
            httpRequest.postAsyn("getAllShippingAddress",mParams);
        }else {
            httpRequest.postAsyn("getAllReceiving",mParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first show right after onCreate. On
        // start, refresh is therefore called from both places.
        mRecyclerView.refresh();
    }

    @OnClick({R.id.closeIv, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                finish();
                break;
            case R.id.search:
                Bundle bundle = new Bundle();
                // The add screen gets 0 for shipping and 2 for any other type, so type 1 becomes
                // 2.
                bundle.putInt("type",type==0?0:2);
                bundle.putString("agencyId",agencyId);
                UIHelper.startActivity(this,AddAddressActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        // Loading more is turned off at setup, so this only ends the loading state.
        onLoad();
    }

    private void onLoad(){
        // Both indicators are stopped, whichever of refresh or load-more started the load.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        //判断是否还能加载更多
        if(list.size() < 9 ){
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        // Needed because list is changed in place, and the adapter holds that same list.
        adapter.notifyDataSetChanged();
    }
}
