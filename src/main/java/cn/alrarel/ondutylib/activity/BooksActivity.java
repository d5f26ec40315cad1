/*
 * Shows a monthly calendar for one carrier, marks the days the server reports as exceptions, and
 * lists the exception records for a chosen day. Startup, a month change and a carrier picked in
 * another screen each send two asynchronous posts: one asks for the month's flagged days and one
 * for a single day's details. handleSuccess sorts both replies by endpoint name and sends them to
 * the calendar adapter or the list adapter. The carrier id, first read from the logged-in user,
 * goes with every request, so it must be set before the first post.
 */
package cn.alrarel.ondutylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.adapter.BooksAdapter;
import cn.alrarel.ondutylib.bean.ExceptionBean;
import cn.alrarel.ondutylib.view.calendar.CalendarAdapter;
import cn.alrarel.ondutylib.view.calendar.CalendarView;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooksActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.activity_books)
    LinearLayout activityBooks;
    /**
     * Day numbers from the last month reply, kept as strings and handed to the calendar adapter to
     * mark.
     */
    private List<String> exceptionDate = new ArrayList<>();
    /**
     * Date of the latest day-detail request, recorded before the post goes out.
     */
    String clickDate;
    /**
     * Same list instance the BooksAdapter renders, so it is refilled in place and never replaced.
     */
    private List<ExceptionBean> exceptionBeanList = new ArrayList<>();
    private BooksAdapter booksAdapter;
    private TextView qymcTv;
    private String carrierId;
    private String carrierName;
    private CalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        // Sends replies to posts made with this activity into handleSuccess below.
        setHandleSuccess(this);
        carrierId = App.instance.getUser_2().getAgencyId();
        carrierName = App.instance.getUser_2().getAgencyName();
        // initView caches calendarAdapter, which handleSuccess needs when the month reply arrives.
        initView();
        recordException(calendarView.getMonthYear());
        exceptionMessage(calendarView.getMonthYearDate());

        // A tapped day reloads only that day's details; the month marks stay as they are.
        calendarView.setOnClickCallBack(new CalendarView.OnClickCallBack() {
            @Override
            public void clickCallBack(String str) {
                exceptionMessage(str);
            }
        });
        // Previous, next and flip all reload both the new month's marks and the details for the
        // date the calendar now reports.
        calendarView.setOnPreMonthClick(new CalendarView.OnPreMonthClick() {
            @Override
            public void preMonthClickBack(String str) {
                 recordException(str);
                 exceptionMessage(calendarView.getMonthYearDate());
            }
        });
        calendarView.setOnNextMonthClick(new CalendarView.OnNextMonthClick() {
            @Override
            public void nextMonthClickBack(String str) {
                recordException(str);
                exceptionMessage(calendarView.getMonthYearDate());
            }
        });
        calendarView.setOnViewFlipper(new CalendarView.OnViewFlipper() {
            @Override
            public void onViewFlipper(String str) {
                recordException(str);
                exceptionMessage(calendarView.getMonthYearDate());
            }
        });
    }

    /**
     * handleSuccess writes into the cached reference, so this re-reads it whenever the calendar
     * view may hold a different adapter from the one cached.
     */
    public void refreshCalendarAdapter(){
          calendarAdapter=calendarView.getAdapter();
    }

    private void initView() {
        headerTitle.setText("企业值班台账");
        calendarAdapter = calendarView.getAdapter();
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        booksAdapter = new BooksAdapter(this, exceptionBeanList);
        xrecyclerView.setAdapter(booksAdapter);
        xrecyclerView.setPullRefreshEnabled(false);
        qymcTv = (TextView) findViewById(R.id.qymcTv);
        qymcTv.setText(carrierName);
    }

    public void recordException(String str) {
        // The reply is parsed as a list of integers; the endpoint name given to postAsyn is also
        // the case label handleSuccess matches, so the two must stay identical.
        HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<List<Integer>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("queryTime", str);
        map.put("carrierId", carrierId);
        httpRequest.postAsyn("onDutyRecordException", map);
    }

    public void exceptionMessage(String date) {
        clickDate = date;
        HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<List<ExceptionBean>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("queryTime", date);
        map.put("carrierId", carrierId);
        httpRequest.postAsyn("onDutyRecordOneDayDetail", map);
    }

    @Override
    public void handleSuccess(String url, Object object) {
        // The two replies can arrive in either order; each case changes only its own list and
        // adapter.
        switch (url) {
            case "onDutyRecordException":
                List<Integer> datalist = (List<Integer>) object;

                // Cleared first so marks from the previous month or carrier never linger: a reply
                // of [3, 17] leaves exactly "3" and "17". When the payload is null, the list is
                // emptied but the adapter is neither given it nor redrawn.
                exceptionDate.clear();
                if (datalist != null) {
                    for (Integer num : datalist) {
                        exceptionDate.add(String.valueOf(num));
                    }
                    calendarAdapter.setExceptionDate(exceptionDate);
                    calendarAdapter.notifyDataSetChanged();
                }
                break;
            case "onDutyRecordOneDayDetail":

                List<ExceptionBean> data = (List<ExceptionBean>) object;
                // Refilled in place because the adapter holds this same list.
                exceptionBeanList.clear();
                exceptionBeanList.addAll(data);
                booksAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned carrier is used only when both the request code and the result code match.
        if ((requestCode == 0x3eb) && (resultCode == 0x2714)) {
           // If either extra is missing, the current carrier and its shown data stay unchanged.
           if(data.getStringExtra("carrierName")==null||data.getStringExtra("carrierId")==null) return;
            carrierName = data.getStringExtra("carrierName");
            carrierId = data.getStringExtra("carrierId");
            qymcTv.setText(carrierName);

            // After the carrier switch, the month marks and the day details are fetched again for
            // the month and date currently shown.
            recordException(calendarView.getMonthYear());
            exceptionMessage(calendarView.getMonthYearDate());

        }
    }

    @OnClick(R.id.back)
    public void onClick() {
       finish();
    }
}
