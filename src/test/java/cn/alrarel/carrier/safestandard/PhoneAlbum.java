/*
 * A content provider that answers MediaStore image queries from a static list of path and bucket
 * pairs. A test fills the list with add and registers the provider. Each query then builds one
 * cursor row per image, filling only the DATA and BUCKET_DISPLAY_NAME columns. Writes change
 * nothing.
 */
package cn.alrarel.carrier.safestandard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The phone's image library for a test: the images kept here, as MediaStore lists them. */
public class PhoneAlbum extends ContentProvider {
    /**
     * Each entry is {path, bucket}. The list is static so the test and the provider share it, and
     * it lasts across tests until cleared.
     */
    static final List<String[]> IMAGES = new ArrayList<>();

    /** Adds an image file in the folder (bucket). */
    static void add(String path, String bucket) {
        IMAGES.add(new String[]{path, bucket});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] image : IMAGES) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every other requested column is null. Selection, arguments and order are
                // ignored, so each query returns all images in the order they were added.
                row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? image[0]
                        : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? image[1] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Reports the same JPEG type for every URI.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert returns no URI, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
