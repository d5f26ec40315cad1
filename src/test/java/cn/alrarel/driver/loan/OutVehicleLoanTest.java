/*
 * Opens the loan list of the waybill in transport from the task list and checks filtering by
 * status. It adds a loan with amount, remark and photo. On a rejected loan it checks that a zero
 * amount is refused on edit and that the loan can be deleted. Saved and removed loans are checked
 * among driver.server's debits records.
 */
package cn.alrarel.driver.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.alrarel.driver.DriverScreens;
import cn.alrarel.driver.work.Screens;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OutVehicleLoanTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The task list row's 借款 button of the waybill in transport (the row keeps it hidden). */
    private OutVehicleLoanActivity loans() {
        WorkActivity tasks = Screens.tasks(driver, null);
        Screens.row(tasks, "YD202405260001").findViewById(R.id.car_loan_tv).performClick();
        // follow returns the screen the click started; the cast needs it to be the loan screen.
        return (OutVehicleLoanActivity) driver.follow(tasks);
    }

    @Test
    public void theWaybillsLoansFilterAndANewLoanIsAdded() throws Exception {
        OutVehicleLoanActivity loans = loans();
        // Two codes are listed and a third is left out, so the list is narrowed before any filter
        // is tapped.
        assertTrue(AppDriver.texts(loans).contains("JZ20261214001"));
        assertTrue(AppDriver.texts(loans).contains("JZ20261214002"));
        assertFalse(AppDriver.texts(loans).contains("JZ20261128001"));

        // The 驳回 filter leaves out the first loan and shows a rejected loan's rejection remark.
        DriverScreens.tap(driver, loans.findViewById(R.id.type_fl), "驳回");
        assertFalse(AppDriver.texts(loans).contains("JZ20261214001"));
        assertTrue(AppDriver.texts(loans).contains("金额超出单趟标准，请核实后重新提交"));

        driver.click(loans, R.id.add);
        Activity add = driver.follow(loans);
        // Confirming with nothing filled shows the amount prompt first.
        driver.click(add, R.id.confirm);
        assertEquals("请输入借款金额", driver.lastToast());
        driver.type(add, R.id.money_et, "1200");
        driver.type(add, R.id.remark_et, "株洲段加油");
        add.findViewById(R.id.ivImg).performClick();
        DriverScreens.takePhoto(driver, add);
        DriverScreens.clickAgain(driver, add, R.id.confirm);
        assertEquals("操作成功", driver.lastToast());
        // A successful add closes the add screen.
        assertTrue(add.isFinishing());

        // The new loan is listed under 待运营审核, where its remark appears.
        DriverScreens.tap(driver, loans.findViewById(R.id.type_fl), "待运营审核");
        assertTrue(AppDriver.texts(loans).contains("株洲段加油"));
        // Kept on the waybill, where the carrier's 出车借支审批 lists it.
        JSONObject saved = driver.server.find("debits", "remark", "株洲段加油");
        // dispatchId ties the loan to the waybill's dispatch, and the photo leaves a non-empty
        // attachmentsIds.
        assertEquals("5004", saved.getString("dispatchId"));
        assertFalse(saved.getString("attachmentsIds").isEmpty());
    }

    @Test
    public void aRejectedLoanIsDeletedButAZeroAmountIsRefused() {
        OutVehicleLoanActivity loans = loans();
        DriverScreens.tap(driver, loans.findViewById(R.id.type_fl), "驳回");
        // The row is the parent of the view that shows the loan code.
        View row = (View) DriverScreens.find(loans.getWindow().getDecorView(), "JZ20261214002").getParent();
        row.findViewById(R.id.update_tv).performClick();
        Activity edit = driver.follow(loans);
        // The edit screen opens filled in with the loan's amount of 3000.
        assertEquals("3000", ((android.widget.TextView) edit.findViewById(R.id.money_et)).getText().toString());
        driver.type(edit, R.id.money_et, "0");
        driver.click(edit, R.id.confirm);
        // Zero is refused on confirm because the amount must be above 0.
        assertEquals("借款金额需大于0", driver.lastToast());

        row.findViewById(R.id.delete_tv).performClick();
        // Delete asks first in an alert; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(ShadowToast.showedToast("删除成功"));
        // The success toast was shown earlier, and the last toast is the no-data notice, since
        // nothing is left under 驳回. The d2 record is gone from the server.
        assertEquals("未查询到数据", driver.lastToast());
        assertEquals(null, driver.server.find("debits", "id", "d2"));
    }
}
