package cn.alrarel.driver.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.Base64Utils;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.carrier.common.BaseUrlSetActivity;
import cn.alrarel.carrier.user.ForgetPasswordActivity;
import cn.alrarel.driver.bean.MyUser;
import cn.alrarel.driver.main.DrDriverMainActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 司机端登录页面
 */
public class DriverLoginActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.editphone) // 手机号
    EditText phone;
    @BindView(R.id.password) // 密码
    EditText password;

    /**
     * Set once the settings screen has been opened; nothing here resets it, so later tap bursts on
     * this instance do nothing.
     */
    boolean hasOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_ac_login);
        App.dacList.add(this);
        ButterKnife.bind(this);
        //把当前类作为网络请求回调业务执行者
        setHandleSuccess(this);

        //3秒内快速点击5次版权声明，可以进入服务器地址切换页面
        findViewById(R.id.copyrightTv).setOnClickListener(new View.OnClickListener() {
            //连续点击5次
            static final int COUNTS = 5;
            //5次点击需在3秒内完成
            static final long DURATION = 3 * 1000;

            // Holds the times of the last five taps, oldest first; all slots start at zero.
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // Shifts every entry one slot left, dropping the oldest, so the newest time can go
                // in the last slot.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Opens only if the oldest of the last five taps is at most 3000 ms old. Taps at
                // 0, 500, 1000, 1500 and 2800 ms pass. A fifth tap at 3100 ms fails, since the
                // first is then 3100 ms old.
                if (!hasOpen && mHits[0] >= (SystemClock.uptimeMillis() - DURATION)&& mHits.length == COUNTS) {
                    hasOpen = true;
                    startActivity(new Intent(DriverLoginActivity.this, BaseUrlSetActivity.class));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            // Returning false after showing the dialog skips super.onKeyDown, so back does not
            // close the screen on its own.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirm calls onTerminate on the app instance rather than just finishing this
                // activity.
                App.instance.onTerminate();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.denglu)
    public void login() {
        // Phone is checked first, then password; each click shows at most one toast, and no
        // request is sent unless both are filled.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            Toast.makeText(this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password.getText().toString())) {
            Toast.makeText(this, "登录密码不能为空!", Toast.LENGTH_SHORT).show();
        } else {
            requestApi("login");
        }
    }

    @OnClick(R.id.forget_password)
    public void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @Override
    public void handleSuccess(String action, Object result) {
        switch (action) {
            case "login":
                // The cast relies on requestApi having built the request with a RetData<MyUser>
                // type reference.
                final MyUser bean = (MyUser) result;
                // contact takes the server's phone value, and password keeps the text as typed,
                // not the encrypted form that was sent.
                bean.setContact(bean.getPhone());
                bean.setPassword(password.getText().toString());

                App.instance.updateUser(bean);
                SharedPreferences.Editor editor = getSharedPreferences(App.instance.getSpNameStr(), MODE_PRIVATE).edit();
                editor.putString("userJson", JSON.toJSONString(EsApp.instance.getUser_2()));
                // commit writes synchronously, so the user JSON is saved before the next screen
                // starts.
                editor.commit();
                // yyyyMMdd yields one string per calendar day, so the check below is per day, not
                // per 24 hours.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                Date curDate = new Date(System.currentTimeMillis());
                //获取当前时间
                String str = formatter.format(curDate);
                SharedPreferences sharePreferences = getSharedPreferences("time", MODE_PRIVATE);
                // The key is the user's id followed by "date". A user with nothing stored gets the
                // empty default, which no formatted date equals, so they go to the study screen.
                String lastTime = sharePreferences.getString(App.instance.getUser_2().getId() + "date", "");
                if (!str.equals(lastTime)){
                    startActivity(new Intent(DriverLoginActivity.this, EverydayStudyActivity.class));
                }else {
                    startActivity(new Intent(DriverLoginActivity.this, DrDriverMainActivity.class));
                }
                // Finishing takes the login screen off the stack, so back from the next screen
                // does not return here.
                finish();
                break;
        }
    }

    protected void requestApi(String action) {

        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<MyUser>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("account", phone.getText().toString());
        // appversion and whichApp are fixed values sent with every login.
        map.put("appversion", "8");
        // The password bytes come from the platform default charset and are encrypted with the
        // loaded public key; the resulting bytes are Base64-encoded for the form field.
        map.put("password", Base64Utils.encode(Base64Utils.encryptByPublicKey(password.getText().toString().getBytes(), Base64Utils.loadPublicKey().getEncoded())));
        map.put("whichApp", "3");
        // The action string is passed to postAsyn and comes back as the action that handleSuccess
        // switches on.
        request.postAsyn(action, map);
    }
}
