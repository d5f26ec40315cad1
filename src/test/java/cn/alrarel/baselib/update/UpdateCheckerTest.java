/*
 * Exercises the version check of the carrier's "my" screen, reached through home grid item 20. The
 * server first reports nothing newer; the test then edits the server's version record to point at
 * a stored package. It checks in turn the upgrade dialog, its survival when the screen is
 * recreated, the download service, and the install intent.
 */
package cn.alrarel.baselib.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import cn.alrarel.baselib.Home;
import cn.alrarel.carrier.user.MyInfoActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check of the carrier's "my" screen (UpdateChecker, UpdateDialog2, DownloadService).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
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

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        Activity my = Home.open(driver, 20);
        assertTrue(my instanceof MyInfoActivity);
        // With the data as seeded, the check finds no newer version and only toasts.
        driver.click(my, R.id.version);
        assertEquals("已是最新版本", driver.lastToast());

        // The company publishes 1.2.8 with the package kept on the server.
        JSONObject apk = driver.server.find("apkFiles", "id", "1");
        // Version record 2 takes the stored package's number and name, and its address points at
        // the local server's download route, so the next check offers it.
        JSONObject version = driver.server.data().getJSONObject("versions").getJSONObject("2");
        version.put("number", apk.getString("number"));
        version.put("name", apk.getString("name"));
        version.put("remark", "资质预警增加按承运单位筛选");
        version.put("address", "http://127.0.0.1:" + driver.server.port() + "/appVersion/download?id=1");
        driver.click(my, R.id.version);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Turning the phone rebuilds the screen, and its dialog from the dialog's arguments.
        my.recreate();
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog rebuilt after recreation still shows the version name and size.
        assertEquals("最新版本：V1.2.8\n版本大小：18M", ((TextView) dialog.findViewById(R.id.beta_upgrade_info)).getText().toString());
        dialog.findViewById(R.id.beta_confirm_button).performClick();
        driver.settle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Confirming only starts the service; Robolectric records the start intent without running
        // the service, so the test builds and starts the service itself with that intent.
        Intent download = shadowOf(driver.app).getNextStartedService();
        assertEquals(version.getString("address"), download.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The progress dialog closes when the download ends; the file must then equal the
        // base64-decoded content that the server holds.
        driver.await(() -> !progress.isShowing());
        File file = new File(StorageUtils.getAppDirInExternal(driver.app, "download"), "update.apk");
        assertArrayEquals(Base64.getDecoder().decode(apk.getString("content")), Files.readAllBytes(file.toPath()));
        assertFalse(dialog.isShowing());

        // The package goes to the installer, which reads it through the app's file provider.
        Intent install = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The query goes through the app's file provider for the URI given to the installer;
        // columns 0 and 1 are the display name and size.
        try (Cursor shared = driver.app.getContentResolver().query(install.getData(), null, null, null, null)) {
            shared.moveToFirst();
            assertEquals("update.apk " + file.length(), shared.getString(0) + " " + shared.getLong(1));
        }
    }
}
