/*
 * Lets the user pick a single vehicle from a paged, searchable list for a carrier and hands that
 * choice back to the caller. The carrier comes from ShipperOrderFragment's static fields when they
 * are set, otherwise from the logged-in user, and can be changed through the search screen;
 * product ids and display flags come from the launching intent. Every reload sets the shared page
 * counter and calls getVehicle, whose reply reaches handleSuccess; there, when actype is 1, a row
 * labelled "全部" may be put first. Picking returns result 1006 with the vehicle, while the close
 * button or Back returns 1007 with only the product ids.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import cn.alrarel.carrier.adapter.VehicleModelAdapter2;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.fragment.ShipperOrderFragment;
import cn.alrarel.carrier.widgets.RadioButton;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选车辆/挂车/单选
 */
public class DispatchSingleSelectVehicleActivity extends RequestActivity implements HandleSuccess, View.OnClickListener, XRecyclerView.LoadingListener{
    private String carrierId;
    private String carrierName;
    private String productId;
    private ClearEditText.AfterTextChangedListener afterTextChangedListener;
    private TextView search;
    /**
     * Shared result holder: selectedVehicle fills it as the result extras, and the close button
     * also writes productIds into it.
     */
    Bundle bundle=new Bundle();
    private ClearEditText clearEditText;
    private XRecyclerView mRecyclerView;
    private VehicleModelAdapter2 mAdapter;
    private ImageView closeIv;
    //此字段表示当前列表进入的类型，由上级界面传来
    private int enterType=1;
    private TextView noData;
    private TextView qymcTv;
    private RadioButton selfRbt;
    private boolean isSelfVehicle=true;
    private List<VehicleModel> vehicleModelList;
    private int page=1;
    /**
     * Only forwarded to the adapter.
     */
    private boolean isSelectedBackVehicleLiabilityOk;
    private boolean isPuhuo;
    /**
     * From the intent, defaulting to 1; handleSuccess adds the "全部" row only when it equals 1.
     */
    private int actype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_vehicle2);
        setHandleSuccess(this);
        // A carrier set in ShipperOrderFragment's static fields takes precedence over the user's
        // own agency.
        if (MyStringUtil.isNotEmpty(ShipperOrderFragment.carrierId)) {
            carrierId = ShipperOrderFragment.carrierId;
            carrierName = ShipperOrderFragment.carrierName;
        } else {
            carrierId = App.instance.getUser_2().getAgencyId();
            carrierName = App.instance.getUser_2().getAgencyName();
        }
        if (!MyStringUtil.isEmpty(getIntent().getStringExtra("productId"))) {
            productId = getIntent().getStringExtra("productId");
            // Drops one leading comma, so ",12,34" becomes "12,34"; with no extra, productId stays
            // null.
            if (productId.startsWith(",")) {
                productId = productId.substring(1);
            }
        }
        // Defaults to 0 when the extra is absent, which overrides the field's initial 1; it is
        // passed to the adapter.
        enterType=getIntent().getIntExtra("enterType",0);
        actype=getIntent().getIntExtra("actype",1);//1 可选全部车辆
        isPuhuo=getIntent().getBooleanExtra("isPuhuo", false);
        isSelectedBackVehicleLiabilityOk=getIntent().getBooleanExtra("isSelectedBackVehicleLiabilityOk",false);
        selfRbt = (RadioButton) findViewById(R.id.selfRbt);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = (ClearEditText) findViewById(R.id.searchEdt);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        noData = (TextView) findViewById(R.id.noData);
        search = (TextView) findViewById(R.id.search);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("productIds", productId);
                // Closing without a pick still returns result 1007 carrying the product ids.
                setResult(1007,new Intent().putExtra("productIds",productId));
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The listener is set before the refresh() call below, so that call can reach onRefresh
        // and load the first page.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        vehicleModelList = new ArrayList<VehicleModel>();
        // The adapter shares this list instance, so handleSuccess must mutate it rather than
        // replace it.
        mAdapter = new VehicleModelAdapter2(this, vehicleModelList, enterType,isSelectedBackVehicleLiabilityOk);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
        mRecyclerView.refresh();//初始化加载车辆
        afterTextChangedListener = new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String s) {
            }
        };
        clearEditText.setAfterTextChangedListener(afterTextChangedListener);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Searching restarts at page 1 using the text currently in the box.
                if (isSelfVehicle) {
                    page = 1;
                    getVehicle("1", "0", clearEditText.getText().toString());
                } else {
                    page = 1;
                    getVehicle("0", "0", clearEditText.getText().toString());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isSelfVehicle = b;
                if (isSelfVehicle) {
                    page = 1;
                    // Empties the list before the request so rows from the other mode disappear
                    // while the new page loads.
                    vehicleModelList.clear();
                    getVehicle("1", "0", clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();

                } else {
                    page = 1;
                    vehicleModelList.clear();
                    getVehicle("0", "0", clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        qymcTv = (TextView) findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DispatchSingleSelectVehicleActivity.this, SearchActivity.class).putExtra("searchType", 6).putExtra("addAll", true), 10037);
            }
        });
    }

    /**
     * Sends productId, keywords, carrierId, the page number and a page size of 20; vehicleFlag "0"
     * becomes isVehicle "true" and any other value becomes "false", and every call in this class
     * passes "0". The request posts asynchronously as "getVehicle" and its page reaches
     * handleSuccess.
     */
    public void getVehicle(String selfFlag, String vehicleFlag, String keywords) {
        HttpRequest hr = new HttpRequest(DispatchSingleSelectVehicleActivity.this, new TypeReference<RetData<Page<VehicleModel>>>() {
        }, false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("productIds", productId);
        params.put("keywords", keywords);
        if ("0".equals(vehicleFlag)) {//车辆
            params.put("isVehicle", "true");
        } else {//挂车
            params.put("isVehicle", "false");
        }
        params.put("carrierId", carrierId);
        params.put("pageSize", "20");
        params.put("pageNumber", String.valueOf(page));
        hr.postAsyn("getVehicle", params);
    }

    /**
     * Ends both spinners and keeps paging on only when at least 9 rows are listed, so 8 rows turn
     * it off and 20 keep it on.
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
    public void onClick(View v) {

    }

    /**
     * Handles pull-to-refresh and the initial refresh(), always from page 1.
     */
    @Override
    public void onRefresh() {
        if (isSelfVehicle) {
            page = 1;
            getVehicle("1", "0", clearEditText.getText().toString());
        } else {
            page = 1;
            getVehicle("0", "0", clearEditText.getText().toString());
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the counter first, so the reply is treated as a later page and appended.
        if (isSelfVehicle) {
            page++;
            getVehicle("1", "0", clearEditText.getText().toString());
        } else {
            page++;
            getVehicle("0", "0", clearEditText.getText().toString());
        }
    }
    /**
     * Adds the vehicle, the caller's position (-1 if none), the toggle state and productIds to the
     * shared bundle, returns it with result code 1006, then closes.
     */
    public void selectedVehicle(VehicleModel vehicleModel){
        bundle.putSerializable("selectedVehicle", vehicleModel);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfVehicle);
        bundle.putString("productIds",productId);
        setResult(1006,new Intent().putExtras(bundle));
        finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the carrier picker's reply with the search result code is handled; a carrier choice
        // switches the carrier and reloads from page 1.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int type = data.getIntExtra("searchType", -1);
            if (type == 5) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
            } else if (type == 6) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
                carrierName = result.getAgencyName();
                carrierId = result.getId() + "";
                qymcTv.setText(carrierName);
                if (isSelfVehicle) {
                    page = 1;
                    getVehicle("1", "0", clearEditText.getText().toString());
                } else {
                    page = 1;
                    getVehicle("0", "0", clearEditText.getText().toString());
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the close button and returns 1007 with the product ids; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1007,new Intent().putExtra("productIds",productId));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void handleSuccess(String method, Object object) {
        // This local page shadows the field; this.page is the request counter.
        Page page = (Page) object;
        if (this.page == 1) {
            vehicleModelList.clear();
            // The first-page row is added only when actype is 1 and the search text is blank or
            // contains "全". For example, an empty box adds it, but "京A" does not.
            if (actype == 1&&(clearEditText.getText().toString() == null || clearEditText.getText().toString().trim().length() == 0 || clearEditText.getText().toString().contains("全"))) {
                VehicleModel ve = new VehicleModel();
                ve.setId(0);
                ve.setLicense("全部");
                // Inserted at index 0 of the reply's list so it becomes the first row; later pages
                // skip this branch, so it appears once per first-page load.
                page.getList().add(0,ve);
            }
        }
        // Later pages land here without clearing, so their rows are appended to those already
        // shown.
        vehicleModelList.addAll(page.getList());
        mAdapter.notifyDataSetChanged();
        onLoad();
    }


}
