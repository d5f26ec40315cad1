/*
 * Lets the user pick one person of a carrier from a searchable, paged list split into internal and
 * outsourced people, and returns that person to the calling activity. Intent extras supply the
 * carrier id, peopleType and enterType; peopleType sets the radio labels, the driver or guard
 * request flags and the result code. Search, radio toggling, refresh and load-more all reset or
 * advance the shared page counter and then call getPeople with the current category and search
 * text. handleSuccess clears the list only for page 1 and appends otherwise. selectedPeople packs
 * the chosen person into the result and finishes the activity.
 */
package cn.alrarel.performancelib.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.DispatchPeopleAdapter;
import cn.alrarel.carrier.bean.People;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPeopleActivity extends RequestActivity implements HandleSuccess, View.OnClickListener, XRecyclerView.LoadingListener {

    private ClearEditText clearEditText;
    private TextView search;
    private RadioButton selfRbt, outRbt;
    private DispatchPeopleAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Shared with the adapter by reference and only mutated in place.
     */
    private List<People> peopleList;// 数据内容集合

    private String carrierName, carrierId;// 承运商名字，ID
    private ImageView closeIv;// 退出按钮
    /**
     * Holds -1 when the caller passes no extra; in that case the radio labels keep their layout
     * text, getPeople requests drivers and selectedPeople returns code 0.
     */
    private int peopleType;//人员类型：0 司机，1 押运员，2 全部
    private int actype;
    private TextView noData;
    /**
     * Passed through to the adapter and not read here otherwise.
     */
    private int enterType = 0;
    /**
     * Also returned to the caller as "isSelfVehicle".
     */
    private boolean isSelfPeople = true; //  true:获取部内司机  false： 获取外部司机
    private int page=1;//页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setHandleSuccess(this);
        setContentView(R.layout.activity_select_people);

        // Sent to the server as "agentId" to limit people to this carrier.
        carrierId = getIntent().getStringExtra("carrierId");
        actype = getIntent().getIntExtra("actype", 1);
        peopleType = getIntent().getIntExtra("peopleType", -1);
        enterType = getIntent().getIntExtra("enterType", 0);
        selfRbt = findViewById(R.id.selfRbt);
        outRbt = findViewById(R.id.outRbt);

        if (peopleType == 0) { //司机
            selfRbt.setText("内部司机");
            outRbt.setText("外包司机");
        } else if (peopleType == 1) { //押运员
            selfRbt.setText("内部押运员");
            outRbt.setText("外包押运员");
        }

        noData = (TextView) findViewById(R.id.noData);

        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);

        clearEditText = (ClearEditText) findViewById(R.id.searchEdt);//搜索框


        closeIv = (ImageView) findViewById(R.id.closeIv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);
        // Load-more starts enabled; handleSuccess turns it off after an empty page.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);

        peopleList = new ArrayList<>();
        search = (TextView) findViewById(R.id.search);
        mAdapter = new DispatchPeopleAdapter(this, peopleList, enterType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
        // The first load uses whatever text the search box holds at that moment.
        getPeople(true, clearEditText.getText().toString());//初始化数据
        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String text) {
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelfPeople) {
                    // Page 1 makes handleSuccess replace the list with the search results.
                    page=1;
                    getPeople(true, clearEditText.getText().toString());
                } else {
                    page=1;
                    getPeople(false, clearEditText.getText().toString());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isSelfPeople follows selfRbt's checked state, so unchecking it switches to
                // outsourced people.
                isSelfPeople = b;
                if (isSelfPeople) {
                    page=1;
                    // Clearing at once empties the old category's rows before the new response
                    // arrives.
                    peopleList.clear();
                    getPeople(true, clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                } else {
                    page=1;
                    peopleList.clear();
                    getPeople(false, clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * isSelfPeople   true:获取部内司机  false： 获取外部司机
     *
     * @param isSelfPeople
     * @param search
     */
    public void getPeople(boolean isSelfPeople, String search) {
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<People>>>() {
        }, false);
        boolean isDriver = false;
        boolean isGuard = false;
        // Any peopleType except 1, including 2 and the default -1, is sent as isDriver=true and
        // isGuard=false; only 1 sends isGuard=true.
        if (peopleType != 1) { //司机
            isDriver = true;
        } else { //押运员
            isGuard = true;

        }
        Map<String, String> map = new HashMap<>();
        map.put("agentId", carrierId);
        map.put("isDriver", isDriver + "");
        map.put("isSelfPeople", isSelfPeople + "");
        map.put("keywords", search);
        map.put("isGuard", isGuard + "");
        map.put("pageNumber",String.valueOf(page));
        // Pages hold 20 people.
        map.put("pageSize","20");
        request.postAsyn("getPeople", map);
    }
    /**
     * Stops both indicators and re-enables load-more, which undoes any earlier disable by
     * handleSuccess.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (peopleList.size() < 9) {
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);

        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns the person with the caller's "position" extra echoed back (-1 if absent). The result
     * code follows peopleType: 0 gives 1002, 1 gives 1003, 2 gives 1004 and anything else gives 0.
     */
    public void selectedPeople(People p) {
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putSerializable("selectedPeople", p);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfPeople);
        int code = 0;
        if (peopleType == 0) {
            code = 1002;
        } else if (peopleType == 1) {
            code = 1003;
        } else if (peopleType == 2) {
            code = 1004;
        }
        setResult(code, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                switch (resultCode) {
                    case 10004:
                        if (data.getStringExtra("carrierName") != null && data.getStringExtra("carrierId") != null) {
                            if (isSelfPeople) {
                                page=1;
                                getPeople(true, clearEditText.getText().toString());
                            } else {
                                page=1;
                                getPeople(false, clearEditText.getText().toString());
                            }
                        }
                        break;

                }
        }
    }

    @Override
    public void onRefresh() {
        if (isSelfPeople) {
            page=1;
            getPeople(true, clearEditText.getText().toString());
        } else {
            page=1;
            getPeople(false, clearEditText.getText().toString());
        }
    }

    @Override
    public void onLoadMore() {
        if(isSelfPeople){
            // Advanced before the request so the next page is appended.
            page++;
            getPeople(true, clearEditText.getText().toString());
        }else{
            page++;
            getPeople(false, clearEditText.getText().toString());
        }
    }

    @Override
    public void handleSuccess(String requestId, Object responseObject) {
        // The local name shadows the field, so the page number is read as this.page below.
        Page<People> page = (Page<People>) responseObject;
        if(this.page==1){
            peopleList.clear();
        }

        peopleList.addAll(page.getList());
        mAdapter.notifyDataSetChanged();
        onLoad();
        // Runs after onLoad, so an empty page leaves load-more off. For example, if page 3 returns
        // no rows the list is unchanged and load-more stays off until a later response re-enables
        // it through onLoad.
        if(page.getList().isEmpty()){
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
