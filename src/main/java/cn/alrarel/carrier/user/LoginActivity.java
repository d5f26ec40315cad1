package cn.alrarel.carrier.user;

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
import cn.alrarel.carrier.bean.MyUser;
import cn.alrarel.carrier.common.BaseUrlSetActivity;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.R;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//登录页面
public class LoginActivity extends RequestActivity implements HandleSuccess{

    /**
     * Filled by ButterKnife.bind in onCreate; LoginActivity_ViewBinding maps R.id.editphone to
     * this field.
     */
    @BindView(R.id.editphone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ac_login);
        App.dacList.add(this);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        //连续点击五次打开设置界面
        findViewById(R.id.copyrightTv).setOnClickListener(new View.OnClickListener() {
            final static int COUNTS = 5;//点击次数
            final static long DURATION = 3 * 1000;//规定有效时间
            // Sliding window holding the uptime of the last five taps, oldest first.
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // Shifts every entry left one slot, dropping the oldest, and stores the newest tap
                // last. For example, taps at 1000, 1500, 2000, 2500 and 3200 ms leave
                // mHits[0]=1000, which is at least 3200-3000=200, so the settings screen opens.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION) && mHits.length == COUNTS) {
                    startActivity(new Intent(LoginActivity.this, BaseUrlSetActivity.class));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped and false is returned, so the default back handling
        // does not run and the dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 点击返回键提示是否要退出程序
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming dismisses the dialog and then calls App.instance.onTerminate.
                App.instance.onTerminate();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //登录
    @OnClick(R.id.denglu)
    public void login() {
        // The account is checked before the password; either being empty shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            Toast.makeText(LoginActivity.this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            Toast.makeText(LoginActivity.this, "登录密码不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The action name "login" is passed through to postAsyn and must match the case in
        // handleSuccess.
        requestApi("login");
    }

    // 忘记密码
    @OnClick(R.id.forget_password)
    public void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @Override
    public void handleSuccess(String action, Object data) {
        switch (action) {
            case "login":
                // The cast relies on requestApi parsing the reply with
                // TypeReference<RetData<MyUser>>.
                MyUser user = (MyUser) data;
                // Contact is copied from the returned phone, and the password is taken as typed in
                // the field before the user is stored in App.
                user.setContact(user.getPhone());
                user.setPassword(password.getText().toString());
                App.instance.updateUser(user);
                SharedPreferences sp = getSharedPreferences(App.instance.getSpNameStr(), MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("userJson", JSON.toJSONString(App.instance.getUser_2()));
                // commit writes synchronously, so the JSON is saved before the next screen starts.
                edit.commit();

                // Produces an eight-digit year-month-day string for the current day.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");//SimpleDateFormat是Date的一个格式转化器
                String s3 = format.format(new Date(System.currentTimeMillis()));

                SharedPreferences sp1 = getSharedPreferences("time", MODE_PRIVATE);
                // The key is the user id followed by "date". If nothing is stored, the default
                // never equals today's string, so EverydayStudyActivity opens.
                String string = sp1.getString(App.instance.getUser_2().getId() +"date", "");

                if (!s3.equals(string)) {//检查是否应该弹出
                    startActivity(new Intent(this, EverydayStudyActivity.class));//打开弹窗界面
                } else {
                    startActivity(new Intent(this, CarrierMainActivity.class));
                }
                // Finishing removes the login screen, so back from the next screen does not return
                // here.
                finish();
                break;
        }
    }

    protected void requestApi(final String interfaceName) {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<MyUser>>() {});
        Map<String, String> parameters = new HashMap<>();
        parameters.put("account", phone.getText().toString());
        parameters.put("appversion", "8");
        // The password bytes from getBytes() go through Base64Utils.encryptByPublicKey with the
        // loaded public key's encoded form, and the result is passed to Base64Utils.encode before
        // sending.
        String s = Base64Utils.encode(Base64Utils.encryptByPublicKey(password.getText().toString().getBytes(), Base64Utils.loadPublicKey().getEncoded()));
        parameters.put("password", s);
        parameters.put("whichApp", "2");

        httpRequest.postAsyn(interfaceName, parameters);
    }
}
