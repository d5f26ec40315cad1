/*
 * Drives the photo flow end to end. A signed-in driver launches the photo adder with an empty
 * list, and its single grid cell opens the camera screen. CameraApp writes the picture for the
 * capture intent, and the test hands the camera screen's result back to the adder itself through
 * receiveResult. A second test denies the camera permission and then cancels a capture, checking
 * that the camera screen refuses to confirm and closes with no result.
 */
package cn.alrarel.baselib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.alrarel.baselib.CameraApp;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Adding, taking and viewing photos (PhotoAddActivity, CstmPhotoView, CameraActivity,
 * ImagePagerActivity) as a check item's photo button opens them; the camera app is played by the
 * test, which writes a JPEG to the file that the capture intent names.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAddActivityTest {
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
    public void aPhotoTakenWithTheCameraIsAddedShownFullAndReturned() throws Exception {
        // Granted before launch so that tapping the photo cell can open the camera without a
        // denied permission.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        PhotoAddActivity add = driver.launch(PhotoAddActivity.class, new Intent(driver.app, PhotoAddActivity.class)
                .putExtra("prefix", "81").putExtra("hasImgList", (Serializable) new ArrayList<UploadImage>()));
        GridView grid = add.findViewById(R.id.gv);
        // With no photos the grid has one cell, the add cell, and tapping its image opens the
        // camera screen.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.ivImg).performClick();
        // Peeked rather than taken, so follow can still use it; the intent is kept to answer the
        // adder's request later.
        Intent openedCamera = shadowOf(add).peekNextStartedActivityForResult().intent;
        CameraActivity camera = (CameraActivity) driver.follow(add);

        CameraApp.takePicture(camera);
        TextView count = camera.findViewById(R.id.cameraCountTv);
        // await re-checks until the count label shows one picture of eight, rather than assuming
        // that it changes at once.
        driver.await(() -> count.getText().toString().equals("已拍摄1/8张"));
        driver.click(camera, R.id.cameraConfirmTv);
        assertTrue(camera.isFinishing());
        // Passes the camera screen's result code and data to the adder under the intent that the
        // adder started.
        shadowOf(add).receiveResult(openedCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        driver.settle();

        // Two cells now, the new photo and the add cell, with the photo at position 0, so tapping
        // it opens the pager.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.ivImg).performClick();
        ImagePagerActivity pager = (ImagePagerActivity) driver.follow(add);
        String url = pager.getIntent().getStringArrayExtra("image_urls")[0];
        // The URL is a local file address whose name carries the prefix 81, given at launch,
        // followed by an underscore.
        assertTrue(url, url.startsWith("file://") && url.contains("/81_") && url.endsWith(".jpg"));
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.imagePagerIndicatorTv)).getText().toString());

        // Leaving through back returns the list under the same extra name it came in with, with
        // PHOTO_ADD_ACTIVITY_RESULT as the code.
        driver.click(add, R.id.back);
        List<UploadImage> returned = (List<UploadImage>) shadowOf(add).getResultIntent().getSerializableExtra("hasImgList");
        assertEquals(Constant.PHOTO_ADD_ACTIVITY_RESULT, shadowOf(add).getResultCode());
        assertEquals(1, returned.size());
        // The returned path is the JPEG that CameraApp wrote, so its length is above zero.
        assertTrue(new File(returned.get(0).getImgUrl()).length() > 0);
    }

    @Test
    public void withoutPermissionOrPhotoTheCameraScreenTakesNothingAndClosesWhenTheCameraIsLeft() {
        // Launched directly, not through the adder; it asks for the camera permission, which the
        // test answers as denied.
        CameraActivity camera = driver.launch(CameraActivity.class, new Intent(driver.app, CameraActivity.class)
                .putExtra("position", -1).putExtra("maxNumPic", 8).putExtra("picPrefix", "81"));
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限，无法拍照", driver.lastToast());
        // Confirming with no picture only shows a toast, and the screen stays open.
        driver.click(camera, R.id.cameraConfirmTv);
        assertEquals("请先拍照", driver.lastToast());
        assertFalse(camera.isFinishing());

        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        // With the permission now granted, take starts a capture; cancelling it closes the camera
        // screen and sets no result intent.
        driver.click(camera, R.id.cameraTakeTv);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        assertNull(shadowOf(camera).getResultIntent());
    }
}
