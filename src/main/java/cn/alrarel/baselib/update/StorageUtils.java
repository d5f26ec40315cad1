/*
 * Builds directory paths on external storage and creates the directories if they are missing. On
 * API 29 and above the base is the app-specific external files directory; below that it is the
 * shared external storage root. The app variant nests the requested directory under the
 * package-name string taken from App.instance.
 */
package cn.alrarel.baselib.update;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.alrarel.baselib.config.App;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getDirInExternal(Context context, String dirName) {
        String dirPath;
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            dirPath = context.getExternalFilesDir("") + File.separator;
        } else {
            dirPath = Environment.getExternalStorageDirectory() + File.separator;
        }
        if (!TextUtils.isEmpty(dirName))
            dirPath += dirName;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                // An empty string signals that the directory could not be created, so callers must
                // check for it before using the path.
                return "";
            }
        }
        return dirPath;
    }

    public static String getAppDirInExternal(Context context, String dirName){
       return getDirInExternal(context,App.instance.getPkNameStr()+File.separator+dirName);
    }

}
