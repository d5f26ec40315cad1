/*
 * Checks that the carrier build's application starts with the carrier package name, app number 2
 * and its home menu list. It also checks that setServerSetting builds the server URLs from the
 * address saved in shared preferences. Each test reads the running EsApp from Robolectric. The
 * second test writes ip, port and project, calls setServerSetting, then parses the JSON that lands
 * in appConfig under "serverSetting".
 */
package cn.alrarel.es;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import cn.alrarel.baselib.config.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs with the carrier app's resource APK (the pom's "carrier" test run).
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierAppTest {

    @Test
    public void theManifestStartsTheCarrierApp() {
        EsApp app = (EsApp) RuntimeEnvironment.getApplication();
        assertEquals("com.alrarel.carrier.dr", app.getPackageName());
        assertEquals(2, EsApp.whichApp);
        assertEquals("1,4,2,14,16,20,21", EsApp.mainItems);
    }

    @Test
    public void theServerSettingComesFromTheSavedAddress() {
        EsApp app = (EsApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getSpNameStr(), Context.MODE_PRIVATE).edit()
                .putString("ip", "http://127.0.0.1").putString("port", "8080").putString("project", "tms")
                .commit();
        app.setServerSetting();

        ServerSetting setting = JSON.parseObject(EsApp.appConfig.getString("serverSetting", ""), ServerSetting.class);
        assertEquals("http://127.0.0.1:8080/", setting.getIp());
        assertEquals("http://127.0.0.1:8080/tms/", setting.getBaseUrl());
        assertEquals("http://127.0.0.1:8080/tms/home/login", setting.getUrls().get("login"));
    }
}
