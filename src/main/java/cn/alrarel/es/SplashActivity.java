/*
 * Launch screen that asks for storage permission, checks the server for a newer build, and then
 * sends the user to login, the daily study screen or the variant's main screen. A granted
 * permission starts checkVersion, and the POST answer comes back through handleSuccess, which
 * either shows an update dialog or calls toMain. A 10 second timer started in onCreate calls
 * toMain if no version answer has been handled. checkVersionOk and the isFinishing test keep the
 * timer and the response from both routing. whichApp from EsApp picks which login or main activity
 * toMain starts.
 */
package cn.alrarel.es;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.Version;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.update.UpdateCancelListener;
import cn.alrarel.baselib.update.UpdateChecker;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.driver.main.DrDriverMainActivity;
import cn.alrarel.driver.user.DriverLoginActivity;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends RequestActivity implements HandleSuccess {
    /**
     * Key under which the support library saves fragment state. Removing it in both
     * onSaveInstanceState and onCreate stops saved fragments from being restored when the activity
     * is re-created.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    static final int MY_PERMISSIONS_REQUEST = 2;

    //存储权限
    static final String[] PERMISSIONS_ARR = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set by handleSuccess so the 10 second fallback timer does not route a second time.
     */
    boolean checkVersionOk = false;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setHandleSuccess(this);

        // Started before the permission request, so the 10 seconds also run while the system
        // permission dialog is open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //过了10秒没有检测成功，跳转主界面
                if (!checkVersionOk) {
                    toMain();
                }
            }
        }, 10000);

        requestPermission();
    }

    private void requestPermission() {
        // Below API 23 no request is made, so checkVersion never runs and only the timer moves on
        // from this screen.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_ARR, MY_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST: {
                boolean allowAll = true;
                // One denied entry is enough to block the version check. An empty grantResults
                // array counts as all allowed.
                for (int x : grantResults) {
                    if (x == PackageManager.PERMISSION_DENIED) {
                        allowAll = false;
                        break;
                    }
                }
                if (allowAll) {
                    checkVersion();
                } else {
                    // The dialog cannot be cancelled, so its only button leads to the system
                    // settings page.
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setTitle("存储权限未开启")
                            .setMessage("需先开启存储权限")

                            .setCancelable(false)
                            .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    goIntentSetting();
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }

                return;
            }
        }
    }

    //跳转开启权限页面
    private void goIntentSetting() {
        // Opens the system details page for this package. The splash finishes only if starting
        // that activity does not throw.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        // The response arrives in handleSuccess, which casts its payload to Version.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Version>>() {
        }, false);
        Map<String, String> data = new HashMap<>();
        // whichApp tells the server which variant (2 or 3) is asking; mobileSys is sent as the
        // fixed value "1".
        data.put("whichApp", String.valueOf(EsApp.whichApp));
        data.put("mobileSys", "1");
        String url = "checkVersion";
        httpRequest.postAsyn(url, data);
    }

    @Override
    public void handleSuccess(String requestApi, Object t) {
        // The 10 s timer has already moved on and closed the splash.
        if (isFinishing()) {
            return;
        }
        // Set before any routing so the pending timer skips its own toMain.
        checkVersionOk = true;
        Version version = (Version) t;
        if (version != null) {
            String address = version.getAddress();
            // The server number is compared with this install's versionCode. If the package lookup
            // throws, myVersionCode stays 0. Example: server "28" against versionCode 27 with a
            // non-empty address shows the dialog, while "27" goes straight to toMain.
            int versionNumber = Integer.valueOf(version.getNumber());
            int myVersionCode = 0;
            try {
                myVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (versionNumber > myVersionCode && MyStringUtil.isNotEmpty(address)) {
                // toMain runs from here only when the user cancels the update; otherwise this
                // method does no routing.
                UpdateChecker.showDialog(this, version).setUpdateCancelListener(new UpdateCancelListener() {
                    @Override
                    public void onUpdateCancel() {
                        toMain();
                    }
                });
            } else {
                toMain();
            }
        } else {
            toMain();
        }

    }

    private void toMain() {
        // A missing user, or a user without an account, goes to the variant's login screen.
        // whichApp 1 starts nothing but still reaches finish.
        if (App.instance.getUser_2() == null || App.instance.getUser_2().getAccount() == null) {
            if (EsApp.whichApp == 2) {
                startActivity(new Intent(this,LoginActivity.class));
            } else if (EsApp.whichApp == 3) {
                startActivity(new Intent(this,DriverLoginActivity.class));
            } else if (EsApp.whichApp == 1) {

            }
        } else {
            if (EsApp.whichApp == 1) {

            } else {
                // The yyyyMMdd date is compared with the value EverydayStudyActivity stores under
                // the user id plus "date" after an answer is saved. The study screen is therefore
                // shown on each launch until an answer for today has been saved.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                //当前日期
                String date = format.format(new Date(System.currentTimeMillis()));
                //存储日期
                SharedPreferences sharedPreferences = getSharedPreferences("time", Context.MODE_PRIVATE);
                String data = sharedPreferences.getString(App.instance.getUser_2().getId() + "date", "");
                if (!date.equals(data)) {
                    startActivity(new Intent(this, EverydayStudyActivity.class));//跳转学习界面
                } else {
                    if (EsApp.whichApp == 2) {
                        startActivity(new Intent(this,CarrierMainActivity.class));
                    } else if (EsApp.whichApp == 3) {
                        startActivity(new Intent(this,DrDriverMainActivity.class));
                    }
                }
            }
        }
        // Runs on every path, including those that start no activity.
        finish();
    }


}
