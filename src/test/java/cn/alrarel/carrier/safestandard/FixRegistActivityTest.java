/*
 * Tests the repair-registration form opened from the home screen. The test walks its checks in
 * order: each submit with an item still missing shows that item's toast, until the form submits
 * and finishes. It also checks the derived values: the starting km taken from the vehicle and the
 * total fee summed from its two parts. Photos are picked through the app's album screen, which
 * reads the test's PhoneAlbum provider. The final assertions read the stored repair, its
 * attachments and the vehicle's new km from the driver's server.
 */
package cn.alrarel.carrier.safestandard;

import static cn.alrarel.carrier.auditmanage.AuditSteps.openFromHome;
import static cn.alrarel.carrier.auditmanage.AuditSteps.returnResult;
import static cn.alrarel.carrier.auditmanage.AuditSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FixRegistActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // Registers PhoneAlbum under "media", the authority of MediaStore content URIs, so
        // MediaStore image queries made by the album screen reach it.
        Robolectric.setupContentProvider(PhoneAlbum.class, "media");
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The image list is static, so it is emptied before the three files are added. The album
        // then holds exactly these three, in this order.
        PhoneAlbum.IMAGES.clear();
        for (String name : new String[]{"weixiu_xianchang.jpg", "weixiu_guocheng.jpg", "weixiu_danju.jpg"}) {
            File file = new File(driver.app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds only its own name as bytes; the album works with paths, so the
                // content needs only to exist.
                out.write(name.getBytes("UTF-8"));
            }
            PhoneAlbum.add(file.getPath(), "Camera");
        }
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aRepairIsSubmittedWithItsPhotosOnceEveryItemIsFilledIn() {
        FixRegistActivity form = (FixRegistActivity) openFromHome(driver, "维修登记");
        driver.click(form, R.id.confirm);
        // With nothing filled in, the first check is the plate number.
        assertEquals("请选择车牌号", driver.lastToast());

        driver.click(form, R.id.car_no_tv);
        Activity vehicles = driver.follow(form);
        tap(driver, vehicles, "湘A12345");
        returnResult(driver, form, vehicles);
        // Choosing the vehicle fills the starting km from that vehicle.
        assertEquals("85230.5", ((TextView) form.findViewById(R.id.startKM_tv)).getText().toString());
        pick(form, R.id.repairProjects_tv, "更换轮胎");
        pick(form, R.id.repairAcceptUnit_tv, "长沙顺达汽修厂");
        pick(form, R.id.repairType_tv, "日常维修");
        pick(form, R.id.settlementType_tv, "公司结算");
        driver.click(form, R.id.repairTime_tv);
        // The date dialog is confirmed with the date it opens on.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        driver.click(form, R.id.costDept_tv);
        ChildDeptList dept = new ChildDeptList();
        dept.setId("d1");
        dept.setName("车队");
        // The department search is not driven through its screen. Its result is fed straight to
        // the form with searchType 3 and a ChildDeptList, as the search screen would hand it back.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Constant.SEARCH_ACTIVITY_RESULT,
                new Intent().putExtra("searchType", 3).putExtra("result", dept));
        driver.type(form, R.id.dataRepairFee_et, "1200");
        driver.type(form, R.id.timeRepairFee_et, "300");
        // The total fee is 1200 + 300 = 1500, shown with two decimals.
        assertEquals("1500.00", ((TextView) form.findViewById(R.id.repairFee_et)).getText().toString());
        driver.type(form, R.id.operator_et, "王承运");
        driver.type(form, R.id.repairLocation_et, "长沙市望城区");
        driver.type(form, R.id.thisKM_et, "85000");
        driver.click(form, R.id.confirm);
        // 85000 is below the starting 85230.5, so it is refused. 85600 passes, and the next
        // missing item is the site photo.
        assertEquals("本期仪表公里数不能小于初期仪表公里数", driver.lastToast());
        driver.type(form, R.id.thisKM_et, "85600");
        driver.click(form, R.id.confirm);
        assertEquals("请选择维修现场照片", driver.lastToast());

        // Each of the three photo views gets a different album image, at positions 0, 1 and 2.
        addPhoto(form, form.cpv, 0);
        addPhoto(form, form.cpv2, 1);
        addPhoto(form, form.cpv3, 2);
        driver.click(form, R.id.confirm);
        assertEquals("提交成功", driver.lastToast());
        assertTrue(form.isFinishing());
        // The submitted repair is stored under id r4. Each of its three photo fields holds an id
        // that must be found among the attachments.
        JSONObject repair = driver.server.find("repairs", "id", "r4");
        assertEquals("rp1", repair.getString("repairProject_id"));
        assertEquals("1", repair.getString("dataStatus"));
        for (String photos : new String[]{"beforeAttachments", "attachmentIds", "afterAttachments"}) {
            assertNotNull(driver.server.find("attachments", "id", repair.getString(photos)));
        }
        // Submitting also moves the vehicle's last km to this reading.
        assertEquals("85600", driver.server.find("vehicles", "id", "501").getString("lastKM"));
    }

    /** Opens the form's choice list of the field and picks the item. */
    private void pick(Activity form, int field, String item) {
        // The field opens a dialog, so the item is tapped in the latest dialog's window, and the
        // field must then show it.
        driver.click(form, field);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        assertEquals(item, ((TextView) form.findViewById(field)).getText().toString());
    }

    /** Adds the photo at the position of the phone's album through the album screen. */
    private void addPhoto(FixRegistActivity form, CstmPhotoView photos, int position) {
        GridView grid = photos.findViewById(R.id.gv);
        // The add button is the last cell of the photo grid.
        View add = grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivImg);
        add.performClick();
        // The photo-source dialog's "select photo" button opens the album screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_selectphoto).performClick();
        Activity album = driver.follow(form);
        GridView images = album.findViewById(R.id.album_gv);
        // Waits until the album grid has a cell for every image in PhoneAlbum.IMAGES, because
        // picking by position needs that cell to exist.
        driver.await(() -> images.getChildCount() == PhoneAlbum.IMAGES.size());
        images.performItemClick(images.getChildAt(position), position, position);
        driver.click(album, R.id.album_done_tv);
        returnResult(driver, form, album);
        // Each photo view must hold exactly one image afterwards, so the helper is used once per
        // view.
        assertEquals(1, photos.getImageList().size());
    }
}
