/*
 * Lazily created holder for server settings (ip, project, base URL and a map of named URLs),
 * deserialized on first request from the "serverSetting" JSON string in the app's preferences.
 * webList is a list of URL path fragments built once in the static initializer.
 */
package cn.alrarel.baselib.config;

import android.content.Context;
import android.widget.Toast;

import cn.alrarel.baselib.util.MyStringUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerSetting {

    private static ServerSetting instance = null;

    private String ip;
    private String project;
    private String baseUrl;
    private Map<String, String> urls;

    public static List<String> webList = new ArrayList<>();


    static {

        webList.add("carriersHome/showCarriersHome");
        webList.add("carriersHome/showShipHome");
        webList.add("data/showSafeFile");
        webList.add("data/getSafetyCard");
        webList.add("data/getSafetyWarningByAgentId");
        webList.add("data/getDisposalCard");
        webList.add("data/showSafeCard");
        webList.add("data/getEmergencyCard");
        webList.add("result/goDetail");
        webList.add("data/emergencyCall");
        webList.add("getResultInThisYearPeople");
        webList.add("getResultInThisYear");
        webList.add("getResultInThisYearToMe");


    }

    /**
     * Reads preferences through App.instance, so App.onCreate must have run first. If the stored
     * string is empty, it shows a toast and returns null. Because instance then stays null, the
     * preferences are read again on the next call.
     */
    public static ServerSetting newInstance() {
        if (instance == null) {
            String serverSetting = App.instance.getSharedPreferences(App.instance.getSpNameStr(), Context.MODE_PRIVATE).getString("serverSetting", "");
            if (MyStringUtil.isNotEmpty(serverSetting)) {
                instance = com.alibaba.fastjson.JSON.parseObject(serverSetting, ServerSetting.class);
            } else {
                Toast.makeText(App.instance, "服务器地址出错", Toast.LENGTH_SHORT).show();
            }
        }
        return instance;
    }


    /**
     * fastjson fills the fields by property name through these getters and setters when it parses
     * the stored JSON.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Map<String, String> getUrls() {
        return urls;
    }

    public void setUrls(Map<String, String> urls) {
        this.urls = urls;
    }
}
