/*
 * Opens the safety cards from the study overview, reads one and confirms it, and checks that the
 * confirmation is recorded once. The card list must hold three cards in a fixed order and must not
 * contain 液氨运输安全告知卡. Tapping a card opens ScollerWebViewActivity, which loads showSafeCard for
 * that card's id. Confirming swaps the read button for the confirmed mark and adds a
 * trainCardConfirmations record. After going back, the list's data shows the card confirmed, and a
 * card confirmed earlier opens with its time and no read button.
 */
package cn.alrarel.driver.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.SafetySteps;
import cn.alrarel.trainlib.activity.SafeCardActivity;
import cn.alrarel.trainlib.activity.SafeStudyActivity;
import cn.alrarel.trainlib.activity.ScollerWebViewActivity;
import cn.alrarel.trainlib.bean.News;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeCardTest {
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

    @Test
    public void theDriverReadsAndConfirmsHisCompanysSafetyCardsOnce() throws Exception {
        Activity study = driver.launch(SafeStudyActivity.class);
        driver.click(study, R.id.SecurityInfo);
        Activity cards = driver.follow(study);
        assertTrue(cards instanceof SafeCardActivity);
        SafetySteps.frames(driver);
        RecyclerView list = cards.findViewById(R.id.xRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> texts = AppDriver.texts(cards);
        // The order of the collected texts stands for display order, with the winter notice first.
        assertTrue(texts.indexOf("冬季防冻防滑安全告知") < texts.indexOf("液化石油气罐车安全告知卡"));
        assertFalse(texts.contains("液氨运输安全告知卡"));

        SafetySteps.tap(driver, "液化石油气罐车安全告知卡");
        Activity card = driver.follow(cards);
        assertTrue(card instanceof ScollerWebViewActivity);
        String url = shadowOf((WebView) card.findViewById(R.id.wbvDisc)).getLastLoadedUrl();
        // The url is passed as the message so that a failure shows what was loaded.
        assertTrue(url, url.endsWith("/data/showSafeCard?isMobile=1&id=7001"));
        // The page at that address must contain the card's content.
        assertTrue(TrainSteps.page(url).contains("泄漏时关闭阀门"));
        // affirm stays hidden until readStatus is clicked, and then readStatus hides itself.
        assertEquals(View.GONE, card.findViewById(R.id.affirm).getVisibility());
        driver.click(card, R.id.readStatus);
        assertEquals(View.VISIBLE, card.findViewById(R.id.affirm).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.readStatus).getVisibility());
        assertNotNull(driver.server.find("trainCardConfirmations", "cardId", 7001));
        driver.click(card, R.id.back);
        TrainSteps.back(driver, cards, card);
        // Back from the card, the list loads again and shows the card confirmed.
        String confirmedFlag = null;
        // Reads the adapter's data rather than the views. If no item has id 7001, the flag stays
        // null and the check fails.
        for (Object news : ((SafeCardActivity) cards).getAdapter().getDataList()) {
            if (((News) news).getID() == 7001) {
                confirmedFlag = ((News) news).getIFCONFIRMATION();
            }
        }
        assertEquals("1", confirmedFlag);

        // A card confirmed before opens with its confirmation time and nothing to confirm again.
        SafetySteps.frames(driver);
        SafetySteps.tap(driver, "甲醇运输安全告知卡");
        Activity confirmed = driver.follow(cards);
        List<String> shown = AppDriver.texts(confirmed);
        assertTrue(shown.contains("2026-11-16 08:12:00"));
        assertFalse(shown.contains("已阅读"));
        // Counted after both cards were opened, so reopening the already confirmed card must not
        // add a record for user 102.
        assertEquals(2, countOf(driver, "trainCardConfirmations", "102"));
    }

    /**
     * Counts the records in a server collection whose userId string equals userId. Because equals
     * is called on the argument, entries without a userId are simply not counted.
     */
    private static int countOf(AppDriver driver, String collection, String userId) {
        int count = 0;
        for (Object o : driver.server.list(collection)) {
            if (userId.equals(((com.alibaba.fastjson.JSONObject) o).getString("userId"))) {
                count++;
            }
        }
        return count;
    }
}
