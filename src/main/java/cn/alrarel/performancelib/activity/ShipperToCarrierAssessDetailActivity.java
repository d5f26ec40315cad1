/*
 * Shows how a shipper assessed one carrier in one month. The AssessResult passed as the "list"
 * extra fills the summary fields, and its ids are used to fetch the indicator items. handleSuccess
 * splits the items into online ones, which carry a rule list, and offline ones. It sums each
 * group's scores and shows them in an expandable list and a plain list. initView must run before
 * initData, because initData writes into the views it finds.
 */
package cn.alrarel.performancelib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.MyExpandableListView;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.ExpandableListAdapter;
import cn.alrarel.performancelib.adapter.OfflineAdapter;
import cn.alrarel.performancelib.bean.AssessDetail;
import cn.alrarel.performancelib.bean.AssessResult;

import com.alibaba.fastjson.TypeReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipperToCarrierAssessDetailActivity extends RequestActivity implements HandleSuccess {

    private FrameLayout back;

    /**
     * Total number of online and offline indicator items, shown in the statistics label.
     */
    int size = 0;

    private TextView line_chart, online, line, all_online, all_line, statistics;

    private MyExpandableListView line_expand;

    private TextView date, name, score,score_online, score_line, headerTitle;

    private RatingBar grade;

    private String url;

    private MyExpandableListView expandableListView;
    private ListView offlineLv;
    /**
     * Both lists are appended to by handleSuccess and never cleared.
     */
    private List<AssessDetail> onlineList = new ArrayList<AssessDetail>();
    private List<AssessDetail> offlineList = new ArrayList<AssessDetail>();

    private AssessResult ass;
    private OfflineAdapter offlineAdapter;

    private boolean type = true;

    ProgressWebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_to_carrier_test_resultdetail);
        setHandleSuccess(this);
        // initData reads this object's fields directly, so the caller must put an AssessResult
        // under "list".
        ass = (AssessResult) getIntent().getSerializableExtra("list");
        initView();
        initData(ass);
    }
    private void initView() {

        back = (FrameLayout) findViewById(R.id.back);

        line_chart = (TextView) findViewById(R.id.line_chart);
        online = (TextView) findViewById(R.id.online);
        line = (TextView) findViewById(R.id.line);
        statistics = (TextView) findViewById(R.id.statistics);


        date = (TextView) findViewById(R.id.date);
        name = (TextView) findViewById(R.id.name);
        score = (TextView) findViewById(R.id.score);
        grade = (RatingBar) findViewById(R.id.grade);
        score_online = (TextView) findViewById(R.id.score_online);
        all_online = (TextView) findViewById(R.id.all_online);
        score_line = (TextView) findViewById(R.id.score_line);
        all_line = (TextView) findViewById(R.id.all_line);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        expandableListView = (MyExpandableListView) findViewById(R.id.expand_listView);
        offlineLv = (ListView) findViewById(R.id.offlineLv);
        webView = (ProgressWebView) findViewById(R.id.webView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(AssessResult ass) {

        // The response is parsed as RetData<List<AssessDetail>>, and handleSuccess receives the
        // list.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<List<AssessDetail>>>(){});
        Map<String, String> map = new HashMap<>();
        map.put("carriersId", ass.getAgencyId());
        // Appending "" turns the id into the string value the request map needs.
        map.put("assessPerformanceId", ass.getASSESSPERFORMANCEID()+"");
        request.postAsyn("getShipperToCarrierAssessResultDetail", map);

        date.setText(ass.getMONTHS());
        name.setText(ass.getAGENCYNAME());
        grade.setRating(ass.getRATING_STAR());
        score.setText(ass.getTotalScore()+"");
        score_online.setText(ass.getONLINESCORE() + "");
        score_line.setText(ass.getOFFLINESCORE() + "");
        headerTitle.setText("考核结果明细");

        // A null indicator removes the default expand arrow from the group rows.
        expandableListView.setGroupIndicator(null);

    }

    @Override
    public void handleSuccess(String requestId, Object responseObject) {
        switch (requestId) {
            case "getShipperToCarrierAssessResultDetail":
                List<AssessDetail> assessDetails = (List<AssessDetail>) responseObject;
                // 有规则列表的为线上指标，其余为线下指标
                for (AssessDetail itemDTO : assessDetails) {
                    // A non-null rule list marks an online indicator, even if the list is empty.
                    if (itemDTO.getRULELIST() != null) {
                        onlineList.add(itemDTO);
                    } else {
                        offlineList.add(itemDTO);
                    }
                }
                // Sums in BigDecimal so decimal scores add exactly; for example, 0 + 1.5 + 2.25
                // gives 3.75 with no binary rounding.
                BigDecimal all_online_score = new BigDecimal(0);
                BigDecimal all_line_score = new BigDecimal(0);
                for (int i = 0; i < onlineList.size(); i++) {
                    all_online_score = all_online_score.add(onlineList.get(i).getSCORE());
                }
                for (int i = 0; i < offlineList.size(); i++) {
                    all_line_score = all_line_score.add(offlineList.get(i).getSCORE());
                }
                // BigDecimal's text keeps the scale of the sum, so the 3.75 above is shown as
                // "3.75".
                all_online.setText(all_online_score + "");

                all_line.setText(all_line_score + "");

                ExpandableListAdapter adapter = new ExpandableListAdapter(this, onlineList);

                offlineAdapter = new OfflineAdapter(this, offlineList);
                expandableListView.setAdapter(adapter);
                offlineLv.setAdapter(offlineAdapter);

                // For example, 3 online and 2 offline items give 5, shown as "共计5项考核指标".
                size = onlineList.size() + offlineList.size();
                statistics.setText("共计"+size+"项考核指标");
                break;
        }
    }
}
