/*
 * Headless fragment that asks a server for the latest app version and tells the user about it by
 * dialog or notification. A static entry point adds an instance whose arguments hold the notice
 * type and the URL. onAttach reads them and starts an asynchronous OkHttp request. The response is
 * parsed with fastjson into RetData<Version>, and the server's number is compared with the
 * installed versionCode. When it is newer and an address exists, UpdateDialog or a notification
 * leading to DownloadService is shown. Toasts are posted to the main looper because the response
 * arrives on an OkHttp background thread.
 */
package cn.alrarel.baselib.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.Version;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateChecker extends Fragment {
    private static final String TAG = UpdateChecker.class.getSimpleName();
    /**
     * Argument key for the notice style; its value is NOTICE_DIALOG or NOTICE_NOTIFICATION.
     */
    private static final String NOTICE_TYPE_KEY = "type";
    private static final int NOTICE_DIALOG = 1;
    private static final int NOTICE_NOTIFICATION = 2;
    /**
     * Argument key under which the update-check URL travels to onAttach.
     */
    private static final String APP_UPDATE_SERVER_URL = "app_update_server_url";
    /**
     * Read from the arguments in onAttach; any value other than the two notice constants means a
     * newer version produces no notice at all.
     */
    private int mTypeOfNotice;
    /**
     * Host activity captured in onAttach, used for package info, the fragment manager and the
     * notification service.
     */
    private FragmentActivity mContext;
    /**
     * When true, the user gets a toast for bad server data or for no update; only checkForDialog
     * sets it.
     */
    private boolean showToast = false;

    /*
     * UpdateChecker is added to the given activity and shows a Dialog
     *
     * @param activity FragmentActivity
     */
    public static void checkForDialog(FragmentActivity activity, String url, boolean showToast) {
        // Adding the fragment leads to onAttach, which performs the check; commit only schedules
        // the transaction, so the request starts after this method returns.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        UpdateChecker updateFragment = new UpdateChecker();
        updateFragment.setShowToast(showToast);
        Bundle bundle = new Bundle();
        bundle.putInt(NOTICE_TYPE_KEY, NOTICE_DIALOG);
        bundle.putString(APP_UPDATE_SERVER_URL, url);
        updateFragment.setArguments(bundle);
        ft.add(updateFragment, null).commit();
    }

    /*
     * UpdateChecker is added to the given activity and shows a Notification
     *
     * @param activity FragmentActivity
     */
    public static void checkForNotification(FragmentActivity activity, String url) {
        // Same as checkForDialog but in notification style; showToast keeps its default of false,
        // so no toasts appear.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        UpdateChecker updateFragment = new UpdateChecker();
        Bundle bundle = new Bundle();
        bundle.putInt(NOTICE_TYPE_KEY, NOTICE_NOTIFICATION);
        bundle.putString(APP_UPDATE_SERVER_URL, url);
        updateFragment.setArguments(bundle);
        ft.add(updateFragment, null).commit();
    }

    /**
     * Shows UpdateDialog2 for an already-fetched Version without any network check. The remark and
     * address are added to the arguments that newInstance created, so the dialog's download reads
     * the url key from them.
     */
    public static UpdateDialog2 showDialog(BaseActivity context, Version version) {
        UpdateDialog2 dialog = UpdateDialog2.newInstance(version);
        Bundle bundle = dialog.getArguments();
        bundle.putString("updateMessage", version.getRemark());
        bundle.putString("url", version.getAddress());
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), null);
        return dialog;
    }

    /**
     * Returns false when the connectivity service or the active network info is null; otherwise it
     * returns whether the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected();
            }
        }
        return false;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Check for updates as soon as the fragment is attached to the Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unchecked cast: the host must be a FragmentActivity, which holds when the fragment is
        // added through either static entry point.
        mContext = (FragmentActivity) activity;
        Bundle bundle = getArguments();
        // Arguments must be set before attach; both static factories set them.
        mTypeOfNotice = bundle.getInt(NOTICE_TYPE_KEY);
        String url = bundle.getString(APP_UPDATE_SERVER_URL);
        checkForUpdates(url);
    }

    /**
     * 检查新版本
     */
    private void checkForUpdates(String url) {
        // OkHttp's Request.Builder.url throws on a null or malformed URL, and here that would
        // surface in onAttach.
        final Request request = new Request.Builder()
                .url(url)
                .build();
        HttpRequest.mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread; string() reads the whole body. Only a
                // result that MyStringUtil.isNotEmpty accepts is parsed.
                String result = response.body().string();
                if(MyStringUtil.isNotEmpty(result)){
                    parseJson(result);
                }
            }
        });
    }

    private void parseJson(String jsonString) {
        int verCode = 0;
        // The anonymous TypeReference keeps the generic argument, so data is parsed as a Version
        // rather than a generic map.
        RetData<Version> retData = JSON.parseObject(jsonString, new TypeReference<RetData<Version>>() {
        });
        // A null envelope or null data counts as a server error. The toast is posted to the main
        // looper because this code runs on the network thread.
        if (retData == null || retData.getData() == null) {
            if (showToast) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(App.instance, "后台数据出错", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return;
        }
        String message = retData.getData().getRemark();
        String address = retData.getData().getAddress();
        int forceUpdate=retData.getData().getForceUpdate();
        int newVer = Integer.valueOf(retData.getData().getNumber());
        try {
            // If the package lookup fails, verCode stays 0, so any positive server number counts
            // as newer.
            verCode = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // 版本号
            e.printStackTrace();
        }
        // Example: installed versionCode 12 and server number 13 leads to a notice; 12 against 12
        // falls through to the no-update toast.
        if (newVer > verCode) {
            // An empty address or the literal text "null" means no notice and no toast, even
            // though a newer version exists.
            if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
                if (mTypeOfNotice == NOTICE_NOTIFICATION) {
                    showNotification(message, address);
                } else if (mTypeOfNotice == NOTICE_DIALOG) {
                    showDialog(message, address,forceUpdate);
                }
            }

        } else {
            if (showToast) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(App.instance, "没有更新", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * Passes the force flag through newInstance, then adds the message and url to those same
     * arguments before showing. UpdateDialog reads url when it starts DownloadService.
     */
    public void showDialog(String message, String url, int forceUpdate) {
        UpdateDialog updateDialog = UpdateDialog.newInstance(forceUpdate);
        Bundle bundle = updateDialog.getArguments();
        bundle.putString("updateMessage", message);
        bundle.putString("url", url);
        updateDialog.setArguments(bundle);
        updateDialog.show(mContext.getSupportFragmentManager(), null);
    }

    public void showNotification(String message, String url) {
        // Tapping the notification starts DownloadService with the url. FLAG_UPDATE_CURRENT
        // replaces the extras of any earlier pending intent that has request code 0.
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        int appIcon = mContext.getApplicationInfo().icon;
        Notification notification = new NotificationCompat.Builder(mContext)
                .setTicker(getString(R.string.newUpdateAvailable))
                .setContentTitle(getString(R.string.newUpdateAvailable))
                .setContentText(message)
                .setSmallIcon(appIcon)
                .setContentIntent(pendingIntent)
                .build();
        // Plain assignment replaces every flag the builder set; FLAG_AUTO_CANCEL removes the
        // notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is fixed at 0, a later update notification replaces an earlier one.
        notificationManager.notify(0, notification);
    }
}
