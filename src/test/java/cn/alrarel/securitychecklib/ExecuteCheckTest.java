/*
 * Runs the safety-check flow as a signed-in carrier. A template opens an object form whose
 * attributes are picked on a search screen and handed back through `back`. The form refuses
 * missing or conflicting values in a fixed order. The answer screen then needs a signature, or a
 * failed answer turns into a hidden-danger report with its photo. The server's stored records are
 * checked at the end.
 */
package cn.alrarel.securitychecklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteAnswerNqResultActivity;
import cn.alrarel.securitychecklib.activity.ExecuteAnswerResultActivity;
import cn.alrarel.securitychecklib.activity.ExecuteNqDangerActivity;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecuteCheckTest {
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
    public void aCheckWithSearchedObjectAnswersAndSignatureEndsInItsResult() throws Exception {
        Activity templates = SafetySteps.carrierItem(driver, "执行检查");
        SafetySteps.tap(driver, "罐体及安全附件月度检查");
        // This template yields only a toast and opens nothing, while the next one opens the object
        // form.
        assertEquals("没有安全检查模板，请联系本企业安全管理人员添加", driver.lastToast());
        SafetySteps.tap(driver, "危险货物运输车辆出车前检查");
        Activity form = driver.follow(templates);
        // The trip number field starts at "1".
        assertEquals("1", ((TextView) form.findViewById(R.id.passNo)).getText().toString());

        choose(form, "车牌号", "湘A6", "湘A67890");
        choose(form, "驾驶员", "陈", "陈师傅(13900000005)");
        // An empty key skips the search and taps the hit in the list the search screen opens with.
        choose(form, "押运员", "", "赵押运(13700000003)");
        choose(form, "车挂号", "", "湘A1234挂");
        // The plate's search is kept: opening it again lists it, and tapping it searches again.
        field(form, "车牌号").performClick();
        Activity search = driver.follow(form);
        EditText box = search.findViewById(R.id.et_search);
        // Focus goes to the box before the text is set, as in `choose`. No search button is
        // pressed here, because tapping the kept key is what searches.
        shadowOf(search).setCurrentFocus(box);
        box.setText("湘");
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "湘A6");
        SafetySteps.tap(driver, "湘A67890");
        back(form, search);
        // The main object's photo is required before the form moves on.
        SafetySteps.photo(driver, form, SafetySteps.first(form, CstmPhotoView.class));
        driver.click(form, R.id.nextLyt);

        Activity answers = driver.follow(form);
        SafetySteps.frames(driver);
        // Submitting without a signature is refused with a toast.
        driver.click(answers, R.id.submitTv2);
        assertEquals("未签名不允许提交！", driver.lastToast());
        driver.click(answers, R.id.qmTv);
        Activity signature = driver.follow(answers);
        // Draws a stroke on the pad and saves it, and `back` hands the pad's result to the answer
        // screen.
        SafetySteps.stroke(signature.findViewById(R.id.signature_pad));
        driver.click(signature, R.id.save_button);
        back(answers, signature);
        driver.click(answers, R.id.submitTv2);

        Activity result = driver.follow(answers);
        assertTrue(result instanceof ExecuteAnswerResultActivity);
        // The result screen's total is 3 checks.
        assertEquals("3", ((TextView) result.findViewById(R.id.totalCheckTv)).getText().toString());
        JSONObject record = driver.server.find("checkRecords", "id", "5004");
        assertEquals("湘A67890", record.getJSONArray("checkObj").getJSONObject(0).getString("attrValue"));
        assertEquals("1", record.getString("conState"));
        assertEquals(3, record.getJSONArray("photos").size()); // the photo and both signature pads
    }

    @Test
    public void theObjectFormRefusesAMissingTripPhotoOrValueAndOnePersonInTwoRoles() throws Exception {
        Activity templates = SafetySteps.carrierItem(driver, "执行检查");
        SafetySteps.tap(driver, "危险货物运输车辆出车前检查");
        Activity form = driver.follow(templates);
        // Refusals come in order: trip number, then main photo, then plate. Each is fixed in turn
        // to reach the next.
        driver.type(form, R.id.passNo, "");
        driver.click(form, R.id.nextLyt);
        assertEquals("趟号不能为空", driver.lastToast());
        driver.type(form, R.id.passNo, "2");
        driver.click(form, R.id.nextLyt);
        assertEquals("主检查对象未拍照", driver.lastToast());
        SafetySteps.photo(driver, form, SafetySteps.first(form, CstmPhotoView.class));
        driver.click(form, R.id.nextLyt);
        assertEquals("车牌号不能为空", driver.lastToast());

        choose(form, "车牌号", "", "湘A12345");
        choose(form, "车挂号", "", "湘A5678挂");
        choose(form, "驾驶员", "", "李司机(13900000002)");
        // The same person picked as both driver and escort is refused.
        choose(form, "押运员", "李", "李司机(13900000002)");
        driver.click(form, R.id.nextLyt);
        assertEquals("司机和押运员不能是同一个人", driver.lastToast());
        // The check-record list still has three entries after these refusals.
        assertEquals(3, driver.server.list("checkRecords").size());
    }

    @Test
    public void aFailedItemIsTurnedIntoAHiddenDangerWithItsPhoto() throws Exception {
        Activity templates = SafetySteps.carrierItem(driver, "执行检查");
        SafetySteps.tap(driver, "押运员岗前安全检查");
        Activity form = driver.follow(templates);
        choose(form, "押运员", "孙", "孙押运(13700000006)");
        ((EditText) field(form, "押运员证号")).setText("湘危押2020117");
        SafetySteps.photo(driver, form, SafetySteps.first(form, CstmPhotoView.class));
        driver.click(form, R.id.nextLyt);
        Activity answers = driver.follow(form);
        SafetySteps.frames(driver);
        // Answering "B" leads to the not-qualified result, with one such item counted below.
        SafetySteps.tap(driver, "B");
        // Submits through `submitTv1`, with no signature taken in this path.
        driver.click(answers, R.id.submitTv1);

        Activity result = driver.follow(answers);
        assertTrue(result instanceof ExecuteAnswerNqResultActivity);
        assertEquals("1", ((TextView) result.findViewById(R.id.nqCheckTv)).getText().toString());
        driver.click(result, R.id.nqDangerLyt);
        Activity nq = driver.follow(result);
        assertTrue(nq instanceof ExecuteNqDangerActivity);
        SafetySteps.frames(driver);
        driver.click(nq, R.id.submitLyt);
        assertEquals("请勾选不合格检查项", driver.lastToast());
        // The item must be ticked first, and then the missing photo is refused.
        SafetySteps.tap(driver, "确认");
        driver.click(nq, R.id.submitLyt);
        assertEquals("隐患未拍照", driver.lastToast());
        RecyclerView rows = nq.findViewById(R.id.contentRv);
        // Scrolls to the last row so its photo view exists before `getCpv` hands it over.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        SafetySteps.frames(driver);
        SafetySteps.photo(driver, nq, ((ExecuteNqDangerActivity) nq).getCpv());
        driver.click(nq, R.id.submitLyt);

        JSONObject danger = driver.server.find("hiddenDangers", "location", "孙押运");
        // A danger raised from a check has source "2", where the snapshot test expects "1".
        assertEquals("2", danger.getString("source"));
        assertTrue(danger.getString("basicFacts").contains("押运员是否持证上岗检查结果：否"));
        assertEquals(1, danger.getJSONArray("imgUrlList").size());
    }

    /** Picks the attribute's value on the search screen: types the key, searches, taps the hit. */
    private void choose(Activity form, String attribute, String key, String hit) {
        field(form, attribute).performClick();
        Activity search = driver.follow(form);
        SafetySteps.frames(driver);
        // With an empty key the first list is used as it stands, with no typing or search.
        if (!key.isEmpty()) {
            EditText box = search.findViewById(R.id.et_search);
            // The user taps the field: it takes the focus (as Robolectric's activity reports it).
            shadowOf(search).setCurrentFocus(box);
            box.setText(key);
            driver.click(search, R.id.searchBtn);
            SafetySteps.frames(driver);
        }
        SafetySteps.tap(driver, hit);
        back(form, search);
    }

    private View field(Activity form, String attribute) {
        // Frames are drained first so the rows exist. The label's direct parent must also hold the
        // `attrValue` view.
        SafetySteps.frames(driver);
        View row = (View) SafetySteps.find(attribute).getParent();
        return row.findViewById(R.id.attrValue);
    }

    /** Hands the finished screen's result to the screen that started it. */
    private void back(Activity opener, Activity finished) {
        // Fails here if the screen did not finish. Otherwise its own intent, result code and data
        // are passed to the opener, as the system would.
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        driver.settle();
    }
}
