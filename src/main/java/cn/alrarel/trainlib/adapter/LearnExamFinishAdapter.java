/*
 * Binds a read-only review list of answered exam questions. Each row shows the 1-based numbered
 * question, its option block rendered from HTML, the user's answer, the reference answer and the
 * analysis. There are no click handlers; every value comes straight from the LearnExam at that
 * position. The list is held by reference, so it changes along with the caller's list.
 */
package cn.alrarel.trainlib.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.activity.LearnExamFinishActivity;
import cn.alrarel.trainlib.bean.LearnExam;

import java.util.List;

public class LearnExamFinishAdapter extends RecyclerView.Adapter<LearnExamFinishAdapter.MyViewHolder> {
    private List<LearnExam> learnExams;
    private LearnExamFinishActivity activity;

    public LearnExamFinishAdapter(LearnExamFinishActivity activity, List<LearnExam> learnExams) {
        this.activity = activity;
        this.learnExams = learnExams;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_learn_exam_finish, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final LearnExam learnExam = learnExams.get(position);
        // Position 0 is shown as "1、" plus the subject, matching the numbering used while
        // answering.
        holder.question.setText((position + 1) + "、" + Html.fromHtml(MyStringUtil.isEmptyToStr(learnExam.getSubject())));
        holder.options.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(learnExam.getAllOptions())));

        // The user's answer, the reference answer and the analysis all go through isEmptyToStr.
        holder.youAnswerTv.setText("我的答案：" + MyStringUtil.isEmptyToStr(learnExam.getPeopleAnswers()));
        // The labels read "My answer:", "Reference answer:" and "Analysis:", each followed by the
        // value from the LearnExam.
        holder.correctAnswerTv.setText("参考答案：" + MyStringUtil.isEmptyToStr(learnExam.getAnswers()));
        holder.parseTv.setText("解析：" + MyStringUtil.isEmptyToStr(learnExam.getExamAnalysis()));
    }

    @Override
    public int getItemCount() {
        return learnExams.size();
    }

    /**
     * Looks up the five text views once per inflated row so binding only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView question, options, youAnswerTv, correctAnswerTv, parseTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            youAnswerTv = itemView.findViewById(R.id.youAnswerTv);
            correctAnswerTv = itemView.findViewById(R.id.correctAnswerTv);
            parseTv = itemView.findViewById(R.id.parseTv);

            question = itemView.findViewById(R.id.question);
            options = itemView.findViewById(R.id.options);
        }
    }
}
