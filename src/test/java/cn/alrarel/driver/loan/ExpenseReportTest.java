package cn.alrarel.driver.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.alrarel.driver.DriverScreens;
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
        driver.signIn("13900000002", "driver123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The intent of the waybill detail's expense button. */
    private ExpenseReportActivity bill(String code) {
        return driver.launch(ExpenseReportActivity.class,
                new Intent(driver.app, ExpenseReportActivity.class).putExtra("costBillCode", code));
    }

    @Test
    public void anAddedFuelItemIsFilledInWithAPhotoAndUploaded() throws Exception {
        ExpenseReportActivity report = bill("FY20261214001");
        assertTrue(AppDriver.texts(report).contains("850.00"));

        driver.click(report, R.id.add_iv);
        DriverScreens.tap(driver, DriverScreens.dialog(), "尿素");
        DriverScreens.tap(driver, DriverScreens.dialog(), "确定");
        View row = ((ViewGroup) report.findViewById(R.id.item_ml)).getChildAt(1);
        driver.click(report, R.id.confirm);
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
        JSONObject urea = driver.server.find("driverCostBills", "id", "cb1").getJSONArray("details").getJSONObject(1);
        assertEquals("120.00", urea.getString("fillInValue"));
        assertTrue(AppDriver.texts(report).contains("970.00"));
    }

    @Test
    public void anAuditedBillCannotBeChanged() {
        ExpenseReportActivity report = bill("FY20261128003");
        assertTrue(AppDriver.texts(report).contains("已审核"));
        assertEquals(View.GONE, report.findViewById(R.id.confirm).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.add_iv).getVisibility());
    }
}
