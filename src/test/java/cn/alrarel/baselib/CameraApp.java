package cn.alrarel.baselib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowActivity;

/**
 * The device's camera app for the tests: it answers the capture intent that a screen started by
 * writing a small JPEG to the address that the intent names.
 */
public final class CameraApp {
    private CameraApp() {
    }

    /** Takes the picture for the capture intent that the screen started last. */
    public static void takePicture(Activity screen) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }
}
