/*
 * Drives one photo slot of the loading pound slip screen against a freshly started app, one step
 * building on the last. The loading button on waybill YD202405280001's detail opens
 * UpPoundsActivity, and the first child of the truck-head container is taken as the slot. A tap
 * sends a camera request and CameraApp answers it. The resulting file then feeds both the image
 * pager check and the deletion check, so the clicks must stay in this order.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.alrarel.baselib.CameraApp;
import cn.alrarel.baselib.activity.ImagePagerActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.view.SinglePhotoView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A single photo slot (SinglePhotoView) of the driver's loading pound slip screen: the camera
 * fills it, a tap shows the photo full, the close button empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class SinglePhotoViewTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // Each test gets its own driver and server, so photos and server records from one test
        // never reach another.
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theTruckHeadPhotoIsTakenShownAndRemoved() throws Exception {
        // The waybill's loading stop opens the pound slip screen of its job order.
        WorkDetailActivity detail = Screens.detail(driver, "YD202405280001");
        Screens.view(detail, "确认装货").performClick();
        UpPoundsActivity screen = (UpPoundsActivity) driver.follow(detail);
        // One product row shows the loading job order of this waybill opened, not another screen
        // or an empty list.
        assertEquals(1, ((ListView) screen.findViewById(R.id.productListView)).getAdapter().getCount());
        // The cast fails if the layout ever puts anything but a SinglePhotoView first in this
        // container.
        SinglePhotoView head = (SinglePhotoView) ((ViewGroup) screen.findViewById(R.id.cheLlyt)).getChildAt(0);

        head.findViewById(R.id.ivImg).performClick();
        // Peeking leaves the started intent queued, and the request code must be the truck-head
        // one.
        assertEquals(Constant.BASE_ACTIVITY_SYS_CAMERA_CHETOU_REQUEST, shadowOf(screen).peekNextStartedActivityForResult().requestCode);
        CameraApp.takePicture(screen);
        // The slot fills after the camera result is handled, so await keeps running the main
        // looper until an image is set, failing after 15 seconds.
        driver.await(() -> head.getImage() != null);
        File photo = head.getImageFile();
        assertTrue(photo.length() > 0);
        // The saved file's name starts with the truck-head prefix, and it must not be empty.
        assertTrue(photo.getName().startsWith("chetou_"));
        // The close button shows only once the slot holds a photo.
        assertEquals(View.VISIBLE, head.findViewById(R.id.rlColse).getVisibility());

        head.findViewById(R.id.ivImg).performClick();
        ImagePagerActivity pager = (ImagePagerActivity) driver.follow(screen);
        assertEquals("file://" + photo.getAbsolutePath(), pager.getIntent().getStringArrayExtra("image_urls")[0]);

        head.findViewById(R.id.rlColse).performClick();
        assertNull(head.getImageFile());
        // Closing must both forget the file in the view and delete it from storage.
        assertTrue(!photo.exists());
    }
}
