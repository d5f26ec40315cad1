/*
 * Shows a paged, searchable list of vehicles for one carrier and hands the row the user picks back
 * to the launching screen. onCreate takes the carrier from the logged-in user and the product ids
 * and flags from the launching intent, wires the list, search button, toggle and carrier picker,
 * then requests the first page. Every reload path (search, toggle, pull-to-refresh, carrier
 * change, load-more) sets the shared page counter and calls getVehicle. The asynchronous reply
 * reaches handleSuccess, which replaces or appends rows and calls onLoad to settle the list's
 * loading state; selectedVehicleBack returns a chosen vehicle with result code 1005.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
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
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.VehicleModelBackAdapter;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.widgets.RadioButton;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchSelectVehicleBackActivity extends RequestActivity implements HandleSuccess, View.OnClickListener, XRecyclerView.LoadingListener{
    /**
     * Starts as the logged-in user's agency id and is replaced when a carrier is picked in the
     * search screen; every request sends it.
     */
    private String carrierId;
    private String carrierName;
    /**
     * Stays null when the intent extra is absent or empty, and is then sent as a null productIds
     * value.
     */
    private String productId;
    private ClearEditText.AfterTextChangedListener afterTextChangedListener;
    private TextView search;
    private ClearEditText clearEditText;
    private XRecyclerView mRecyclerView;
    private VehicleModelBackAdapter mAdapter;
    private ImageView closeIv;
    private Button confirmBtn;
    private TextView noData;
    private TextView qymcTv;
    private RadioButton selfRbt;
    /**
     * Mirrors selfRbt's checked state and is reported back to the caller in selectedVehicleBack.
     */
    private boolean isSelfVehicle=true;
    private List<VehicleModel> vehicleModelList;
    /**
     * One-based number of the page to request next; fresh loads reset it to 1 and onLoadMore
     * increments it, and handleSuccess reads it to choose between replacing and appending rows.
     */
    private int page=1;
    private boolean isSelectedVehicleLiabilityOk;
    private boolean isPuhuo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because Android refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        carrierId=App.instance.getUser_2().getAgencyId();
        carrierName=App.instance.getUser_2().getAgencyName();
        // Registers handleSuccess as the reply receiver before the first getVehicle call at the
        // end of setup.
        setHandleSuccess(this);
        setContentView(R.layout.activity_select_vehicle_back);
        if(!MyStringUtil.isEmpty(getIntent().getStringExtra("productId"))){
            productId=getIntent().getStringExtra("productId");
            // Drops one leading comma, so ",12,34" becomes "12,34".
            if(productId.startsWith(",")){
                productId=productId.substring(1);
            }
        }
        isPuhuo=getIntent().getBooleanExtra("isPuhuo",false);
        isSelectedVehicleLiabilityOk=getIntent().getBooleanExtra("isSelectedVehicleLiabilityOk",false);
        selfRbt=(RadioButton)findViewById(R.id.selfRbt);
        mRecyclerView=(XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText=(ClearEditText)findViewById(R.id.searchEdt);
        closeIv=(ImageView) findViewById(R.id.closeIv);
        noData=(TextView)findViewById(R.id.noData);
        search=(TextView) findViewById(R.id.search);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        vehicleModelList=new ArrayList<VehicleModel>();
        // The adapter holds this same list instance; handleSuccess mutates it in place and
        // notifies, so the field must never be reassigned.
        mAdapter=new VehicleModelBackAdapter(this,vehicleModelList,isSelectedVehicleLiabilityOk);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
       // First load; page is still 1, so handleSuccess will replace rather than append.
       getVehicle();
        afterTextChangedListener= new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String s) {
            }
        };
        clearEditText.setAfterTextChangedListener(afterTextChangedListener);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching restarts at page 1; getVehicle reads the keywords from the edit box
                // itself.
                page=1;
                getVehicle();
            }
        });
        //自有，外部的切换
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isSelfVehicle=b;
                if(isSelfVehicle){
                    page=1;
                    // Clears the rows at once so results from the previous mode are not shown
                    // while the new request is pending.
                    vehicleModelList.clear();
                    mAdapter.notifyDataSetChanged();
                    getVehicle();

                }else{
                    page=1;
                    vehicleModelList.clear();
                    mAdapter.notifyDataSetChanged();
                    getVehicle();

                }
            }
        });
        qymcTv= (TextView) findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The carrier picker's answer comes back in onActivityResult under request code
                // 10037.
                startActivityForResult(new Intent(DispatchSelectVehicleBackActivity.this, SearchActivity.class).putExtra("searchType", 6).putExtra("addAll", true), 10037);
            }
        });
    }

    /**
     * Builds the request from the current search text, productId, carrierId and page, with 20 rows
     * per page and isVehicle always "false", then posts it asynchronously as "getVehicle"; the
     * TypeReference makes the reply decode as RetData<Page<VehicleModel>>, whose page reaches
     * handleSuccess.
     */
    public void getVehicle() {
        HttpRequest hr = new HttpRequest(DispatchSelectVehicleBackActivity.this, new TypeReference<RetData<Page<VehicleModel>>>() {
        }, false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("keywords", clearEditText.getText().toString());
        params.put("productIds", productId);
        params.put("isVehicle", "false");
        params.put("carrierId", carrierId);
        params.put("pageSize","20");
        params.put("pageNumber", String.valueOf(page));

        hr.postAsyn("getVehicle", params);
    }
    /**
     * Stops both the refresh and load-more spinners, then allows further paging only when the list
     * holds at least 9 rows: 5 rows switch it off, 20 rows keep it on.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if(vehicleModelList.size()<9){
            mRecyclerView.setLoadingMoreEnabled(false);
        }else{
            mRecyclerView.setLoadingMoreEnabled(true);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pull-to-refresh reloads page 1 with the current keywords and carrier.
     */
    @Override
    public void onRefresh() {
        if (isSelfVehicle) {
            page = 1;
            getVehicle();
        } else {
            page = 1;
            getVehicle();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a carrier-picker reply that carries the search screen's result code is acted on.
        if(requestCode==10037&&resultCode==Constant.SEARCH_ACTIVITY_RESULT){
            int type = data.getIntExtra("searchType", -1);
            if(type==5){
                SearchBean result = (SearchBean)data.getSerializableExtra("result");
            }else if(type==6){//承运商
                SearchBean result = (SearchBean)data.getSerializableExtra("result");
                carrierName=result.getAgencyName();
                // The numeric id is turned into a string for the request; the list then reloads
                // from page 1 for the new carrier.
                carrierId=result.getId()+"";
                qymcTv.setText(carrierName);
                page=1;
                getVehicle();
            }
        }
    }
    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so the reply carries the next page and is
        // appended.
        page++;
        getVehicle();

    }

    /**
     * Returns the vehicle, the position the caller passed in (or -1 if none), and the toggle state
     * under result code 1005, then closes.
     */
    public void selectedVehicleBack(VehicleModel vehicleModel){
        Bundle bundle=new Bundle();
        bundle.putSerializable("selectedVehicleBack", vehicleModel);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfVehicle);
        setResult(1005,new Intent().putExtras(bundle));
        finish();
    }
    @Override
    public void handleSuccess(String method, Object object) {
        // This local page shadows the field; this.page below is the request counter.
        Page page=(Page)object;
        // Only a first-page reply replaces the rows. For example, page 1 with 20 rows gives a list
        // of 20, and page 2 with 20 more grows it to 40.
        if(this.page==1) {
            vehicleModelList.clear();
        }
        vehicleModelList.addAll(page.getList());
        mAdapter.notifyDataSetChanged();
        onLoad();
        // An empty page switches paging off even when onLoad just switched it on. For example,
        // with 40 rows and an empty page 3, onLoad enables paging because 40 is at least 9, and
        // this line then disables it.
        if(page.getList().isEmpty()){
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
