/*
 * Lists learning tasks in a paged, pull-to-refresh list whose content depends on the "state"
 * intent extra: 1, 2 or any other value. The state selects both the header text and the server
 * method used to fetch. Refresh resets the page and load-more advances it; both call getData, and
 * handleSuccess hands each page to addData. When a screen started with the list's request code
 * returns a video, PDF or exam result, onActivityResult finds the matching task by topic and plan
 * id and updates it in place. It may also post saveLearnPlan, whose reply sets the completion rate
 * on the task held in lt.
 */
package cn.alrarel.trainlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.adapter.LearningTasksThisMonthAdapter;
import cn.alrarel.trainlib.bean.LearnFile;
import cn.alrarel.trainlib.bean.LearnTask;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningTasksThisMonthActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener
        , HandleSuccess {


    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.noDataIv)
    TextView noDataIv;
    /**
     * Read from the intent; selects the header text and the fetch method.
     */
    int state;
    private LearningTasksThisMonthAdapter tasksThisMonthAdapter;
    /**
     * Holds the task last updated from a file result. The saveLearnPlan reply writes its
     * completion rate here, so lt is assigned before that request is sent.
     */
    LearnTask lt = null;
    Unbinder mUnbinder;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_tasks_this_month);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        mUnbinder = ButterKnife.bind(this);
        // A missing extra gives 0, which falls to the last branch of both setHeaderText and
        // getData.
        state = getIntent().getIntExtra("state", 0);
        headerTitle.setText(setHeaderText());
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);
        tasksThisMonthAdapter = new LearningTasksThisMonthAdapter(this, new ArrayList<LearnTask>(), state);
        setRecyclerAdapter(tasksThisMonthAdapter);
        // The first load goes through the loading listener's refresh, which resets the page number
        // before fetching.
        xRecyclerView.refresh();
    }

    /**
     * Uses the same state mapping as getData. For example, state 2 picks the second heading here
     * and the finishedPlan method there.
     */
    public String setHeaderText() {
        String headText = "";
        if (state == 1) {
            headText = "上月未完成学习任务";
        } else if (state == 2) {
            headText = "已完成学习任务";
        } else {
            headText = "本月学习任务";
        }
        return headText;
    }

    @Override
    public void getData(int pageNumber) {
        String method = "";
        if (state == 1) {
            method = "historyUnfinishedPlan";
        } else if (state == 2) {
            method = "finishedPlan";
        } else {
            method = "currentMonthPlan";
        }
        Map<String, String> params = new HashMap();
        // The page number is sent as text; page 3 becomes "3".
        params.put("pageIdx", (pageNumber) + "");
        HttpRequest task = new HttpRequest(this, new TypeReference<RetData<Page<LearnTask>>>() {
        });
        task.postAsyn(method, params);
    }

    @Override
    public void onRefresh() {
        resetPageNumber();
        this.getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before fetching. No upper bound is checked here.
        addPageNumber();
        this.getData(getPageNumber());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the list's own request code are handled. For the handled result codes,
        // data must be non-null.
        switch (requestCode) {
            case Constant.LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST:
                List<LearnTask> dataList = tasksThisMonthAdapter.getDataList();
                switch (resultCode) {
                    case Constant.VIDEO_PLAYER_ACTIVITY_RESULT:
                    case Constant.PDF_DOWN_ACTIVITY_RESULT:
                        LearnFile file = (LearnFile) data.getSerializableExtra("learnFile");
                        LearnTask matched = null;
                        for (LearnTask task : dataList) {
                            // The first task with the same topic and plan id owns the returned
                            // file. With no match, nothing is updated or sent.
                            if (task.getTopicId() == file.getTopicId() && task.getPlanId() == file.getPlanId()) {
                                matched = task;
                                break;
                            }
                        }
                        if (matched == null) {
                            break;
                        }
                        lt = matched;
                        lt.setSelect(true);
                        List<LearnFile> learnFile = lt.getLearnFile();
                        // Inside this loop the name lt is a LearnFile and hides the field. Every
                        // attachment with the returned id gets the new progress, and "finish" when
                        // the file reports it is finished.
                        for (LearnFile lt : learnFile) {
                            if (lt.getId() == file.getId()) {
                                lt.setLearn_duration(file.getCurrentProgress());
                                lt.setCurrentProgress(file.getCurrentProgress());
                                if (file.isFinish()) {
                                    lt.setLearn_finish("finish");
                                }
                            }
                        }
                        // Progress is saved only when the file came back unfinished and progress
                        // did not go backwards. For example, old 30 and current 45 sends 45 along
                        // with the full duration; old 45 and current 30 sends nothing. This path
                        // refreshes the list only when the reply arrives.
                        if ("unfinish".equals(file.getLearn_finish()) && file.getOldProgress() <= file.getCurrentProgress()) {
                            Map<String, String> params = new HashMap();
                            params.put("planId", "" + lt.getPlanId());
                            params.put("people_id", "" + App.instance.getUser_2().getId());
                            params.put("topic_attachment_id", "" + file.getId());
                            params.put("attachmentType", "" + file.getFile_type());
                            params.put("learn_duration", "" + file.getCurrentProgress());
                            params.put("duration", "" + file.getFullProgress());
                            HttpRequest task = new HttpRequest(this, new TypeReference<RetData<Integer>>() {
                            });
                            task.postAsyn("saveLearnPlan", params);
                        }
                        break;
                    case Constant.LEARN_EXAM_ACTIVITY_RESULT:
                        // Here the local lt is the exam's task, not the field. The matching entry
                        // copies its completion rate and a duration that is formatted by
                        // MyStringUtil.getFormat and parsed back to a double.
                        LearnTask lt = (LearnTask) data.getSerializableExtra("learnTask");
                        for (LearnTask task : dataList) {
                            if (task.getTopicId() == lt.getTopicId() && task.getPlanId() == lt.getPlanId()) {
                                task.setCompletion_rate(lt.getCompletion_rate());
                                task.setLearn_duration(Double.parseDouble(MyStringUtil.getFormat(lt.getLearn_duration())));
                                task.setSelect(true);
                                break;
                            }
                        }
                        // The exam branch refreshes at once, since it sends no request.
                        tasksThisMonthAdapter.notifyDataSetChanged();
                        break;
                }

                break;
        }
    }

    @Override
    public void handleSuccess(String method, Object object) {
        switch (method) {
            case "historyUnfinishedPlan":
            case "finishedPlan":
            case "currentMonthPlan":
                // All three list methods share the Page<LearnTask> reply type.
                Page<LearnTask> learnTaskPage = (Page<LearnTask>) object;
                addData(learnTaskPage.getList());
                // The empty view is shown only when the adapter holds no tasks after the page has
                // been added.
                if (tasksThisMonthAdapter.getDataList() == null || tasksThisMonthAdapter.getDataList().size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                    noDataIv.setVisibility(View.VISIBLE);
                }
                break;
            case "saveLearnPlan":
                Integer data = (Integer) object;
                // The integer reply becomes the completion-rate text on lt, so 80 becomes "80".
                lt.setCompletion_rate(data + "");
                tasksThisMonthAdapter.notifyDataSetChanged();
                break;
        }
    }


}
