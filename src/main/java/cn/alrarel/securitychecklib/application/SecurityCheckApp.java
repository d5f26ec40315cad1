/*
 * Extends the base App and adds one public, static, mutable list of Activity objects.
 */
package cn.alrarel.securitychecklib.application;

import android.app.Activity;

import cn.alrarel.baselib.config.App;

import java.util.ArrayList;

public class SecurityCheckApp extends App {
    public static ArrayList<Activity> dealColoseAll = new ArrayList<>();
}
