/*
 * Application subclass that, on creation, publishes itself in a static field, builds a preferences
 * file name from the package name, and restores the saved user from JSON stored in that file. It
 * then creates the location service, the vibrator and the Baidu map SDK, and starts or stops JPush
 * depending on whether the restored user has an account. The in-memory user is the shared state.
 * updateUser and updateCooki change it and then call updateUserJson, which writes it back as JSON.
 * deleteSp blanks the stored JSON and swaps in a new User.
 */
package cn.alrarel.baselib.config;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;
import cn.alrarel.baselib.bean.User;
import cn.alrarel.baselib.service.LocationService;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.VersionUtil;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;

public class App extends Application {
    private String versionInfo;
    public LocationService locationService;
    public Vibrator mVibrator;
    private User user;
    private String pkName;
    private String pkNameStr;


    SharedPreferences readSp;

    public static App instance;

    public static ArrayList<Activity> dacList = new ArrayList<Activity>();

    public String getPkName() {
        return pkName;
    }

    /**
     * The name is the package name with dots removed plus "Sp", so a.b.c gives "abcSp". Before
     * onCreate sets pkNameStr, this would return "nullSp".
     */
    public String getSpNameStr() {
        return this.pkNameStr + "Sp";
    }

    /**
     * Writing an empty userJson makes the next onCreate start from a fresh User, because an empty
     * string selects that branch. This goes through the static instance, so onCreate must have run
     * first.
     */
    public void deleteSp() {
        SharedPreferences.Editor edit = getSharedPreferences(instance.getSpNameStr(), MODE_PRIVATE).edit();
        edit.putString("userJson", "");
        edit.commit();
        user = new User();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first because the calls below reach getSpNameStr and getUser_2 through this
        // static field.
        instance = this;
        //用包名生成SharedPreferences NAME
        pkName = getPackageName();
        // replaceAll takes a regex, so the dot is escaped to remove only literal dots; an
        // unescaped "." would match every character and leave an empty string.
        pkNameStr = pkName.replaceAll("\\.", "");
        readSp = getSharedPreferences(instance.getSpNameStr(), MODE_PRIVATE);
        String userJson = readSp.getString("userJson", "");
        // The empty string is both the default for a missing key and the value deleteSp writes, so
        // both cases start with an empty User.
        if ("".equals(userJson)) {
            user = new User();
        } else {
            user = com.alibaba.fastjson.JSON.parseObject(readSp.getString("userJson", ""), User.class);
        }
        versionInfo = VersionUtil.getVersionInfo(this);
        //百度定位初始化
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext()
                .getSystemService(VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());//在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext

        // A non-empty account counts as logged in. This check reads the user restored above, so it
        // must stay after that step.
        if(MyStringUtil.isNotEmpty(instance.getUser_2().getAccount())) {   //判断是否登录
            JPushInterface.init(this);          // 初始化 JPush
            JPushInterface.setDebugMode(true);
        }else {    //未登录状态下，不接受推送
            JPushInterface.stopPush(this);
        }

    }

    public User getUser_2() {
        return user;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    /**
     * Returns the package name, version name and version code joined by spaces, or null if the
     * package lookup throws.
     */
    private String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            return pkName + "   " + versionName + "  " + versionCode;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Finishes each activity registered in the static dacList before ending the process.
        for (Activity ac : dacList) {
            ac.finish();
        }
        System.exit(0);
    }

    /**
     * Serializes the whole in-memory user and stores it with commit, which writes synchronously;
     * onCreate reads this value on the next start.
     */
    public void updateUserJson() {
        SharedPreferences.Editor edit = getSharedPreferences(instance.getSpNameStr(), MODE_PRIVATE).edit();
        edit.putString("userJson", com.alibaba.fastjson.JSON.toJSONString(user));
        edit.commit();
    }

    public void updateCooki(String cooki) {
        user.setCookie(cooki);
        updateUserJson();
    }

    /**
     * Copies the listed fields onto the existing user object instead of replacing it. Fields not
     * copied here, such as the cookie set by updateCooki, keep their old values; the result is
     * then persisted.
     */
    public void updateUser(User user) {
        this.user.setToken(user.getToken());
        this.user.setAccount(user.getAccount());
        this.user.setAddress(user.getAddress());
        this.user.setAgencyId(user.getAgencyId());
        this.user.setAgencyName(user.getAgencyName());
        this.user.setArea(user.getArea());
        this.user.setContact(user.getContact());
        this.user.setContactPerson(user.getContactPerson());
        this.user.setId(user.getId());
        this.user.setPeopleId(user.getPeopleId());
        this.user.setIsVirtual(user.getIsVirtual());
        this.user.setName(user.getName());
        this.user.setPassword(user.getPassword());
        this.user.setUserType(user.getUserType());
        updateUserJson();
    }

    public String getPkNameStr() {
        return pkNameStr;
    }

    public SharedPreferences getReadSp() {
        return readSp;
    }
}
