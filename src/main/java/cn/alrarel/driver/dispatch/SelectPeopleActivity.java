/*
 * Shows a pageable, searchable list of people from the "getPeople" endpoint and returns the tapped
 * person to the caller as an activity result. onCreate reads the intent extras and wires the
 * search button, the internal/external radio button and the list's refresh and load-more
 * callbacks. Each of these resets or advances the shared page counter before calling getPeople.
 * handleSuccess receives every response, replacing the list when page is 1 and appending
 * otherwise. selectedPeople is called from outside with the chosen person and finishes with a
 * result code derived from peopleType.
 */
package cn.alrarel.driver.dispatch;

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
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.driver.adapter.DispatchPeopleAdapter;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.es.R;
import cn.alrarel.baselib.config.Constant;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPeopleActivity extends RequestActivity implements HandleSuccess, View
        .OnClickListener, XRecyclerView.LoadingListener {

    private TextView noData;
    private XRecyclerView mRecyclerView;
    private DispatchPeopleAdapter mAdapter;
    private int actype;
    private TextView search;
    private ClearEditText clearEditText;
    private ImageView closeIv;
    private List<People> peopleList;
    private RadioButton selfRbt;
    private RadioButton outRbt;
    /**
     * Read from the "peopleType" extra (default -1). Values 0 and 1 relabel the radio buttons, and
     * the value also picks the driver/guard filter in getPeople and the result code in
     * selectedPeople.
     */
    private int peopleType;
    private int enterType = 0;
    /**
     * Follows the checked state of selfRbt and is sent back to the caller under the key
     * "isSelfVehicle".
     */
    private boolean isSelfPeople = true;
    /**
     * Page number sent as pageNumber. It is reset to 1 before each fresh query and incremented by
     * onLoadMore, and handleSuccess treats 1 as "replace the list".
     */
    private int page = 1;
    boolean isJiaya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setHandleSuccess(this);
        setContentView(R.layout.activity_select_people);
        actype = getIntent().getIntExtra("actype", 1);
        peopleType = getIntent().getIntExtra("peopleType", -1);
        enterType = getIntent().getIntExtra("enterType", 0);
        isJiaya = getIntent().getBooleanExtra("isJiaya",false);

        selfRbt = (RadioButton) findViewById(R.id.selfRbt);
        outRbt = (RadioButton) findViewById(R.id.outRbt);

        // Any other peopleType keeps the layout's own radio labels.
        if (peopleType == 0) {
            selfRbt.setText("内部司机");
            outRbt.setText("外部司机");
        } else if (peopleType == 1) {
            selfRbt.setText("内部押运员");
            outRbt.setText("外部押运员");
        }
        noData = (TextView) findViewById(R.id.noData);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = (ClearEditText) findViewById(R.id.searchEdt);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectPeopleActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        peopleList = new ArrayList<>();
        search = (TextView) findViewById(R.id.search);
        // The adapter is given peopleList itself, so the screen is updated by the later
        // clear/addAll calls on that list followed by notifyDataSetChanged.
        mAdapter = new DispatchPeopleAdapter(SelectPeopleActivity.this, peopleList, enterType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);
        // The first load uses page 1 and whatever text the search box starts with.
        getPeople("1", clearEditText.getText().toString());
        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String inputStr) {

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Does not clear the list; the old rows stay visible until the response
                    // arrives and handleSuccess clears them because page is 1.
                    if(isSelfPeople){
                        page = 1;
                        getPeople("1", clearEditText.getText().toString());
                    }else{
                        page = 1;
                        getPeople("0", clearEditText.getText().toString());
                    }
                mAdapter.notifyDataSetChanged();
            }
        });

        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isSelfPeople = isChecked;
                    if (isSelfPeople) {
                        page = 1;
                        // Clearing before the request empties the screen at once, so rows of the
                        // other group are not shown while the new page loads.
                        peopleList.clear();
                        getPeople("1", clearEditText.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        page = 1;
                        peopleList.clear();
                        getPeople("0", clearEditText.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }

            }
        });

    }

    public void getPeople(String isSelf, String keywords) {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<People>>>
                () {
        }, false);
        // Filter flags by peopleType: 0 or 2 asks for drivers only, 1 or 3 for guards only. Any
        // other value leaves both null, and they are put into the map as null.
        String isDriver = null;
        String isGuard = null;
        if (peopleType == 0 || peopleType == 2) {
            isDriver = "1";
            isGuard = "0";
        } else if (peopleType == 1 || peopleType == 3) {
            isDriver = "0";
            isGuard = "1";
        }
        // isJiaya overrides the peopleType choice and sets both flags to "1".
        if (isJiaya) {//押运员
            isGuard = "1";
            isDriver = "1";
        }

        Map<String, String> map = new HashMap<>();
        map.put("isDriver", isDriver);//是否为司机1~是0~否
        map.put("keywords", keywords);// 关键词
        map.put("isGuard", isGuard);//是否为押运员…
        // Page size is fixed at 20, and pageNumber comes from the shared page field, so callers
        // must set page before calling.
        map.put("pageSize", "20");
        map.put("pageNumber", String.valueOf(page));
        httpRequest.postAsyn("getPeople", map);


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Ends the refresh and load-more animations after a response. Both branches enable load-more,
     * so it stays on unless handleSuccess turns it off afterwards.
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

    /**
     * Result code by peopleType: 0 gives 1002, 1 gives 1003, 2 gives 1004, 3 gives 10004, and
     * anything else 0. The intent's "position" extra (-1 if absent) is echoed back so the caller
     * can tell which slot was being filled.
     */
    public void selectedPeople(People people) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedPeople", people);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfPeople);
        int code=0;
        if(peopleType==0){
            code=1002;
        }else if(peopleType==1){
            code=1003;
        } else if(peopleType==2){
            code=1004;
        }
        else if(peopleType==3){
            code=10004;
        }
        setResult(code, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from request 10037 with SEARCH_ACTIVITY_RESULT is handled. searchType 6
        // reloads from page 1 using the search box text, not the returned SearchBean.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);

            if (searchType == 5) {
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
            } else if (searchType == 6) {//开始搜索
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                if (isSelfPeople) {
                    page = 1;
                    getPeople("1", clearEditText.getText().toString());
                } else {
                    page = 1;
                    getPeople("0", clearEditText.getText().toString());
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (isSelfPeople) {
            page = 1;
            getPeople("1", clearEditText.getText().toString());
        } else {
            page = 1;
            getPeople("0", clearEditText.getText().toString());
        }
    }

    @Override
    public void onLoadMore() {
        if (isSelfPeople) {
            // Incremented before the request and not rolled back here or in handleSuccess when the
            // response is empty.
            page += 1;
            getPeople("1", clearEditText.getText().toString());
        } else {
            page += 1;
            getPeople("0", clearEditText.getText().toString());
        }
    }

    @Override
    public void handleSuccess(String tag, Object data) {
        // The page field, not anything in the response, decides whether this response replaces or
        // extends the list.
        Page<People> page1 = (Page<People>) data;
        if (page == 1) {
            peopleList.clear();
        }
        List<People> list = page1.getList();
        peopleList.addAll(list);
        mAdapter.notifyDataSetChanged(); 
        onLoad();
        // Must follow onLoad, which re-enables load-more. An empty page, e.g. page 4 returning no
        // rows, leaves load-more off until the next response that has rows re-enables it via
        // onLoad.
        if (list.isEmpty()) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
