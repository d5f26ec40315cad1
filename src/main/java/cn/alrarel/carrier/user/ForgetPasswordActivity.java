/*
 * Resets a forgotten password by phone. The code button posts "getSMSCode", and the zhuce view
 * posts phone, code and new password as "forgetPassword". Replies come back through handleSuccess
 * by action name. A successful code request starts a sixty-second TimeCount that locks the button,
 * and a successful reset cancels it, calls toLogin and closes the screen. Views are looked up by
 * id in onCreate instead of being bound by annotation.
 */
package cn.alrarel.carrier.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends RequestActivity implements HandleSuccess {

    /**
     * All view fields are assigned by findViewById in onCreate after setContentView and are null
     * before that.
     */
    TextView headerTitle;
    EditText idCardNo;
    EditText editphone;
    EditText edityanzheng;
    EditText editpassword1;
    Button yzbutton;
    RelativeLayout zhuce;

    /**
     * Replaced on every getSmsCode call and started only from handleSuccess, so it is null until a
     * code is requested.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Registers this activity as the receiver of successful replies before any request can be
        // sent.
        setHandleSuccess(this);
        headerTitle = findViewById(R.id.headerTitle);
        idCardNo = findViewById(R.id.idCardNo);
        editphone = findViewById(R.id.editphone);
        edityanzheng = findViewById(R.id.edityanzheng);
        editpassword1 = findViewById(R.id.editpassword1);
        yzbutton = findViewById(R.id.yzbutton);
        zhuce = findViewById(R.id.zhuce);

        // Both listeners call the request methods directly, so tapping repeatedly can post
        // duplicate requests until the countdown disables the button.
        yzbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });

        zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });

        headerTitle.setText("忘记密码");
    }

    //获取短信验证码
    public void getSmsCode() {
        // The new timer is built before the empty-phone check, so a failed check still leaves an
        // unstarted timer in time.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        if (TextUtils.isEmpty(editphone.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> parameters = new HashMap<>();
        parameters.put("role", "-1");
        parameters.put("phone", editphone.getText().toString());


        // The action string doubles as the case label in handleSuccess.
        httpRequest.postAsyn("getSMSCode", parameters);
    }

    public void forgetPassword() {
        // Validation order here is phone, code, then password; the first empty field shows a toast
        // and stops the request.
        if (TextUtils.isEmpty(editphone.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edityanzheng.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, " 验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editpassword1.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, " 密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> parameters = new HashMap<>();
        parameters.put("password", editpassword1.getText().toString());
        parameters.put("phone", editphone.getText().toString());
        parameters.put("smsCode", edityanzheng.getText().toString());
        // "forgetPassword" must match its case in handleSuccess for the success branch to run.
        httpRequest.postAsyn("forgetPassword", parameters);
    }

    @Override
    public void handleSuccess(String action, Object data) {
        switch (action) {
            case "getSMSCode":
                Toast.makeText(ForgetPasswordActivity.this, data.toString(), Toast.LENGTH_SHORT).show();
                // time is non-null because getSmsCode assigned it before posting this request.
                time.start();
                yzbutton.setClickable(false);
                break;
            case "forgetPassword":
                // The null check covers a reset submitted without a code having been requested on
                // this screen.
                if (time != null) {
                    time.cancel();
                }
                // toLogin runs before finish(), so it is called while this activity is still
                // alive.
                toLogin();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to yzbutton once the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            yzbutton.setText("获取验证码");
            yzbutton.setBackgroundResource(R.drawable.yz_yuanjiao);
            // Restoring clickability lets the user request another code once the sixty seconds
            // have run out.
            yzbutton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            yzbutton.setClickable(false);
            // The label shows whole seconds, e.g. 7,800 ms remaining becomes "7s".
            yzbutton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
