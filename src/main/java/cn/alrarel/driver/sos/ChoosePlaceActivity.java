package cn.alrarel.driver.sos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.service.LocationService;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.AddressBean;
import cn.alrarel.es.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 选择地点 for the rescue report. The phone's position is located once and its address offered
 * under 当前位置 (a tap puts it in the field); the place itself is typed or corrected in the
 * field. 确定 returns the address with the located coordinates as the "AddressBean" extra, which
 * SosActivity reads under request code 100; backing out returns nothing.
 */
public class ChoosePlaceActivity extends BaseActivity {

    private EditText placeEt;
    private TextView locationTv;

    LocationService locationService;
    MyLocationListener myLocationListener;

    /**
     * Located coordinates. Until a fix arrives they are the same defaults SosActivity starts with.
     */
    String longitude = "112.882864";
    String latitude = "28.237004";
    /** Address of the last fix, or null before one. */
    String locatedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_place);
        placeEt = (EditText) findViewById(R.id.choose_place_et);
        locationTv = (TextView) findViewById(R.id.choose_place_location_tv);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.choose_place_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.choose_place_location_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(locatedAddress)) {
                    placeEt.setText(locatedAddress);
                    placeEt.setSelection(placeEt.getText().length());
                }
            }
        });
        findViewById(R.id.choose_place_relocate_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locate();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationService == null) {
            locationService = new LocationService(this);
            myLocationListener = new MyLocationListener();
            locationService.registerListener(myLocationListener);
            locationService.setLocationOption(locationService.getOption());
            locate();
        }
    }

    @Override
    public void onStop() {
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) {
            locationService.unregisterListener(myLocationListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    private void locate() {
        locationTv.setText("正在定位...");
        locationService.stop();
        locationService.start();
    }

    /**
     * Takes the first fix and stops; anything but a GPS, network or offline fix reads as a failed location.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationService.stop();
            if (!LocationService.isFix(location)) {
                locationTv.setText("定位失败，请输入地点");
                return;
            }
            longitude = "" + location.getLongitude();
            latitude = "" + location.getLatitude();
            locatedAddress = location.getAddrStr();
            locationTv.setText(MyStringUtil.isEmptyToStr(locatedAddress));
            // The located address fills the field only while the user has typed nothing.
            if (MyStringUtil.isEmpty(placeEt.getText().toString()) && MyStringUtil.isNotEmpty(locatedAddress)) {
                placeEt.setText(locatedAddress);
                placeEt.setSelection(placeEt.getText().length());
            }
        }
    }

    private void confirm() {
        String address = placeEt.getText().toString().trim();
        if (MyStringUtil.isEmpty(address)) {
            UIHelper.toastMessage(this, "请输入事故地点");
            return;
        }
        AddressBean addressBean = new AddressBean();
        addressBean.setAddress(address);
        addressBean.setLongitude(longitude);
        addressBean.setLatitude(latitude);
        Intent intent = new Intent();
        intent.putExtra("AddressBean", addressBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
