package cn.alrarel.baselib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The device's camera app for the tests: it answers the capture intent that a screen started by
 * writing a small JPEG to the file that the intent names. Robolectric has no media store, which
 * Android asks for a content address of the file:// address that an app of an older target SDK
 * gives a capture intent; it is stood in for by one that indexes each file it is asked for.
 */
public final class CameraApp {
    private CameraApp() {
    }

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Takes the picture for the capture intent that the screen started last. */
    public static File takePicture(Activity screen) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = "file".equals(output.getScheme()) ? new File(output.getPath()) : MediaStoreProvider.files.get(output);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        return file;
    }

    public static class MediaStoreProvider extends ContentProvider {
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** scan_file indexes the file at the path and answers its content address. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            if ("scan_file".equals(method)) {
                Uri uri = Uri.parse("content://media/external/images/media/" + (files.size() + 1));
                files.put(uri, new File(arg));
                answer.putParcelable(Intent.EXTRA_STREAM, uri);
            }
            return answer;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
