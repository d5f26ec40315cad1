/*
 * Shows a paged, searchable list of people, drivers or escorts depending on the peopleType extra,
 * and returns the one chosen to the caller. onCreate reads the launching extras, picks the carrier
 * shown at the top, wires the views and requests page one. Every later reload goes through
 * getPeople: the search button, the internal/external toggle, a carrier change, pull-to-refresh
 * and load-more. Replies arrive in handleSuccess, which reads the shared page field to decide
 * whether to replace or append rows in peopleList, the list the adapter displays. selectedPeople
 * ends the screen with a result code chosen by peopleType.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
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
import cn.alrarel.carrier.adapter.DispatchPeopleAdapter;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.carrier.fragment.ShipperOrderFragment;
import cn.alrarel.carrier.widgets.RadioButton;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchSelectPeopleActivity extends RequestActivity implements HandleSuccess, View.OnClickListener,
        XRecyclerView.LoadingListener {
    private XRecyclerView mRecyclerView;
    private DispatchPeopleAdapter mAdapter;
    private List<People> peopleList;
    private int enterType = 0;
    private RadioButton selfRbt, outRbt;
    private TextView search, noData,qymcTv;
    /**
     * True while the internal tab is checked. It makes reloads pass "1" instead of "0" to
     * getPeople and is returned to the caller as isSelfVehicle.
     */
    private boolean isSelfPeople = true;
    private ClearEditText clearEditText;
    private ImageView closeIv;
    /**
     * One-based page number sent with every request. Each reload resets it to 1, onLoadMore
     * increments it, and handleSuccess reads it to decide whether to clear the list first.
     */
    private int page = 1;
    private boolean isPuhuo;
    private int actype;
    /**
     * From the peopleType extra, default -1. It sets the tab labels, the isDriver/isGuard request
     * flags and the result code in selectedPeople.
     */
    private int peopleType;
    private String carrierId;
    private String carrierName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call must stay above
        // it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers this activity so that successful HTTP replies are delivered to handleSuccess.
        setHandleSuccess(this);
        setContentView(R.layout.activity_select_people);


        actype = getIntent().getIntExtra("actype", 1);

        peopleType = getIntent().getIntExtra("peopleType", -1);
        enterType = getIntent().getIntExtra("enterType",0);

        isPuhuo = getIntent().getBooleanExtra("isPuhuo",false);

        // A carrier already held in ShipperOrderFragment takes precedence; otherwise the logged-in
        // user's own agency name and id are used and shown in qymcTv.
        if (MyStringUtil.isNotEmpty(ShipperOrderFragment.carrierId)){
            carrierId=ShipperOrderFragment.carrierId;
            carrierName=ShipperOrderFragment.carrierName;
        }else {
            carrierId =App.instance.getUser_2().getAgencyId();
            carrierName = App.instance.getUser_2().getAgencyName();
        }



        selfRbt = findViewById(R.id.selfRbt);
        outRbt = findViewById(R.id.outRbt);
        // peopleType 0 gets driver labels and 1 or 3 get escort labels; any other value keeps the
        // layout's text.
        if(peopleType == 0){
            selfRbt.setText("内部司机");
            outRbt.setText("外部司机");
        }else if(peopleType == 1 || peopleType == 3){
            selfRbt.setText("内部押运员");
            outRbt.setText("外部押运员");
        }
        noData = findViewById(R.id.noData);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        clearEditText = findViewById(R.id.searchEdt);
        closeIv = findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        peopleList = new ArrayList<>();
        search = findViewById(R.id.search);

        mAdapter = new DispatchPeopleAdapter(this, peopleList,enterType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(noData);

        // First load: page is still 1 and the list is empty, so the reply simply fills it.
        getPeople("1",clearEditText.getText().toString()); // 1->内部人员

        clearEditText.setAfterTextChangedListener(new ClearEditText.AfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String keyword) {
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 搜索时 全部重新搜索
                if (isSelfPeople) {
                    page = 1;
                    getPeople("1",clearEditText.getText().toString());
                } else {
                    page = 1;
                    getPeople("0",clearEditText.getText().toString());
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Switching tabs empties the list at once, so rows of the other group are not shown while
        // the new page-one request is pending.
        selfRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton button, boolean status) {
                isSelfPeople = status;
                if (isSelfPeople) {
                    page = 1;
                    peopleList.clear();
                    getPeople("1",clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                } else {
                    page = 1;
                    peopleList.clear();
                    getPeople("0",clearEditText.getText().toString());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        qymcTv = findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        qymcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 企业查询 */
                startActivityForResult(new Intent(DispatchSelectPeopleActivity.this , SearchActivity.class).putExtra("searchType",
                        6).putExtra("addAll" , true) , 10037);
            }
        });

    }

    /**
     * 获取人员
     */
    public void getPeople( String applyStatus,String trueName) {

        // The TypeReference makes HttpRequest parse the reply as a RetData wrapping a page of
        // People.
        HttpRequest request = new HttpRequest(this,
                new TypeReference<RetData<Page<People>>>() {
                }, false);

        boolean isDriver = false;
        boolean isGuard = false;
        // peopleType 0, 2 or 3 sets isDriver and 1 sets isGuard; any other value, such as the
        // default -1, sends both as false.
        if(peopleType == 2 || peopleType ==3 || peopleType==0){
            isDriver = true;
        }else if(peopleType ==1){
            isGuard = true;
        }
        Map<String , String> params = new HashMap<>();
        params.put("isDriver",isDriver+"");
        params.put("isGuard",isGuard+"");
        params.put("keywords",trueName); //姓名
        // pageNumber is read from the shared field, so callers set page before calling; page size
        // is fixed at 20.
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize" , "20");

        // Asynchronous: nothing changes here, and the list is updated later in handleSuccess.
        request.postAsyn("getPeople", params);
    }

    /**
     * Stops whichever indicator started the request, refresh or load-more; runs after every
     * successful reply.
     */
    private void onLoad() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if(peopleList.size()<9){
            mRecyclerView.setLoadingMoreEnabled(true);
        }else{
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    @Override public void onClick(View v) {
    }

    /**
     * 点击确认 返回所选人员
     */
    public void selectedPeople(People selectedPeople){
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedPeople", selectedPeople);
        // The position extra is echoed back unchanged, or -1 when the caller sent none.
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        bundle.putBoolean("isSelfVehicle", isSelfPeople); // 是否是系统内人员

        // peopleType 0 gives 1002, 1 gives 1003, 2 gives 1004 and 3 gives 1007; any other value
        // leaves result code 0.
        int resultCode = 0;
        if(peopleType == 0){
            resultCode = 1002;
        }else if(peopleType == 1){
            resultCode = 1003;
        }else if(peopleType == 2){
            resultCode = 1004;
        }else if(peopleType == 3){
            resultCode = 1007;
        }

        setResult(resultCode,new Intent().putExtras(bundle));
        finish();
    }


    // 返回指令
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        // 10037 is the request code qymcTv uses to open SearchActivity. Only a searchType 6 reply
        // updates the carrier name and id, then reloads page one of the current tab.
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

                    if (isSelfPeople) {
                        page = 1;
                        getPeople("1",clearEditText.getText().toString());
                    } else {
                        page = 1;
                        getPeople("0",clearEditText.getText().toString());
                    }

                }

            }
        }
    }

    @Override
    public void onRefresh(){
        // Pull-to-refresh restarts at page 1, so handleSuccess replaces the list rather than
        // appending.
        if (isSelfPeople) {
            page = 1;
            getPeople("1",clearEditText.getText().toString());
        } else {
            page = 1;
            getPeople("0",clearEditText.getText().toString());
        }
    }

    @Override
    public void onLoadMore(){

        // page is incremented before the request. For example, after pages 1 and 2 are shown this
        // asks for page 3, and handleSuccess appends it.
        if (isSelfPeople) {
            page++;
            getPeople("1",clearEditText.getText().toString());
        } else {
            page++;
            getPeople("0",clearEditText.getText().toString());
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(String what, Object obj) {
        Page<People> retData =  (Page<People>)obj;
        // Only page 1 clears the old rows. A null reply adds nothing but still ends the indicators
        // through onLoad.
        if(page == 1){
            peopleList.clear();
        }

        if(retData !=null){
            peopleList.addAll(retData.getList());
        }
        mAdapter.notifyDataSetChanged();

        onLoad();

    }
}
