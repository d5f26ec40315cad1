/*
 * Sets up the driver's "my info" screen from the saved user in App.instance, which onCreate and
 * onResume both read, and sends every row click through one onClick switch. The version check is
 * the only network call: checkVersion posts the request, and because onCreate registered this
 * activity with setHandleSuccess, the parsed reply comes back to handleSuccess. handleSuccess
 * compares the server's version number with the installed package's versionCode and either opens
 * the update dialog or shows an "up to date" toast.
 */
package cn.alrarel.driver.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.Version;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.update.UpdateCancelListener;
import cn.alrarel.baselib.update.UpdateChecker;
import cn.alrarel.baselib.update.UpdateDialog2;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.util.VersionUtil;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 司机个人中心. Shows the account and company, checks for a new driver-app version,
 * and opens the driver's password and phone screens. Logging out clears the saved user and goes
 * back to the driver login.
 **/
public class MyInfoActivity extends RequestActivity implements HandleSuccess, View.OnClickListener {

    private FrameLayout back;
    private RelativeLayout version;
    private RelativeLayout about;
    private RelativeLayout updatePasswordRlyt;
    private Button btnExit;
    private TextView minename;
    TextView versionTv;
    TextView bindPhoneTv;
    private RelativeLayout bindPhoneRlyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        // Registers this activity as the receiver of request replies, so the reply to the request
        // that checkVersion posts arrives in handleSuccess below.
        setHandleSuccess(this);
        back = findViewById(R.id.back);
        version = (RelativeLayout) findViewById(R.id.version);
        about = (RelativeLayout) findViewById(R.id.about);
        updatePasswordRlyt = (RelativeLayout) findViewById(R.id.updatePasswordRlyt);
        versionTv = (TextView) findViewById(R.id.textView12);
        bindPhoneTv = findViewById(R.id.phoneTv);
        minename = findViewById(R.id.minename);
        bindPhoneRlyt = findViewById(R.id.bindPhoneRlyt);
        btnExit = findViewById(R.id.btnExit);

        // Without a logged-in account the button leads to the login instead of logging out.
        if (App.instance.getUser_2() != null && MyStringUtil.isNotEmpty(App.instance.getUser_2().getAccount())) {
            // Account and company share one TextView, split by a newline.
            minename.setText("帐号:" + App.instance.getUser_2().getAccount() + "\n公司:" + App.instance.getUser_2().getAgencyName());
        } else {
            btnExit.setText("登录");
        }

        back.setOnClickListener(this);
        version.setOnClickListener(this);
        about.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        bindPhoneRlyt.setOnClickListener(this);
        updatePasswordRlyt.setOnClickListener(this);

        // Shows the version name, while handleSuccess compares the numeric versionCode instead.
        versionTv.setText("当前版本" + VersionUtil.getVersionName(this));
    }

    /**
     * The phone is read again on each return, so a number bound in BindPhoneActivity shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only a logged-in user gets the phone line filled, so without one the text view keeps
        // whatever the layout gives it.
        if (App.instance.getUser_2() != null && MyStringUtil.isNotEmpty(App.instance.getUser_2().getAccount())) {
            bindPhoneTv.setText("绑定手机:" + MyStringUtil.isEmptyToStr(App.instance.getUser_2().getContact()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.version:
                checkVersion();
                break;
            // The button is labelled 登录 when nobody is logged in, and it runs this same branch, so
            // that case also clears the saved state and opens the driver login.
            case R.id.btnExit:
                // The agency setting and the saved preferences are cleared before the login screen
                // starts, so the login begins without the previous user's data.
                EsApp.agencySetting = null;
                App.instance.deleteSp();
                startActivity(new Intent(this, DriverLoginActivity.class));
                App.instance.onTerminate();
                break;
            case R.id.updatePasswordRlyt:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.bindPhoneRlyt:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
        }
    }

    /**
     * Asks for the newest version of the driver app (whichApp 3) on Android (mobileSys 1).
     */
    private void checkVersion() {
        // The anonymous TypeReference subclass keeps the generic type RetData<Version>, so
        // fastjson can parse the reply and handleSuccess can cast its data to Version.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Version>>() {}, false);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("whichApp", "3");
        parameters.put("mobileSys", "1");
        httpRequest.postAsyn("checkVersion", parameters);
    }

    /**
     * A newer version number with a download address opens the update dialog; anything else says
     * the app is up to date.
     */
    @Override
    public void handleSuccess(String action, Object data) {
        Version version = (Version) data;
        if (version == null) {
            UIHelper.toastMessage(this, "已是最新版本");
            return;
        }
        String address = version.getAddress();
        // The number must be a numeric string. For example, server "12" against an installed
        // versionCode of 11 opens the dialog when an address is present, while "11" against 11
        // shows the toast.
        int number = Integer.valueOf(version.getNumber());
        int versionCode = 0;
        try {
            // If the package lookup throws, versionCode stays 0, so any positive server number
            // counts as newer.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (number > versionCode && MyStringUtil.isNotEmpty(address)) {
            final UpdateDialog2 updateDialog = UpdateChecker.showDialog(this, version);//显示更新提示框
            // Cancelling only closes the dialog, and the screen stays as it was.
            updateDialog.setUpdateCancelListener(new UpdateCancelListener() {
                @Override
                public void onUpdateCancel() {
                    updateDialog.dismiss();
                }
            });
        } else {
            UIHelper.toastMessage(this, "已是最新版本");
        }
    }
}
