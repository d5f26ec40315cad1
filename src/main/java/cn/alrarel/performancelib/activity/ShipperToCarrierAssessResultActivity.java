/*
 * Shows a paged list of shipper-to-carrier assessment results fetched from the
 * "getShipperToCarrierAssessResultPage" API and filtered by month, carrier and, for user type "2",
 * shipper. onCreate binds the views, fills in the carrier for type "2" users and sends the first
 * request. Pull-to-refresh, load-more, the month picker and search results all go through getDate.
 * handleSuccess then replaces or extends resultList depending on page. resultList is shared by
 * reference with the adapter, and the change button rebuilds the adapter over it to switch between
 * a list and a two-column grid.
 */
package cn.alrarel.performancelib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.HonorAdapter;
import cn.alrarel.performancelib.adapter.ShipperToCarrierAssessResultAdapter;
import cn.alrarel.performancelib.bean.AssessResult;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipperToCarrierAssessResultActivity extends RequestActivity implements View.OnClickListener, XRecyclerView.LoadingListener, HandleSuccess {
    String dateStr = DateTimeUtil.formatCYmd();
    EditText editText;
    private ImageView change;
    private TextView noData;
    private TextView dateTv;
    private FrameLayout back;
    /**
     * Layout mode passed to the adapter: 1 is a single-column list and 2 is a two-column grid. It
     * is flipped in onClick.
     */
    private int type = 1;
    private XRecyclerView recyclerView;
    private ShipperToCarrierAssessResultAdapter assessResultAdapter;
    /**
     * Same list instance that the adapter reads. handleSuccess mutates it in place and then
     * notifies, so it must never be reassigned.
     */
    private List<AssessResult> resultList = new ArrayList<>();
    private PopupWindow popupWindow;
    private int screenWidth;
    private int currentYear;
    private int currentMonth;
    private int currentSelectYear;
    private int currentSelectMonth;
    /**
     * Current month as "yyyy-MM", set in initView. It is passed to getDate, but the request reads
     * the month from dateTv instead.
     */
    private String selectDate = "";
    private LinearLayout activity_test_result;
    private String carrierName = "";
    /**
     * Sent as carrierId on every request. It may still be null on the first request for users
     * whose type is not "2" and who have not yet picked a carrier.
     */
    private String carrierId;
    private TextView headerTitle;
    private TextView blank;
    private String currentTime;
    /**
     * 1-based page number sent as pageNumber. A value of 1 makes handleSuccess replace the list
     * instead of appending to it.
     */
    private int page = 1;
    private HonorAdapter honorAdapter;
    private TextView carrier;
    private LinearLayout select_Carrier;
    private LinearLayout select_shipper;
    private TextView shipper;
    private String text;
    /**
     * Only sent when the user type is "2" and the value is non-empty. It is set from the shipper
     * search result.
     */
    String shipperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assess_shipper_to_carrier);
        // Registers this activity as the HandleSuccess receiver for responses to requests made
        // here.
        setHandleSuccess(this);

        // Must run first, because the branch below writes into the carrier and select_shipper
        // views that initView looks up.
        initView();
        // Type "2" users act as their own carrier: their agency id and name are used, and the
        // shipper selector is made visible.
        if ("2".equals(App.instance.getUser_2().getUserType())) {
            carrierId = App.instance.getUser_2().getAgencyId();
            carrierName = App.instance.getUser_2().getAgencyName();
            UIHelper.showViews(select_shipper);
            carrier.setText(carrierName);
        }
        // Initial load, with page still 1.
        getDate(selectDate, carrierName);
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // Pads the month to two digits, so month 3 gives "<year>-03" and month 11 gives
        // "<year>-11". This matches the "yyyy-MM" format the picker writes later.
        selectDate = String.format(currentMonth < 10 ? "%d-0%d" : "%d-%d", currentYear,
                currentMonth);
        carrierName = "";
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingMoreEnabled(true);
        noData = findViewById(R.id.noData);
        noData.setText("暂无更多数据");
        // XRecyclerView shows noData in place of the list while the adapter has no rows.
        recyclerView.setEmptyView(noData);
        dateTv = (TextView) findViewById(R.id.date);
        dateTv.setText(selectDate);
        carrier = (TextView) findViewById(R.id.carrier);
        carrier.setText("承运人");
        carrier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" users search with searchType 6 and everyone else with searchType 2.
                // Both use request code 10037 with an "all" entry, and onActivityResult tells them
                // apart by the searchType echoed back.
                if ("2".equals(App.instance.getUser_2().getUserType())) {
                    startActivityForResult(new Intent(ShipperToCarrierAssessResultActivity.this, SearchActivity.class)
                            .putExtra("searchType", 6)
                            .putExtra("addAll", true), 10037);
                } else {
                    startActivityForResult(new Intent(ShipperToCarrierAssessResultActivity.this, SearchActivity.class)
                            .putExtra("searchType", 2)
                            .putExtra("addAll", true), 10037);
                }
            }
        });
        select_Carrier = findViewById(R.id.select_Carrier);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("考核结果明细");
        change = (ImageView) findViewById(R.id.change);
        back = findViewById(R.id.back);
        activity_test_result = findViewById(R.id.activity_test_result);
        dateTv.setOnClickListener(this);
        select_Carrier.setOnClickListener(this);
        change.setOnClickListener(this);
        back.setOnClickListener(this);

        recyclerView.setLoadingListener(this);
        // The adapter starts in list mode, type 1.
        assessResultAdapter = new ShipperToCarrierAssessResultAdapter(this, resultList, type);
        recyclerView.setAdapter(assessResultAdapter);
        select_shipper = findViewById(R.id.select_shipper);
        select_shipper.setOnClickListener(this);
        shipper = (TextView) findViewById(R.id.shipper);
    }

    private void showPopMenu() {
    }

    /**
     * 时间弹框
     */
    private void showDatePop() {

    }

    private void handleLogic(View contentView) {

    }


    private void getDate(String date, String carrierName) {
        // The TypeReference tells HttpRequest to parse the response as
        // RetData<Page<AssessResult>>. The reply arrives asynchronously in handleSuccess under
        // this API name.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<AssessResult>>>() {
        });
        Map<String, String> params = new HashMap<>();
        if ("2".equals(App.instance.getUser_2().getUserType())) {
            if (MyStringUtil.isNotEmpty(shipperId)){
                params.put("shipperId", shipperId);
            }
        }
        params.put("carrierId", carrierId);
        params.put("pageNumber", page + "");
        // The month comes from the text currently shown in dateTv, which initView and the picker
        // keep in "yyyy-MM" form.
        params.put("months", dateTv.getText().toString());
        request.postAsyn("getShipperToCarrierAssessResultPage", params);
    }

    /**
     * Ends both the refresh and load-more indicators, because either one may have started the
     * request.
     */
    private void onLoad() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.date) {
            // The picker enables only the year and month columns, matching the month-level filter.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    dateTv.setText(format.format(date));
                    // Resets page so the response replaces the list for the newly chosen month.
                    page = 1;
                    getDate(dateTv.getText().toString(), "");
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build();
            // The picker always opens on the current month, not on the month shown in dateTv.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        } else if (v.getId() == R.id.select_shipper) {
            // Shipper search uses searchType 5 and the same request code 10037 as the carrier
            // search.
            startActivityForResult(new Intent(this, SearchActivity.class)
                            .putExtra("searchType", 5)
                            .putExtra("addAll", true),
                    10037);

        } else if (v.getId() == R.id.change) {
            if (type == 1) {
                change.setImageResource(R.drawable.icon2);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                type = 2;
            } else {
                change.setImageResource(R.drawable.icon1);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                type = 1;
            }
            // A new adapter is built with the new type over the same resultList, so the rows are
            // redrawn in the new layout without refetching.
            assessResultAdapter = new ShipperToCarrierAssessResultAdapter(this, resultList, type);
            recyclerView.setAdapter(assessResultAdapter);
        }
    }


    private void initWheelView(View contentView) {

    }

    protected void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDate(selectDate, carrierName);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page. handleSuccess appends that page's rows because page is no
        // longer 1.
        page++;
        getDate(selectDate, carrierName);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results from the search screen. data is read without a null check inside
        // this branch.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 5) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");
                if (result != null) {
                    shipper.setText(result.getAgencyName());
                    // The shipper id is stored as text because request parameters are strings.
                    shipperId=result.getId()+"";
                    // Starts the list's refresh state, which leads to onRefresh resetting page to
                    // 1 and reloading with the new shipper.
                    recyclerView.refresh();
                }
            }else if (searchType == 2) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");

                carrierName = result.getAgencyName();
                // For searchType 2 the carrier id comes from getAgencyId. For searchType 6 below
                // it comes from getId.
                carrierId = result.getAgencyId();

                carrier.setText(carrierName);

                recyclerView.refresh();
            } else if (searchType == 6) {
                SearchBean result = (SearchBean) data.getSerializableExtra("result");

                carrierName = result.getAgencyName();
                carrierId = result.getId();

                carrier.setText(carrierName);

                recyclerView.refresh();
            }
        }
    }

    @Override
    public void handleSuccess(String api, Object result) {

        // Only one API is handled; responses for any other name are ignored.
        switch (api) {
            case "getShipperToCarrierAssessResultPage":
                Page<AssessResult> data = (Page<AssessResult>) result;
                // On page 1 the old rows are dropped first, so the list holds exactly the fresh
                // first page. Later pages are appended.
                if (page == 1) {
                    resultList.clear();
                }
                resultList.addAll(data.getList());
                assessResultAdapter.notifyDataSetChanged();
                // Stops the spinners once the data is in place. An empty page adds nothing, and
                // the empty view stays shown if resultList is empty.
                onLoad();
                break;
        }
    }
}
