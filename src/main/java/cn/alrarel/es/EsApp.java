/*
 * Application subclass that, at startup, opens the shared preferences store, picks the app variant
 * from the package name, and rebuilds the server URL table, which it saves back into those
 * preferences as JSON. Its static fields hold process-wide state that other screens read, such as
 * whichApp, which SplashActivity uses for login and study routing. onCreate must run before any of
 * these statics are used, because appConfig is assigned there and every other method here reads
 * from it.
 */
package cn.alrarel.es;

import android.content.SharedPreferences;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.AgencySetting;
import cn.alrarel.carrier.bean.BillSplitBean;
import cn.alrarel.carrier.bean.District;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.bean.TmsAuditNum;
import cn.alrarel.carrier.common.BaseUrlSetActivity;
import cn.alrarel.carrier.config.EsCarrierServer;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsApp extends App {

    public static SharedPreferences appConfig;//用sharedprefrencess记录配置信息


    public  static String  buglyId;
    public static AgencySetting agencySetting;//代理机构设置

    public static TmsAuditNum tmsAuditNum;//生产拨报验的各种数量

    public static  String district_json;
    public static  List<District> shengModellist;
    public static  List<List<District>> shiModellist;
    public static  List<List<List<District>>> quModellist;

    public static  List<String> shenglist;
    public static  List<List<String>> shilist;
    public static  List<List<List<String>>> qulist;
    public static List<Product>intentList;//主数据品种
    public static String mainItems;
    public static int whichApp;//哪个包。。。2承运 3司机
    public static BillSplitBean product_josn;//品种数据
    public static String product_josnStr;//叫号单传值，品种数据

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because setServerSetting, initAddedList and the district_json read below
        // all read from this store.
        appConfig = getSharedPreferences(getSpNameStr(), MODE_PRIVATE);
        // Only the carrier branch calls initAddedList here; the driver branch sets just whichApp
        // and buglyId.
        if("com.alrarel.carrier.dr".equals(getPkName())){
            whichApp=2;
            buglyId="0adcd3d9ab";
            initAddedList();
        }else if("com.alrarel.driver.dr".equals(getPkName())){
            whichApp=3;
            buglyId="9111ac5652";
        }

        setServerSetting();

        district_json = appConfig.getString("district_json", "");

        CrashReport.initCrashReport(getApplicationContext(), buglyId, false);
    }

    public void setServerSetting(){
        ServerSetting serverSetting = new ServerSetting();

        String ip = appConfig.getString("ip", BaseUrlSetActivity.prdIp);
        String port = appConfig.getString("port", BaseUrlSetActivity.prdPort);
        String project = appConfig.getString("project", BaseUrlSetActivity.prdProject);
        String baseUrl = "";

        baseUrl += MyStringUtil.isNotEmpty(port) ? ip + ":" + port : ip;
        baseUrl += "/";
        String ipUrl = baseUrl;
        if (MyStringUtil.isNotEmpty(project)) {
            project += "/";
        }
        baseUrl += project;


        serverSetting.setIp(ipUrl);
        serverSetting.setProject(project);
        serverSetting.setBaseUrl(baseUrl);

        Map<String, String> urls = new HashMap<>();

        // An empty regex matches at index 0, so replaceFirst prepends baseUrl to each relative
        // path. The "jt617" entry is copied unchanged.
        for (Map.Entry<String, String> x : EsCarrierServer.URLS.entrySet()) {
            if ("jt617".equals(x.getKey())) {
                urls.put(x.getKey(), x.getValue());
            } else {
                urls.put(x.getKey(), x.getValue().replaceFirst("", baseUrl));
            }
        }
        serverSetting.setUrls(urls);
        // commit writes synchronously, so the serialized setting is stored before onCreate
        // continues.
        SharedPreferences.Editor editor = appConfig.edit();
        editor.putString("serverSetting", JSON.toJSONString(serverSetting));
        editor.commit();
    }


    /**
     * Returns the saved comma-separated main item list, or a fixed default when nothing or an
     * empty string is stored. The result is also kept in the static mainItems.
     */
    public String initAddedList() {
        mainItems = appConfig.getString("mainItems", "");
        if (mainItems.length() == 0) {
            mainItems = "1,4,2,14,16,20,21";
        }

        return mainItems;
    }


    /**
     * Same lookup under the same preference key as initAddedList; only the default list differs.
     */
    public String initShipperAddedList() {
        mainItems = appConfig.getString("mainItems", "");
        if (mainItems.length() == 0) {
            mainItems = "1,2,3,4,6,8,14,15";//默认
        }

        return mainItems;
    }
}
