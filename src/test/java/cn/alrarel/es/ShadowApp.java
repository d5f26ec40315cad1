package cn.alrarel.es;

import android.app.Activity;

import cn.alrarel.baselib.config.App;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * App.onTerminate ends the process with System.exit; Robolectric calls it after every test. Here
 * it finishes the kept activities and records the end of the process instead of exiting.
 */
@Implements(App.class)
public class ShadowApp extends ShadowApplication {
    public static boolean terminated;

    @Implementation
    protected void onTerminate() {
        for (Activity activity : App.dacList) {
            activity.finish();
        }
        terminated = true;
    }
}
