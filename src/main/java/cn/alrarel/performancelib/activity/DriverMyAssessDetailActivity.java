/*
 * Shows one assessment result in two steps. onCreate reads the result from the intent, binds the
 * views and fills the header, then loads the chart page and posts a request for the result's
 * items. handleSuccess takes the reply, splits the items into the two field lists, sums each
 * list's scores and gives both lists to the two list views. setHandleSuccess and initView must run
 * before initData, which writes into the views and starts the request whose reply comes back to
 * handleSuccess.
 */
package cn.alrarel.performancelib.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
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

/**
 * 司机个人考核结果明细: one of the driver's own monthly results, passed as an AssessResult in the
 * "list" extra. The header comes from that result, the chart is a web page opened with the user's
 * cookie, and the assessment items are fetched and split into online and offline lists.
 */
public class DriverMyAssessDetailActivity extends RequestActivity implements HandleSuccess {
    /**
     * score_online and score_line show the result's own online and offline scores; all_online and
     * all_line show the sums of the fetched items' scores.
     */
    private TextView statistics, date, name, score, score_online, all_online, score_line, all_line, headerTitle;
    private RatingBar grade;
    private MyExpandableListView expandableListView;
    private ListView offlineLv;
    private ProgressWebView webView;
    /**
     * Both lists are emptied and refilled on each reply, and these same instances are handed to
     * the adapters.
     */
    private final List<AssessDetail> onlineList = new ArrayList<>();
    private final List<AssessDetail> offlineList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_resultdetail);
        // Registered before initData posts its request, so the reply reaches handleSuccess here.
        setHandleSuccess(this);
        // Must come before initData, which writes into the views found here.
        initView();
        AssessResult ass = (AssessResult) getIntent().getSerializableExtra("list");
        // With no result there is nothing to show or to request. finish closes the screen, and
        // return skips initData.
        if (ass == null) {
            UIHelper.toastMessage(this, "暂无考核结果");
            finish();
            return;
        }
        initData(ass);
    }

    private void initView() {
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
            public void onClick(View v) {
                finish();
            }
        });
        headerTitle.setText("考核结果明细");
        // A null indicator hides the default expand arrow of each group.
        expandableListView.setGroupIndicator(null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData(AssessResult assessResult) {
        date.setText(assessResult.getMONTHS());
        name.setText(assessResult.getPEOPLENAME());
        grade.setRating(assessResult.getRATING_STAR());
        // Appending an empty string hands setText the score's text form rather than a number.
        score.setText(assessResult.getTotalScore() + "");
        score_online.setText(assessResult.getONLINESCORE() + "");
        score_line.setText(assessResult.getOFFLINESCORE() + "");

        // The chart page is chosen by performance id, idcard and months of the passed result.
        String url = ServerSetting.newInstance().getUrls().get("getDriverMyAssessResultDetailChart") + "?isMobile=1&assessPerformanceId="
                + assessResult.getASSESSPERFORMANCEID() + "&idcard=" + assessResult.getIDCARD() + "&months=" + assessResult.getMONTHS();
        // JavaScript is switched on before loading, so the chart page's scripts run. UTF-8 is the
        // fallback encoding for text that names no charset.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrlAutoLogin(url);

        // The items are the carrier's assessment of this driver, as on the carrier's own detail
        // screen of a driver.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<AssessDetail>>>() {
        });
        // Only assessPerformanceId is taken from the passed result.
        Map<String, String> params = new HashMap<>();
        params.put("carriersId", "");
        params.put("assessPerformanceId", assessResult.getASSESSPERFORMANCEID() + "");
        // This request name is the flag that handleSuccess switches on.
        httpRequest.postAsyn("getCarrierToDriverAssessResultDetail", params);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(String flag, Object o) {
        // Only this one flag is handled; a reply under any other flag changes nothing.
        switch (flag) {
            case "getCarrierToDriverAssessResultDetail":
                // The cast matches the TypeReference given to the HttpRequest, which declares a
                // List of AssessDetail.
                List<AssessDetail> list = (List<AssessDetail>) o;
                // Clearing first means a repeated reply replaces the items instead of adding to
                // them.
                onlineList.clear();
                offlineList.clear();
                // A null list leaves both lists empty, so both sums show 0 and the count is 0.
                if (list != null) {
                    for (AssessDetail detail : list) {
                        // 有规则列表的为线上指标，其余为线下指标
                        if (detail.getRULELIST() != null) {
                            onlineList.add(detail);
                        } else {
                            offlineList.add(detail);
                        }
                    }
                }
                // BigDecimal adds the scores exactly. For example, online items scoring 2.5 and
                // 1.5 sum to 4.0.
                BigDecimal onlineSum = new BigDecimal(0);
                BigDecimal offlineSum = new BigDecimal(0);
                for (AssessDetail detail : onlineList) {
                    onlineSum = onlineSum.add(detail.getSCORE());
                }
                for (AssessDetail detail : offlineList) {
                    offlineSum = offlineSum.add(detail.getSCORE());
                }
                // The BigDecimal text keeps the scale of the sum, so the 4.0 above shows as "4.0"
                // and not "4".
                all_online.setText(onlineSum + "");
                all_line.setText(offlineSum + "");
                // A new adapter is made on every reply, but each one wraps the same field list.
                expandableListView.setAdapter(new ExpandableListAdapter(this, onlineList));
                offlineLv.setAdapter(new OfflineAdapter(this, offlineList));
                // For example, 3 online and 2 offline items show "共计5项考核指标".
                statistics.setText("共计" + (onlineList.size() + offlineList.size()) + "项考核指标");
                break;
        }
    }
}
