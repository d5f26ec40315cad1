/*
 * Takes the driver's training exams from the study overview and checks scoring, the hours earned
 * and what the server stores. A task row's question icon opens LearnExamActivity. answer finds a
 * question's row and taps options by their exact text. The save button either refuses an
 * incomplete sheet or shows a summary dialog whose 交卷 hands the exam in. Afterwards the plan's
 * completion rate, the user's total hours and the task's state are read back, and a finished
 * task's exam opens the answer review instead.
 */
package cn.alrarel.driver.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.SafetySteps;
import cn.alrarel.trainlib.activity.LearnExamActivity;
import cn.alrarel.trainlib.activity.LearnExamFinishActivity;
import cn.alrarel.trainlib.activity.SafeStudyActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnExamTest {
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

    /** The task list that the overview's entry opens (the home's 安全学习 cell opens the overview). */
    private Activity tasks(int entry) {
        // Each call launches a fresh overview, so it can be called again in the same test to reach
        // another tab.
        Activity study = driver.launch(SafeStudyActivity.class);
        driver.click(study, entry);
        return driver.follow(study);
    }

    /** Taps the options in the row of the question. */
    private void answer(Activity exam, String question, String... options) {
        // The question is located by its text in the exam list; for multi-choice questions several
        // options are tapped in turn.
        View row = TrainSteps.row(driver, exam.findViewById(R.id.recyclerView), question);
        for (String option : options) {
            SafetySteps.click(driver, find(row, option));
        }
    }

    /**
     * Returns the first TextView under root whose whole text equals the given text; a partial
     * match does not count.
     */
    private static View find(View root, String text) {
        for (View view : SafetySteps.all(root)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        // Throws instead of returning null, so a wrong option text fails the test with its name.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void theExamIsAnsweredAndHandedInForTheTasksHours() {
        Activity tasks = tasks(R.id.AssignmentOfThisMonth);
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        View row = TrainSteps.row(driver, list, "危险货物装卸安全操作规程");
        SafetySteps.click(driver, row.findViewById(R.id.questionIv));
        Activity exam = driver.follow(tasks);
        assertTrue(exam instanceof LearnExamActivity);
        // Three questions in all, so saving after only the first must be refused.
        assertEquals(3, ((RecyclerView) exam.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        answer(exam, "1、装卸危险货物时，车辆发动机应当？", "熄火");
        driver.click(exam, R.id.saveSubjectBtn);
        assertEquals("您还未做完题目", driver.lastToast());

        answer(exam, "2、装卸前应检查哪些装置？", "静电导除装置", "消防器材", "罐体阀门");
        answer(exam, "3、接地线的正确操作顺序是？", "先接后拆");
        driver.click(exam, R.id.saveSubjectBtn);
        // 2.00 hours are planned, and a full score earns all of them.
        assertTrue(SafetySteps.shown().contains("分数:100.00 计划学时:2.00\n所得学时:2.00"));
        SafetySteps.tap(driver, "交卷");
        TrainSteps.back(driver, tasks, exam);

        // Handing in the exam brings plan 4001 to 100.
        assertEquals("100", driver.server.find("trainPlans", "planId", 4001).getString("completion_rate"));
        // compareTo ignores scale, so 32 and 32.00 both pass. 32 agrees with the 30 hours the
        // overview shows in SafeStudyTest plus the 2.00 earned here.
        assertEquals(0, driver.server.find("users", "id", "102").getBigDecimal("totalHour").compareTo(new java.math.BigDecimal("32")));
        row = TrainSteps.row(driver, list, "危险货物装卸安全操作规程");
        assertEquals("学习完成", ((TextView) row.findViewById(R.id.stateTv)).getText().toString());

        // Among the finished tasks, its exam opens as the review of the answers given.
        Activity finished = tasks(R.id.FinishedAssignment);
        RecyclerView done = finished.findViewById(R.id.xRecyclerView);
        // Two finished tasks, this one included.
        assertEquals(2, done.getAdapter().getItemCount());
        row = TrainSteps.row(driver, done, "危险货物装卸安全操作规程");
        // In the finished tab the state reads today's date followed by 完成.
        assertEquals(LocalDate.now() + "完成", ((TextView) row.findViewById(R.id.stateTv)).getText().toString());
        SafetySteps.click(driver, row.findViewById(R.id.questionIv));
        Activity review = driver.follow(finished);
        assertTrue(review instanceof LearnExamFinishActivity);
        SafetySteps.frames(driver);
        // The review lists the given answer and the reference answer for each question, B for both
        // here.
        assertTrue(AppDriver.texts(review).contains("我的答案：B"));
        assertTrue(AppDriver.texts(review).contains("参考答案：B"));
    }

    @Test
    public void lastMonthsUnfinishedTaskEarnsSeventyPercentOfTheMarkedHours() {
        Activity tasks = tasks(R.id.UnfinishedAssignment);
        assertTrue(AppDriver.texts(tasks).contains("上月未完成学习任务"));
        RecyclerView list = tasks.findViewById(R.id.xRecyclerView);
        // Last month left exactly one unfinished task.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = TrainSteps.row(driver, list, "防御性驾驶与防疲劳驾驶");
        SafetySteps.click(driver, row.findViewById(R.id.questionIv));
        Activity exam = driver.follow(tasks);
        answer(exam, "1、连续驾驶不得超过几小时？", "6小时");
        driver.click(exam, R.id.saveSubjectBtn);
        // Wrong: under 60 points gives 0.6 of the hours, and an earlier month's task 0.7 of that.
        assertTrue(SafetySteps.shown().contains("分数:0.00 计划学时:1.00\n所得学时:0.42"));
        SafetySteps.tap(driver, "交卷");
        TrainSteps.back(driver, tasks, exam);
        // The stored hours equal the dialog's 0.42, that is 1.00 × 0.6 × 0.7; toPlainString keeps
        // both decimals in the comparison.
        assertEquals("0.42", driver.server.find("trainPlans", "planId", 4003).getBigDecimal("learn_duration").toPlainString());
    }
}
