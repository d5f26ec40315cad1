/*
 * Collects a new shipper's name, contact phone and unified social credit code, checks them in that
 * order, and posts them as "addCarrierShipper". The first failed check shows a toast and stops
 * submit. A successful reply shows a toast and closes the screen. Clear buttons each empty one
 * field, and the back button finishes.
 */
package cn.alrarel.driver.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Des: add shipper
 */

public class AddShipperActivity extends RequestActivity implements HandleSuccess {
    /**
     * Accepts exactly 18 uppercase characters: two from the digits and the letters other than I,
     * O, S, V and Z, then six digits, then ten more from that first set. For example,
     * "12345678ABCDEFGH0J" matches, while lowercase letters or a trailing space fail.
     */
    static Pattern uniLicensePattern = Pattern.compile("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$");

    @BindView(R.id.agencyName_tips_tv)
    TextView agencyName_tips_tv;
    @BindView(R.id.contact_tv)
    TextView contact_tv;

    @BindView(R.id.agencyName_et)
    EditText agencyName_et;
    @BindView(R.id.contact_et)
    EditText contact_et;
    @BindView(R.id.license_et)
    EditText license_et;
    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipper);
        setHandleSuccess(this);
        // Binding comes after setContentView, since the views must exist before they can be found.
        ButterKnife.bind(this);
        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("新增托运人");
        //设置前面的*号为红色
        UIHelper.stringInterceptionChangeRed(agencyName_tips_tv,"* 托运人","*",null);
        UIHelper.stringInterceptionChangeRed(contact_tv,"* 托运人联系电话","*",null);

        // Because this is set after ButterKnife.bind, it replaces the listener the binding put on
        // submit_tv, since a view holds a single click listener. A tap therefore calls submit()
        // from here.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit(){
        if (MyStringUtil.isEmpty(agencyName_et.getText().toString())) {
            UIHelper.toastMessage(this, "请填写托运人");
            return;
        }
        if (MyStringUtil.isEmpty(contact_et.getText().toString())) {
            UIHelper.toastMessage(this, "请填写托运人联系电话");
            return;
        }

        // The code is not trimmed, so any surrounding spaces make the pattern check fail.
        String uniLicense = license_et.getText().toString();
        if (MyStringUtil.isEmpty(uniLicense)) {
            UIHelper.toastMessage(this, "请填写统一社会信用代码");
            return;
        }
        if (!uniLicensePattern.matcher(uniLicense).matches()) {
            UIHelper.toastMessage(this, "统一社会信用代码格式错误");
            return;
        }
        Map<String, String> pm = new HashMap<>();
        // Parameter names carry the carrierShipper. prefix, and values are sent exactly as typed.
        pm.put("carrierShipper.agencyName", agencyName_et.getText().toString());
        pm.put("carrierShipper.license", uniLicense);
        pm.put("carrierShipper.contact", contact_et.getText().toString());

        HttpRequest req = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        req.setLeaveArr(true);
        req.postAsyn("addCarrierShipper", pm);
    }

    @OnClick({R.id.agencyName_clear_tv, R.id.contact_clear_tv, R.id.license_clear_tv,R.id.submit_tv, R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.agencyName_clear_tv:
                agencyName_et.setText("");
                break;
            case R.id.contact_clear_tv:
                contact_et.setText("");
                break;
            case R.id.license_clear_tv:
                license_et.setText("");
                break;
            case R.id.submit_tv:
                submit();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void handleSuccess(String cmdId, Object retData) {
        UIHelper.toastMessage(this, "新增成功");
        finish();
    }
}
