/*
 * Shows one driver's assessment results for a chosen month as a list that pages and supports
 * pull-to-refresh. onCreate binds the views and registers this activity as the success handler.
 * initView then writes the current month into the date label, builds the adapter and sends the
 * first request. Every request reads the month from the label and the shared page counter.
 * Refresh, month selection and load-more each change page before sending, and handleSuccess uses
 * page to decide whether to replace or append rows.
 */
package cn.alrarel.performancelib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.AssessResultAdapter;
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
 * 司机查询个人考核结果界面
 */
public class DriverMyAssessResultActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    /**
     * Holds the selected month in yyyy-MM form; the same text is displayed and sent as the
     * "months" parameter.
     */
    @BindView(R.id.date)
    TextView dateTv;
    @BindView(R.id.xrv)
    XRecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;

    private AssessResultAdapter assessResultAdapter;
    /**
     * Backing list shared with the adapter by reference; it is only mutated in place, so
     * notifyDataSetChanged sees each change.
     */
    private List<AssessResult> resultList = new ArrayList<AssessResult>();

    /**
     * One-based number of the page being requested; set to 1 on refresh or month change and
     * incremented on load-more.
     */
    private int page = 1;

    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setLoadingListener(this);
        assessResultAdapter = new AssessResultAdapter(this, resultList);
        recyclerView.setAdapter(assessResultAdapter);
        // The noData view is shown whenever resultList is empty.
        recyclerView.setEmptyView(noData);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        // Must run before initView, because initView sends the first request and its response is
        // delivered to this handler.
        setHandleSuccess(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.headerTitle)).setText("考核结果");

        initView();
    }
    protected void initView(){
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int year = ca.get(Calendar.YEAR); //获取年份
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3.
        int month=ca.get(Calendar.MONTH)+1;//获取月份
        // Chooses a zero-padded pattern for single-digit months, so month 3 formats as "-03" and
        // month 11 as "-11", matching the yyyy-MM shape used by getTime.
        String date = month<10 ? "%d-0%d" : "%d-%d";
        date = String.format(date,year,month);

        dateTv.setText(date);
        // The adapter must exist before initData, because handleSuccess calls notifyDataSetChanged
        // on it.
        initAdapter();
        initData();

    }
    private void initData(){
        // The TypeReference makes the parser build a RetData<Page<AssessResult>>, and
        // handleSuccess receives the Page from it.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<AssessResult>>>() {
        });
        Map<String,String> map = new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageSize","10");
        map.put("months",dateTv.getText().toString());
        // peopleId comes from App.instance.getUser_2() and restricts results to that person.
        map.put("peopleId",App.instance.getUser_2().getPeopleId());
        // The request id doubles as the case label in handleSuccess.
        request.postAsyn("getDriverMyAssessResultPage", map);

    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces the same yyyy-MM form that initView writes, so the label and the "months"
        // parameter keep one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);

    }

    @OnClick(R.id.date)
    public void dateClick() {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateTv.setText(getTime(date));
                // Resetting to page 1 makes handleSuccess clear the previous month's rows instead
                // of appending to them.
                page = 1;
                initData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        // The picker always opens at the current date, not at the month in the label.
        timePickerView.setDate(Calendar.getInstance());

        timePickerView.show();
    }


    @Override
    public void onRefresh() {
        page = 1;
        initData();

    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the returned rows are appended after the existing ones.
        page++;
        initData();
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever of the two started the
     * request.
     */
    private void onLoad() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
    @Override
    public void handleSuccess(String requestId, Object responseObject) {
        switch (requestId){
            case "getDriverMyAssessResultPage":
                Page<AssessResult> cur = (Page<AssessResult>) responseObject;
                // 仅在第一页时清空，加载更多时追加
                if (page == 1) {
                    resultList.clear();
                }
                resultList.addAll(cur.getList());
                assessResultAdapter.notifyDataSetChanged();
                onLoad();
                break;

        }
    }
}
