/*
 * Tests the vehicle map screen (OverlayActivity), reached from two entries: a job order's
 * vehicle-position button under a booking note, and a row of the 车辆运营情况 list. The first test reads
 * the map's overlays and centre through MapProbe, taps the marker, checks the info popup and opens
 * its pages. followWebPage checks that each page loads the expected local-server URL with the
 * signed-in user's cookie. The second test covers a vehicle without GPS data: a toast, a hidden
 * map and a cover whose popup shows only the vehicle.
 */
package cn.alrarel.carrier.transportmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrarel.baselib.MapProbe;
import cn.alrarel.baselib.activity.OverlayActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.view.ProgressWebView;
import cn.alrarel.carrier.auditmanage.AuditSteps;
import cn.alrarel.carrier.main.CarrierMainActivity;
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
 * The vehicle map (OverlayActivity) and the web pages that it opens (WebViewActivity), reached
 * from a booking note's job orders and the vehicle list; WaybillTest opens the track map.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {
    /**
     * Started fresh for each test; its server answers the app's requests, and its app holds the
     * signed-in user.
     */
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Dispatches a down and an up at the same point and time, which the view handles as a tap; x
     * and y are in the view's own pixels.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + driver.server.port() + "/" + path;
    }

    /**
     * Follows to the web page that the last click opened and checks two things: its web view last
     * loaded exactly url, and the cookie store holds the signed-in user's cookie for that url, so
     * the page request carries the session.
     */
    private WebViewActivity followWebPage(android.app.Activity from, String url) {
        WebViewActivity page = (WebViewActivity) driver.follow(from);
        ProgressWebView web = page.findViewById(R.id.webViewPwv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(driver.app.getUser_2().getCookie(), CookieManager.getInstance().getCookie(url));
        return page;
    }

    @Test
    public void theVehicleIsMarkedWhereItLastReportedAndItsDispatchOpensItsPages() {
        // 托运单 → the note's job orders → the vehicle of the one under way.
        driver.signIn("13800000001", "carrier123");
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        Screens.tap(driver, home, "托运单");
        Activity notes = driver.follow(home);
        Screens.tap(driver, notes, "TYD20240520004");
        Activity jobs = driver.follow(notes);
        // Finds the vehicle-position button in the row of the job order that is under way, and
        // taps it.
        DispatchScreens.tap(driver, DispatchScreens.inRowOf(driver, jobs, "ZY20240521001", R.id.vehiclePosition));
        OverlayActivity screen = (OverlayActivity) driver.follow(jobs);
        MapView map = screen.findViewById(R.id.bmapView);
        // One overlay whose first point is the last reported position; the map is centred on that
        // position too.
        List<List<LatLng>> overlays = MapProbe.overlays(map);
        assertEquals(1, overlays.size());
        assertEquals(27.9312, overlays.get(0).get(0).latitude, 1e-9);
        assertEquals(113.0968, MapProbe.centre(map).longitude, 1e-9);

        // Taps the centre of the map, 2 pixels up, where the centred vehicle's marker is; the tap
        // shows the info popup.
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 2);
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View info = popup.getContentView();
        assertEquals("58", ((TextView) info.findViewById(R.id.tvSpeed)).getText().toString());
        assertEquals("湖南省衡阳市珠晖区衡阳松木经济开发区建滔路1号", ((TextView) info.findViewById(R.id.tvReceiveArea)).getText().toString());
        // ly_1 stays hidden for this vehicle, and the product list holds exactly one row.
        assertEquals(View.GONE, info.findViewById(R.id.ly_1).getVisibility());
        assertEquals("赵押运", ((TextView) info.findViewById(R.id.guard)).getText().toString());
        ListView products = info.findViewById(R.id.productListView);
        assertEquals(1, products.getAdapter().getCount());

        // The plan button opens the emergency plan page for agent 11 in the web page screen.
        info.findViewById(R.id.tvPlan).performClick();
        followWebPage(screen, url("work/getEmergencyPlanByAgentId?isMobile=1&agentId=11"));
        // Builds row 0 directly from the popup list's adapter and clicks its MSDS icon, which
        // opens safety file 65.
        products.getAdapter().getView(0, null, products).findViewById(R.id.msdsIv).performClick();
        followWebPage(screen, url("work/showSafeFile?isMobile=1&id=65"));
    }

    @Test
    public void aVehicleWithoutGpsShowsTheCoverAndOnlyItsOwnInformation() {
        // A vehicle with no GPS data: the screen toasts and hides the map.
        Activity runs = AuditSteps.openFromHome(driver, "车辆运营情况");
        Screens.tap(driver, runs, "湘A·C7799");
        OverlayActivity screen = (OverlayActivity) driver.follow(runs);
        assertEquals("该车辆没有GPS数据", driver.lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.bmapView).getVisibility());

        // The cover's markImg opens the popup with the plate only; the dispatch section stays
        // hidden.
        driver.click(screen, R.id.markImg);
        View info = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        assertEquals("湘A·C7799", ((TextView) info.findViewById(R.id.tvVehicleNo)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.dispatchInfoLlyt).getVisibility());
    }
}
