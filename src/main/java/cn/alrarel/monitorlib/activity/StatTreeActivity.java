/*
 * Shows a per-day list of SafetyBean rows requested as "getStatTree" for a user-chosen date.
 * onCreate registers this activity for replies, shows DateTimeUtil.formatCYmd in dateTv, and
 * creates safetyBeanList, which it hands to StatTreeAdapter. It then posts the first request
 * through objects. Each date picked afterwards is written into dateTv and sent again, and
 * handleSuccess swaps the reply into safetyBeanList and redraws.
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
import cn.alrarel.monitorlib.adapter.StatTreeAdapter;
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

public class StatTreeActivity extends RequestActivity implements HandleSuccess {
    private TextView dateTv;
    TextView headerTitle;
    StatTreeAdapter checkSPeedReportAdapter = null;
    private ListView listView;
    TextView noDataIv;
    /**
     * Created in onCreate, not at declaration, so it is null until onCreate runs; handleSuccess
     * uses it and so depends on onCreate having run first.
     */
    List<SafetyBean> safetyBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        setHandleSuccess(this);
        listView = (ListView) findViewById(R.id.listView);
        noDataIv = (TextView) findViewById(R.id.noDataIv);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("超速报表统计");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dateTv = ((TextView) findViewById(R.id.dateTv));
        String currentTime = DateTimeUtil.formatCYmd();
        dateTv.setText(currentTime);
        // This same instance goes to StatTreeAdapter and is afterwards only mutated in place, so
        // the adapter sees every update.
        safetyBeanList = new ArrayList<>();
        checkSPeedReportAdapter = new StatTreeAdapter(this, safetyBeanList);
        listView.setAdapter(checkSPeedReportAdapter);
        // The label is read back here, which equals currentTime just set, so the first request and
        // the displayed date match.
        objects(dateTv.getText().toString());
        dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final TimePickerView pvTime = new TimePickerBuilder(StatTreeActivity.this, new OnTimeSelectListener()
                {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is written as yyyy-MM-dd into dateTv, and that text is then
                        // sent, keeping the request tied to what is displayed.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateTv.setText(sdf.format(date));
                        objects(dateTv.getText().toString());// 查
                    }
                }).setType(new boolean[] { true, true, true, false, false, false }).build();
                Calendar calendar = Calendar.getInstance();
                // The picker starts at the current moment on every open, whatever date dateTv
                // currently shows.
                pvTime.setDate(calendar);
                pvTime.show();
            }
        });
    }

    /**
     * Posts selectedDate asynchronously as "getStatTree"; the reply comes back through
     * handleSuccess under that same string.
     */
    public void objects(String currentTime) {
        HttpRequest req = new HttpRequest(StatTreeActivity.this, new TypeReference<RetData<List<SafetyBean>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("selectedDate", currentTime);
        req.postAsyn("getStatTree", map);
    }

    @Override
    public void handleSuccess(String method, Object retObj) {
        switch (method) {
            case "getStatTree":
                // The cast depends on retObj matching the List<SafetyBean> type given to
                // HttpRequest in objects.
                List<SafetyBean> list = (List<SafetyBean>) retObj;
                // A null or empty reply hides the list and shows noDataIv; safetyBeanList keeps
                // its previous rows, which stay hidden until a non-empty reply arrives.
                if (list == null || list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    noDataIv.setVisibility(View.VISIBLE);
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                noDataIv.setVisibility(View.GONE);
                // Replacing the contents instead of appending keeps rows from different dates from
                // piling up.
                safetyBeanList.clear();
                safetyBeanList.addAll(list);
                checkSPeedReportAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }
    }
}
