/*
 * Runs the QR scanner as the home screen opens it. Setup signs in, grants the camera, taps the QR
 * item and keeps the intent the home started for a result. photograph relaunches the scanner with
 * that intent, writes a QR picture where its camera intent points and returns RESULT_OK. If the
 * scanner finishes, its result goes back to the home as Android would deliver it. An address opens
 * WebViewActivity, other text shows in a result dialog, and a picture with no code keeps the
 * scanner open with a toast.
 */
package cn.alrarel.driver.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home's QR item: a picture from the camera (written here as the camera would) is decoded and handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    private AppDriver driver;
    private Activity home;
    private Intent scan;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        home = Steps.home(driver, "13900000002", "driver123");
        // The camera permission is granted before the tap, so the home goes on to start the
        // scanner.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        Steps.tap(driver, home, "二维码识别");
        // The same intent starts every scanner in photograph and later carries its answer back to
        // the home.
        scan = shadowOf(home).getNextStartedActivityForResult().intent;
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** A picture of the text's QR code, black on white with a margin, or a blank one for null. */
    private static BufferedImage picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        // A null text gives an all-white 400 by 400 matrix. The writer scales the code into 400 by
        // 400 with its margin, and the UTF-8 hint lets the Chinese text be encoded.
        BitMatrix code = text == null ? new BitMatrix(400) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // Set bits become black pixels and the rest white, so the decoder sees a plain
                // high-contrast code.
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return image;
    }

    /** Scans the picture with the scanner as the home opens it, and gives its answer back to the home. */
    private CaptureActivity photograph(String text) throws Exception {
        CaptureActivity capture = driver.launch(CaptureActivity.class, scan);
        driver.click(capture, R.id.capture_camera_tv);
        // Tapping the camera item must start an image-capture intent, checked just below.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written as PNG to the address named by EXTRA_OUTPUT, where a real camera
        // would store it.
        try (OutputStream out = capture.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(picture(text), "png", out);
        }
        // The result carries no data intent, since the picture travels through the output address.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // Either outcome ends the wait: a finished scanner for a decoded code, or the no-code
        // toast. After 15 seconds the wait fails.
        driver.await(() -> capture.isFinishing() || "未识别到二维码".equals(driver.lastToast()));
        if (capture.isFinishing()) {
            // The home receives the scanner's own result code and intent under the original
            // request.
            shadowOf(home).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            driver.settle();
        }
        return capture;
    }

    @Test
    public void anAddressOpensInTheWebViewAndOtherTextIsShown() throws Exception {
        photograph("https://app.example/dispatchOrder/print?isMobile=1&id=5001");
        // A decoded address ends up as a started WebViewActivity carrying the same url.
        Intent opened = Steps.started(home);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://app.example/dispatchOrder/print?isMobile=1&id=5001", opened.getStringExtra("url"));

        photograph("湘A12345 危险货物道路运输证 430100012345");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("扫描结果", shadowOf(dialog).getTitle().toString());
        // Text that is not an address shows unchanged as the message of the result dialog.
        assertEquals("湘A12345 危险货物道路运输证 430100012345", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aPictureWithoutACodeKeepsTheScanner() throws Exception {
        CaptureActivity capture = photograph(null);
        assertEquals("未识别到二维码", driver.lastToast());
        // With no code found, the scanner stays open for another try.
        assertEquals(false, capture.isFinishing());
    }
}
