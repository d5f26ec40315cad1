/*
 * Shows a task's text files as rows of file names, colored by whether each is finished, and opens
 * PDFDownActivity for a tapped file. The LearnFile is stored as the row's tag, so the click
 * listener reads the current file from the clicked view. The result returns to the hosting
 * activity under LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST. The holder's field is injected by
 * Butter Knife.
 */
package cn.alrarel.trainlib.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.activity.LearningTasksThisMonthActivity;
import cn.alrarel.trainlib.activity.PDFDownActivity;
import cn.alrarel.trainlib.bean.LearnFile;

import java.util.List;

public class LearnTextAdapter extends RecyclerView.Adapter<LearnTextAdapter.MyViewHolder> {
    private LearningTasksThisMonthActivity activity;
    private List<LearnFile> learnFileList;

    public LearnTextAdapter(LearningTasksThisMonthActivity activity,List<LearnFile> learnFileList) {
        this.activity = activity;
        this.learnFileList = learnFileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text_file, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LearnFile learnFile = learnFileList.get(position);
        // Only the exact string "unfinish" gives gray; any other value, null included, shows the
        // finished green.
        if ("unfinish".equals(learnFile.getLearn_finish())) {
            holder.textFileTv.setTextColor(activity.getResources().getColor(R.color.colorDefaultGray));
        } else {
            holder.textFileTv.setTextColor(activity.getResources().getColor(R.color.colorSelectGreen));
        }

        holder.textFileTv.setText(MyStringUtil.getFileNameNoEx(learnFile.getFile_name()));
        // The tag is reset on every bind, so a reused holder opens the file at its current
        // position rather than an earlier one.
        holder.textFileTv.setTag(learnFile);
        holder.textFileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnFile learnFile = (LearnFile) v.getTag();
                // The LearnFile travels as an Intent extra, so it must be Serializable or
                // Parcelable.
                activity.startActivityForResult(new Intent(activity, PDFDownActivity.class).putExtra("learnFile", learnFile), Constant.LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST);
            }
        });
    }

    @Override
    public int getItemCount() {
        return learnFileList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textFileTv)
        TextView textFileTv;

        MyViewHolder(View view) {
            super(view);
            // Fills textFileTv through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
