/*
 * Lets the user change their password. The button checks that both fields are non-empty, showing a
 * toast and stopping if not, then posts oldPassword and newPassword to updatePassword. On success,
 * handleSuccess calls deleteSp and then onTerminate on the App instance. onCreate sets the header
 * title and makes back close the screen.
 */
package cn.alrarel.driver.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends RequestActivity implements HandleSuccess {


    RelativeLayout zhuce;
    EditText editpassword1;
    EditText editpassword2;
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        setHandleSuccess(this);
        zhuce = (RelativeLayout) findViewById(R.id.zhuce);
        editpassword1 = (EditText) findViewById(R.id.editpassword1);
        editpassword2 = findViewById(R.id.editpassword2);
        headerTitle = (TextView) findViewById(R.id.headerTitle);

        zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
        headerTitle.setText("修改密码");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only emptiness is checked, old password first, so with both fields empty only the
     * old-password toast shows. The two values are never compared.
     */
    public void updatePassword() {
        if (TextUtils.isEmpty(editpassword1.getText().toString())) {
            Toast.makeText(this, " 旧密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editpassword2.getText().toString())) {
            Toast.makeText(this, " 新密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The response is parsed as RetData<String>, but handleSuccess does not read that string.
        HttpRequest req = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("oldPassword", editpassword1.getText().toString());
        params.put("newPassword", editpassword2.getText().toString());
        req.postAsyn("updatePassword", params);
    }


    @Override
    public void handleSuccess(String requestUrl, Object retData) {
        // Only an updatePassword response triggers the steps below; any other requestUrl falls
        // through the switch and does nothing.
        switch (requestUrl) {
            case "updatePassword":
                // Stored preferences are deleted before onTerminate is called on the application
                // instance.
                App.instance.deleteSp();
                App.instance.onTerminate();
                break;
        }

    }


}
