/*
 * Runs the carrier's safety-check record screens against the fake server in driver.server, tapping
 * by shown text through SafetySteps. The first test narrows the record list by scope and by a
 * filter, opens the failed record of 赵押运 to see its items and handlings, and checks that a
 * handling added on the server appears after a reload. The second test submits a handling for that
 * record and checks the changed record states on the server.
 */
package cn.alrarel.securitychecklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.SecurityCheckDetailActivity;
import cn.alrarel.securitychecklib.activity.SecurityDealActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckRecordTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh driver, signed in with the carrier account, so records and
        // handlings start from the fixture's data.
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theRecordsAreFilteredByScopeAndStateAndARecordShowsItsItems() {
        Activity records = SafetySteps.carrierItem(driver, "安全检查记录");
        RecyclerView list = records.findViewById(R.id.xRecyclerView);
        SafetySteps.frames(driver);
        // The first page shows two records; picking 全部 through the 我的 scope choice widens the list
        // to three.
        assertEquals(2, list.getAdapter().getItemCount());
        SafetySteps.tap(driver, "我的");
        SafetySteps.tap(driver, "全部");
        assertEquals(3, list.getAdapter().getItemCount());

        SafetySteps.tap(driver, "筛选");
        // The filter opens as a drawer that moves only as frames are drawn; without render, 不合格
        // and 确定 would not yet be found to tap.
        SafetySteps.render(driver, records);
        SafetySteps.tap(driver, "不合格");
        SafetySteps.tap(driver, "确定");
        SafetySteps.frames(driver);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(SafetySteps.shown().contains("赵押运"));

        SafetySteps.tap(driver, "赵押运");
        Activity detail = driver.follow(records);
        assertTrue(detail instanceof SecurityCheckDetailActivity);
        SafetySteps.frames(driver);
        // tv2 reports the count of handlings and opens the page listing them.
        assertEquals("共有1次处理记录", ((TextView) detail.findViewById(R.id.tv2)).getText().toString());
        assertTrue(SafetySteps.shown().contains("押运员：赵押运"));
        assertTrue(SafetySteps.shown().contains("1、押运员是否持证上岗"));
        driver.click(detail, R.id.tv2);
        Activity deal = driver.follow(detail);
        SafetySteps.frames(driver);
        assertTrue(SafetySteps.shown().contains("处理内容：已通知押运员补办押运证"));

        // A colleague hands in a second handling meanwhile; back on the records page it shows.
        JSONObject handling = driver.server.find("checkHandlers", "recordId", "5002").clone();
        handling.put("content", "押运证已补办，待复查");
        driver.server.list("checkHandlers").add(handling);
        // Leaving through tv2 and coming back through tv1 makes the page fetch its handlings
        // again, which shows the added one.
        driver.click(deal, R.id.tv2);
        SafetySteps.frames(driver);
        driver.click(deal, R.id.tv1);
        SafetySteps.frames(driver);
        assertTrue(SafetySteps.shown().contains("处理内容：押运证已补办，待复查"));
    }

    @Test
    public void aFailedRecordIsHandledWithTextAndPhotoAndPassesOnReview() throws Exception {
        Activity records = SafetySteps.carrierItem(driver, "安全检查记录");
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "赵押运");
        Activity detail = driver.follow(records);
        SafetySteps.frames(driver);
        driver.click(detail, R.id.tv1);
        Activity deal = driver.follow(detail);
        assertTrue(deal instanceof SecurityDealActivity);
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "提交");
        // An empty handling text is turned back with this toast before anything is sent.
        assertEquals("处理内容还未输入，请您输入处理内容...", driver.lastToast());

        ((TextView) deal.findViewById(R.id.et1)).setText("押运员已补办押运证，复查合格");
        // Attaches one small JPEG as if the camera screen had returned it.
        SafetySteps.photo(driver, deal, SafetySteps.first(deal, CstmPhotoView.class));
        SafetySteps.tap(driver, "复查合格");
        SafetySteps.tap(driver, "提交");
        assertEquals("提交成功", driver.lastToast());
        // A successful submit closes both the handling screen and the record detail under it.
        assertTrue(deal.isFinishing() && detail.isFinishing());

        JSONObject record = driver.server.find("checkRecords", "id", "5002");
        assertEquals("3", record.getString("conState"));
        assertEquals("2", record.getString("handleState"));
        // The submit added exactly one handling, so the fixture held two before.
        assertEquals(3, driver.server.list("checkHandlers").size());
    }
}
