/*
 * Home screen for a driver account. Its tiles open other screens, a banner pager is filled from
 * the server, and a badge on the dispatch tile shows the count of unfinished dispatches. onCreate
 * registers the logged-in user for push messages and calls initView, which sets up the pager and
 * requests the banners once. onResume requests the agency settings and the unfinished count each
 * time the screen returns. All three replies arrive through handleSuccess, selected by the request
 * name. The back key opens an exit dialog instead of leaving the screen.
 */
package cn.alrarel.driver.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.alrarel.baselib.activity.MainBannerActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.adapter.HomeViewPagerAdapter;
import cn.alrarel.baselib.bean.Banner;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AgencySetting;
import cn.alrarel.driver.fix.FixReportActivity;
import cn.alrarel.driver.fix.TyreReportActivity;
import cn.alrarel.driver.safe.SafeManagerActivity;
import cn.alrarel.driver.safe.SearchWebViewActivity;
import cn.alrarel.driver.sos.SosActivity;
import cn.alrarel.driver.user.MyInfoActivity;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.activity.DriverMyAssessResultActivity;
import cn.alrarel.trainlib.activity.SafeStudyActivity;

import com.alibaba.fastjson.TypeReference;
import com.jauker.widget.BadgeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: DriverMainActivity
 * @Description: 司机账户首页界面
 */
public class DriverMainActivity extends MainBannerActivity implements HandleSuccess {

    @BindView(R.id.dispatchOrder)
    LinearLayout dispatchOrder;//派车

    /**
     * Created in initView but attached to the dispatchOrder tile only once an unfinished count
     * other than "0" arrives.
     */
    BadgeView                     badgeView1;         //未完成派车数角标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_maindriver);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        // Push setup runs only for a user with a non-empty account. If push is stopped it is
        // resumed first, then the user id is set as the alias. Integer.valueOf(id) serves as the
        // sequence number, so the id must be numeric text or this throws NumberFormatException.
        if (MyStringUtil.isNotEmpty(App.instance.getUser_2().getAccount())) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            JPushInterface.setAlias(this, Integer.valueOf(App.instance.getUser_2().getId()),
                    App.instance.getUser_2().getId());
        }
        initView();
    }

    protected void initView() {
        badgeView1 = new BadgeView(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The activity itself receives the pager's page-change callbacks.
        viewPager.setOnPageChangeListener(this);
        setAdvterConfig();
        // Banners are requested only here, once per creation, unlike the two requests repeated in
        // onResume.
        getBanner();
    }

    private void getBanner() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<Banner>>>() {});
        httpRequest.postAsyn("getBanner");
    }

    private void getUnFinishNum() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {});
        httpRequest.postAsyn("getUnFinishNum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the badge count updates after returning from the
        // dispatch screen.
        getAgencySetting();
        getUnFinishNum();
    }

    @OnClick({ R.id.dispatchOrder })
    public void dispatchOrder() {
        startActivity(new Intent(this, WorkActivity.class));
    }

    @OnClick({ R.id.sos_go })
    public void sos_go() {
        startActivity(new Intent(this, SosActivity.class));
    }

    @OnClick({ R.id.myinfo })
    public void myinfo() {
        startActivity(new Intent(this, MyInfoActivity.class));
    }

    @OnClick({ R.id.etLyt })
    public void etLyt() {
        // The page address comes from ServerSetting's URL map under the key "emergencyCall"; if
        // the key is absent, the extra is null.
        startActivity(new Intent(this, SearchWebViewActivity.class).putExtra("url", ServerSetting.newInstance().getUrls()
                .get("emergencyCall")));
    }

    @OnClick({ R.id.safeLlyt })
    public void safeLlyt() {
        startActivity(new Intent(this, SafeManagerActivity.class));
    }

    @OnClick({ R.id.tyre_report })
    public void tyreReport() {
        startActivity(new Intent(this, TyreReportActivity.class));
    }

    @OnClick({ R.id.fix_report })
    public void fixReport() {
        startActivity(new Intent(this, FixReportActivity.class));
    }

    @OnClick({ R.id.assess })
    public void assess() {
        startActivity(new Intent(this, DriverMyAssessResultActivity.class));
    }

    @OnClick({ R.id.monitor })
    public void monitor() {
        startActivity(new Intent(this, SafeStudyActivity.class));

    }

    @OnClick({ R.id.today_oil })
    public void todayOil() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWebView", true);
        bundle.putString("title", "今日油价");
        bundle.putString("url", "http://oil.usd-cny.com/");
        UIHelper.startActivity(this, WebViewActivity.class, bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press shows the exit dialog; any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            // 让系统不调用 finish()，这样程序就不会退出了
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //此界面为起点，直接退出
                App.instance.onTerminate();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(String url, Object map) {
        // A null reply is ignored for every request, so neither the banners, the settings nor the
        // badge change.
        if (map == null) {
            return;
        }
        switch (url) {
            case "getBanner":
                List<Banner> banners = (List<Banner>) map;
                // Banners are appended one by one to the inherited stringList, and a new adapter
                // then replaces the pager's adapter. An empty list changes nothing, so any earlier
                // adapter stays. For example, three banners extend the list by three, and the
                // pager is rebuilt once.
                if (banners != null && banners.size() > 0) {
                    for (int i = 0; i < banners.size(); i++) {
                        stringList.add(banners.get(i));
                    }
                    homeviewAdapter = new HomeViewPagerAdapter(this, stringList);
                    viewPager.setAdapter(homeviewAdapter);
                }
                break;
            case "getAgencySetting":
                AgencySetting agencySetting = (AgencySetting) map;
                if (agencySetting != null) {
                    // The settings are stored in the static EsApp.agencySetting, so the value is
                    // shared beyond this screen; a null reply leaves the previous value in place.
                    EsApp.agencySetting = agencySetting;
                }
                break;
            case "getUnFinishNum":
                String un = (String) map;
                // The count arrives as text. Exactly "0" hides the badge. Any other value is
                // parsed with Integer.valueOf, so "3" shows 3 on the dispatch tile, while
                // non-numeric text throws NumberFormatException.
                if ("0".equals(un)) {
                    badgeView1.setVisibility(View.GONE);
                } else {
                    badgeView1.setTargetView(dispatchOrder);
                    badgeView1.setBadgeGravity(53);
                    badgeView1.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
                    badgeView1.setShadowLayer(2, -1, -1, Color.RED);
                    badgeView1.setBadgeCount(Integer.valueOf(un));
                }
                break;
        }
    }

    //查询机构设置
    private void getAgencySetting() {
        // Requests the agency settings with agencyAccoutType fixed to "2"; the reply is read as a
        // single AgencySetting.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<AgencySetting>>() {}, false);
        Map<String, String> map = new HashMap<>();
        map.put("agencyAccoutType", "2");
        httpRequest.postAsyn("getAgencySetting", map);
    }
}
