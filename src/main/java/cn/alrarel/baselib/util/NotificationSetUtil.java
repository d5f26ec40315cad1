package cn.alrarel.baselib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Makes sure the app may post notifications (dispatch and message pushes arrive as
 * notifications).
 */
public class NotificationSetUtil {

    private NotificationSetUtil() {
    }

    /**
     * Called once notifications are known to be enabled.
     */
    public interface OnNextLitener {
        void onNext();
    }

    /**
     * When the app's notifications are switched on, calls listener at once (if given). Otherwise
     * asks the user to switch them on and, on consent, opens the app's notification settings.
     */
    public static void openNotificationSetting(final Activity activity, OnNextLitener listener) {
        if (isNotificationEnabled(activity)) {
            if (listener != null) {
                listener.onNext();
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("通知未开启，将收不到调度和消息提醒，是否前往设置开启？")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoSet(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * True when the user lets this app post notifications.
     */
    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings, or its app details page before Android 8.
     */
    private static void gotoSet(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
