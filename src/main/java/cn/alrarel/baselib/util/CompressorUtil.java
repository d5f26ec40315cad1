package cn.alrarel.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks camera photos before they are shown and uploaded.
 */
public class CompressorUtil {

    /** Longest side of a compressed photo, in pixels. */
    private static final int MAX_SIDE = 1280;

    /** JPEG quality of a compressed photo. */
    private static final int QUALITY = 80;

    private CompressorUtil() {
    }

    /**
     * Rewrites the image file at path as a smaller JPEG in place: scaled down by powers of two
     * until its longest side is at most 1280 px, then saved at quality 80. A file that cannot be
     * decoded is left as it is. Runs on the calling thread.
     */
    public static void compressImg(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        String orientation = null;
        try {
            orientation = new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File tmp = new File(path + ".tmp");
        FileOutputStream out = null;
        boolean written = false;
        try {
            out = new FileOutputStream(tmp);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            written = compressed;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
        if (written && orientation != null) {
            try {
                ExifInterface exif = new ExifInterface(tmp.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                exif.saveAttributes();
            } catch (IOException e) {
                written = false;
                e.printStackTrace();
            }
        }
        if (!written || !tmp.renameTo(new File(path))) {
            tmp.delete();
        }
    }
}
