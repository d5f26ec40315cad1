package cn.alrarel.driver;

import static org.junit.Assert.assertEquals;

import cn.alrarel.es.EsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs with the driver app's resource APK (the pom's "driver" test run).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {

    @Test
    public void theManifestStartsTheDriverApp() {
        EsApp app = (EsApp) RuntimeEnvironment.getApplication();
        assertEquals("com.alrarel.driver.dr", app.getPackageName());
        assertEquals(3, EsApp.whichApp);
    }
}
