/*
 * Opens the expense bill of a job order entry from a waybill's detail screen and adds a fee item
 * to it. Before upload the item's value must be given, stay within the item's maximum and carry an
 * attachment; after upload the saved bill and the shown total change. A second test checks that an
 * audited bill hides its confirm and add buttons.
 */
package cn.alrarel.driver.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ExpenseReportTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The 费用 button of a job order entry (the one that shows the text) of the waybill's detail. */
    private ExpenseReportActivity bill(String workCode, String stop, String entry) {
        WorkDetailActivity detail = Screens.detail(driver, workCode);
        // A null stop means the entry row is used as the detail shows it. Otherwise that stop
        // row's status is tapped first, and the result is settled before the entry row is looked
        // up.
        if (stop != null) {
            Screens.row(detail, stop).findViewById(R.id.status).performClick();
            driver.settle();
        }
        Screens.row(detail, entry).findViewById(R.id.btn_cost).performClick();
        // The cast holds only if the cost button opens ExpenseReportActivity.
        return (ExpenseReportActivity) driver.follow(detail);
    }

    @Test
    public void anAddedFuelItemIsFilledInWithAPhotoAndUploaded() throws Exception {
        // The finished waybill's loading stop.
        ExpenseReportActivity report = bill("YD202405200001", "岳阳", "已上传装货磅单，点击查看/修改");
        // 850.00 is the bill's total before any item is added.
        assertTrue(AppDriver.texts(report).contains("850.00"));

        driver.click(report, R.id.add_iv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "尿素");
        DriverScreens.tap(driver, DriverScreens.dialog(), "确定");
        // The added item takes row index 1 of item_ml, after the row already at index 0.
        View row = ((ViewGroup) report.findViewById(R.id.item_ml)).getChildAt(1);
        driver.click(report, R.id.confirm);
        // The refusals come in order: an empty value, then 500 above the item's 300 maximum, then
        // no attachment; 120 passes the limit.
        assertEquals("请输入尿素的值", driver.lastToast());
        ((EditText) row.findViewById(R.id.money_et)).setText("500");
        driver.click(report, R.id.confirm);
        assertEquals("尿素最大值300", driver.lastToast());
        ((EditText) row.findViewById(R.id.money_et)).setText("120");
        driver.click(report, R.id.confirm);
        assertEquals("请上传尿素附件", driver.lastToast());

        row.findViewById(R.id.ivImg).performClick();
        DriverScreens.takePhoto(driver, report);
        driver.click(report, R.id.confirm);
        assertEquals("上传成功", driver.lastToast());
        // The item is saved in detailData under the 油费 group's defult list, at the same index 1 as
        // its row.
        JSONObject urea = driver.server.find("costBills", "costBillCode", "FY202405200001").getJSONObject("detailData")
                .getJSONObject("油费").getJSONArray("defult").getJSONArray(0).getJSONObject(1);
        assertEquals("120.00", urea.getString("fillInValue"));
        // 850.00 + 120.00 = 970.00 once the upload succeeds.
        assertTrue(AppDriver.texts(report).contains("970.00"));
    }

    @Test
    public void anAuditedBillCannotBeChanged() {
        ExpenseReportActivity report = bill("YD202405260001", null, "确认卸货");
        assertTrue(AppDriver.texts(report).contains("已审核"));
        // Both controls are gone, so nothing on an audited bill can be submitted or added.
        assertEquals(View.GONE, report.findViewById(R.id.confirm).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.add_iv).getVisibility());
    }
}
