/*
 * Shows the signed-in user's study record in three parts: totals passed in the launching Intent, a
 * statistics page loaded in a WebView with the user's session cookie, and a list of per-library
 * online and offline figures fetched by a POST request. onCreate binds the views, registers the
 * activity as the success handler, attaches the adapter to trainPeriodList, and then initView
 * starts both loads. The POST result reaches handleSuccess, which appends to the same list the
 * adapter reads, so the ListView updates in place.
 */
package cn.alrarel.trainlib.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.bean.TrainPeriod;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.sView)
    ScrollView sView;

    public DocumentActivity() {
    }

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rv_document)
    ListView rv_document;
    @BindView(R.id.totalHourTv)
    TextView totalHourTv;
    @BindView(R.id.rankComLineTv)
    TextView rankComLineTv;

    /**
     * The adapter holds a reference to this same list, so rows added in handleSuccess appear after
     * notifyDataSetChanged without creating a new adapter.
     */
    List<TrainPeriod> trainPeriodList = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydocument);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        adapter = new MyAdapter(this, trainPeriodList);
        rv_document.setAdapter(adapter);

        // Both totals arrive as strings from the starting Intent; a missing extra gives null,
        // which the TextView shows as empty.
        totalHourTv.setText(getIntent().getStringExtra("totalHour"));
        rankComLineTv.setText(getIntent().getStringExtra("rankComLine"));


        initView();
    }

    protected void initView() {
        headerTitle.setText("我的学习档案");


        // The page address is the "periodStatistics" entry of the server URL map with isMobile=1
        // and the user id appended; that user's cookie string is set for this address before the
        // page loads.
        final String url = ServerSetting.newInstance().getUrls().get("periodStatistics") + "?isMobile=1&people_id=" + App.instance.getUser_2().getId();
        final String cookie = App.instance.getUser_2().getCookie();

        WebSettings ws = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        ws.setJavaScriptEnabled(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDefaultTextEncodingName("UTF-8");//设置字符集编码
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);//设置可以访问文件
        ws.setSupportZoom(false);//不支持缩放
        ws.setBuiltInZoomControls(false);

        webView.setVerticalScrollBarEnabled(false);// 取消垂直滚动条
        webView.setVerticalScrollbarOverlay(false);
        // 取消横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // 去除webview的黑色背景图
        webView.setBackgroundColor(0x00);
        webView.setHorizontalScrollbarOverlay(false);

        webView.setFocusable(true);
        final CookieManager cookieManager = CookieManager.getInstance();

        // Below API 21, cookies go through CookieSyncManager, which must exist and be synced
        // before the load; the page then loads right away.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            //记得创建单例的 CookieSyncManager 并且在打开WebView 页面前不久被同步过一次，不然Cookies 也不会起作用
            CookieSyncManager.createInstance(this);
            cookieManager.removeAllCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
            webView.loadUrl(url);
        } else {
            // From API 21 on, cookie removal is asynchronous, so setting the session cookie,
            // flushing and loading the page all happen in the callback. Loading earlier could let
            // the removal wipe the new cookie.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(url, cookie);
                    cookieManager.flush();
                    webView.loadUrl(url);
                }
            });
        }


        // The list data is requested separately under "periodStatistictData"; that exact string is
        // the requestCode matched in handleSuccess, so the two spellings must stay identical.
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("people_id", App.instance.getUser_2().getId());
        new HttpRequest<RetData<List<TrainPeriod>>>(this, new TypeReference<RetData<List<TrainPeriod>>>() {
        }).postAsyn("periodStatistictData", urlParams);

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void handleSuccess(String requestCode, Object returnObject) {
        // Only the list request is handled, and other request codes are ignored. Each success
        // appends to the list, so a repeated request adds its rows again.
        switch (requestCode) {
            case "periodStatistictData":
                List<TrainPeriod> trainPeriodVoList = (List<TrainPeriod>) returnObject;
                trainPeriodList.addAll(trainPeriodVoList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Caches the three row TextViews, so a recycled row needs no findViewById lookups.
     */
    class ViewHolder {
        TextView tv_document1;
        TextView tv_document2;
        TextView tv_document3;
    }

    private class MyAdapter extends BaseAdapter {
        private Context context;
        private List<TrainPeriod> trainPeriodVoList;

        public MyAdapter(Context context, List<TrainPeriod> trainPeriodVoList) {
            this.context = context;
            this.trainPeriodVoList = trainPeriodVoList;
        }

        @Override
        public int getCount() {
            return trainPeriodVoList.size();
        }

        @Override
        public Object getItem(int position) {
            return trainPeriodVoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            TrainPeriod vo;
            // A row is inflated only when the ListView has no view to recycle; a recycled view
            // carries its holder in its tag.
            if (convertView == null) {
                convertView = LinearLayout.inflate(context, R.layout.item_document, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_document1 = (TextView) convertView.findViewById(R.id.tv_document1);
                viewHolder.tv_document2 = (TextView) convertView.findViewById(R.id.tv_document2);
                viewHolder.tv_document3 = (TextView) convertView.findViewById(R.id.tv_document3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Reads from the activity's trainPeriodList, which is the same list this adapter was
            // constructed with.
            vo = trainPeriodList.get(position);
            // Rows are numbered from 1, so position 0 with library name X shows "1、X".
            viewHolder.tv_document1.setText((position + 1) + "、" + vo.getLibName());
            // Each value is concatenated with an empty string to make text before
            // MyStringUtil.isEmptyToStr processes it.
            viewHolder.tv_document2.setText(MyStringUtil.isEmptyToStr(vo.getOnline() + ""));
            viewHolder.tv_document3.setText(MyStringUtil.isEmptyToStr(vo.getOffLine() + ""));
            return convertView;
        }
    }
}
