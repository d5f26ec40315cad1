package cn.alrarel.baselib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.update.StorageUtils;

import java.io.File;

/**
 * Small helpers shared by the views: unit conversion, window size, installed apps and removal of
 * the app's own temporary photos.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * dp in pixels on this device's screen, rounded.
     */
    public static int dp2px(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * dp in pixels for the context's display, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * True when an app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes the photo at this path when it is one the app took into its own image folder;
     * server URLs and any other file are left alone.
     */
    public static void deletetempimg(String path) {
        if (path == null || path.startsWith("http")) {
            return;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File imgDir = new File(StorageUtils.getAppDirInExternal(App.instance, Constant.IMG_DIR));
        File file = new File(path);
        if (imgDir.getAbsolutePath().equals(file.getAbsoluteFile().getParent()) && file.isFile()) {
            file.delete();
        }
    }
}
