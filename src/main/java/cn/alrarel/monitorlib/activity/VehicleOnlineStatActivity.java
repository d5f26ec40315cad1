/*
 * Shows a list of SafetyBean rows fetched once as "getVehicleOnlineStatistics", with no date
 * filter: the date label is hidden and the request sends an empty form. onCreate registers this
 * activity for replies, binds the lists field to VehicleOnlineStatAdapter and fires the only
 * request. handleSuccess appends the reply to lists and refreshes the adapter.
 */
package cn.alrarel.monitorlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.monitorlib.adapter.VehicleOnlineStatAdapter;
import cn.alrarel.monitorlib.bean.SafetyBean;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleOnlineStatActivity extends RequestActivity implements HandleSuccess {
    private TextView dateTv;
    TextView headerTitle;
    VehicleOnlineStatAdapter checkGPSAdapter = null;
    private ListView listView;
    private List<SafetyBean> lists = new ArrayList<SafetyBean>();
    private TextView noData;
    TextView noDataIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        setHandleSuccess(this);
        listView = (ListView) findViewById(R.id.listView);
        noData = (TextView) findViewById(R.id.noData);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        // noData serves as the ListView's empty view while the adapter has no rows, for example
        // before the reply arrives; noDataIv is the view that handleSuccess toggles.
        listView.setEmptyView(noData);
        dateTv = ((TextView) findViewById(R.id.dateTv));
        noDataIv = (TextView) findViewById(R.id.noDataIv);
        // There is no date choice here, so the date label is hidden and never given a click
        // listener.
        dateTv.setVisibility(View.GONE);
        checkGPSAdapter = new VehicleOnlineStatAdapter(VehicleOnlineStatActivity.this, lists);
        listView.setAdapter(checkGPSAdapter);

        objects();
        headerTitle.setText("车辆在线统计");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts an empty parameter map asynchronously; the reply comes back through handleSuccess
     * under the same method name.
     */
    public void objects() {
        HttpRequest req = new HttpRequest(VehicleOnlineStatActivity.this, new TypeReference<RetData<List<SafetyBean>>>() {
        });
        Map<String, String> map = new HashMap<>();
        req.postAsyn("getVehicleOnlineStatistics", map);
    }

    @Override
    public void handleSuccess(String method, Object retObj) {
        switch (method) {
            case "getVehicleOnlineStatistics":
                List<SafetyBean> list = (List<SafetyBean>) retObj;
                // On a null or empty reply the list is hidden and noDataIv is shown; because
                // objects runs only from onCreate, no later reply arrives to show the list again.
                if (list == null || list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    noDataIv.setVisibility(View.VISIBLE);
                    return;
                }
                // Rows are appended without clearing first; since the single request comes from
                // onCreate, this fills a list that starts out empty.
                lists.addAll(list);
                checkGPSAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
