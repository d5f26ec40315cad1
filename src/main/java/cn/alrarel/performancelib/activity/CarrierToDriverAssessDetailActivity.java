/*
 * Shows one carrier-to-driver assessment result passed under the intent extra "list". Header
 * fields come from that result, and a web chart is loaded with the session cookie. The indicator
 * breakdown is requested from "getCarrierToDriverAssessResultDetail". onCreate runs initView, then
 * initData, then the page load; initData needs the bound views and produces the URL the load uses.
 * handleSuccess later splits the indicators by RULELIST, sums each group's scores and fills both
 * lists.
 */
package cn.alrarel.performancelib.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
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

public class CarrierToDriverAssessDetailActivity extends RequestActivity implements HandleSuccess{
	private FrameLayout back;
	private TextView line_chart,online,line,statistics,date,name,score,rating,score_online,all_online,score_line,all_line,headerTitle;
	private RatingBar grade;
	private AssessResult ass;
	private MyExpandableListView expandableListView,line_expand;
	private ListView offlineLv;
	int size = 0;
	private boolean type = true;
	private OfflineAdapter offlineAdapter;
	/**
	 * Indicators with a RULELIST go to onlineList, which feeds the expandable list; the rest go to
	 * offlineList, which feeds the plain list. Both only grow.
	 */
	private List<AssessDetail> onlineList = new ArrayList<>();
	private List<AssessDetail> offlineList = new ArrayList<>();
	ProgressWebView webView;
	private String url;
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_resultdetail);
		setHandleSuccess(this);
		// The caller must supply an AssessResult under "list"; initData dereferences it directly.
		ass =(AssessResult) getIntent().getSerializableExtra("list");
		initView();
		initData(ass);
		//加载页面
		webView.loadUrlAutoLogin(url);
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
		back = (FrameLayout) findViewById(R.id.back);
	}
    @SuppressLint("SetJavaScriptEnabled")
    private void initData(AssessResult assessResult){
		// Chart base address from the server URL table under
		// "getCarrierToDriverAssessResultDetailChart", with isMobile=1 and this result's
		// performance id, id card and months as query values.
		url = ServerSetting.newInstance().getUrls().get("getCarrierToDriverAssessResultDetailChart")+"?isMobile=1&assessPerformanceId="+assessResult.getASSESSPERFORMANCEID()+"&idcard="+assessResult.getIDCARD()+"&months="+assessResult.getMONTHS();//拼接url
		//获取cookie
		String Cookies = App.instance.getUser_2().getCookie();
		//设置WebSettings
		WebSettings webSettings = webView.getSettings();
		//1.必须支持JS
		webSettings.setJavaScriptEnabled(true);
		//3.必须设置编码格式
		webSettings.setDefaultTextEncodingName("utf-8");
			/*
			 *  CookieManager 存放Cookie的管理者，创建唯一对象
			 *  removeAllCookie()：移除以前的cookie
			 *  setAcceptCookie：Cookie管理者，可以写cookie、得到cookie
			 *  setCookie(url, value);
			 *  		需要url，当我们设置cookie的时候，因为或去cookie和设置cookie是双向的，所以以前就把这个url的cookie给移除出去了
			 *  		所以后面就把这个url在传过去，就可以调用cookie
			 *  		value：cookie的值
			 *  		可以设置多个cookie
			 *  sync():cookie立即生效
			 *  
			 */
		CookieManager cookieManager = CookieManager.getInstance();
		// API levels below 21 need a CookieSyncManager created before sync(); newer levels use
		// CookieManager with flush.
		if (Build.VERSION.SDK_INT < 21) {
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(CarrierToDriverAssessDetailActivity.this);
			cookieManager.removeAllCookie();
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie(url, Cookies);
			
			cookieSyncManager.sync();
		} else {
			// Removal completes asynchronously, so the callback writes the session cookie again
			// after the clear; without that, the clear could drop the cookie written right below.
			cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
				@Override
				public void onReceiveValue(Boolean aBoolean) {
					cookieManager.setCookie(url, Cookies);
					cookieManager.flush();
				}
			});
			cookieManager.setAcceptThirdPartyCookies(webView, true);
			cookieManager.setCookie(url, Cookies);
			cookieManager.flush();
		}
		HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<AssessDetail>>>(){   
        });
        Map<String, String> params = new HashMap<>();
        // Only the performance id narrows the query; carriersId goes out empty.
        params.put("carriersId", "");
        params.put("assessPerformanceId", assessResult.getASSESSPERFORMANCEID()+"");
        httpRequest.postAsyn("getCarrierToDriverAssessResultDetail", params);
    	date.setText(assessResult.getMONTHS());
    	name.setText(assessResult.getAGENCYNAME());
    	grade.setRating(assessResult.getRATING_STAR());
    	score.setText(assessResult.getTotalScore()+"");
    	score_online.setText(assessResult.getONLINESCORE()+"");
    	score_line.setText(assessResult.getOFFLINESCORE()+"");
    	headerTitle.setText("考核结果明细");
    	// Hides the default group expand arrow.
    	expandableListView.setGroupIndicator(null);
    }
    private void loadWeb() {
    	
    }
	@SuppressWarnings("unchecked")
	@Override
	public void handleSuccess(String flag, Object o) {
		switch (flag) {
			case "getCarrierToDriverAssessResultDetail":
                List<AssessDetail> list = (List<AssessDetail>) o;
                for (int i = 0; i < list.size(); i++) {
                    // A RULELIST present means the indicator has sub-rules and belongs to the
                    // expandable online group.
                    if (list.get(i).getRULELIST() != null) {
                        onlineList.add(list.get(i));
                    }else{
                        offlineList.add(list.get(i));
                    }
                }
				// Exact decimal sums: offline scores 1.5 and 2 give "3.5", and an empty group
				// shows "0".
				BigDecimal a = new BigDecimal(0);
				BigDecimal b = new BigDecimal(0);
				for (int i = 0; i < onlineList.size(); i++) {
					a = a.add(onlineList.get(i).getSCORE());
				}
				for (int i = 0; i < offlineList.size(); i++) {
					b = b.add(offlineList.get(i).getSCORE());
				}
				all_online.setText(a+"");
				all_line.setText(b+"");
				ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, onlineList);
				offlineAdapter = new OfflineAdapter(this, offlineList);
				expandableListView.setAdapter(expandableListAdapter);
				offlineLv.setAdapter(offlineAdapter);
				// The total counts both groups, e.g. 2 + 5 gives "共计7项考核指标".
				size = onlineList.size()+offlineList.size();
				statistics.setText("共计"+size+"项考核指标");
				break;
		}
	}
}
