/*
 * Reads the installed app's version code and name from PackageManager. checkUpdate adds them, with
 * a role id, to the checkVersion URL taken from ServerSetting and passes that URL to
 * UpdateChecker.checkForDialog; the other two methods only return values. A failed package lookup
 * is logged and leaves the defaults in place.
 */
package cn.alrarel.baselib.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.update.UpdateChecker;

/**
 * 检查版本更新
 */
public class VersionUtil {
	/**
	 * 携带当前版本信息检查更新
	 * @param context
	 * @param roleId
	 */
	public static void checkUpdate(FragmentActivity context, int roleId,boolean newest) {
		// If the lookup fails, the request is still sent with versionCode 0 and versionName
		// "null".
		int versionCode=0;
		String versionName=null;
		try {
			PackageInfo  packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode =packageInfo.versionCode;
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Example: role 2, code 15 and name 1.3 append
		// ?isMobile=1&role=2&versionCode=15&versionName=1.3 to the configured URL.
		String checkVerUrl = ServerSetting.newInstance().getUrls().get("checkVersion") + "?isMobile=1&role=" + roleId + "&versionCode=" + versionCode+"&versionName="+versionName;
		UpdateChecker.checkForDialog(context, checkVerUrl,newest);
	}
	
	/**
	 * 获取版本名
	 * @param context
	 */
	public static String getVersionName(FragmentActivity context) {
		// Stays null, and is returned as null, if the lookup fails.
		String versionName = null;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 获取VersionInfo信息
	 * @return
	 */
	public static String getVersionInfo(Application application) {
		StringBuilder sb=new StringBuilder();
		try {
			PackageInfo  packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
			// The fields are appended with no separator, e.g.
			// pkgName=a.bversionCode=3versionName=1.0; if the lookup fails, the result is empty.
			sb.append("pkgName="+application.getPackageName());
			sb.append("versionCode="+packageInfo.versionCode);
			sb.append("versionName="+packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

}
