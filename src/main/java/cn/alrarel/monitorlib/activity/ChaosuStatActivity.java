/*
 * Shows a per-day list of SafetyBean rows fetched from the server under the method name
 * "getChaosuStat". It starts with the date from DateTimeUtil.formatCYmd and fetches again each
 * time the user picks a date. onCreate binds the shared lists field to ChaosuStatAdapter and
 * registers this activity with setHandleSuccess before the first request is posted. objects sends
 * the selected date, and handleSuccess receives the reply under that same name, copies it into
 * lists and tells the adapter to redraw.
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
import cn.alrarel.monitorlib.adapter.ChaosuStatAdapter;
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

public class ChaosuStatActivity extends RequestActivity implements HandleSuccess {
    private TextView dateTv;
    TextView headerTitle;
    ChaosuStatAdapter checkParkAdapter = null;
    private ListView listView;
    private TextView noData;
    TextView noDataIv;
    /**
     * Backing list shared by reference with the adapter; it is only changed in place
     * (clear/addAll), so the adapter keeps seeing this same instance.
     */
    private List<SafetyBean> lists = new ArrayList<SafetyBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        setHandleSuccess(this);
        dateTv = ((TextView) findViewById(R.id.dateTv));
        noDataIv = (TextView) findViewById(R.id.noDataIv);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        String currentTime = DateTimeUtil.formatCYmd();
        dateTv.setText(currentTime);
        listView = (ListView) findViewById(R.id.listView);
        checkParkAdapter = new ChaosuStatAdapter(this, lists);
        listView.setAdapter(checkParkAdapter);
        noData = (TextView) findViewById(R.id.noData);
        // noData is the ListView's empty view, shown whenever the adapter holds no rows, for
        // example before the first reply arrives; noDataIv is a separate view that handleSuccess
        // toggles.
        listView.setEmptyView(noData);
        headerTitle.setText("超速时长");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first fetch sends the same string just shown in dateTv, so the label and the list
        // start out in step.
        objects(currentTime);
        dateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final TimePickerView pvTime = new TimePickerBuilder(ChaosuStatActivity.this, new OnTimeSelectListener()
                {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written to dateTv as yyyy-MM-dd and then read back
                        // from dateTv, so the request always sends exactly the text the user sees.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateTv.setText(sdf.format(date));
                        objects(dateTv.getText().toString());
                    }
                }).setType(new boolean[] { true, true, true, false, false, false }).build();
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current moment each time, not on the date already shown
                // in dateTv.
                pvTime.setDate(calendar);
                pvTime.show();
            }
        });
    }

    /**
     * Builds a one-field form holding selectedDate and posts it asynchronously as "getChaosuStat";
     * nothing is returned here, and the result arrives through handleSuccess under the same name.
     */
    public void objects(String currentTime) {
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<List<SafetyBean>>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("selectedDate", currentTime);
        request.postAsyn("getChaosuStat", map);
    }

    @Override
    public void handleSuccess(String method, Object retObj) {
        switch (method) {
            case "getChaosuStat":
                // The cast relies on retObj being the list typed by the TypeReference given in
                // objects.
                List<SafetyBean> list = (List<SafetyBean>) retObj;
                // On a null or empty reply the list is hidden and noDataIv is shown; lists is not
                // cleared, so earlier rows stay in the adapter, hidden, until a later non-empty
                // reply replaces them.
                if (list == null || list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    noDataIv.setVisibility(View.VISIBLE);
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                noDataIv.setVisibility(View.GONE);
                // Clear followed by addAll replaces the contents rather than appending, so picking
                // the same date twice does not duplicate rows.
                lists.clear();
                lists.addAll(list);
                checkParkAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
