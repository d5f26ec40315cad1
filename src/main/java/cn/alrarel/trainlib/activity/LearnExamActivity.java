/*
 * Runs a short quiz for one learning task. It loads the questions for the task's topic and plan,
 * scores the user's answers on submit, and converts the share of correct answers into earned study
 * hours. After the user confirms, it posts the answers and returns the updated task to the caller.
 * learnTask and state come from the Intent in onCreate, and replies to both requests arrive in
 * handleSuccess, keyed by request code.
 */
package cn.alrarel.trainlib.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.Arith;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.StrUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.adapter.LearnExamAdapter;
import cn.alrarel.trainlib.bean.LearnExam;
import cn.alrarel.trainlib.bean.LearnExamAnswer;
import cn.alrarel.trainlib.bean.LearnTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnExamActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LearnExamAdapter learnExamAdapter;
    private List<LearnExam> learnExams;

    /**
     * Read from the Intent; the value 1 scales the displayed score and hours by 0.7 in
     * showConfirm, and any other value displays them as computed.
     */
    private int state;
    private LearnTask learnTask;

    public void getData() {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("topicId", learnTask.getTopicId() + "");
        urlParams.put("planId", learnTask.getPlanId() + "");
        urlParams.put("peopleId", learnTask.getPeople_id() + "");

        new HttpRequest<RetData<List<LearnExam>>>(this, new TypeReference<RetData<List<LearnExam>>>() {
        }).postAsyn("findSubject", urlParams);
    }

    /**
     * Rebuilt by every saveSubject call and read by commitAnswer, so confirming always sends the
     * answers from the latest submit attempt.
     */
    List<LearnExamAnswer> answerList = new ArrayList<>();

    @OnClick(R.id.saveSubjectBtn)
    public void saveSubject() {
        answerList.clear();
        int correct = 0;
        for (LearnExam bean : learnExams) {
            LearnExamAnswer answer = new LearnExamAnswer();
            answer.setTestId(bean.getId());
            answer.setCorrectAnswer(bean.getAnswers());
            answer.setUserAnswer(bean.getUserAnswerStr());

            // A question with an empty answer string is skipped, so any unanswered question leaves
            // answerList shorter than learnExams and blocks submission below.
            if ("".equals(answer.getUserAnswer())) {
                continue;
            }
            if (StrUtil.answerEqual(answer.getUserAnswer(), answer.getCorrectAnswer())) {
                correct++;
            }
            answerList.add(answer);
        }

        // An empty question list also blocks submission, so the division below never uses a zero
        // count.
        if (learnExams.isEmpty() || answerList.size() < learnExams.size()) {
            Toast.makeText(this, "您还未做完题目", Toast.LENGTH_SHORT).show();
            return;
        }

        // The fraction correct comes from Arith.div with 2 as its last argument and is then
        // multiplied by 100; if 7 of 10 answers are right and the division yields 0.7, eachScore
        // is 70.
        double eachScore = Arith.div((double) correct, (double) learnExams.size(), 2);
        eachScore *= 100;
        double score = 0;
        // Bands of ten map the percentage to a share of the planned duration. Under 60 earns 60%,
        // from 60 to under 70 earns 70%, from 70 to under 80 earns 80%, from 80 to under 90 earns
        // 90%, and 90 or more earns the full duration. For example, 70 with a duration of 2 gives
        // 1.6.
        if (eachScore < 60) {
            score = learnTask.getDuration() * 0.6;
        } else if (eachScore >= 60 && eachScore < 70) {
            score = learnTask.getDuration() * 0.7;
        } else if (eachScore >= 70 && eachScore < 80) {
            score = learnTask.getDuration() * 0.8;
        } else if (eachScore >= 80 && eachScore < 90) {
            score = learnTask.getDuration() * 0.9;
        } else {
            score = learnTask.getDuration();
        }

        showConfirm(eachScore, learnTask.getDuration(), score);

    }

    private void showConfirm(double eachScore, double duration, double score) {
        BigDecimal eachScoreD, scoreD;
        if (state == 1) {
            // For state 1, both displayed values are multiplied by 0.7 and rounded half-up to two
            // places, so 70 and 1.6 become 49.00 and 1.12. This changes only the message, because
            // commitAnswer does not send either value.
            eachScoreD = BigDecimal.valueOf(eachScore * 0.7).setScale(2, BigDecimal.ROUND_HALF_UP);
            scoreD = BigDecimal.valueOf(score * 0.7).setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            eachScoreD = BigDecimal.valueOf(eachScore).setScale(2, BigDecimal.ROUND_HALF_UP);
            scoreD = BigDecimal.valueOf(score).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal durationD = BigDecimal.valueOf(duration).setScale(2, BigDecimal.ROUND_HALF_UP);

        String msg = "分数:" + eachScoreD + " 计划学时:" + durationD + "\n所得学时:" + scoreD;
        new AlertDialog.Builder(this)
                .setTitle("交卷确认?")
                .setIcon(R.drawable.circle_greed)
                .setMessage(msg)
                .setPositiveButton("交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commitAnswer();

                    }
                })
                .setNegativeButton("重做", new DialogInterface.OnClickListener() {
                    // The redo button only closes the dialog, and the entered answers stay in
                    // place for another attempt.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();


    }

    /**
     * Posts the plan id, user id, planned duration and the answers as JSON under "saveSubject";
     * the computed score is not sent, and the Float in the reply becomes the task's learned
     * duration.
     */
    private void commitAnswer() {

        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("planId", learnTask.getPlanId() + "");
        urlParams.put("people_id", App.instance.getUser_2().getId());
        urlParams.put("duration", learnTask.getDuration() + "");
        urlParams.put("data", JSON.toJSONString(answerList));

        new HttpRequest<RetData<Float>>(this, new TypeReference<RetData<Float>>() {
        }).postAsyn("saveSubject", urlParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_exam);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        // learnTask must be present, because getData, the scoring and commitAnswer all dereference
        // it.
        learnTask = (LearnTask) getIntent().getSerializableExtra("learnTask");
        state = getIntent().getIntExtra("state", 0);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);


        learnExams = new ArrayList<>();

        learnExamAdapter = new LearnExamAdapter(this, learnExams);
        recyclerView.setAdapter(learnExamAdapter);


        getData();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    @Override
    public void handleSuccess(String requestCode, Object returnObject) {
        switch (requestCode) {
            case "findSubject":
                List<LearnExam> list = (List<LearnExam>) returnObject;
                learnExams.addAll(list);
                learnExamAdapter.notifyDataSetChanged();
                break;
            case "saveSubject":
                // Stores the server's Float as the learned hours and sets completion to "100". It
                // then puts the updated task back into the original Intent, returns it with
                // LEARN_EXAM_ACTIVITY_RESULT, and finishes.
                Float t = (Float) returnObject;
                learnTask.setCompletion_rate("100");
                learnTask.setLearn_duration(t);
                setResult(Constant.LEARN_EXAM_ACTIVITY_RESULT, getIntent().putExtra("learnTask", learnTask));
                finish();
                break;
        }
    }
}
