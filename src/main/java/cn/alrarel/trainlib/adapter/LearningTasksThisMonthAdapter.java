/*
 * Shows learning tasks as rows with state text, studied and total duration, completion rate and a
 * progress bar, plus entry icons for the task's video, text files and exam. Binding first walks
 * the task's files, copying plan and topic ids onto each and sorting them into one video file and
 * a list of office files. These drive the icon images, a nested horizontal LearnTextAdapter and
 * the activities opened on tap. Whether the file list is expanded is kept on the LearnTask as
 * textFileClick, so it survives rebinding. The base adapter's activity must be a
 * LearningTasksThisMonthActivity, because it is cast when building the nested adapter.
 */
package cn.alrarel.trainlib.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.RvDecoration;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.activity.LearnExamActivity;
import cn.alrarel.trainlib.activity.LearnExamFinishActivity;
import cn.alrarel.trainlib.activity.LearningTasksThisMonthActivity;
import cn.alrarel.trainlib.activity.VideoPlayerActivity;
import cn.alrarel.trainlib.bean.LearnFile;
import cn.alrarel.trainlib.bean.LearnTask;

import java.util.ArrayList;
import java.util.List;

public class LearningTasksThisMonthAdapter extends BaseRecyclerAdapter<LearnTask, LearningTasksThisMonthAdapter.MyViewHolder> {
    /**
     * Chosen by the caller: 0 shows progress wording derived from the completion rate, 1 the
     * period, 2 the completion date; any other value leaves stateTv untouched.
     */
    private int state;

    public LearningTasksThisMonthAdapter(BaseActivity activity, List dataList, int state) {
        super(activity, dataList);
        this.state = state;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learnig, parent, false));
        // The decoration is added once per created holder; adding it during binding would stack a
        // new decoration on every reuse.
        holder.textRv.addItemDecoration(new RvDecoration(activity, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        LearnFile videoLearnFile = null;
        final List<LearnFile> wordFileList = new ArrayList<>();
        final LearnTask learnTask = dataList.get(position);
        List<LearnFile> learnFileList = learnTask.getLearnFile();
        // A task without a file list is bound as a task with no files.
        if (learnFileList == null) {
            learnFileList = new ArrayList<>();
        }
        for (LearnFile learnFile : learnFileList) {
            // The stored learn_duration is copied into oldProgress, truncated to an int; the icon
            // logic below uses oldProgress > 0 to tell started files from untouched ones.
            learnFile.setOldProgress((int) learnFile.getLearn_duration());
            learnFile.setPlanId(learnTask.getPlanId());
            learnFile.setTopicId(learnTask.getTopicId());
            // Only "media" and "office" files are used; with several media files, videoLearnFile
            // ends up as the last one, and files of other types get ids but are never shown.
            if ("media".equals(learnFile.getFile_type())) {
                learnFile.setFullUrl(learnFile.getUrl());
                videoLearnFile = learnFile;
            } else if ("office".equals(learnFile.getFile_type())) {
                learnFile.setFullUrl(learnFile.getUrl());
                wordFileList.add(learnFile);
            }
        }
        if (state == 0) {
            // The rate is compared as a string: "100" is finished, null, empty or "0" is not
            // started, and anything else, such as "45", is in progress.
            if ("100".equals(learnTask.getCompletion_rate())) {
                holder.stateTv.setText("学习完成");
            } else if (MyStringUtil.isEmpty(learnTask.getCompletion_rate()) || "0".equals(learnTask.getCompletion_rate())) {
                holder.stateTv.setText("未学习");
            } else {
                holder.stateTv.setText("学习中");
            }
        } else if (state == 1) {
            holder.stateTv.setText(learnTask.getPeriod() + "任务");
        } else if (state == 2) {
            holder.stateTv.setText(learnTask.getCompletion_date() + "完成");
        }

        holder.topic.setText(learnTask.getTopic());
        // Shows studied over total duration, for example "30/60".
        holder.classHourTv.setText(learnTask.getLearn_duration() + "/" + learnTask.getDuration());
        holder.finishRateTv.setText(learnTask.getIntCompletionRate() + "");

        holder.progress.setProgress(learnTask.getIntCompletionRate());

        if (videoLearnFile != null) {
            holder.videoIv.setVisibility(View.VISIBLE);
            holder.videoIv.setTag(videoLearnFile);
            // There are three video icons: finished, started but unfinished (oldProgress above 0),
            // and not started.
            if ("finish".equals(videoLearnFile.getLearn_finish())) {
                holder.videoIv.setImageResource(R.drawable.videofinish);
            } else {
                if (videoLearnFile.getOldProgress() > 0) {
                    holder.videoIv.setImageResource(R.drawable.videogray);
                } else {
                    holder.videoIv.setImageResource(R.drawable.video);
                }
            }
            holder.videoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnFile learnFile = (LearnFile) v.getTag();
                    activity.startActivityForResult(new Intent(activity, VideoPlayerActivity.class).putExtra("learnFile", learnFile), Constant.LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST);
                }
            });
        } else {
            holder.videoIv.setVisibility(View.GONE);
        }


        //文本文件
        if (wordFileList.size() > 0) {
            holder.textIv.setVisibility(View.VISIBLE);
            holder.textFlyt.setVisibility(View.VISIBLE);
            holder.txtSizeTv.setText(wordFileList.size() + "");
            // count tallies office files marked "unfinish", and resetStart records whether any of
            // those already has progress. With three such files and no progress the icon is
            // "text"; if one has progress 10 it is "textgray"; one finished and two unfinished
            // gives "textgray"; none unfinished gives "textfinish".
            int count = 0;
            boolean resetStart = false;
            for (LearnFile learnFile : wordFileList) {
                if ("unfinish".equals(learnFile.getLearn_finish())) {
                    ++count;
                    if (learnFile.getOldProgress() > 0) {
                        resetStart = true;
                    }
                }
            }
            if (count == wordFileList.size()) {
                if (resetStart == false) {
                    holder.textIv.setImageResource(R.drawable.text);
                } else {
                    holder.textIv.setImageResource(R.drawable.textgray);
                }
            } else if (count == 0) {
                holder.textIv.setImageResource(R.drawable.textfinish);
            } else {
                holder.textIv.setImageResource(R.drawable.textgray);
            }

            holder.textIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles textFileClick and the list's visibility at once; the gold or
                    // white background is set only on the next bind.
                    if (learnTask.isTextFileClick()) {
                        learnTask.setTextFileClick(false);
                        holder.textRv.setVisibility(View.GONE);
                    } else {
                        learnTask.setTextFileClick(true);
                        holder.textRv.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            holder.textIv.setVisibility(View.GONE);
            holder.textFlyt.setVisibility(View.GONE);
        }
        // The layout manager and nested adapter are rebuilt on every bind, with an empty list when
        // the task has no office files.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.textRv.setLayoutManager(layoutManager);
        // The cast throws ClassCastException unless the base adapter's activity is a
        // LearningTasksThisMonthActivity.
        LearnTextAdapter learnTextAdapter = new LearnTextAdapter((LearningTasksThisMonthActivity) activity, wordFileList);
        holder.textRv.setAdapter(learnTextAdapter);
        if (learnTask.isTextFileClick()) {
            holder.textRv.setVisibility(View.VISIBLE);
            holder.textRv.setBackgroundColor(ContextCompat.getColor(activity, R.color.gold));
        } else {
            holder.textRv.setVisibility(View.GONE);
            holder.textRv.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }


        // The exam icon follows the task-level rate string "100", not the state of the individual
        // files.
        if ("100".equals(learnTask.getCompletion_rate())) {
            holder.questionIv.setImageResource(R.drawable.questionsfinish);
        } else {
            holder.questionIv.setImageResource(R.drawable.questions);
        }
        holder.questionIv.setTag(learnTask);
        holder.questionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnTask learnTask = (LearnTask) v.getTag();
                List<LearnFile> learnFileList = learnTask.getLearnFile() != null ? learnTask.getLearnFile() : new ArrayList<LearnFile>();
                for (LearnFile learnFile : learnFileList) {
                    if ("unfinish".equals(learnFile.getLearn_finish())) {
                        break;
                    }
                }
                // A finished task opens the read-only review without a result; any other task
                // opens the exam for a result and passes state along.
                if ("100".equals(learnTask.getCompletion_rate())) {
                    activity.startActivity(new Intent(activity, LearnExamFinishActivity.class).putExtra("learnTask", learnTask));
                } else {
                    activity.startActivityForResult(new Intent(activity, LearnExamActivity.class).putExtra("state", state).putExtra("learnTask", learnTask), Constant.LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST);
                }
            }
        });
        // A selected task's row is highlighted gold; any other row is white.
        if (learnTask.isSelect()) {
            holder.itemLlyt.setBackgroundColor(ContextCompat.getColor(activity, R.color.gold));
        } else {
            holder.itemLlyt.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row views looked up by id once per inflated row; nothing here binds source.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLlyt;
        TextView source;
        TextView topic;
        TextView stateTv, finishRateTv, classHourTv;
        ImageView videoIv, questionIv, textIv;
        View textFlyt;
        TextView txtSizeTv;
        RecyclerView textRv;
        ProgressBar progress;

        MyViewHolder(View view) {
            super(view);
            source = view.findViewById(R.id.source);
            topic = view.findViewById(R.id.tv_tv);
            textFlyt = view.findViewById(R.id.textFlyt);
            txtSizeTv = view.findViewById(R.id.txtSizeTv);
            stateTv = view.findViewById(R.id.stateTv);
            finishRateTv = view.findViewById(R.id.finishRateTv);
            classHourTv = view.findViewById(R.id.classHourTv);
            videoIv = view.findViewById(R.id.videoIv);
            textIv = view.findViewById(R.id.textIv);
            questionIv = view.findViewById(R.id.questionIv);
            textRv = view.findViewById(R.id.textRv);
            itemLlyt = view.findViewById(R.id.itemLlyt);
            progress = view.findViewById(R.id.progress);
        }
    }


}
