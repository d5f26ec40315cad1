/*
 * Collects a roadside accident rescue report and posts it to the server under the key saveHelp.
 * onCreate sets up the fixed accident-type and casualty choices, asks for the vehicle and product
 * lists, and requests location permission. onStart runs the location service until a first fix, or
 * until a place picked in ChoosePlaceActivity replaces it, after which getCity refreshes province,
 * city and district. Tag clicks and text fields write into shared string fields, which submit
 * checks, joins and sends with any photos. handleSuccess switches on the same keys passed to
 * postAsyn, filling lists or closing the screen.
 */
package cn.alrarel.driver.sos;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.driver.bean.AddressBean;
import cn.alrarel.driver.bean.BaiduData;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.service.LocationService;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * setHandleSuccess(this) in onCreate makes this activity the receiver of server replies, which
 * arrive in handleSuccess keyed by request name.
 */
public class SosActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * Not bound by ButterKnife: onCreate builds it with argument 1 and adds it to photoLlyt, so it
     * exists before submit reads its files or onActivityResult adds images to it.
     */
    CstmPhotoView cpv;
    @BindView(R.id.adress_tv)
    TextView adress_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.type_his_flowLayout)
    FlowLayout type_his_flowLayout;

    @BindView(R.id.over_his_flowLayout)
    FlowLayout over_his_flowLayout;

    @BindView(R.id.goods_his_flowLayout)
    FlowLayout goods_his_flowLayout;

    @BindView(R.id.goods_et)
    EditText goods_et;

    @BindView(R.id.car_his_flowLayout)
    FlowLayout car_his_flowLayout;

    @BindView(R.id.car_et)
    EditText car_et;

    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;
    /**
     * Rebuilt on every tap of time_tv by initCustomTimePicker.
     */
    private TimePickerView pvCustomTime;

    /**
     * typeList and overList are fixed in initData; goodsList and carList are replaced from server
     * replies. Each item's check flag decides how its flow layout draws it, and a tag's position
     * in the layout is its index here.
     */
    List<SpecValueBean> typeList = new ArrayList<>();
    List<SpecValueBean> overList = new ArrayList<>();

    List<SpecValueBean> goodsList = new ArrayList<>();
    List<SpecValueBean> carList = new ArrayList<>();

    /**
     * Holds the chosen accident time: it starts at now, is updated by the picker and presets the
     * picker the next time it opens.
     */
    Calendar calendar;

    /**
     * Seven accident types and two yes/no casualty answers, all unchecked; their list order is
     * what the tag indices refer to.
     */
    public void initData(){

        typeList.add(new SpecValueBean("碰撞",false));
        typeList.add(new SpecValueBean("追尾",false));
        typeList.add(new SpecValueBean("侧翻",false));
        typeList.add(new SpecValueBean("着火",false));
        typeList.add(new SpecValueBean("泄露",false));
        typeList.add(new SpecValueBean("爆炸",false));
        typeList.add(new SpecValueBean("其他",false));

        overList.add(new SpecValueBean("是",false));
        overList.add(new SpecValueBean("否",false));
    }

    public void initFlowView(){
        type_his_flowLayout.setSpecListData(typeList,0);
        type_his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String text) {

                // The clicked view's tag is parsed as the item's index, so tags must equal list
                // positions. The loop keeps exactly one type checked.
                int myTag = Integer.parseInt(view.getTag().toString());
                accidentTypes = typeList.get(myTag).getName();

                for(int i=0; i<typeList.size(); i++){
                    if(myTag == i){
                        typeList.get(i).setCheck(true);
                    }else {
                        typeList.get(i).setCheck(false);
                    }
                }

                // Clearing and re-adding the tags redraws them so the new check states show.
                type_his_flowLayout.cleanTag();
                type_his_flowLayout.setSpecListData(typeList,0);
            }
        });

        over_his_flowLayout.setSpecListData(overList,0);
        over_his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String text) {

                int myTag = Integer.parseInt(view.getTag().toString());
                // Index 0 is the yes answer and gives "1"; index 1 gives "0". The field stays null
                // until one is tapped, which submit rejects.
                isCasualty = myTag == 0 ? "1":"0";

                for(int i=0; i<overList.size(); i++){
                    if(myTag == i){
                        overList.get(i).setCheck(true);
                    }else {
                        overList.get(i).setCheck(false);
                    }
                }

                over_his_flowLayout.cleanTag();
                over_his_flowLayout.setSpecListData(overList,0);
            }
        });

        // Products are multi-select: a tap only flips that item's flag. No data is set here
        // because goodsList is empty until getProductList answers.
        goods_his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String text) {

                int myTag = Integer.parseInt(view.getTag().toString());
                boolean check = goodsList.get(myTag).isCheck();
                goodsList.get(myTag).setCheck(!check);

                goods_his_flowLayout.cleanTag();
                goods_his_flowLayout.setSpecListData(goodsList,1);
            }
        });

        // carList is still empty here; handleSuccess fills it and sets the data again.
        car_his_flowLayout.setSpecListData(carList,2);
        car_his_flowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String text) {

                int myTag = Integer.parseInt(view.getTag().toString());

                // A chosen vehicle and the typed plate exclude each other, so choosing one clears
                // car_et. That setText("") fires afterTextChanged with empty text, which the
                // length check there ignores, so the selection survives.
                licenseName = carList.get(myTag).getLicenseName();
                backLicenseName = MyStringUtil.isEmptyToStr(carList.get(myTag).getBackLicenseName());

                car_et.setText("");
                for(int i=0; i<carList.size(); i++){
                    if(myTag == i){
                        carList.get(i).setCheck(true);
                    }else {
                        carList.get(i).setCheck(false);
                    }
                }

                car_his_flowLayout.cleanTag();
                car_his_flowLayout.setSpecListData(carList,2);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_sos);
        ButterKnife.bind(this);

        // Registered before getVehicleList and getProductList below so their replies have a
        // receiver.
        setHandleSuccess(this);

        headerTitle.setText("一键救援");
        initData();

        calendar = Calendar.getInstance();
        // The shown time starts at now in yyyy-MM-dd HH:mm form; submit sends this text, not the
        // calendar.
        time_tv.setText(UIHelper.formatDateStr(calendar.getTimeInMillis(),"yyyy-MM-dd HH:mm"));

        initFlowView();

        cpv = new CstmPhotoView(this,1);

        photoLlyt.addView(cpv);

        getVehicleList();
        getProductList();

        // Geocoder created here; the listener declared at the bottom of the class only returns
        // early on errors.
        mSearch = GeoCoder.newInstance();

        car_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing any character clears every vehicle selection and both license fields;
                // deleting all the text does not bring the selection back.
                String numStr = editable.toString();
                if(numStr.length()>0){
                    for(int i=0; i<carList.size(); i++){
                        carList.get(i).setCheck(false);
                    }
                    licenseName = "";
                    backLicenseName = "";

                    car_his_flowLayout.cleanTag();
                    car_his_flowLayout.setSpecListData(carList,2);
                }

            }
        });

        // Runs last; the reply arrives in onRequestPermissionsResult.
        requestPermission();
    }

    /**
     * Timestamps of the last accepted submit and address tap, for a 500 ms guard against double
     * taps.
     */
    long time;
    long time2;

    @OnClick({R.id.back,R.id.adress_tv,R.id.confirm,R.id.time_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.adress_tv:
                // Example: an accepted tap at 1000 ms sets time2; a tap at 1300 ms is dropped and
                // leaves time2 at 1000, so a tap at 1600 ms passes (600 ≥ 500).
                if (System.currentTimeMillis() - time2 < 500) {
                    return;
                } else {
                    time2 = System.currentTimeMillis();
                }
                Bundle bundle = new Bundle();
                // Request code 100 is matched in onActivityResult to read the picked AddressBean.
                UIHelper.startActivityForResult(this, ChoosePlaceActivity.class,100,bundle);
                break;
            case R.id.confirm:
                submit();
                break;
            case R.id.time_tv:
                // The picker is rebuilt each time so it opens on the current calendar value.
                initCustomTimePicker(time_tv,false);
                pvCustomTime.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        // Stops updates while the screen is hidden; onStart resumes them only if no place is known
        // yet.
        locationService.unregisterListener(myLocationListener);
        locationService.stop();
        super.onStop();
    }

    LocationService locationService;
    MyLocationListener myLocationListener;
    /**
     * Set by the first fix or by a picked place; once true, onStart no longer restarts the
     * service.
     */
    boolean located;

    @Override
    public void onStart() {
        super.onStart();
        // The service is built the first time onStart runs, and started again on later runs
        // until a place is known.
        if (locationService == null) {
            locationService = new LocationService(this);
            myLocationListener = new MyLocationListener();
            /***
             * 注册监听
             */
            locationService.registerListener(myLocationListener);
            // The "from" extra picks the client option: 0 (also the default) uses the default
            // option, 1 the service's own option, and any other value sets none before starting.
            int type = getIntent().getIntExtra("from", 0);
            /***
             * type==0表示初始化location
             * type==1表示初始化locationClientOption
             */
            if (type == 0) {
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            } else if (type == 1) {
                locationService.setLocationOption(locationService.getOption());
            }
            //开始定位
            locationService.start();// 定位SDK
        } else if (!located) {
            // onStop unregistered the listener, so it has to be registered again before
            // restarting.
            locationService.registerListener(myLocationListener);
            locationService.start();
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (LocationService.isFix(location)) {
                    // The location is taken once. The first GPS, network or offline fix stops
                    // the service and fills the address fields.
                    locationService.stop();
                    located = true;

                    // Kept as strings because they go straight into the request map.
                    longitude = "" + location.getLongitude();
                    latitude = "" + location.getLatitude();
                    province = location.getProvince();
                    city = location.getCity();
                    town =  location.getDistrict();
                    address = location.getAddrStr();

                    adress_tv.setText(location.getAddrStr());
                }
            }
        }
    }

    public void getVehicleList(){

        TypeReference<RetData<List<SpecValueBean>>> typeReference = new TypeReference<RetData<List<SpecValueBean>>>() {
        };
        // The reply is parsed as RetData<List<SpecValueBean>> and delivered to handleSuccess under
        // "getVehicleList".
        HttpRequest req = new HttpRequest(SosActivity.this, typeReference);
        req.postAsyn("getVehicleList");

    }

    public void getProductList(){

        TypeReference<RetData<List<SpecValueBean>>> typeReference = new TypeReference<RetData<List<SpecValueBean>>>() {
        };
        HttpRequest req = new HttpRequest(SosActivity.this, typeReference);
        // Same reply shape as the vehicle list, delivered under "getProductList".
        req.postAsyn("getProductList");

    }

    String accidentTime;
    /**
     * Fixed coordinates that are sent as they are when neither a fix nor a picked place has
     * replaced them.
     */
    String longitude="112.882864";
    String latitude="28.237004";
    String province="";
    String city="";
    String town =" ";
    String address="";
    String accidentTypes;
    String isCasualty;
    String licenseName;
    String backLicenseName = "";
    String products;
    String productIds;


    public void submit(){
        // Same 500 ms double-tap guard as the address tap, using its own timestamp.
        if(System.currentTimeMillis()-time < 500){
            return;
        }else{
            time = System.currentTimeMillis();
        }

        // Checks run in order (address, type, casualty, vehicle); the first one that fails shows
        // its toast and stops the submit.
        if(MyStringUtil.isEmpty(adress_tv.getText().toString())){
            UIHelper.toastMessage(this,"请输入事故地点");
            return;
        }

        if(MyStringUtil.isEmpty(accidentTypes)){
            UIHelper.toastMessage(this,"请选择事故类型");
            return;
        }

        if(MyStringUtil.isEmpty(isCasualty)){
            UIHelper.toastMessage(this,"请选择是否发生人员伤亡");
            return;
        }

        // A vehicle counts as given either by a selected tag (licenseName) or by typed text.
        if(MyStringUtil.isEmpty(licenseName)){
            if(MyStringUtil.isEmpty(car_et.getText().toString())){
                UIHelper.toastMessage(this,"请录入事故车辆");
                return;
            }
        }

        // Reset on every submit so a second attempt does not append names twice.
        products = "";
        productIds= "";
        for(int i=0; i<goodsList.size(); i++){

            if(goodsList.get(i).isCheck()){

                // Checked names are comma-joined: checked items A and C give "A,C".
                if(MyStringUtil.isNotEmpty(products)){
                    products = products + "," + MyStringUtil.isEmptyToStr(goodsList.get(i).getProductName());
                }else {
                    products = MyStringUtil.isEmptyToStr(goodsList.get(i).getProductName());
                }

                // Once one id is stored, later items with an empty id are skipped: ids "7", "",
                // "9" give "7,9".
                if(MyStringUtil.isNotEmpty(productIds)){
                    if(MyStringUtil.isNotEmpty(goodsList.get(i).getProductId())){
                        productIds = productIds + "," + MyStringUtil.isEmptyToStr(goodsList.get(i).getProductId());
                    }
                }else {
                    productIds =  MyStringUtil.isEmptyToStr(goodsList.get(i).getProductId());
                }

            }
        }

        // Typed goods text is added last: checked "A,C" plus typed "X" gives "A,C,X"; with nothing
        // checked, the typed text alone is used.
        if(MyStringUtil.isEmpty(products)){
            if(MyStringUtil.isNotEmpty(goods_et.getText().toString())){
                products = goods_et.getText().toString();
            }else {
                products = "";
            }
        }else {
            if(MyStringUtil.isNotEmpty(goods_et.getText().toString())){
                products = products + "," + goods_et.getText().toString();
            }
        }

        // Typed plate text wins over a selected vehicle and clears the back license.
        if(MyStringUtil.isNotEmpty(car_et.getText().toString())){
            licenseName = car_et.getText().toString();
            backLicenseName = "";
        }

        accidentTime = time_tv.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("help.longitude", longitude);
        map.put("help.latitude", latitude);
        map.put("help.province", province);
        map.put("help.city", city);
        map.put("help.town", town);
        map.put("help.address", address);
        map.put("help.accidentTypes", accidentTypes);
        map.put("help.isCasualty", isCasualty);
        // The shown text has minutes only, so ":00" adds the seconds.
        map.put("help.accidentTime", accidentTime+":00");
        map.put("help.products", products);
        map.put("help.productIds", productIds);
        map.put("help.licenseName", licenseName);
        map.put("help.backLicenseName", backLicenseName);
        // Photos go as files in the multipart request below, not as attachment ids.
        map.put("help.attachIds", "");

        List<File> udfs = new ArrayList<>();
        udfs.addAll(cpv.getFileList());

        TypeReference<RetData<String>> typeReference = new TypeReference<RetData<String>>() {
        };
        HttpRequest req = new HttpRequest(SosActivity.this, typeReference,true);

        // With no photos the form is posted alone; otherwise the same map is sent together with
        // the files.
        if(udfs.size()<=0){
            req.postAsyn("saveHelp", map);
        }else {
            req.postAsynFileList("saveHelp",map,udfs);
        }
    }

    @Override
    public void handleSuccess(String key, Object data) {
        switch (key){
            case "getVehicleList":

                carList.clear();

                List<SpecValueBean> valueBeans = (List<SpecValueBean>) data;
                if(valueBeans!=null && valueBeans.size()>0){
                    carList.addAll(valueBeans);
                    car_his_flowLayout.setSpecListData(carList,2);
                }

                break;
            case "getProductList":

                goodsList.clear();

                List<SpecValueBean> valueBeans1 = (List<SpecValueBean>) data;
                if(valueBeans1!=null && valueBeans1.size()>0){
                    goodsList.addAll(valueBeans1);
                    goods_his_flowLayout.setSpecListData(goodsList,1);
                }

                break;
            // A successful save shows a toast and closes the screen.
            case "saveHelp":

                UIHelper.toastMessage(this,"提交成功");

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.BASE_ACTIVITY_REQUEST:
                // Images returned from the camera screen are added to the photo view, whose files
                // submit uploads.
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
                    List<UploadImage> imageList  = (List<UploadImage>)data.getSerializableExtra("uploadImageList");
                    cpv.addImg(imageList);
                }
                break;
            case 100:
                // No data comes back when the place picker closes without a choice; the current
                // place is kept.
                if (data == null) {
                    return;
                }
                AddressBean addressBean = (AddressBean)data.getSerializableExtra("AddressBean");

                // Marking the place as known and stopping the service keeps a later fix from
                // overwriting the picked place; getCity then fills province, city and district for
                // it.
                located = true;
                locationService.stop();
                longitude = addressBean.getLongitude();
                latitude = addressBean.getLatitude();
                address = addressBean.getAddress();
                adress_tv.setText(addressBean.getAddress());
                getCity();

                break;
            default:
                break;
        }
    }

    private void initCustomTimePicker(final  TextView textView, final boolean isRepeat) {

        Calendar startDate = Calendar.getInstance(); // 起始时间
        // The picker allows times from one month ago up to now, so future times cannot be chosen.
        startDate.add(Calendar.MONTH,-1);
        Calendar endDate = Calendar.getInstance();           // 终止时间

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Keeping calendar in step lets the next picker open on this choice.
                calendar.setTime(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                   textView.setText(sdf.format(date));
            }
        })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();


        pvCustomTime.setDate(calendar);
        pvCustomTime.show();

    }

    public void getCity(){

        // Reverse-geocodes the current point, with latitude placed before longitude in the
        // location parameter.
        String url = "http://api.map.baidu.com/geocoder?output=json&location="+ latitude +","+longitude+"&ak="+"YOUR_BAIDU_AK";
        //设置路由配置地址
        ServerSetting.newInstance().getUrls().put("getBaidu", url);

        Request request = new Request.Builder()
                .url(url)
                .build();
        // 45-second connect, write and read timeouts, without retry on connection failure.
        OkHttpClient client =  new OkHttpClient.Builder()
                .retryOnConnectionFailure(false).connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS).readTimeout(45, TimeUnit.SECONDS)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.body()==null){
                    return;
                }
                try {
                    // Only a reply whose status is "OK" updates the three fields; the callback
                    // runs off the main thread.
                    BaiduData baiduData = JSON.parseObject(response.body().string(),BaiduData.class);
                    if(baiduData!=null && "OK".equals(baiduData.getStatus())){
                        province = baiduData.getResult().getAddressComponent().getProvince();
                        city = baiduData.getResult().getAddressComponent().getCity();
                        town = baiduData.getResult().getAddressComponent().getDistrict();
                    }
                } catch (IOException e) {
                }
            }
        });
    }


    //开启定位权限
    final static String[] PERMISSIONS_ARR = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    final static int MY_PERMISSIONS_REQUEST = 2;
    /**
     * Below Android M no runtime request is made, so onRequestPermissionsResult is not reached
     * from here.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_ARR, MY_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == MY_PERMISSIONS_REQUEST)) {
            // A single denied permission is enough to treat location as refused.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "定位未开启", Toast.LENGTH_SHORT).show();
                    locationOpen = false;
                    break;
                }
            }
            // With permission granted, the system location switch is checked next; when it is off,
            // the dialog asks the user to turn it on.
            if (locationOpen) {
                if (isLocationEnabled())
                    return;
                else {
                    openGPS();
                    return;
                }
            } else {
                // Without permission the app's settings page is opened and this screen closes.
                goIntentSetting();
                finish();
                return;
            }
        }
    }




// ======================================================================================================

    boolean locationOpen = true;


    /**
     * 判断系统定位服务是否开启：Android 4.4 及以上读取定位模式，以下读取允许的定位提供者
     * @return 定位服务是否开启
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // A missing setting is treated as location being off.
                locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    AlertDialog gpsAlertDialog;
    private void openGPS() {
        // Keeps a second dialog from stacking when the result arrives again.
        if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
            return;
        }
        gpsAlertDialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("手机定位未开启")
                .setMessage("需开启定位服务")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the rescue screen, since location is needed.
                                finish();
                            }
                        })
                .setPositiveButton("去开启",
                        new DialogInterface.OnClickListener() {

                            // Opens the system location settings and closes this screen, so the
                            // user reopens it after turning location on; setCancelable(false)
                            // below means only the two buttons can close the dialog.
                            public void onClick(DialogInterface dialog, int which) {
                                //开启定位服务
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);

                                dialog.dismiss();
                                finish();
                            }
                        }).setCancelable(false).show();
    }

    private void goIntentSetting() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the settings screen at this app's own package details.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // Any exception from opening settings is printed and ignored; the caller still
            // finishes the activity.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    GeoCoder mSearch;
    /**
     * Both callbacks return early on a null result or an error code and do nothing further.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }
    };


}
