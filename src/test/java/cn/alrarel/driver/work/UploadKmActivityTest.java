/*
 * Reports the mileage of a finished waybill. The detail opens the mileage screen with the start
 * reading filled in, and confirm is refused while loaded km is empty. The values and one photo are
 * then sent. Results are checked in cost bill FY202405200001 on the server, where row finds each
 * mileage row by id and km reads its fillInValue.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadKmActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The mileage row of the id in the waybill's cost bill. */
    private com.alibaba.fastjson.JSONObject row(String id) {
        // Only the first group of the defult array is searched, and the keys must match the
        // server's data exactly.
        for (Object row : driver.server.find("costBills", "costBillCode", "FY202405200001").getJSONObject("detailData")
                .getJSONObject("公里数").getJSONArray("defult").getJSONArray(0)) {
            if (id.equals(((com.alibaba.fastjson.JSONObject) row).getString("id"))) {
                return (com.alibaba.fastjson.JSONObject) row;
            }
        }
        // Failing here keeps a missing row from turning into a null comparison.
        throw new AssertionError("no mileage row " + id);
    }

    private String km(String id) {
        return row(id).getString("fillInValue");
    }

    @Test
    public void aFinishedWaybillReportsItsMileageWithAPhoto() throws Exception {
        WorkDetailActivity detail = Screens.detail(driver, "YD202405200001");
        assertTrue(AppDriver.texts(detail).containsAll(java.util.List.of("YD202405200001", "186.5")));
        driver.click(detail, R.id.upload_km_ll);
        Activity km = driver.follow(detail);
        // The start reading comes prefilled from the server, 35210, which the end reading 35569
        // later exceeds.
        assertEquals("35210", ((TextView) km.findViewById(R.id.yi_biao_start_et)).getText().toString());
        driver.click(km, R.id.confirm);
        // Loaded km is the first field checked, so this toast appears while everything is still
        // empty.
        assertEquals("请输入重载公里数", driver.lastToast());

        driver.type(km, R.id.chong_zai_et, "186.5");
        driver.type(km, R.id.kong_zai_et, "172");
        driver.type(km, R.id.yi_biao_end_et, "35569");
        Screens.addPhoto(km.findViewById(R.id.photoLlyt));
        Screens.photo(driver, km);
        Thread.sleep(500);
        driver.click(km, R.id.confirm);
        assertEquals("上传成功", driver.lastToast());
        // Each typed value lands in its own row: empty km 172 in 8501, loaded km 186.5 in 8502,
        // end reading 35569 in 8504.
        assertEquals("172", km("8501"));
        assertEquals("186.5", km("8502"));
        assertEquals("35569", km("8504"));
        // The newest attachment on the server is the uploaded photo, and its id must be stored on
        // the loaded-km row 8502.
        String photo = last(driver.server.list("attachments")).getString("id");
        assertEquals(photo, row("8502").getString("attachmentsIds"));
    }

    private static com.alibaba.fastjson.JSONObject last(com.alibaba.fastjson.JSONArray list) {
        // An empty list gives index -1 and the lookup throws instead of returning a row.
        return list.getJSONObject(list.size() - 1);
    }
}
