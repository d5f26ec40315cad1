/*
 * Drives SplashActivity through its launch paths: the storage-permission answer, the version check
 * and its update dialog, the once-a-day study for a signed-in user, and the settings route after a
 * refusal. Each test gets a fresh AppDriver in start and stops it in stop. The splash helper
 * launches the screen, feeds it a permission result and settles, so the asserts can see which
 * activity the splash started next.
 */
package cn.alrarel.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.everydaystudylib.EverydayStudyActivity;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The splash as the launcher starts it, after the user answered the storage permission. */
    private Activity splash(int permission) {
        Activity splash = driver.launch(SplashActivity.class);
        splash.onRequestPermissionsResult(SplashActivity.MY_PERMISSIONS_REQUEST, SplashActivity.PERMISSIONS_ARR, new int[]{permission});
        // Settling runs the queued work, so the screen the splash moves to is already started when
        // the caller follows it.
        driver.settle();
        return splash;
    }

    @Test
    public void aNewUserGoesFromTheVersionCheckToTheLogin() {
        Activity splash = splash(PackageManager.PERMISSION_GRANTED);
        assertTrue(splash.isFinishing());
        assertTrue(driver.follow(splash) instanceof LoginActivity);
    }

    @Test
    public void aPermissionAnsweredAfterTheTimerMovedOnOpensNoSecondScreen() {
        Activity splash = driver.launch(SplashActivity.class);
        // Ten seconds of looper time let the splash move on by its timer before any permission
        // answer arrives, so the later grant must start nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(driver.follow(splash) instanceof LoginActivity);
        // Clearing the starts recorded so far leaves only what the late permission answer starts,
        // so the null check cannot see the login from the first move.
        shadowOf(splash).clearNextStartedActivities();
        splash.onRequestPermissionsResult(SplashActivity.MY_PERMISSIONS_REQUEST, SplashActivity.PERMISSIONS_ARR, new int[]{PackageManager.PERMISSION_GRANTED});
        driver.settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionWithAnAddressOffersTheUpdateAndCancelGoesOn() {
        // The entry under "2" is changed, the same number EsApp.whichApp holds for this app.
        // Giving it a number, a name, an address on the test server's port and a remark makes the
        // splash offer an update whose feature text is that remark.
        JSONObject version = driver.server.data().getJSONObject("versions").getJSONObject("2");
        version.put("number", "28");
        version.put("name", "1.2.8");
        version.put("address", "http://127.0.0.1:" + driver.server.port() + "/apk/carrier-1.2.8.apk");
        version.put("remark", "修复运单填报问题");
        Activity splash = splash(PackageManager.PERMISSION_GRANTED);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复运单填报问题", ((TextView) dialog.findViewById(R.id.beta_upgrade_feature)).getText().toString());
        // Cancelling the update must still let the splash go on to the login.
        dialog.findViewById(R.id.beta_cancle_button).performClick();
        driver.settle();
        assertTrue(driver.follow(splash) instanceof LoginActivity);
    }

    @Test
    public void aSignedInUserGetsTheStudyOnceADayThenTheHome() {
        // With a saved sign-in, the splash routes to the daily study instead of the login.
        driver.signIn("13800000001", "carrier123");
        assertTrue(driver.follow(splash(PackageManager.PERMISSION_GRANTED)) instanceof EverydayStudyActivity);

        // Today's date in yyyyMMdd under "101date" in the "time" preferences is the same mark the
        // study screen saves after an answer. With it present, the next splash skips the study and
        // opens the home.
        driver.app.getSharedPreferences("time", Context.MODE_PRIVATE).edit()
                .putString("101date", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
        assertTrue(driver.follow(splash(PackageManager.PERMISSION_GRANTED)) instanceof CarrierMainActivity);
    }

    @Test
    public void aRefusedPermissionLeadsToTheAppSettings() {
        Activity splash = splash(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需先开启存储权限", shadowOf(dialog).getMessage().toString());
        // Clearing the earlier starts makes the next started intent the one sent by the dialog's
        // positive button.
        shadowOf(splash).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
        // The positive button opens the app's details page in the system settings and finishes the
        // splash.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }
}
