/*
 * Base activity that keeps the most recent location reported by the app-wide location service.
 * onStart registers mListener and picks client options, onStop unregisters it and stops the
 * service, and getLocation hands back the cached fix. The fix reaches location only through
 * mListener, so a caller may see null until the service has reported.
 */
package cn.alrarel.baselib.activity;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.service.LocationService;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 进行地图定位的activity
 */
public class BaseLocationActivity extends RequestActivity {
    private LocationService locationService;
    BDLocation location;
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS, network and offline fixes are taken, so the last good location is kept.
            if (LocationService.isFix(bdLocation)) {
                location = bdLocation;
            }
        }
    };

    @Override
    public void onStop() {
        // The service comes from App.instance in onStart, so it stays null if the app holds none,
        // and every use is guarded.
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = App.instance.locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例
        if (locationService != null) {
            locationService.registerListener(mListener);
        //注册监听
            if(getIntent().getIntExtra("from",0)==0) {
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            }else if(getIntent().getIntExtra("from",0)==1){
                locationService.setLocationOption(locationService.getOption());
            }
            // The service is started here only when a fix is already cached; otherwise it starts
            // on the first getLocation call that finds no fix.
            if (location != null) {
                locationService.start();
            }
        }
    }
    /**
     * Returns null on the first call; the start it triggers only fills location once mListener
     * receives a fix, so callers need to ask again later.
     */
    public BDLocation getLocation() {
        if (location == null&&locationService!=null) {
            locationService.start();
        }
        return location;
    }
}
