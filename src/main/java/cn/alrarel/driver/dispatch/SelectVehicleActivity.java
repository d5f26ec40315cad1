/*
 * Shows a pageable, searchable list of vehicles from the "getVehicle" endpoint, limited to the
 * product ids passed in. It returns either the chosen vehicle or just the product ids to the
 * caller. onCreate reads the intent extras and wires the search button, the self/other radio
 * button and the list callbacks, all of which set the shared page counter and call getVehicle.
 * handleSuccess merges each response into vehicleModelList, adds an "all" entry on an unfiltered
 * first page, and rewrites each vehicle's conflict text before the adapter redraws.
 * selectedVehicle returns result 1006, while the close button and back key return 1007 with only
 * the product ids.
 */
package cn.alrarel.driver.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import cn.alrarel.driver.adapter.VehicleModelAdapter2;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVehicleActivity extends RequestActivity implements HandleSuccess, View.OnClickListener, XRecyclerView.LoadingListener {
    private TextView noData;
    private XRecyclerView mRecyclerView;
    private VehicleModelAdapter2 mAdapter;
    private int actype;
    private TextView search;
    private ClearEditText clearEditText;
    private ImageView closeIv;
    private List<VehicleModel> vehicleModelList;
    private ClearEditText.AfterTextChangedListener afterTextChangedListener;
    private RadioButton selfRbt;

    private int enterType;
    /**
     * Passed to the adapter. It also decides in handleSuccess whether tractor vehicles have
     * liability-insurance items removed from their conflict text.
     */
    private boolean isSelectedBackVehicleLiabilityOk;

    /**
     * Shared by the close listener and selectedVehicle; only selectedVehicle sends it as the
     * result extras.
     */
    Bundle bundle = new Bundle();

    private boolean isSelfVehicle = true;

    private int page = 1;

    /**
     * Defaults to true when the extra is absent, and is sent to the server as the string "true" or
     * "false".
     */
    private boolean isValidateQuali=true;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_vehicle2);
        setHandleSuccess(this);
        // A leading comma is stripped, so ",12,15" becomes "12,15". If the extra is empty,
        // productId stays null and is sent that way.
        if(!MyStringUtil.isEmpty(getIntent().getStringExtra("productId"))){
            productId=getIntent().getStringExtra("productId");
            if(productId.startsWith(",")){
                productId=productId.substring(1);
            }
        }
        isSelectedBackVehicleLiabilityOk = getIntent().getBooleanExtra("isSelectedBackVehicleLiabilityOk", false);
        isValidateQuali = getIntent().getBooleanExtra("isValidateQuali",true);
        actype = getIntent().getIntExtra("actype", 1);
        enterType = getIntent().getIntExtra("enterType", 0);
        selfRbt = (RadioButton) findViewById(R.id.selfRbt);

        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = (ClearEditText) findViewById(R.id.searchEdt);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        noData = (TextView) findViewById(R.id.noData);
        search = (TextView) findViewById(R.id.search);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("productIds",productId);
                // Closing returns 1007 with just the product ids, the same result the back key
                // gives.
                setResult(1007, new Intent().putExtra("productIds",productId));
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectVehicleActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        vehicleModelList = new ArrayList<VehicleModel>();
        mAdapter = new VehicleModelAdapter2(SelectVehicleActivity.this, vehicleModelList, enterType, isSelectedBackVehicleLiabilityOk);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
        // Loads page 1 of the self group with the initial search text.
        getVehicle("1", "0", clearEditText.getText().toString());
        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String inputStr) {

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelfVehicle){
                    page=1;
                    getVehicle("1","0",clearEditText.getText().toString());
                }else{
                    page=1;
                    getVehicle("0","0",clearEditText.getText().toString());
                }
                // Unlike the radio listener, this keeps the old rows until handleSuccess clears
                // them for page 1.
                mAdapter.notifyDataSetChanged();
            }
        });
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelfVehicle=isChecked;
                if(isSelfVehicle){
                    page=1;
                    // Clearing first empties the screen immediately, so rows from the other group
                    // don't linger while the request runs.
                    vehicleModelList.clear();
                    getVehicle("1","0",clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                }else{
                    page=1;
                    vehicleModelList.clear();
                    getVehicle("0","0",clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    public void getVehicle(String isSelf, String vehicleType, String keywords){
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<VehicleModel>>>() {}, false);
        Map<String, String> map = new HashMap<>();
        map.put("productIds",productId);
        map.put("keywords", keywords);//关键词
        // Every call in this class passes "0", so isVehicle is always sent as "true" from here.
        if ("0".equals(vehicleType)) {
            map.put("isVehicle", "true");
        } else {
            map.put("isVehicle", "false");
        }
        map.put("pageSize", "20");//每页记录数
        map.put("pageNumber", String.valueOf(page));//当前页数
        map.put("isValidateQuali",String.valueOf(isValidateQuali));
        httpRequest.postAsyn("getVehicle", map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10037 with SEARCH_ACTIVITY_RESULT is handled. searchType 6 reloads page 1
        // from the search box text rather than the returned SearchBean.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);

            if (searchType == 5) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
            } else if (searchType == 6) {//开始搜索
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if(isSelfVehicle){
                    page=1;
                    getVehicle("1","0",clearEditText.getText().toString());
                }else{
                    page=1;
                    getVehicle("0","0",clearEditText.getText().toString());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Ends both loading animations. Fewer than 9 rows held disables load-more, so a first page of
     * 5 vehicles shows no load-more footer; 9 or more enables it.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (vehicleModelList.size() < 9) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }


    @Override
    public void onRefresh() {
        if(isSelfVehicle){
            page=1;
            getVehicle("1","0",clearEditText.getText().toString());
        }else{
            page=1;
            getVehicle("0","0",clearEditText.getText().toString());
        }
    }

    @Override
    public void onLoadMore() {
        if(isSelfVehicle){
            // Advanced before the request. handleSuccess steps it back if that page comes back
            // null or empty, so the next load-more asks for the same page again.
            page+=1;
            getVehicle("1","0",clearEditText.getText().toString());
        }else{
            page+=1;
            getVehicle("0","0",clearEditText.getText().toString());
        }
    }


    /**
     * Echoes the intent's "position" extra (-1 if absent) and the current productIds, so the
     * caller can place the vehicle and keep its product selection.
     */
    public void selectedVehicle(VehicleModel selectedVehicle) {
        bundle.putSerializable("selectedVehicle", selectedVehicle);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfVehicle);
        bundle.putString("productIds",productId);
        setResult(1006, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1007, new Intent().putExtra("productIds",productId));
            finish();
            // super.onKeyDown is not called for the back key, so the 1007 result set here is what
            // the caller receives.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleSuccess(String tag, Object data) {
        Page<VehicleModel> vehicleModelPage = (Page<VehicleModel>) data;
        // A null page keeps the current list. The counter is stepped back so a later load-more
        // retries the same page, but it never goes below 1.
        if (vehicleModelPage == null) {
            if (page > 1) {
                page--;
            }
            onLoad();
            return;
        }
        List<VehicleModel> list = vehicleModelPage.getList();
        if (page == 1) {
            vehicleModelList.clear();
            // On an unfiltered first page for actype 1 (search text blank or containing "全"), a
            // synthetic entry with id 0 and license "全部" is put at the front of the received list.
            // That entry also counts toward onLoad's size check.
            if (actype == 1 && (clearEditText.getText().toString() == null || clearEditText.getText().toString().trim().length() == 0 || clearEditText.getText().toString().contains("全"))) {
                VehicleModel vm = new VehicleModel();
                vm.setId(0);
                vm.setLicense("全部");
                list.add(0, vm);
            }
        } else {
            // An empty later page moves page back, and load-more is turned off after onLoad
            // below.
            if (list.size() == 0) {
                page--;
            }
        }
        for (VehicleModel vehicleModel : list) {
            // CONFLICT is a comma-separated list. Any item mentioning "承运人责任险" marks the vehicle's
            // liability as not OK and is left out of actionArrList.
            String CONFLICT = vehicleModel.getCONFLICT();
            if (MyStringUtil.isNotEmpty(CONFLICT)) {
                String[] actionArr = CONFLICT.split(",");
                List<String> actionArrList = new ArrayList<>();
                for (String s : actionArr) {
                    if (s.contains("承运人责任险")) {
                        vehicleModel.setLiabilityOk(false);
                    } else {
                        actionArrList.add(s);
                    }
                }
                String vehicleTypeName = vehicleModel.getVehicleTypeName();
                // Only tractor vehicles, and only when isSelectedBackVehicleLiabilityOk is set,
                // get CONFLICT rewritten without those items, so "a,承运人责任险,b" becomes "a,b". Other
                // vehicles keep the full text but still have liability set false.
                if (vehicleTypeName != null && vehicleTypeName.contains("牵引车")) {
                    if (isSelectedBackVehicleLiabilityOk) {
                        String collect = Stream.of(actionArrList).collect(Collectors.joining(","));
                        vehicleModel.setCONFLICT(collect);
                    }
                }
            }
        }
        vehicleModelList.addAll(list);
        mAdapter.notifyDataSetChanged();
        onLoad();
        // Must come after onLoad, which may have just re-enabled load-more when 9 or more rows are
        // held.
        if (list.size() == 0) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
