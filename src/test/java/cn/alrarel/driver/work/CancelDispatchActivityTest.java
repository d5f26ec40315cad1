/*
 * Cancels a waybill's dispatch from its row in the task list and sends the cancel to review. A
 * reason is required. The uploaded photo's attachment id and the reason are kept on the waybill,
 * and the approve status is set to 0.
 */
package cn.alrarel.driver.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelDispatchActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aCancelWithAReasonAndAPhotoGoesToReview() throws Exception {
        WorkActivity tasks = Screens.tasks(driver, null);
        Screens.row(tasks, "YD202406030001").findViewById(R.id.cancle_tv).performClick();
        // The row's cancel asks first; confirming the dialog opens the cancel screen, which names
        // the crew.
        Screens.answer(driver, AlertDialog.BUTTON_POSITIVE);
        Activity cancel = driver.follow(tasks);
        assertTrue(AppDriver.texts(cancel).containsAll(java.util.List.of("李司机", "张押运")));
        driver.click(cancel, R.id.submit_tv);
        // Submitting without a reason is refused with a toast.
        assertEquals("请填写取消原因", driver.lastToast());

        driver.click(cancel, R.id.attachment_rl);
        Screens.photo(driver, cancel);
        driver.type(cancel, R.id.cancelReason_et, "车辆制动系统故障，需进厂维修");
        driver.click(cancel, R.id.submit_tv);
        assertEquals("提交审核成功", driver.lastToast());
        assertTrue(cancel.isFinishing());
        JSONObject waybill = driver.server.find("waybills", "id", "5001");
        assertEquals("0", waybill.getString("approveStatus"));
        assertEquals("车辆制动系统故障，需进厂维修", waybill.getString("cancelReason"));
        // The photo just uploaded is the last attachment on the server, and its id alone is stored
        // on the waybill.
        assertEquals(last(driver.server.list("attachments")).getString("id"), waybill.getString("cancelAttachmentIds"));
    }

    /**
     * Assumes at least one attachment has been kept.
     */
    private static com.alibaba.fastjson.JSONObject last(com.alibaba.fastjson.JSONArray list) {
        return list.getJSONObject(list.size() - 1);
    }
}
