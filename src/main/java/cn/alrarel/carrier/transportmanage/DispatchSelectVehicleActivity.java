/*
 * Shows a paged, searchable list of vehicles for the given product ids, lets the user check
 * entries in the adapter, and returns the checked ones to the caller. onCreate reads the extras,
 * trims productId, wires the views and triggers the first load through the recycler's refresh.
 * Search, the tab toggle, a carrier change, refresh and load-more each reset or advance the shared
 * page field and then call getVehicle. handleSuccess replaces or appends rows in vehicleModelList
 * and decides whether more pages may be loaded. The confirm button and choice both return code
 * 1001 with the checked items, while Back returns 1007 with only productId.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.VehicleModelAdapter;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.fragment.ShipperOrderFragment;
import cn.alrarel.carrier.widgets.RadioButton;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchSelectVehicleActivity extends RequestActivity implements HandleSuccess, View.OnClickListener,
        XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private VehicleModelAdapter mAdapter;
    private List<VehicleModel> vehicleModelList;
    private RadioButton selfRbt;
    private TextView search, noData,qymcTv;
    /**
     * From the launching extra, default false; handed to the adapter together with type.
     */
    private boolean isSelectedBackVehicleLiabilityOk;
    private boolean isSelfVehicle = true;
    private ClearEditText clearEditText;
    private ImageView closeIv;
    /**
     * One-based page sent with each request. Reloads reset it to 1 and onLoadMore increments it;
     * handleSuccess clears the list only when it is 1.
     */
    private int page = 1;
    private ClearEditText.AfterTextChangedListener afterTextChangedListener;
    /**
     * From the type extra, default 0. The value 1 hides the confirm button, and it is also passed
     * to the adapter.
     */
    int type = 0;
    private String productId;
    private Button confirmBtn;
    private boolean isVehicle=true;
    private boolean isPuhuo;
    private String carrierId;//承运企业id
    private String carrierName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_vehicle);
        setHandleSuccess(this);

        // A carrier already held in ShipperOrderFragment takes precedence; otherwise the logged-in
        // user's agency is shown in qymcTv.
        if (MyStringUtil.isNotEmpty(ShipperOrderFragment.carrierId)){
            carrierId=ShipperOrderFragment.carrierId;
            carrierName=ShipperOrderFragment.carrierName;
        }else {
            carrierId =App.instance.getUser_2().getAgencyId();
            carrierName = App.instance.getUser_2().getAgencyName();
        }


        productId = getIntent().getStringExtra("productId");
        isSelectedBackVehicleLiabilityOk = getIntent().getBooleanExtra("isSelectedBackVehicleLiabilityOk", false);
        isVehicle=getIntent().getBooleanExtra("isVehicle",true);
        type =getIntent().getIntExtra("type",0);
        isPuhuo=getIntent().getBooleanExtra("isPuhuo",false);
        // A leading comma is dropped, so ",12,15" becomes "12,15" before it is sent as productIds
        // and returned to the caller.
        if (productId.startsWith(",")) {
            productId = productId.substring(1);
        }
        selfRbt = (RadioButton) findViewById(R.id.selfRbt);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = (ClearEditText) findViewById(R.id.searchEdt);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        noData = (TextView)findViewById(R.id.noData);
        search = (TextView) findViewById(R.id.search);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The loading listener has to be set before refresh() below, which starts the first load
        // through onRefresh.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        vehicleModelList = new ArrayList<>();
        // The adapter shares this list object, so rows change by clearing or filling
        // vehicleModelList and then calling notifyDataSetChanged.
        mAdapter = new VehicleModelAdapter(vehicleModelList,type,isSelectedBackVehicleLiabilityOk);
        mAdapter.setActivity(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
        mRecyclerView.refresh();

        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The checked data is cast to Serializable to go into the Bundle; the result is
                // the same as choice().
                bundle.putSerializable("selectedList", (Serializable) mAdapter.getCheckedData());
                bundle.putBoolean("isSelfVehicle", isSelfVehicle);
                bundle.putString("productId", productId);
                setResult(1001, new Intent().putExtras(bundle));
                finish();
            }
        });

        if(type ==1){
            UIHelper.hideViews(confirmBtn);
        }

        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String keyword) {
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getVehicle();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Changing tab drops every checked vehicle and the shown rows, then loads page one again.
        // Both branches do the same work.
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean status) {
                isSelfVehicle = status;
                mAdapter.clearChecked();
                if (isSelfVehicle) {
                    page = 1;
                    vehicleModelList.clear();
                    getVehicle();
                } else {
                    page = 1;
                    vehicleModelList.clear();
                    getVehicle();
                }
            }
        });

        qymcTv = findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 企业查询 */
                startActivityForResult(new Intent(DispatchSelectVehicleActivity.this , SearchActivity.class).putExtra("searchType",
                        6).putExtra("addAll" , true) , 10037);
            }
        });

    }

    public void getVehicle(){
        HttpRequest request = new HttpRequest(this,
                new TypeReference<RetData<Page<VehicleModel>>>() {
                }, false);
        Map<String, String> params = new HashMap<>();
        // Each request carries the current page, the trimmed productId and the search box text,
        // with page size 20.
        params.put("pageNumber", ""+page);
        params.put("productIds", productId);
        params.put("keywords", clearEditText.getText().toString());
        params.put("isVehicle", Boolean.toString(true));
        params.put("pageSize", "20");

        request.postAsyn("getVehicle", params);
    }

    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Fewer than 9 rows in total turn load-more off. For example, a first page of 5 disables
        // it, while 20 keeps it on.
        if(vehicleModelList.size()<9){
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        else{
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }





    // 返回指令
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        // 10037 matches the request code qymcTv uses to open SearchActivity. A searchType 6 reply
        // replaces the carrier, empties the list and reloads page one.
        if (requestCode == 10037) {
            if (resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
                int searchType = data.getIntExtra("searchType" , -1);
                if (searchType == 5) {
                    SearchBean sb = (SearchBean) data.getSerializableExtra("result");

                } else if (searchType == 6) {
                    SearchBean sb = (SearchBean) data.getSerializableExtra("result");
                    carrierName =  sb.getAgencyName();
                    carrierId = sb.getId()+"";

                    qymcTv.setText(carrierName);

                    page = 1;
                    vehicleModelList.clear();
                    getVehicle();
                }
            }
        }
    }


    @Override
    public void onRefresh() {

        // Restarting at page 1 makes handleSuccess replace the rows.
        page = 1;
        getVehicle();
    }

    @Override
    public void onLoadMore() {

        // Advances before requesting, so the reply is appended after the rows already shown.
        page++;
        getVehicle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result 1007 carrying only productId, with no selection, and finishes here
        // instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1007, new Intent().putExtra("productId", productId));
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void handleSuccess(String what, Object obj) {
        Page<VehicleModel> retData =  (Page<VehicleModel>) obj;
        // A null reply leaves the list untouched. Otherwise page 1 replaces the rows and later
        // pages append.
        if(retData !=null){
            if(page == 1){
                vehicleModelList.clear();
            }
            vehicleModelList.addAll(retData.getList());
            mAdapter.notifyDataSetChanged();
        }

        onLoad();
        // An empty page marks the end, so load-more is switched off even if onLoad just enabled
        // it. For example, page 3 returning no rows after 40 are shown stops paging.
        if(retData != null && retData.getList().isEmpty()){
            mRecyclerView.setLoadingMoreEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Produces the same result as the confirm button: code 1001 with the checked vehicles, the tab
     * flag and productId.
     */
    public void choice() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedList", (Serializable) mAdapter.getCheckedData());
        bundle.putBoolean("isSelfVehicle", isSelfVehicle); // 是否是系统内车辆
        bundle.putString("productId", productId); //所选商品
        setResult(1001, new Intent().putExtras(bundle));
        finish();
    }

}
