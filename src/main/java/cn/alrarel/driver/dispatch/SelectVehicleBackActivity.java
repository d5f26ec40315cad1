/*
 * Lets the user pick a vehicle from a paged, keyword-searchable list loaded through the
 * "getVehicle" request, and hands the pick back to the screen that opened it. onCreate reads
 * productId and two flags from the starting intent, wires the views and asks for page 1. Search,
 * the radio toggle and pull-to-refresh reset page to 1 and call getVehicle, while load-more raises
 * page first. Each response reaches handleSuccess, which replaces or extends vehicleModelList (the
 * list given to the adapter) and then updates the paging state. selectedVehicleBack puts the
 * chosen vehicle into a result and closes the screen.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.driver.adapter.VehicleModelBackAdapter;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVehicleBackActivity extends RequestActivity implements HandleSuccess,View.OnClickListener,XRecyclerView.LoadingListener {

    private ClearEditText.AfterTextChangedListener afterTextChangedListener;

    private RadioButton selfRbt;

    private XRecyclerView mRecyclerView;

    private ClearEditText clearEditText;

    private ImageView closeIv;

    private Button confirmBtn;

    private VehicleModelBackAdapter mAdapter;

    private List<VehicleModel> vehicleModelList;

    private boolean isSelfVehicle = true;

    private TextView noData,search;

    /**
     * Comma-separated product ids sent as "productIds". It stays null when the "productId" extra
     * is empty.
     */
    private String productId;

    /**
     * One-based page number for the next request. Page 1 means handleSuccess replaces the list
     * instead of appending to it.
     */
    private int page = 1;

    /**
     * Passed to the adapter. When true, handleSuccess also writes the filtered conflict text back
     * onto each vehicle.
     */
    private boolean isSelectedVehicleLiabilityOk;

    private boolean isValidateQuali = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setHandleSuccess(this);
        setContentView(R.layout.activity_select_vehicle_back);

        if(!MyStringUtil.isEmpty(getIntent().getStringExtra("productId"))){
            productId = getIntent().getStringExtra("productId");
            // Drops one leading comma, so ",12,34" becomes "12,34". A single comma in the middle
            // or at the end is left as it is.
            if(productId.startsWith(",")){
                productId=productId.substring(1);
            }
        }

        isSelectedVehicleLiabilityOk = getIntent().getBooleanExtra("isSelectedVehicleLiabilityOk",false);
        // Defaults to true when the caller sends nothing, and is forwarded as the
        // "isValidateQuali" request parameter.
        isValidateQuali = getIntent().getBooleanExtra("isValidateQuali", true);

        selfRbt = (RadioButton)findViewById(R.id.selfRbt);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = (ClearEditText)findViewById(R.id.searchEdt);
        closeIv = (ImageView)findViewById(R.id.closeIv);
        noData = (TextView)findViewById(R.id.noData);
        search = (TextView)findViewById(R.id.search);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);

        vehicleModelList = new ArrayList<>();
        // handleSuccess fills and clears this same vehicleModelList instance, then notifies the
        // adapter.
        mAdapter = new VehicleModelBackAdapter(this, vehicleModelList,isSelectedVehicleLiabilityOk);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);

        // The first load uses page 1 and whatever the search box holds, normally empty.
        getVehicle();

        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String editable) {
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 1 makes handleSuccess clear the old results, so a new keyword
                // does not append to the previous list.
                page = 1;
                getVehicle();
            }
        });

        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both states clear the list and reload page 1 with the same parameters.
                // isSelfVehicle is only recorded here and returned by selectedVehicleBack.
                isSelfVehicle = isChecked;
                if (isSelfVehicle ) {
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
    }

    /**
     * Sends one page request. The response comes back asynchronously to handleSuccess, which was
     * registered in onCreate. The page size of 20 is fixed and the keywords are read live from the
     * search box.
     */
    public void getVehicle() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<VehicleModel>>>(
        ) {
        }, false);
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("isVehicle", "false");
        reqParams.put("keywords", clearEditText.getText().toString());
        reqParams.put("productIds",productId);
        reqParams.put("pageNumber", page + "");
        reqParams.put("pageSize", "20");
        reqParams.put("isValidateQuali",String.valueOf(isValidateQuali));
        httpRequest.postAsyn("getVehicle", reqParams);
    }

    /**
     * Ends both the refresh and load-more indicators. Load-more stays on only when the list holds
     * at least 9 items: 5 items turns it off, 20 leaves it on.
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
    public void onRefresh() {
        if(isSelfVehicle ){
            page =1;
            getVehicle();
        }else {
            page =1;
            getVehicle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to request 10037 when it returns Constant.SEARCH_ACTIVITY_RESULT. Search
        // type 6 reloads from page 1 with the current keywords.
        if(requestCode== 10037 && Constant.SEARCH_ACTIVITY_RESULT == resultCode){
            int searchType = data.getIntExtra("searchType",-1);

            if(searchType==5) {
                SearchBean result = (SearchBean)data.getSerializableExtra("result");
            }else if(searchType==6){
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
                page = 1;
                getVehicle();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. If that page comes back empty, handleSuccess
        // lowers it again, so an empty page 3 leaves page at 2.
        page++;
        getVehicle();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Result code 1005 carries the vehicle, the caller's "position" extra (-1 if absent) and the
     * radio state.
     */
    public void selectedVehicleBack(VehicleModel selectedVehicleBack) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedVehicleBack", selectedVehicleBack);
        bundle.putInt("position",getIntent().getIntExtra("position",-1));
        bundle.putBoolean("isSelfVehicle",isSelfVehicle);
        setResult(1005, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void handleSuccess(String api, Object object) {
        Page<VehicleModel> vehicleModelPage = (Page<VehicleModel>) object;
        // A null page returns before onLoad, so the list and its indicators are left untouched.
        if (vehicleModelPage == null) {
            return;
        }
        List<VehicleModel> vehicleModels = vehicleModelPage.getList();
        if(page==1){
            vehicleModelList.clear();
        }else{
            if(vehicleModels.size()==0){
                page--;
            }
        }
        // Splits each CONFLICT string on commas. Any part containing "承运人责任险" marks the vehicle's
        // liability as not ok and is dropped. For "A,承运人责任险X,B" the vehicle is flagged, and when
        // isSelectedVehicleLiabilityOk is true its CONFLICT becomes "A,B".
        for(VehicleModel model : vehicleModels){
            String CONFLICT = model.getCONFLICT();
            if(MyStringUtil.isNotEmpty(CONFLICT)){
                String[] CONFLICT_strArr = CONFLICT.split(",");
                List<String> tmpCONFLICT_strArr = new ArrayList<>();
                for(String CONFLICT_str : CONFLICT_strArr){
                    if(CONFLICT_str.contains("承运人责任险")){
                        model.setLiabilityOk(false);
                    }else {
                        tmpCONFLICT_strArr.add(CONFLICT_str);
                    }
                }
                if(isSelectedVehicleLiabilityOk){
                    String s = Stream.of(tmpCONFLICT_strArr).collect(Collectors.joining(","));
                    model.setCONFLICT(s);
                }
            }
        }
        vehicleModelList.addAll(vehicleModels);
        mAdapter.notifyDataSetChanged();
        onLoad();
        // An empty response turns load-more off even if onLoad just enabled it because the list
        // already had 9 or more items.
        if(vehicleModels.size()==0){
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }

}
