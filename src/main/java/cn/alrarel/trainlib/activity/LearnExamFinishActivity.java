/*
 * Shows the exam subjects of one learning task in a vertical list. onCreate reads the task from
 * the launching intent, binds the views and attaches an adapter over an empty list. It then calls
 * getData, which posts a findSubject request. The reply arrives in handleSuccess, which appends
 * the results to that same list and refreshes the adapter. The adapter and the activity share the
 * learnExams list, so it is filled in place and never replaced.
 */
package cn.alrarel.trainlib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.adapter.LearnExamFinishAdapter;
import cn.alrarel.trainlib.bean.LearnExam;
import cn.alrarel.trainlib.bean.LearnTask;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnExamFinishActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<LearnExam> learnExams;
    private LearnExamFinishAdapter learnExamAdapter;
    private LearnTask learnTask;

    /**
     * All three ids come from the task passed in the intent, so learnTask must be set before this
     * runs. Each id is sent as a string built by concatenation.
     */
    public void getData() {
        Map<String, String> params = new HashMap();
        params.put("topicId", "" + learnTask.getTopicId());
        params.put("planId", "" + learnTask.getPlanId());
        params.put("peopleId", "" + learnTask.getPeople_id());
        // The TypeReference tells the request which type to parse the reply into. handleSuccess
        // casts to the matching List<LearnExam>.
        HttpRequest task = new HttpRequest(this, new TypeReference<RetData<List<LearnExam>>>() {
        });
        task.postAsyn("findSubject", params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_exam_finish);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The activity passes itself as the HandleSuccess, so replies reach handleSuccess below.
        setHandleSuccess(this);
        this.learnTask = (LearnTask) getIntent().getSerializableExtra("learnTask");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        learnExams = new ArrayList<>();
        learnExamAdapter = new LearnExamFinishAdapter(this, learnExams);
        recyclerView.setAdapter(learnExamAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fetch comes last, so the adapter and list exist before any reply can arrive.
        getData();

    }


    @Override
    public void handleSuccess(String method, Object object) {
        // Replies are told apart by the method name that was given to postAsyn.
        switch (method) {
            case "findSubject":
                List<LearnExam> exams = (List<LearnExam>) object;
                // Appending keeps the list the adapter holds, so notifyDataSetChanged shows the
                // new rows.
                learnExams.addAll(exams);
                learnExamAdapter.notifyDataSetChanged();
                break;
        }

    }


}
