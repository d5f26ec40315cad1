/*
 * Screen for changing the bound phone number. One button requests an SMS code for the entered
 * phone. Another sends password, phone and code to the server, and handleSuccess reacts to each
 * reply by its action name. A TimeCount countdown starts only after the server confirms the code
 * request; it locks the code button for 60 seconds and shows the seconds left. On a successful
 * update the new number is written into the app's stored user and the screen closes.
 */
package cn.alrarel.driver.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends RequestActivity implements HandleSuccess{
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.editphone)
    EditText editphone;
    @BindView(R.id.edityanzheng)
    EditText edityanzheng;
    @BindView(R.id.editpassword1)
    EditText editpassword1;
    @BindView(R.id.yzbutton)
    Button yzbutton;
    /**
     * Holds the latest countdown; replaced on every code-button click and cancelled in onDestroy
     * and after a successful update.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Makes this activity the receiver of successful request results, delivered to
        // handleSuccess.
        setHandleSuccess(this);
        headerTitle.setText("绑定手机");
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking and touching yzbutton after the activity is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
    @OnClick(R.id.back)
    public void backClick(){
        finish();
    }
    @OnClick(R.id.yzbutton)
    public void getSmsCode() {
        // The timer is created on every click, even when the phone is empty, but only
        // handleSuccess starts it, once the server accepts the request.
        time = new TimeCount(60000, 1000);
        if (TextUtils.isEmpty(editphone.getText().toString())) {
            Toast.makeText(this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            HttpRequest request = new HttpRequest(this, new TypeReference<RetData<String>>() {
            });
            Map<String, String> map = new HashMap<>();
            map.put("phone", editphone.getText().toString());
            // role is sent as a fixed value with every code request.
            map.put("role", "-1");
            // The action name given here comes back as the action in handleSuccess, which is how
            // the reply is matched.
            request.postAsyn("getSMSCode", map);
        }
    }
    @OnClick(R.id.zhuce)
    public void activate() {
        // Checks run in order: password, then phone, then code. Only the first empty field is
        // reported, and nothing is sent.
        if (TextUtils.isEmpty(editpassword1.getText().toString())){
            Toast.makeText(this, " 登录密码不能为空！", Toast.LENGTH_SHORT).show();
        }else
            if (TextUtils.isEmpty(editphone.getText().toString())){
                Toast.makeText(this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
            }else
                if (TextUtils.isEmpty(edityanzheng.getText().toString())) {
                    Toast.makeText(this, " 验证码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // This request is built with a boolean instead of a result type; handleSuccess
                    // does not read the reply content for this action.
                    HttpRequest request = new HttpRequest(this, true);
                    Map<String, String> map = new HashMap<>();
                    map.put("password", editpassword1.getText().toString());
                    map.put("phone", editphone.getText().toString());
                    map.put("smsCode", edityanzheng.getText().toString());
            request.postAsyn("updatePhone", map);
        }
    }

    @Override
    public void handleSuccess(String action, Object result) {
        switch (action){
            case "getSMSCode":
                Toast.makeText(this, (String)result, Toast.LENGTH_SHORT).show();
                // The button stays unclickable until TimeCount.onFinish enables it again, 60
                // seconds later.
                time.start();
                yzbutton.setClickable(false);
                break;
            case "updatePhone":
                if (time != null) {
                    time.cancel();
                }
                // Saves the phone as it reads in the field when the reply arrives, then calls
                // updateUserJson on the app.
                App.instance.getUser_2().setContact(editphone.getText().toString());
                App.instance.updateUserJson();
                finish();
                break;
        }
    }

    /**
     * Inner class, so its callbacks reach the activity's yzbutton directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, background and clickability once the 60 seconds run out.
            yzbutton.setText("获取验证码");
            yzbutton.setBackgroundResource(R.drawable.yz_yuanjiao);
            yzbutton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling again on every tick keeps the button locked for the whole count.
            yzbutton.setClickable(false);
            // Integer division truncates: 59400 ms left shows as "59s".
            yzbutton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
