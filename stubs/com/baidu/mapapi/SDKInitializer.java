// Stand-in for the Baidu map SDK's SDKInitializer (a map renderer: not served by Maven Central).
// It only records that the SDK was given the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
