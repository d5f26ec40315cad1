/*
 * Shows one vehicle's live position on a Baidu map, with a popup of its dispatch details. onCreate
 * reads the vehicle and dispatch extras, builds the popup view, starts a repeating countdown that
 * posts getGPS, and posts one dispatch-detail request. Replies to both requests arrive in
 * handleSuccess, told apart by method name: GPS replies move a single marker and recentre the map,
 * and dispatch replies fill the popup's text fields and product list. The popup opens when the
 * marker is tapped, or when the cover image is tapped once the map is hidden. A vehicle in the
 * "待命" status gets a reduced popup without dispatch details.
 */
package cn.alrarel.baselib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.adapter.OverlayProductAdapter;
import cn.alrarel.carrier.bean.DisPatchGps;
import cn.alrarel.carrier.bean.GPSBean;
import cn.alrarel.carrier.bean.JobOrderDetailBean;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆实时位置：定时获取GPS并在地图上标记车辆，点击标记显示调度信息
 */
public class OverlayActivity extends RequestActivity implements HandleSuccess {
    private String vehNo, vehStatus;
    /**
     * Null means no marker has been built yet; the first GPS reply creates the marker and
     * clearOverlay sets this back to null so the next reply builds it again.
     */
    MarkerOptions markerOptions = null;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * This is the only marker this screen adds, and the click listener compares it by identity.
     */
    private Marker mMarkerA;
    private String dispatchId, vehicleId;
    BitmapDescriptor markerIcon;
    private PopupWindow popupWindow;

    private GPSBean gPSBean;
    //dispatch
    private TextView tvState, receiveTime, tvVehicleNo, tvSpeed, tvShipArea, tvReceiveArea, tvDriver, tvDriver2, guard;
    private LinearLayout dispatchInfoLlyt, ly_1, ly_2, guard_ly, dv2_ly;
    private PhoneHideTextView tel_1, tel_2, tel_3;
    private TextView driverPhone, driver2Phone;
    MyListView productListView;
    OverlayProductAdapter overlayProductAdapter;
    List<JobOrderDetailBean> lists = new ArrayList<>();
    View markView;
    RelativeLayout markRL;// 无网络，无GPS数据的时候出现的界面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, which inflates the MapView from the layout.
        SDKInitializer.initialize(App.instance);
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marka);
        setContentView(R.layout.activity_overlay);
        setHandleSuccess(this);
        // This must run after setContentView and before mMapView.getMap(), because it is where
        // mMapView is looked up in the activity layout.
        initMarkView();
        vehicleId = getIntent().getStringExtra("vehicleId");
        dispatchId = getIntent().getStringExtra("dispatchId");
        vehStatus = getIntent().getStringExtra("vehStatus");
        vehNo = getIntent().getStringExtra("vehNo");
        vehicleId=getIntent().getStringExtra("vehicleId");
        // When these two extras are non-empty, initData shows them in place of the driver name and
        // phone from the dispatch reply.
        driverName=getIntent().getStringExtra("driverName");
        driverPhoneStr=getIntent().getStringExtra("driverPhoneStr");

        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // 定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14);
        // The zoom is set only here; later GPS updates recentre the map without changing the zoom.
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker arg0) {
                // Taps on any marker other than mMarkerA are ignored, and returning true consumes
                // every marker tap.
                if (arg0 == mMarkerA) {
                    initPop(markView, mMapView);
                }
                return true;
            }
        });
        TextView title = (TextView) findViewById(R.id.headerTitle);
        markRL = (RelativeLayout) findViewById(R.id.markRL);
        // The image sits on the cover that initCover shows, so the popup is anchored to the cover
        // while the map is hidden.
        findViewById(R.id.markImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop(markView,markRL);
            }
        });
        title.setText("车辆位置");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // The countdown's first tick fires as soon as it starts, so the first GPS request goes out
        // right away, alongside the dispatch request from getData.
        initOverlay();
        getData();
    }

    private ColorDrawable popupBackground = new ColorDrawable(Color.argb(255,
            255, 255, 255));

    private void initPop(View showView, View anchorView) {
        // A new focusable window is created on each call, but it always wraps the same markView,
        // so the fields filled earlier are still shown.
        popupWindow = new PopupWindow(showView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(popupBackground);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                    }
                });
        // A waiting vehicle never requests dispatch data. For any other status, the request is
        // repeated only while no dispatch reply has arrived, and its reply fills the view that is
        // already showing.
        if("待命".equals(vehStatus)){
            initDataForWait();
        }else {
            if(disPatch==null){
                getData();
            }
        }

    }

    private void initMarkView() {
        markView = LayoutInflater.from(this).inflate(R.layout.baidu_map_overlay,
                null);
        tvSpeed = (TextView) markView.findViewById(R.id.tvSpeed);
        mMapView = (MapView) findViewById(R.id.bmapView);
        tel_1 = (PhoneHideTextView) markView.findViewById(R.id.tel_1);
        tel_2 = (PhoneHideTextView) markView.findViewById(R.id.tel_2);
        tel_3 = (PhoneHideTextView) markView.findViewById(R.id.tel_3);
        ly_2 = (LinearLayout) markView.findViewById(R.id.ly_2);
        ly_1 = (LinearLayout) markView.findViewById(R.id.ly_1);
        receiveTime = (TextView) markView.findViewById(R.id.receiveTime);

        tvVehicleNo = (TextView) markView.findViewById(R.id.tvVehicleNo);
        tvState = (TextView) markView.findViewById(R.id.tvState);
        dispatchInfoLlyt = (LinearLayout) markView.findViewById(R.id.dispatchInfoLlyt);
        tvShipArea = (TextView) markView.findViewById(R.id.tvShipArea);
        tvReceiveArea = (TextView) markView.findViewById(R.id.tvReceiveArea);
        tvDriver = (TextView) markView.findViewById(R.id.tvDriver);
        tvDriver2 = (TextView) markView.findViewById(R.id.tvDriver2);
        guard = (TextView) markView.findViewById(R.id.guard);

        productListView = (MyListView) markView.findViewById(R.id.productListView);
        // The adapter holds this exact list instance. Responses refill it rather than replacing
        // it.
        overlayProductAdapter = new OverlayProductAdapter(this, lists);
        productListView.setAdapter(overlayProductAdapter);
    }

    private void getData() {
        HttpRequest req = new HttpRequest(this,
                new TypeReference<RetData<DisPatchGps>>() {
                });
        Map<String, String> params = new HashMap<>();
        // Both ids come from the intent extras. The reply is parsed as RetData<DisPatchGps> and
        // handled in handleSuccess under the same method name.
        params.put("jobOrderId", dispatchId);
        params.put("vehicleId", vehicleId);
        req.postAsyn("getJobOrderAndDetailByJobOrderId", params);

    }

    DisPatchGps disPatch;
    String driverName,driverPhoneStr;

    /**
     * This expects disPatch to be set. Each address is built from area plus address text, each
     * part passed through isEmptyToStr.
     */
    private void initData() {
        tvVehicleNo.setText(vehNo);
        tvState.setText(vehStatus);
        tvShipArea.setText(MyStringUtil.isEmptyToStr(disPatch.getArea())+MyStringUtil.isEmptyToStr(disPatch.getAddress()));
        tvReceiveArea.setText(MyStringUtil.isEmptyToStr(disPatch.getReceivingArea())+MyStringUtil.isEmptyToStr(disPatch.getReceivingAddress()));
        tvDriver.setText(MyStringUtil.isNotEmpty(driverName)?driverName:disPatch.getDriverName());
        tvDriver2.setText(disPatch.getDriver2Name());
        guard.setText(disPatch.getGuardName());
        tel_1.setPhone(MyStringUtil.isNotEmpty(driverPhoneStr)?driverPhoneStr:disPatch.getDriverPhone());
        tel_2.setPhone(disPatch.getDriver2Phone());
        tel_3.setPhone(disPatch.getGuardPhone());
        // These rows are only ever hidden, never shown again, so a later reply that has a second
        // driver or guard leaves them hidden.
        if (disPatch.getDriver2() == null) {
            ly_1.setVisibility(View.GONE);
        }
        if (disPatch.getGuard() == null) {
            ly_2.setVisibility(View.GONE);
        }
        // The close listener is attached only here or in initDataForWait, so closing works once
        // one of those has run.
        markView.findViewById(R.id.closeOverlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        markView.findViewById(R.id.tvPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the emergency-plan page in WebViewActivity, using the server URL for
                // getEmergencyPlanByAgentId with isMobile=1 and the logged-in user's agency id
                // appended.
                OverlayActivity.this.startActivity(new Intent(OverlayActivity.this,WebViewActivity.class)
                .putExtra("title","道路应急预案")
                .putExtra("url", ServerSetting.newInstance().getUrls().get("getEmergencyPlanByAgentId")+ "?isMobile=1&agentId="+App.instance.getUser_2().getAgencyId()));//工作人员的运营商ID
            }
        });


    }

    /**
     * 待命界面
     */
    private void initDataForWait() {
        tvVehicleNo.setText(vehNo);
        tvState.setText(vehStatus);
        // The whole dispatch block is hidden, and the plan link below is given a listener that
        // does nothing.
        dispatchInfoLlyt.setVisibility(View.GONE);
        markView.findViewById(R.id.closeOverlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        markView.findViewById(R.id.tvPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 初始定位
     */
    public void initOverlay() {
        // This is also called from resetOverlay to restart polling after the overlays are cleared.
        timer.start();
    }
    private void getGPS() {
        HttpRequest req = new HttpRequest(this,
                new TypeReference<RetData<GPSBean>>() {
                });
        Map<String, String> params = new HashMap<>();
        // Only the vehicle id is sent. The reply is parsed as RetData<GPSBean>.
        params.put("vehicleId", vehicleId);
        req.postAsyn("getGPS", params);

    }

    private void initCover() {
        // Nothing in this class makes the map visible again, so the cover stays for the rest of
        // the activity.
        mMapView.setVisibility(View.GONE);
        markRL.setVisibility(View.VISIBLE);
        // 无数据界面，网络错误或无GPS数据
    }

    public void clearOverlay(View view) {
        // This removes every overlay from the map. The parameter is not read.
        mBaiduMap.clear();
        mMarkerA = null;
        markerOptions = null;
    }

    public void resetOverlay(View view) {
        clearOverlay(null);
        initOverlay();
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        super.onDestroy();
        // The icon is recycled only after the map view is destroyed, since the marker uses it
        // until then.
        markerIcon.recycle();
        // onFinish calls start, so cancel has to come after it to leave the timer stopped.
        timer.onFinish();
        timer.cancel();

    }

    @Override
    public void handleSuccess(String methodName, Object object) {
        switch (methodName) {
            case "getGPS":
                GPSBean gpsBean=(GPSBean)object;
                // When latitude is "80" and longitude is "1", the map gestures and zoom controls
                // are turned off, the cover replaces the map and polling stops. Execution then
                // carries on, so the marker is still placed at that pair.
                if("80".equals(gpsBean.getlATITUDE())&&"1".equals(gpsBean.getlONGITUDE())){
                    mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
                    mMapView.showZoomControls(false);
                    Toast.makeText(OverlayActivity.this, "该车辆没有GPS数据", Toast.LENGTH_LONG).show();
                    initCover();
                    timer.cancel();
                }
                gPSBean=(GPSBean)object;
                // A null or non-numeric coordinate string throws here, since Double.valueOf parses
                // the raw text.
                LatLng latlng = new LatLng(Double.valueOf(gPSBean.getlATITUDE()), Double.valueOf(gPSBean.getlONGITUDE()));
                if(tvSpeed!=null){
                    tvSpeed.setText(MyStringUtil.isEmptyTo0(gPSBean.getvELOCITY()));
                }
                if(receiveTime!=null){
                    receiveTime.setText("接收时间:"+MyStringUtil.isEmptyToStr(gPSBean.getrECEIVETIME()));
                }

                // Only the first reply after creation or clearOverlay builds the marker; later
                // replies move it through setPosition.
                if (markerOptions == null) {
                    // 构建Marker图标
                    markerOptions = new MarkerOptions().position(latlng)
                            .icon(markerIcon).zIndex(9).draggable(true);
                    // 在地图上添加Marker，并显示
                    mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
                }
                mMarkerA.setPosition(latlng);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latlng);
                mBaiduMap.setMapStatus(u);
                break;
            case "getJobOrderAndDetailByJobOrderId":
                // The list refill below calls addAll on getJobOrderDetail, which throws if the
                // detail list is null.
                if(((DisPatchGps)object)!=null){
                    disPatch=(DisPatchGps)object;
                    // The list is refilled, so a second successful response does not list the
                    // detail rows twice.
                    lists.clear();
                    lists.addAll(((DisPatchGps)object).getJobOrderDetail());
                    overlayProductAdapter.notifyDataSetChanged();
                    initData();
                }
                break;
        }
    }

    /**
     * The countdown lasts 5 * 60 * 1000 = 300000 ms with a tick every 10000 ms, so there are about
     * 30 GPS requests per cycle. onFinish restarts it, so polling continues until cancel is
     * called.
     */
    private CountDownTimer timer = new CountDownTimer(5 * 60 * 1000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getGPS();
        }

        @Override
        public void onFinish() {
            this.start();
        }
    };
}
