/*
 * Shows the current user's duty records for one month, optionally filtered by a status. onCreate
 * binds views, registers the activity as the HTTP success handler, sets up the list, requests
 * "findRecordList", and builds a year-month picker. The query month is read from the time label at
 * request time, so the label text is itself the month state; picking a month rewrites the label
 * and requests again. Choosing an option in the status popup updates the status label and
 * onDuty_status and requests again. Each response replaces the contents of recordsList, which the
 * adapter displays.
 */
package cn.alrarel.ondutylib.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.adapter.RecordsAdapter;
import cn.alrarel.ondutylib.bean.RecordsBean;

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
 * Implementing HandleSuccess lets HttpRequest deliver parsed results to handleSuccess, keyed by
 * the request method name.
 */
public class RecordsActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.mouth)
    LinearLayout mouth;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.activity_records)
    LinearLayout activityRecords;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.status)
    TextView status;
    private RecordsAdapter recordsAdapter;
    /**
     * Built by initCustomTimePicker in onCreate; mouth() and onBackPressed() call it directly.
     */
    TimePickerView pvTime;
    /**
     * White background for the status popup.
     */
    ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
    private View popupWindowView;
    PopupWindow popupWindow;
    /**
     * The popup and its option views are replaced each time initPop runs.
     */
    LinearLayout shiftLy;
    TextView beLate, forClass, leaveEarly, normal, all;
    /**
     * The adapter is constructed with this same list, and handleSuccess edits it in place so the
     * adapter sees the new rows.
     */
    private List<RecordsBean> recordsList = new ArrayList<>();
    private String times;
    /**
     * Status code sent as onDuty_status; the popup's "all" option sets it back to the empty string
     * it starts with.
     */
    private String onDuty_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        ButterKnife.bind(this);
        // Registered before getRecords so the first response is routed to handleSuccess.
        setHandleSuccess(this);
        // Must run before getRecords: it sets the time label that the request reads and creates
        // the adapter that handleSuccess notifies.
        initView();
        times = DateTimeUtil.getYmTime();
        onDuty_status = "";
        getRecords();
        initCustomTimePicker();
    }

    private void initView() {
        headerTitle.setText("我的值班记录");
        // This text is also the queryTime parameter of every request until the picker changes it.
        time.setText(DateTimeUtil.getYmTime2());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        recordsAdapter=new RecordsAdapter(this,recordsList);
        xrecyclerView.setAdapter(recordsAdapter);
        // Pull-to-refresh and load-more are off, so the list changes only when a month or status
        // is picked.
        xrecyclerView.setPullRefreshEnabled(false);
        xrecyclerView.setLoadingMoreEnabled(false);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.mouth)
    public void mouth() {
        pvTime.show();
    }

    @OnClick(R.id.type)
    public void type() {
        // Builds and shows a fresh popup on every tap.
        initPop();
    }

    private void getRecords() {
        // The TypeReference gives the expected response shape, so handleSuccess can cast the
        // result to List<RecordsBean>.
        HttpRequest httpRequest=new HttpRequest(this,Constant.RET_TYPE_DATA,new TypeReference<RetData<List<RecordsBean>>>(){});
        Map<String,String> map=new HashMap<>();
        // queryTime comes from the label, not from a field, so the label must hold the picker's
        // "yyyy-MM" text.
        map.put("queryTime",time.getText().toString());
        map.put("onDuty_status",onDuty_status);
        // Sent asynchronously; the result arrives in handleSuccess with method "findRecordList".
        httpRequest.postAsyn("findRecordList",map);
    }

    @Override
    public void handleSuccess(String method, Object result) {
        // Only "findRecordList" is handled; results for any other method name are ignored.
        switch (method){
            case "findRecordList":
                List<RecordsBean>recordsBeans= (List<RecordsBean>) result;
                // A null result still clears the list, so rows from the previous month or status
                // do not stay on screen.
                if(recordsBeans!=null){
                    recordsList.clear();
                    recordsList.addAll(recordsBeans);
                }else {
                    recordsList.clear();
                }
                // Runs for both branches, so the view always reflects the cleared or refilled
                // list.
                recordsAdapter.notifyDataSetChanged();
                break;
        }

    }

    private void initCustomTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as year and month, e.g. a pick in March gives the
                // four-digit year followed by "-03", which becomes the next queryTime.
                SimpleDateFormat CardYearMonth = new SimpleDateFormat("yyyy-MM");//选择时月份。
                time.setText(CardYearMonth.format(date));
                getRecords();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();

        // Starts the picker on the current date.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
    }

    private void initPop() {
        //设置contentView
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupWindowView = mLayoutInflater.inflate(R.layout.attendance_pop, null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        beLate = popupWindowView.findViewById(R.id.beLate);
        forClass = popupWindowView.findViewById(R.id.forClass);
        leaveEarly = popupWindowView.findViewById(R.id.leaveEarly);
        normal = popupWindowView.findViewById(R.id.normal);
        all = popupWindowView.findViewById(R.id.all);
        shiftLy = popupWindowView.findViewById(R.id.shiftLy);
        // Matches the option list's minimum width to the type row; type.getWidth() is 0 until that
        // row has been laid out.
        shiftLy.setMinimumWidth(type.getWidth());
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        handleLogic(popupWindowView);
        // Drops the popup below the type row, shifted 5 pixels down.
        popupWindow.showAsDropDown(type,  0, 5);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }

    private void handleLogic(View popupWindowView) {
        // One listener serves all five options: the chosen one turns red, the rest grey
        // (128,128,128), its label is copied to status, its code is stored, records are requested
        // again and the popup closes. Codes are beLate "late_early", forClass "buban", leaveEarly
        // "leave_early", normal "normal", and all "". The colours last only for this popup
        // instance, since the next tap inflates a new one.
        View.OnClickListener shiftLyOnclick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.beLate) {
                    beLate.setTextColor(Color.RED);
                    forClass.setTextColor(Color.rgb(128, 128, 128));
                    leaveEarly.setTextColor(Color.rgb(128, 128, 128));
                    normal.setTextColor(Color.rgb(128, 128, 128));
                    all.setTextColor(Color.rgb(128, 128, 128));
                    status.setText(beLate.getText().toString());
                    onDuty_status="late_early";
                    getRecords();
                    popupWindow.dismiss();

                } else if (v.getId() == R.id.forClass) {
                    forClass.setTextColor(Color.RED);
                    beLate.setTextColor(Color.rgb(128, 128, 128));
                    leaveEarly.setTextColor(Color.rgb(128, 128, 128));
                    normal.setTextColor(Color.rgb(128, 128, 128));
                    all.setTextColor(Color.rgb(128, 128, 128));
                    status.setText(forClass.getText().toString());
                    onDuty_status="buban";
                    getRecords();
                    popupWindow.dismiss();

                } else if (v.getId() == R.id.leaveEarly) {
                    leaveEarly.setTextColor(Color.RED);
                    forClass.setTextColor(Color.rgb(128, 128, 128));
                    beLate.setTextColor(Color.rgb(128, 128, 128));
                    normal.setTextColor(Color.rgb(128, 128, 128));
                    all.setTextColor(Color.rgb(128, 128, 128));
                    status.setText(leaveEarly.getText().toString());
                    onDuty_status="leave_early";
                    getRecords();
                    popupWindow.dismiss();

                } else if (v.getId() == R.id.normal) {
                    normal.setTextColor(Color.RED);
                    forClass.setTextColor(Color.rgb(128, 128, 128));
                    leaveEarly.setTextColor(Color.rgb(128, 128, 128));
                    beLate.setTextColor(Color.rgb(128, 128, 128));
                    all.setTextColor(Color.rgb(128, 128, 128));
                    status.setText(normal.getText().toString());
                    onDuty_status="normal";
                    getRecords();
                    popupWindow.dismiss();

                }else if (v.getId() == R.id.all) {
                    all.setTextColor(Color.RED);
                    forClass.setTextColor(Color.rgb(128, 128, 128));
                    leaveEarly.setTextColor(Color.rgb(128, 128, 128));
                    normal.setTextColor(Color.rgb(128, 128, 128));
                    beLate.setTextColor(Color.rgb(128, 128, 128));
                    status.setText(all.getText().toString());
                    onDuty_status="";
                    getRecords();
                    popupWindow.dismiss();

                }

            }
        };
        // These lookups return the same views stored in the fields above, from the same inflated
        // popup.
        popupWindowView.findViewById(R.id.beLate).setOnClickListener(shiftLyOnclick);
        popupWindowView.findViewById(R.id.forClass).setOnClickListener(shiftLyOnclick);
        popupWindowView.findViewById(R.id.leaveEarly).setOnClickListener(shiftLyOnclick);
        popupWindowView.findViewById((R.id.normal)).setOnClickListener(shiftLyOnclick);
        popupWindowView.findViewById(R.id.all).setOnClickListener(shiftLyOnclick);
    }
    @Override

    public void onBackPressed() {
        // Back first closes an open month picker and leaves the activity only when the picker is
        // not showing.
        if(pvTime.isShowing()){
            pvTime.dismiss();
        }else {
            super.onBackPressed();
        }
    }
}
