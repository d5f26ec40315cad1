package cn.alrarel.carrier.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.EditText;

import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.es.ShadowApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlSetActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // The static flag is cleared so that only a termination during this test can set it.
        ShadowApp.terminated = false;
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opened as the user does: five quick taps on the login screen's copyright text. */
    private BaseUrlSetActivity open() {
        LoginActivity login = driver.launch(LoginActivity.class);
        // Five clicks are needed before the login screen starts the settings screen, which follow
        // then returns.
        for (int i = 0; i < 5; i++) {
            driver.click(login, R.id.copyrightTv);
        }
        return (BaseUrlSetActivity) driver.follow(login);
    }

    private SharedPreferences saved() {
        // The same preferences file that the app names through getSpNameStr.
        return driver.app.getSharedPreferences(driver.app.getSpNameStr(), Context.MODE_PRIVATE);
    }

    private int splash(String name) {
        // Reads the package manager's enabled state for a splash component of that name in the app
        // package.
        return driver.app.getPackageManager().getComponentEnabledSetting(new ComponentName(driver.app, "cn.alrarel.es." + name));
    }

    @Test
    public void theDemoChoiceIsSavedAndEndsTheApp() {
        BaseUrlSetActivity set = open();
        // Before any choice, the address field holds its default.
        assertEquals("http://127.0.0.1", ((EditText) set.findViewById(R.id.edtIp)).getText().toString());
        driver.click(set, R.id.demoRb);
        // Choosing demo fills the field with the class constant.
        assertEquals(BaseUrlSetActivity.demoIp, ((EditText) set.findViewById(R.id.edtIp)).getText().toString());
        driver.click(set, R.id.btn);

        // Saving writes the demo env and the constants for ip and port.
        assertEquals("demo", saved().getString("env", ""));
        assertEquals(BaseUrlSetActivity.demoIp, saved().getString("ip", ""));
        assertEquals(BaseUrlSetActivity.demoPort, saved().getString("port", ""));
        // The demo splash is enabled and the plain splash disabled, and the app has been ended.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, splash("SplashDemoActivity"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, splash("SplashActivity"));
        assertTrue(ShadowApp.terminated);
    }

    @Test
    public void aCustomAddressAndThenProductionAreSaved() {
        BaseUrlSetActivity set = open();
        // Production is clicked first, then custom; after custom the address field can be edited.
        driver.click(set, R.id.prdRb);
        driver.click(set, R.id.cstmRb);
        assertTrue(set.findViewById(R.id.edtIp).isEnabled());
        driver.type(set, R.id.edtIp, "http://10.20.1.8");
        driver.type(set, R.id.edtPort, "9090");
        driver.type(set, R.id.edtProject, "tms");
        driver.click(set, R.id.btn);
        // The custom choice is saved with env "dev", together with the typed ip, port and project,
        // and its splash is enabled.
        assertEquals("dev", saved().getString("env", ""));
        assertEquals("http://10.20.1.8", saved().getString("ip", ""));
        assertEquals("9090", saved().getString("port", ""));
        assertEquals("tms", saved().getString("project", ""));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, splash("SplashDevActivity"));

        // A direct launch shows the saved port again, so the screen reads back what it stored.
        set = driver.launch(BaseUrlSetActivity.class);
        assertEquals("9090", ((EditText) set.findViewById(R.id.edtPort)).getText().toString());
        driver.click(set, R.id.prdRb);
        // Production locks the address field.
        assertTrue(!set.findViewById(R.id.edtIp).isEnabled());
        driver.click(set, R.id.btn);
        // Production saves its env and the prd ip constant, enables the plain splash and disables
        // the dev one.
        assertEquals("prd", saved().getString("env", ""));
        assertEquals(BaseUrlSetActivity.prdIp, saved().getString("ip", ""));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, splash("SplashActivity"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, splash("SplashDevActivity"));
    }
}
