/*
 * Carrier home screen. On create it sets the push alias for the current user, builds a web view
 * into contentLyt, starts the banner and agency-setting requests, and shows DataFactory.addedList
 * as a four-column grid. Network results come back through handleSuccess, keyed by the name given
 * to postAsyn. They fill the banner pager, store settings and counts on EsApp, and rebuild the
 * grid. A background thread wakes every five seconds and, while isRun is set and banners exist,
 * posts CHANGE to the main-thread handler, which advances the pager. onResume and onPause toggle
 * isRun, and onDestroy interrupts the thread to end it.
 */
package cn.alrarel.carrier.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.bean.Banner;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.NotificationSetUtil;
import cn.alrarel.baselib.view.mywebview.DefaultWebCreator2;
import cn.alrarel.carrier.adapter.HomeViewPagerAdapter;
import cn.alrarel.carrier.adapter.SelectHomeItemAdapter;
import cn.alrarel.carrier.bean.AgencySetting;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.TmsAuditNum;
import cn.alrarel.carrier.widgets.OnItemClickListener;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**承运方首页*/
public class CarrierMainActivity extends RequestActivity implements HandleSuccess,ViewPager.OnPageChangeListener {
    @BindView(R.id.selectHomeRv)
    RecyclerView selectHomeRv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Host for the web view layout, found by id in onCreate rather than through a binding
     * annotation.
     */
    LinearLayout contentLyt;

    private HomeViewPagerAdapter homeviewAdapter;
    /**
     * Banners shown by the pager; both the thread's check and the handler's modulo read its size,
     * so it must be non-empty before a CHANGE is handled.
     */
    ArrayList<Banner> stringList = new ArrayList<>();
    /**
     * Gates auto-advance: true only once banners have loaded and while the activity is resumed; it
     * is read from the background thread.
     */
    private boolean isRun = false;
    private static final int CHANGE = 10010;
    /**
     * Page counter that the handler increments and maps onto a page by modulo; onPageSelected
     * keeps it in step with manual swipes.
     */
    private int index = 0;
    SelectHomeItemAdapter selectHomeItemAdapter;
    DefaultWebCreator2 defaultWebCreator;
    private String url;
    private Thread advterThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrier_main);
        if( MyStringUtil.isNotEmpty(JPushInterface.getRegistrationID(this))) {
            JPushInterface.resumePush(this);
            // Sets the push alias to the logged-in user's id, so App.instance must already hold a
            // user when this screen opens.
            JPushInterface.setAlias(this, 1, App.instance.getUser_2().getId());
        }else {
            JPushInterface.resumePush(this);
            JPushInterface.setAlias(this, 1, App.instance.getUser_2().getId());
        }
        // Registers this activity as the receiver of HttpRequest results before any request below
        // is sent.
        setHandleSuccess(this);
        ButterKnife.bind(this);
        contentLyt = (LinearLayout) findViewById(R.id.contentLyt);
        defaultWebCreator = new DefaultWebCreator2(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The creator's layout is added and ready() is called before onResume loads a page into
        // it.
        contentLyt.addView(defaultWebCreator.createLayout(), params);
        defaultWebCreator.ready();
        viewPager.addOnPageChangeListener(this);
        requestApi();
        getAgencySetting();

    // The grid reads the shared DataFactory.addedList, the same list HomeEditActivity reorders and
    // deletes from, so edits there show here once onResume notifies the adapter.
    selectHomeItemAdapter = new SelectHomeItemAdapter(DataFactory.addedList);
    selectHomeItemAdapter.setOnItemClickListenter(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            // DataFactory decides where to go from the clicked view, not from pos.
            DataFactory.toActivity(CarrierMainActivity.this,view);
        }
    });

        GridLayoutManager manager = new GridLayoutManager(this,4);
        selectHomeRv.setLayoutManager(manager);
        selectHomeRv.setAdapter(selectHomeItemAdapter);
        selectHomeRv.setItemAnimator(new DefaultItemAnimator());
        // Starts the five-second banner timer once; it runs until onDestroy interrupts it.
        setAdvterConfig();
        NotificationSetUtil.openNotificationSetting(this, null);
    }

    private void requestApi() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<Banner>>>(){},false);
        Map<String, String> param = new HashMap<>();
        // Banner request for role 2; the response arrives in handleSuccess under "getBanner".
        param.put("role",2+"");
        httpRequest.postAsyn("getBanner",param);
    }
    private void getAgencySetting() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<AgencySetting>>(){},false);
        Map<String, String> param = new HashMap<>();
        // The response arrives in handleSuccess under "getAgencySetting" and is stored on EsApp.
        param.put("agencyAccoutType",2+"");
        httpRequest.postAsyn("getAgencySetting",param);
    }

    @Override
    public void handleSuccess(String type, Object data) {
        switch (type) {
            case "getBanner":
                List<Banner> banners = (List<Banner>) data;
                // Only a non-empty list builds the adapter and starts rotation; a null or empty
                // result leaves the pager as it was.
                if (null != banners && banners.size() > 0) {
                    for (int i=0;i<banners.size();i++){
                        // getBanner is requested only from onCreate, so this list is filled once
                        // per activity.
                        stringList.add(banners.get(i));
                    }
                    homeviewAdapter = new HomeViewPagerAdapter(this, stringList);
                    viewPager.setAdapter(homeviewAdapter);
                    isRun =true;
                }
                break;
            case "getAgencySetting":
                AgencySetting agencySetting = (AgencySetting) data;
                if (null != agencySetting) {
                    EsApp.agencySetting = agencySetting;
                }
                break;
            case "tmsGetTmsAuditNum":
                TmsAuditNum tmsAuditNum = (TmsAuditNum) data;
                if (null != tmsAuditNum) {
                    EsApp.tmsAuditNum = tmsAuditNum;
                    // A new adapter over the same list is built and attached so every grid cell is
                    // rebound after the audit count is stored on EsApp.
                    selectHomeItemAdapter = new SelectHomeItemAdapter(DataFactory.addedList);
                    selectHomeItemAdapter.setOnItemClickListenter(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            DataFactory.toActivity(CarrierMainActivity.this,view);
                        }
                    });
                    selectHomeRv.setAdapter(selectHomeItemAdapter);
                }
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps index on the user's page so the next timer tick moves on from where they swiped.
        this.index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the grid for changes made to DataFactory.addedList while another screen was on
        // top.
        selectHomeItemAdapter.notifyDataSetChanged();
        // Resumes rotation only if banners have already loaded.
        isRun = stringList.size() > 0;
        getTmsAuditNum();
        // Audit counts and the home page are fetched again on every resume; the URL is the
        // server's showCarrierHome entry plus two query flags.
        defaultWebCreator.go(ServerSetting.newInstance().getUrls().get("showCarrierHome")+"?drmanagelib=1"+"&isMobile=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pager changes while the screen is hidden; the thread itself keeps waking and
        // sleeping.
        isRun =false;
    }

    /**
     * 首页广告轮播参数
     */
    private void setAdvterConfig() {
        advterThread = new Thread() {
            @Override
            public void run() {
                // Loops until interrupted: the interrupt from onDestroy makes sleep throw, and run
                // returns.
                while (true) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (isRun) {
                        if (stringList.size()>0){
                            // Only posts a message; the pager is changed on the main thread by
                            // handler, since views may not be touched from this thread.
                            handler.sendEmptyMessage(CHANGE);
                        }
                    }

                }
            }
        };
        advterThread.start();
    }
    /**
     * Overloads Activity.setIntent(Intent) by parameter type; it opens WebViewActivity on the
     * given url with an empty title rather than replacing this activity's intent.
     */
    public void setIntent(final String url){
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", ""));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==CHANGE){
                index++;
                // Example: with 3 banners and index 2, index becomes 3 and page 3 % 3 = 0 shows,
                // wrapping back to the first banner.
                viewPager.setCurrentItem(index%stringList.size());
            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun=false;
        advterThread.interrupt();
    }

    private void getTmsAuditNum() {
        // No parameters; the result is handled in handleSuccess under "tmsGetTmsAuditNum".
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<TmsAuditNum>>(){},false);
        httpRequest.postAsyn("tmsGetTmsAuditNum");
    }
}
