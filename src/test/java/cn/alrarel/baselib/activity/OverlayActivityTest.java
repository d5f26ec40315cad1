package cn.alrarel.baselib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrarel.baselib.MapProbe;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map screens (OverlayActivity, OverlayPolylineActivity) and the web pages that they open
 * (WebViewActivity), started as the carrier's order detail, vehicle list and dispatch detail
 * start them.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + driver.server.port() + "/" + path;
    }

    private WebViewActivity followWebPage(android.app.Activity from, String url) {
        WebViewActivity page = (WebViewActivity) driver.follow(from);
        ProgressWebView web = page.findViewById(R.id.webViewPwv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(driver.app.getUser_2().getCookie(), CookieManager.getInstance().getCookie(url));
        return page;
    }

    @Test
    public void theVehicleIsMarkedWhereItLastReportedAndItsDispatchOpensItsPages() {
        OverlayActivity screen = driver.launch(OverlayActivity.class, new Intent(driver.app, OverlayActivity.class)
                .putExtra("dispatchId", "501").putExtra("vehicleId", "301").putExtra("vehStatus", "执行运输")
                .putExtra("vehNo", "湘A·D2301").putExtra("driverName", "李司机").putExtra("driverPhoneStr", "13900000002"));
        MapView map = screen.findViewById(R.id.bmapView);
        List<List<LatLng>> overlays = MapProbe.overlays(map);
        assertEquals(1, overlays.size());
        assertEquals(27.9312, overlays.get(0).get(0).latitude, 1e-9);
        assertEquals(113.0968, MapProbe.centre(map).longitude, 1e-9);

        tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 2);
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View info = popup.getContentView();
        assertEquals("58", ((TextView) info.findViewById(R.id.tvSpeed)).getText().toString());
        assertEquals("湖南省株洲市天元区株洲大道88号加油站", ((TextView) info.findViewById(R.id.tvReceiveArea)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.ly_1).getVisibility());
        assertEquals("赵押运", ((TextView) info.findViewById(R.id.guard)).getText().toString());
        ListView products = info.findViewById(R.id.productListView);
        assertEquals(2, products.getAdapter().getCount());

        info.findViewById(R.id.tvPlan).performClick();
        followWebPage(screen, url("work/getEmergencyPlanByAgentId?isMobile=1&agentId=11"));
        products.getAdapter().getView(1, null, products).findViewById(R.id.msdsIv).performClick();
        followWebPage(screen, url("work/showSafeFile?isMobile=1&id=5012"));
    }

    @Test
    public void aVehicleWithoutGpsShowsTheCoverAndOnlyItsOwnInformation() {
        OverlayActivity screen = driver.launch(OverlayActivity.class, new Intent(driver.app, OverlayActivity.class)
                .putExtra("vehicleId", "303").putExtra("vehStatus", "待命").putExtra("vehNo", "湘A·D2303"));
        assertEquals("该车辆没有GPS数据", driver.lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.bmapView).getVisibility());

        driver.click(screen, R.id.markImg);
        View info = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        assertEquals("湘A·D2303", ((TextView) info.findViewById(R.id.tvVehicleNo)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.dispatchInfoLlyt).getVisibility());
    }

    @Test
    public void aDispatchShowsItsTrackAndOneWithoutPointsSaysSo() {
        OverlayPolylineActivity track = driver.launch(OverlayPolylineActivity.class, new Intent(driver.app, OverlayPolylineActivity.class)
                .putExtra("dispatchId", "502").putExtra("vehicleId", "302").putExtra("vehStatus", "执行运输")
                .putExtra("vehNo", "湘A·D2302"));
        MapView map = track.findViewById(R.id.bmapView);
        List<List<LatLng>> overlays = MapProbe.overlays(map);
        assertEquals(1, overlays.size());
        assertEquals(3, overlays.get(0).size());
        assertEquals(29.4588, MapProbe.centre(map).latitude, 1e-9);

        track = driver.launch(OverlayPolylineActivity.class, new Intent(driver.app, OverlayPolylineActivity.class)
                .putExtra("dispatchId", "503").putExtra("vehicleId", "303").putExtra("vehStatus", "执行运输"));
        assertEquals("无运输轨迹", driver.lastToast());
        assertEquals(View.GONE, track.findViewById(R.id.bmapView).getVisibility());
    }
}
