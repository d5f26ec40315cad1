/*
 * Lets the user shoot a bounded series of photos one at a time and hands their paths back to the
 * caller. onCreate reads the extras and wires the buttons; takePhoto checks the limit and the
 * camera permission; startCamera points the camera at a fresh file held in photoFile;
 * onActivityResult compresses that file on a worker thread and appends it to imageList on the UI
 * thread. imageList is shared with CameraAdapter, so every change to it goes through refresh,
 * which also updates the counter and hides the take button at the limit. photoFile and imageList
 * are saved with the instance state, so a result that arrives after the screen was rebuilt still
 * finds its file.
 */
package cn.alrarel.baselib.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.alrarel.baselib.adapter.CameraAdapter;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.update.StorageUtils;
import cn.alrarel.baselib.util.CameraPicUtil;
import cn.alrarel.baselib.util.CompressorUtil;
import cn.alrarel.es.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照: takes up to "maxNumPic" photos with the system camera, each into its own file named with
 * the "picPrefix" extra, and lists them with a button to remove each. The camera opens at once.
 * "确定" returns result code 10001 with the photos as the "uploadImageList" extra (a list of
 * UploadImage holding the file paths) and the "position" extra passed in.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Separate codes let onActivityResult and onRequestPermissionsResult each ignore replies meant
     * for the other request.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    /**
     * Only touched on the UI thread; the compress thread posts its add back through runOnUiThread.
     */
    private final ArrayList<UploadImage> imageList = new ArrayList<>();
    private CameraAdapter adapter;
    private TextView countTv;
    private TextView takeTv;
    private int maxNumPic;
    /**
     * Echoed back unchanged in the result, and -1 when the extra is absent.
     */
    private int position;
    private String picPrefix;
    /** File the camera is writing the current photo into. */
    private File photoFile;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        position = getIntent().getIntExtra("position", -1);
        // Clamped to at least 1: a missing extra, 0 or -2 all give 1, while 4 stays 4.
        maxNumPic = Math.max(1, getIntent().getIntExtra("maxNumPic", 1));
        picPrefix = getIntent().getStringExtra("picPrefix");

        countTv = (TextView) findViewById(R.id.cameraCountTv);
        takeTv = (TextView) findViewById(R.id.cameraTakeTv);
        GridView gridView = (GridView) findViewById(R.id.cameraGv);
        adapter = new CameraAdapter(this, imageList);
        gridView.setAdapter(adapter);

        findViewById(R.id.cameraBackTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cameraConfirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        takeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        // A rebuilt screen does not open the camera again, because a capture started before the
        // rebuild still reports through onActivityResult using the restored photoFile.
        if (savedInstanceState != null) {
            // The camera may have pushed this screen out of memory; its state comes back here.
            String photoPath = savedInstanceState.getString("photoPath");
            photoFile = photoPath == null ? null : new File(photoPath);
            // The unchecked cast relies on onSaveInstanceState having stored an ArrayList of
            // UploadImage under this key.
            ArrayList<UploadImage> saved = (ArrayList<UploadImage>) savedInstanceState.getSerializable("imageList");
            if (saved != null) {
                imageList.addAll(saved);
            }
            refresh();
        } else {
            refresh();
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoFile == null ? null : photoFile.getAbsolutePath());
        outState.putSerializable("imageList", imageList);
    }

    /**
     * Opens the camera for one more photo, asking for the camera permission first if needed.
     */
    private void takePhoto() {
        // With maxNumPic 3 and three photos listed, a fourth tap only shows the toast.
        if (imageList.size() >= maxNumPic) {
            Toast.makeText(this, "最多拍摄" + maxNumPic + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // In this case the camera opens later, from onRequestPermissionsResult, once the user
            // grants access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        startCamera();
    }

    private void startCamera() {
        // Each shot gets a new file in the app's image directory, and the directory is created
        // here if it is missing.
        File outDir = new File(StorageUtils.getAppDirInExternal(this, Constant.IMG_DIR));
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // Set before launching, so that onActivityResult, or a rebuilt screen through the saved
        // state, knows which file the camera wrote.
        photoFile = new File(outDir, CameraPicUtil.createPicName(picPrefix));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The camera app gets a content uri from the FileProvider with authority package name plus
        // ".fileprovider" rather than a raw path, and writes the photo into photoFile through it.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        try {
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            Toast.makeText(this, "没有相机权限，无法拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        final File file = photoFile;
        // Cleared at once, so a later result or a saved state never points at a file already
        // handled.
        photoFile = null;
        // Besides a cancel, a missing or zero-length file also counts as no photo.
        if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() == 0) {
            // Leaving the camera without a photo, when none was taken before, leaves this screen
            // too.
            if (imageList.isEmpty()) {
                finish();
            }
            return;
        }
        // The photo is compressed off the main thread before it is listed.
        new Thread() {
            @Override
            public void run() {
                // The file is compressed in place by its path. The UploadImage is built only after
                // that finishes, on the UI thread, because imageList and the views belong to that
                // thread.
                CompressorUtil.compressImg(file.getAbsolutePath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadImage image = new UploadImage(file.getAbsolutePath());
                        image.setColse(true);
                        imageList.add(image);
                        refresh();
                    }
                });
            }
        }.start();
    }

    /**
     * Drops the photo at this place of the list and deletes its file.
     */
    public void removeImage(int position) {
        // Removes by index, so position must lie within the list. The photo's file is deleted as
        // well, and refresh brings the take button back once the count drops below the limit.
        UploadImage image = imageList.remove(position);
        if (image != null && image.getImgUrl() != null) {
            new File(image.getImgUrl()).delete();
        }
        refresh();
    }

    private void confirm() {
        // An empty list is refused, so this button never returns an empty result; the back button
        // finishes without setting any result.
        if (imageList.isEmpty()) {
            Toast.makeText(this, "请先拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("uploadImageList", imageList);
        intent.putExtra("position", position);
        setResult(Constant.CSTM_CAMERA_ACTIVITY_RESULT, intent);
        finish();
    }

    /**
     * With 2 photos of 3 the counter reads 已拍摄2/3张 and the take button stays visible; at 3/3 the
     * button is removed from the layout.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        countTv.setText("已拍摄" + imageList.size() + "/" + maxNumPic + "张");
        takeTv.setVisibility(imageList.size() >= maxNumPic ? View.GONE : View.VISIBLE);
    }
}
