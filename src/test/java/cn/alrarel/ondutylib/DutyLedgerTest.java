/*
 * Checks the duty ledger screen: the company name, the month calendar with exception days in red,
 * and the shift list under a tapped day. toMonth steps the calendar with its "<" and ">" buttons.
 * color reads a day cell's text color, found by its visible text. Each tap is followed by frames,
 * so the redrawn calendar and list are measured before the next lookup.
 */
package cn.alrarel.ondutylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.BooksActivity;
import cn.alrarel.ondutylib.view.calendar.CalendarView;
import cn.alrarel.securitychecklib.SafetySteps;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DutyLedgerTest {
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

    /** Turns the calendar with its month buttons until it shows the month "yyyy-MM". */
    private void toMonth(Activity ledger, String month) {
        CalendarView calendar = ledger.findViewById(R.id.calendarView);
        // "yyyy-MM" strings compare in date order, so compareTo picks the direction. From
        // "2027-03" to "2026-11" the result is negative and "<" is tapped. The cap of 240 taps,
        // twenty years, ends the loop if the month is never reached.
        for (int i = 0; i < 240 && !calendar.getMonthYear().equals(month); i++) {
            SafetySteps.tap(driver, month.compareTo(calendar.getMonthYear()) < 0 ? "<" : ">");
        }
        SafetySteps.frames(driver);
    }

    private static int color(String day) {
        return ((TextView) SafetySteps.find(day)).getCurrentTextColor();
    }

    @Test
    public void theLedgerMarksExceptionDaysAndListsADaysShifts() {
        Activity ledger = SafetySteps.carrierItem(driver, "企业值班台账");
        assertTrue(ledger instanceof BooksActivity);
        assertTrue(AppDriver.texts(ledger).contains("安达危货运输有限公司"));
        toMonth(ledger, "2026-11");
        assertTrue(AppDriver.texts(ledger).contains("2026年11月"));
        // Days 3 and 10 carry exceptions and are drawn in #E53935; day 12 has none and keeps
        // #333333.
        assertEquals(Color.parseColor("#E53935"), color("3"));
        assertEquals(Color.parseColor("#E53935"), color("10"));
        assertEquals(Color.parseColor("#333333"), color("12"));

        // Tapping day 3 lists its shifts with time span, people and sign-in times, plus the
        // missing-record note.
        SafetySteps.tap(driver, "3");
        SafetySteps.frames(driver);
        List<String> shown = AppDriver.texts(ledger);
        assertTrue(shown.toString(), shown.contains("07:30-15:30"));
        assertTrue(shown.contains("赵志强"));
        assertTrue(shown.contains("15:10"));
        assertTrue(shown.contains("王承运"));
        assertTrue(shown.contains("08:12"));
        assertTrue(shown.contains("缺少值班记录"));

        // Picking day 12 replaces the list rather than adding to it, so day 3's people are gone.
        SafetySteps.tap(driver, "12");
        SafetySteps.frames(driver);
        shown = AppDriver.texts(ledger);
        assertTrue(shown.contains("孙丽"));
        assertFalse(shown.contains("赵志强"));
    }
}
