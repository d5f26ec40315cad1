package cn.alrarel.driver.zxing.android;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.update.StorageUtils;
import cn.alrarel.es.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 二维码识别: reads a QR code from a picture, either one taken with the system camera or one picked
 * from the phone's images. A found code ends the screen with RESULT_OK and its text as the
 * "codedContent" extra; a picture without a code shows a toast and the screen stays for another
 * try.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * The extra the caller reads the decoded text from.
     */
    public static final String DECODED_CONTENT_KEY = "codedContent";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * Pictures are scaled down to at most this many pixels a side before decoding.
     */
    private static final int MAX_SIDE = 1600;

    private ImageView captureIv;
    /** File the camera is writing the current picture into. */
    private File photoFile;
    /** True while a picture is being decoded, so a second one is not started meanwhile. */
    private boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        captureIv = (ImageView) findViewById(R.id.capture_iv);
        if (savedInstanceState != null) {
            // The camera may have pushed this screen out of memory; the picture's file comes back.
            String photoPath = savedInstanceState.getString("photoPath");
            photoFile = photoPath == null ? null : new File(photoPath);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.capture_camera_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.capture_album_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoFile == null ? null : photoFile.getAbsolutePath());
    }

    /**
     * Opens the camera, asking for the camera permission first if needed.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        startCamera();
    }

    private void startCamera() {
        File outDir = new File(StorageUtils.getAppDirInExternal(this, Constant.IMG_DIR));
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        photoFile = new File(outDir, "qrcode_" + System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        try {
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            File file = photoFile;
            photoFile = null;
            if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() == 0) {
                return;
            }
            decode(Uri.fromFile(file));
        } else if (requestCode == REQUEST_ALBUM) {
            if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            decode(data.getData());
        }
    }

    /**
     * Loads and decodes the picture off the main thread, then shows it and either returns the text
     * or says that no code was found.
     */
    private void decode(final Uri uri) {
        if (decoding) {
            return;
        }
        decoding = true;
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(uri);
                final String text = bitmap == null ? null : decodeQrCode(bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (isFinishing()) {
                            return;
                        }
                        if (bitmap == null) {
                            Toast.makeText(CaptureActivity.this, "图片读取失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        captureIv.setImageBitmap(bitmap);
                        if (text == null) {
                            Toast.makeText(CaptureActivity.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(DECODED_CONTENT_KEY, text);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }.start();
    }

    /**
     * Reads the picture scaled down by a power of two to at most MAX_SIDE a side, or null when it
     * cannot be read as an image.
     */
    private Bitmap loadBitmap(Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            close(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The text of the QR code in the bitmap, or null when none is found. The local threshold
     * binarizer is tried first, then the global one, which copes better with evenly lit pictures.
     */
    static String decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap[] candidates = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))};
        for (BinaryBitmap candidate : candidates) {
            try {
                Result result = reader.decodeWithState(candidate);
                if (result != null && result.getText() != null) {
                    return result.getText();
                }
            } catch (ReaderException e) {
                // Not found with this binarizer; try the next.
            } finally {
                reader.reset();
            }
        }
        return null;
    }
}
