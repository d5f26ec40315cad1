/*
 * Lets a signed-in user bind a phone number. The code button posts a "getSMSCode" request, and the
 * zhuce view posts phone, code and password as "updatePhone". RequestActivity hands each
 * successful reply to handleSuccess, keyed by that action name. A TimeCount held in the time field
 * locks the code button for sixty seconds after a code request succeeds, and it is cancelled when
 * binding succeeds or the screen is destroyed. On success the App user's contact is set to the
 * phone, updateUserJson is called and the screen closes.
 */
package cn.alrarel.carrier.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * BindPhoneActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.editphone)
    EditText editphone;
    @BindView(R.id.edityanzheng)
    EditText edityanzheng;
    @BindView(R.id.editpassword1)
    EditText editpassword1;
    @BindView(R.id.yzbutton)
    Button yzbutton;

    /**
     * Created fresh on each getSmsCode call but started only from handleSuccess; it stays null
     * until a code is first requested.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // bind must follow setContentView so the views exist, and setHandleSuccess registers this
        // activity to receive replies for the requests sent below.
        ButterKnife.bind(this);
        setHandleSuccess(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The zhuce view acts as the submit control on this screen and is wired here by hand
        // rather than through the binding class.
        findViewById(R.id.zhuce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activate();
            }
        });
    }

    //获取短信验证码
    @OnClick(R.id.yzbutton)
    public void getSmsCode() {
        // The timer is built before the phone check, so an empty phone still replaces the time
        // field with an unstarted timer.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        if (TextUtils.isEmpty(editphone.getText().toString())) {
            Toast.makeText(BindPhoneActivity.this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The TypeReference tells HttpRequest to parse the reply as RetData<String>; handleSuccess
        // then shows its data as a toast.
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> parameters = new HashMap<>();
        parameters.put("role", "-1");
        parameters.put("phone", editphone.getText().toString());


        // "getSMSCode" is also the case label in handleSuccess, so the two strings must stay
        // identical.
        httpRequest.postAsyn("getSMSCode", parameters);
    }

    //账户绑定手机号
    public void activate() {
        // Checks run password, then phone, then code, and stop at the first empty field with a
        // toast, so no request is sent.
        if (TextUtils.isEmpty(editpassword1.getText().toString())) {
            Toast.makeText(BindPhoneActivity.this, " 登录密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editphone.getText().toString())) {
            Toast.makeText(this, " 手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(edityanzheng.getText().toString())) {
            Toast.makeText(BindPhoneActivity.this, " 验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> parameters = new HashMap<>();
        parameters.put("password", editpassword1.getText().toString());
        parameters.put("phone", editphone.getText().toString());
        parameters.put("smsCode", edityanzheng.getText().toString());//手机短信验证码，从获取短信验证码接口获取
        // "updatePhone" must match its case label in handleSuccess, or the success branch never
        // runs.
        httpRequest.postAsyn("updatePhone", parameters);
    }

    @Override
    public void handleSuccess(String action, Object data) {
        // Any action without a case here is ignored.
        switch (action) {
            case "getSMSCode":
                Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
                // The countdown starts only after the server accepts the request. time is non-null
                // here because getSmsCode assigned it before posting.
                time.start();
                yzbutton.setClickable(false);
                break;
            case "updatePhone":
                // The null check is needed because a code can be typed and submitted without
                // getSmsCode having run in this activity.
                if (time != null) {
                    time.cancel();
                }
                // The contact is taken from the phone field as it reads when the reply arrives.
                // MyInfoActivity shows this contact in onResume.
                App.instance.getUser_2().setContact(editphone.getText().toString());
                App.instance.updateUserJson();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching yzbutton after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its callbacks can reach the enclosing activity's yzbutton.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // On finish the label, background and clickability are restored, so a new code can be
            // requested.
            yzbutton.setText("获取验证码");
            yzbutton.setBackgroundResource(R.drawable.yz_yuanjiao);
            yzbutton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            yzbutton.setClickable(false);
            // The remaining milliseconds are truncated to whole seconds, so 45,300 ms left shows
            // "45s".
            yzbutton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
