/*
 * Draws one dispatch's recorded transport track on a Baidu map. onCreate reads the extras, builds
 * the popup view and posts a single vehicleTrack request; handleSuccess receives that reply and
 * the dispatch-detail reply, told apart by method name. A non-empty track is framed by its bounds
 * and drawn as a red polyline. An empty or null track hides the map behind a cover whose image
 * opens the details popup, which fetches dispatch data the first time unless the vehicle is in the
 * "待命" status. There is no timer, so the track is fetched once per onCreate.
 */
package cn.alrarel.baselib.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import cn.alrarel.baselib.bean.Track;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayPolylineActivity extends RequestActivity implements HandleSuccess {
    private String vehNo, vehStatus;
    MarkerOptions markerOptions = null;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Marker mMarkerA;
    private String dispatchId, vehicleId,agentId;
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
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marka);
        setContentView(R.layout.activity_overlay);
        setHandleSuccess(this);
        initMarkView();
        vehicleId = getIntent().getStringExtra("vehicleId");
        dispatchId = getIntent().getStringExtra("dispatchId");
        vehStatus = getIntent().getStringExtra("vehStatus");
        vehNo = getIntent().getStringExtra("vehNo");
        agentId=getIntent().getStringExtra("agentId");
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        TextView title = (TextView) findViewById(R.id.headerTitle);
        title.setText("运输轨迹");
        markRL = (RelativeLayout) findViewById(R.id.markRL);
        // No marker click listener is registered in this class, so this cover image is the only
        // way to open the popup.
        findViewById(R.id.markImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop(markView, markRL);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // This is the only request made at start; dispatch details are fetched lazily by initPop.
        getVehicleTrack();
    }

    private ColorDrawable popupBackground = new ColorDrawable(Color.argb(255,
            255, 255, 255));

    private void initPop(View showView, View anchorView) {
        // Each call creates a new focusable window around the same markView, so fields filled by
        // an earlier reply are kept.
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
        // Dispatch data is requested only for a status other than "待命" and only while no dispatch
        // reply has been stored.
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
        overlayProductAdapter = new OverlayProductAdapter(this, lists);
        productListView.setAdapter(overlayProductAdapter);
    }

    private void getData() {
        HttpRequest req = new HttpRequest(this,
                new TypeReference<RetData<DisPatchGps>>() {
                });
        Map<String, String> params = new HashMap<>();
        // The dispatch id is sent as waybillId and no vehicle id is sent, but the reply is handled
        // under the same method name as in the live-position screen.
        params.put("waybillId", dispatchId);
        req.postAsyn("getJobOrderAndDetailByJobOrderId", params);

    }

    DisPatchGps disPatch;

    /**
     * Only the names, phones and row visibility are filled here. The address fields and product
     * list are not, so lists stays empty and the plan link does nothing.
     */
    private void initData() {
        tvVehicleNo.setText(vehNo);
        tvState.setText(vehStatus);
        tvDriver.setText(disPatch.getDriverName());
        tvDriver2.setText(disPatch.getDriver2Name());
        guard.setText(disPatch.getGuardName());
        tel_1.setPhone(disPatch.getDriverPhone());
        tel_2.setPhone(disPatch.getDriver2Phone());
        tel_3.setPhone(disPatch.getGuardPhone());
        // The second-driver and guard rows are only ever hidden, never shown again.
        if (disPatch.getDriver2() == null) {
            ly_1.setVisibility(View.GONE);
        }
        if (disPatch.getGuard() == null) {
            ly_2.setVisibility(View.GONE);
        }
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
     * 待命界面
     */
    private void initDataForWait() {
        // The dispatch block is hidden and both the close and plan listeners are attached, the
        // plan one doing nothing.
        tvVehicleNo.setText(vehNo);
        tvState.setText(vehStatus);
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
     * 获取运输轨迹
     */
    private void getVehicleTrack() {
        HttpRequest req = new HttpRequest(this,
                new TypeReference<RetData<List<Track>>>() {
                });
        Map<String, String> params = new HashMap<>();
        // The dispatch id is sent as id. The reply is parsed as RetData<List<Track>>.
        params.put("id", dispatchId);
        req.postAsyn("vehicleTrack", params);

    }

    private void initCover() {
        // Nothing in this class shows the map again after this.
        mMapView.setVisibility(View.GONE);
        markRL.setVisibility(View.VISIBLE);
        // 无数据界面，网络错误或无GPS数据
    }

    public void clearOverlay(View view) {
        // This removes every overlay, including the track polyline, and drops the marker
        // reference. The parameter is not read.
        mBaiduMap.clear();
        mMarkerA = null;
    }

    public void resetOverlay(View view) {
        // Only the overlays are cleared; no new track request is made.
        clearOverlay(null);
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
        // The icon is recycled after the map view is destroyed, once no marker can draw it.
        markerIcon.recycle();

    }

    @Override
    public void handleSuccess(String methodName, Object object) {
        switch (methodName) {
            case "vehicleTrack":
                List<Track> t=(List<Track>)object;
                // A null reply or an empty list takes the cover branch; the size check relies on
                // the null check before it.
                if(object ==null||((List)object).size()==0){
                    mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
                    mMapView.showZoomControls(false);
                    Toast.makeText(OverlayPolylineActivity.this, "无运输轨迹", Toast.LENGTH_LONG).show();
                    initCover();
                    // The marker is put at the fixed pair (80, 1), the same values the
                    // live-position screen compares GPS replies against.
                    LatLng latlng = new LatLng(80 , 1);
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
                    // This return skips the bounds and polyline code, which needs at least one
                    // point to build bounds.
                    return;
                }
                List<LatLng> points = new ArrayList<>();
                // Points keep the reply order, and the polyline joins them in that order.
                for(Track p :t){
                    points.add(new LatLng(p.getLat(),p.getLng()));
                }
                // 地图可显示范围比例尺
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // The bounds cover every recorded point of the track.
                for (LatLng point : points) {
                    builder.include(point);
                }
                // For points (30, 120) and (31, 121), the bounds run from (30, 120) to (31, 121)
                // and their centre is (30.5, 120.5).
                LatLngBounds bounds = builder.build();

                //updateMapState
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(bounds);
                mBaiduMap.setMapStatus(msu);
                // This is applied after the bounds, so the bounds set the zoom and this update
                // only recentres on the centre of the bounds.
                msu = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
                mBaiduMap.setMapStatus(msu);
                // 0xAAFF0000 is ARGB: alpha 0xAA = 170/255, about 67% opaque red, at a width of 6
                // px. Baidu polylines need at least two points, so a one-point track draws no line.
                if (points.size() >= 2) {
                    PolylineOptions ooPolyline = new PolylineOptions().width(6)
                            .color(0xAAFF0000).points(points);
                    mBaiduMap.addOverlay(ooPolyline);
                }
                break;
            case "getJobOrderAndDetailByJobOrderId":
                // initData reads disPatch directly, so this expects a non-null reply.
                disPatch = (DisPatchGps) object;
                initData();
                break;
        }
    }
}
