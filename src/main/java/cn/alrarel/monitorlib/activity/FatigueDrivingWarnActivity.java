/*
 * Shows a per-day list of SafetyBean rows requested as "getFatigueDrivingWarn" and refreshes it
 * whenever a new date is picked. onCreate registers this activity for replies, binds the lists
 * field to FatigueDrivingWarnAdapter and sends the first request for the date from
 * DateTimeUtil.formatCYmd. The date label opens a year-month-day picker whose choice is sent
 * through objects. handleSuccess matches the same method name and swaps the reply into lists.
 */
package cn.alrarel.monitorlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.monitorlib.adapter.FatigueDrivingWarnAdapter;
import cn.alrarel.monitorlib.bean.SafetyBean;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FatigueDrivingWarnActivity extends RequestActivity implements HandleSuccess {
    private TextView dateTv;
    TextView headerTitle;
    FatigueDrivingWarnAdapter tierAdapter = null;
    private ListView listView;
    TextView noDataIv;
    /**
     * Owned by the activity and handed to the adapter by reference; later updates mutate it in
     * place, so the adapter needs only notifyDataSetChanged rather than a new list.
     */
    private List<SafetyBean> lists = new ArrayList<SafetyBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        setHandleSuccess(this);
        listView = (ListView) findViewById(R.id.listView);
        dateTv = ((TextView) findViewById(R.id.dateTv));
        noDataIv = (TextView) findViewById(R.id.noDataIv);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        // The same string is shown in dateTv and sent in the first request, so label and data
        // agree from the start.
        String currentTime = DateTimeUtil.formatCYmd();
        dateTv.setText(currentTime);
        tierAdapter = new FatigueDrivingWarnAdapter(this, lists);
        listView.setAdapter(tierAdapter);
        headerTitle.setText("疲劳驾驶");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first fetch comes after setHandleSuccess and the adapter setup, so the reply has
        // both a receiver and a list to fill.
        objects(currentTime);
        dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerView pvTime = new TimePickerBuilder(FatigueDrivingWarnActivity.this,
                        new OnTimeSelectListener()
                        {

                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The chosen date is formatted as yyyy-MM-dd into dateTv, and the
                                // request then reuses the label text as its selectedDate value.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                dateTv.setText(sdf.format(date));
                                objects(dateTv.getText().toString());
                            }
                        }).setType(new boolean[] { true, true, true, false, false, false }).build();
                Calendar calendar = Calendar.getInstance();
                // Each time the picker opens it starts at now rather than at the date currently
                // displayed.
                pvTime.setDate(calendar);
                pvTime.show();
            }
        });
    }

    /**
     * Sends selectedDate in a single-entry map, posted asynchronously as "getFatigueDrivingWarn";
     * the parsed reply comes back through handleSuccess under that name.
     */
    public void objects(String currentTime) {
        HttpRequest req = new HttpRequest(FatigueDrivingWarnActivity.this, new TypeReference<RetData<List<SafetyBean>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("selectedDate", currentTime);
        req.postAsyn("getFatigueDrivingWarn", map);
    }

    @Override
    public void handleSuccess(String method, Object retObj) {
        switch (method) {
            case "getFatigueDrivingWarn":
                // The unchecked cast assumes retObj has the List<SafetyBean> shape declared by the
                // TypeReference in objects.
                List<SafetyBean> list = (List<SafetyBean>) retObj;
                // An empty or null reply hides the list and shows noDataIv without clearing lists,
                // so rows from an earlier date remain in the adapter, just hidden.
                if (list == null || list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    noDataIv.setVisibility(View.VISIBLE);
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                noDataIv.setVisibility(View.GONE);
                // The contents are replaced rather than appended, so repeated queries never stack
                // rows from different dates.
                lists.clear();
                lists.addAll(list);
                tierAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
