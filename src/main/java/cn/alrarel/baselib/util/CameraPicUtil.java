package cn.alrarel.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the photo files the app takes with the camera.
 */
public class CameraPicUtil {

    private CameraPicUtil() {
    }

    /**
     * A new JPEG file name: the prefix (which tells the screens what the photo is for, e.g. "log")
     * followed by the time taken to the millisecond, e.g. "log_20240301093015123.jpg". A null
     * prefix gives a name of the time only.
     */
    public static String createPicName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
        if (prefix == null || prefix.length() == 0) {
            return time + ".jpg";
        }
        return prefix + "_" + time + ".jpg";
    }
}
