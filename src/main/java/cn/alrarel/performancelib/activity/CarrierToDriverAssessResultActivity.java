/*
 * Loads the results page by page for a carrier id and a month, both read when the request is
 * built, and keeps the rows in one list that the adapter shares. The results arrive in
 * handleSuccess, which replaces the rows when page is 1 and appends otherwise. Then onLoad turns
 * load-more on or off by the size of that page. Picking a month, picking a carrier or pulling to
 * refresh restarts at page 1. Switching the layout builds a new adapter over the same list without
 * reloading.
 */
package cn.alrarel.performancelib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.CarrierToDriverAssessResultAdapter;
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

/**
 * 承运人对驾押人员的考核结果: a paged list of the monthly results of the drivers and escorts of a
 * carrier, by default the user's own agency. The month and the carrier can be chosen, and the
 * list switches between detailed rows and star rows. Tapping a row opens its detail.
 */
public class CarrierToDriverAssessResultActivity extends RequestActivity implements View.OnClickListener, XRecyclerView.LoadingListener, HandleSuccess {

    private XRecyclerView recyclerView;
    private TextView dateTv, qymcTv, headerTitle;
    private ImageView change;
    private CarrierToDriverAssessResultAdapter assessResultAdapter;
    /**
     * Shared with the adapter and refilled in place.
     */
    private final List<AssessResult> resultList = new ArrayList<>();
    private String carrierId, carrierName;
    /**
     * page starts at 1. The month picker and onRefresh set it back to 1, and onLoadMore raises it
     * before each request. handleSuccess reads it to choose between replacing and appending, so it
     * must still match the request being answered.
     */
    private int page = 1;
    /**
     * 1: detailed rows in a list, 2: star rows in two columns.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrier_to_driver_assess_result);
        // Registers this activity as the receiver of the request results. It is set before getData
        // so that the first response reaches handleSuccess.
        setHandleSuccess(this);
        // The carrier defaults to the user's own agency. It is set before initView because
        // initView writes carrierName into qymcTv.
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        initView();
        getData();
    }

    private void initView() {
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("驾押人员考核结果");
        dateTv = (TextView) findViewById(R.id.date);
        // The current month, as "yyyy-MM".
        dateTv.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));
        qymcTv = (TextView) findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
        change = (ImageView) findViewById(R.id.change);

        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts enabled, and each response then switches it through onLoad.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // The adapter gets the same resultList object, so handleSuccess only has to fill the list
        // and call notifyDataSetChanged.
        assessResultAdapter = new CarrierToDriverAssessResultAdapter(this, resultList, type);
        recyclerView.setAdapter(assessResultAdapter);
        recyclerView.setEmptyView(findViewById(R.id.noData));

        findViewById(R.id.back).setOnClickListener(this);
        dateTv.setOnClickListener(this);
        qymcTv.setOnClickListener(this);
        change.setOnClickListener(this);
    }

    /**
     * Asks for the current page of the month in dateTv for the chosen carrier.
     */
    private void getData() {
        // The TypeReference tells the request to parse the reply as RetData holding a Page of
        // AssessResult, and handleSuccess casts its Object to that Page.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<AssessResult>>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("carrierId", carrierId);
        params.put("pageNumber", page + "");
        // The month is read back from the label, so the shown text is exactly what is sent, for
        // example "2024-03".
        params.put("months", dateTv.getText().toString());
        // handleSuccess switches on this same string, so the two must stay equal or the reply is
        // ignored.
        request.postAsyn("getCarrierToDriverAssessResultPage", params);
    }

    /**
     * Ends the refresh and the load-more, and allows more pages only while full pages of 10 come.
     */
    private void onLoad(int lastPageSize) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A page of 10 rows keeps load-more on. A page of 7, or of 0 when the data came back null,
        // turns it off until the next refresh.
        recyclerView.setLoadingMoreEnabled(lastPageSize >= 10);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.date) {
            // The picker calls getData directly instead of recyclerView.refresh. Because page is
            // reset first, the reply replaces the rows.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    dateTv.setText(new SimpleDateFormat("yyyy-MM").format(date));
                    page = 1;
                    getData();
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).build();
            // The picker always opens on today's date, not on the month already in dateTv.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        } else if (v.getId() == R.id.qymcTv) {
            // The chosen carrier comes back in onActivityResult with searchType 6.
            startActivityForResult(new Intent(this, SearchActivity.class)
                    .putExtra("searchType", 6).putExtra("addAll", true), 10037);
        } else if (v.getId() == R.id.change) {
            // type is read only by the adapter's constructor, so a new adapter is made.
            if (type == 1) {
                change.setImageResource(R.drawable.icon2);
                // Star rows go into two columns, while the detailed rows in the else branch use a
                // single-column list.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                type = 2;
            } else {
                change.setImageResource(R.drawable.icon1);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                type = 1;
            }
            // The same resultList is passed again, so the rows already loaded are kept and no
            // request is made.
            assessResultAdapter = new CarrierToDriverAssessResultAdapter(this, resultList, type);
            recyclerView.setAdapter(assessResultAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when the code, the result code and a non-null Intent all match.
        // Otherwise the carrier stays unchanged.
        if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT && data != null) {
            if (data.getIntExtra("searchType", -1) == 6) {
                SearchBean bean = (SearchBean) data.getSerializableExtra("result");
                if (bean != null) {
                    carrierName = bean.getAgencyName();
                    // The numeric id is turned into text because getData sends every parameter as
                    // a String.
                    carrierId = bean.getId() + "";
                    qymcTv.setText(carrierName);
                    // Reloads from page 1 through onRefresh.
                    recyclerView.refresh();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh restarts at page 1, so the reply clears the old rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so handleSuccess sees page above 1 and appends.
        page++;
        getData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(String flag, Object o) {
        switch (flag) {
            case "getCarrierToDriverAssessResultPage":
                // The cast is unchecked and relies on the TypeReference given in getData.
                Page<AssessResult> data = (Page<AssessResult>) o;
                // Page 1 replaces the rows, later pages are appended.
                if (page == 1) {
                    // For page 1 the list is cleared even when the reply holds no list, so an
                    // empty month leaves the empty view showing.
                    resultList.clear();
                }
                int size = 0;
                // A null page or null list counts as 0 rows, which also disables load-more through
                // onLoad.
                if (data != null && data.getList() != null) {
                    resultList.addAll(data.getList());
                    size = data.getList().size();
                }
                // The adapter is notified after both clearing and adding, so a single redraw
                // covers both steps.
                assessResultAdapter.notifyDataSetChanged();
                onLoad(size);
                break;
        }
    }
}
