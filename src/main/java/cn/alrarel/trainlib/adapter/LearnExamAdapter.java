/*
 * Binds a list of exam questions into list rows and lets the user pick answers, storing each
 * choice on the LearnExam object itself. onCreateViewHolder inflates the row, and onBindViewHolder
 * fills in the question, then inflates one tappable option view per option into the wrapping
 * layout. Each option's click listener first updates that question's answer set, then recolors
 * every option in the same row. Because the answers live on the shared LearnExam objects, the
 * hosting activity can read them from the same list it passed in.
 */
package cn.alrarel.trainlib.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.WarpLinearLayout;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.activity.LearnExamActivity;
import cn.alrarel.trainlib.bean.LearnExam;

import java.util.HashSet;
import java.util.List;

/**
 * Holds the caller's list by reference, so getItemCount and binding always reflect its current
 * contents.
 */
public class LearnExamAdapter extends RecyclerView.Adapter<LearnExamAdapter.MyViewHolder> {
    private List<LearnExam> learnExams;
    private LearnExamActivity activity;

    public LearnExamAdapter(LearnExamActivity activity, List<LearnExam> learnExams) {
        this.activity = activity;
        this.learnExams = learnExams;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_learn_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool so it is never handed to another position; the
        // option views appended below carry listeners tied to this position's learnExam.
        holder.setIsRecyclable(false);
        final LearnExam learnExam = learnExams.get(position);
        // Question numbers are 1-based: position 0 shows "1、" followed by the subject rendered
        // from HTML, with the subject passed through isEmptyToStr first.
        holder.question.setText((position + 1) + "、" + Html.fromHtml(MyStringUtil.isEmptyToStr(learnExam.getSubject())));
        holder.options.setText(Html.fromHtml(MyStringUtil.isEmptyToStr(learnExam.getAllOptions())));
        // When the per-option text list has exactly one entry per option, the combined options
        // block is hidden and each option shows its own text; a null list or a size mismatch (for
        // example 4 options but 3 texts) shows the block instead.
        if (learnExam.getOptionTextItemList() != null && learnExam.getOptionsNum() == learnExam.getOptionTextItemList().size()) {
            UIHelper.hideViews(holder.options);
        } else {
            UIHelper.showViews(holder.options);
        }
        for (int i = 0; i < learnExam.getOptionsNum(); i++) {
            View option = LayoutInflater.from(activity).inflate(R.layout.view_option, null);
            final TextView tv = option.findViewById(R.id.tv);
            TextView tv_conent = option.findViewById(R.id.tv_conent);
            // Same test as above, so per-option text and the combined block are never both shown.
            if (learnExam.getOptionTextItemList() != null && learnExam.getOptionsNum() == learnExam.getOptionTextItemList().size()) {
                UIHelper.showViews(tv_conent);
                tv_conent.setText((CharSequence) learnExam.getOptionTextItemList().get(i));
            } else {
                UIHelper.hideViews(tv_conent);
            }
            // The option's letter is both its label and the key stored in the user answer set, so
            // selection is matched by letter.
            String letter = String.valueOf(learnExam.getLetterChar(i));
            tv.setText(letter);
            // Selected options get a white letter on a green background with green content text;
            // all others are gray.
            if (learnExam.getUserAnswerSet().contains(letter)) {
                tv.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                tv.setBackgroundResource(R.drawable.shape_option_bg_green);
                tv_conent.setTextColor(0xFF17AF79);
            } else {
                tv.setTextColor(ContextCompat.getColor(activity, R.color.colorOptionGray));
                tv.setBackgroundResource(R.drawable.shape_option_bg_gray);
                tv_conent.setTextColor(0xFF868788);
            }
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The letter is read back from the tapped option's own label view.
                    String letter = ((TextView) v.findViewById(R.id.tv)).getText().toString();
                    // For type "single" the answer set is replaced by one holding only the tapped
                    // letter, so tapping B after A leaves just B; any other type toggles the
                    // letter in or out. getType() must be non-null here, since equals is called on
                    // it.
                    if (learnExam.getType().equals("single")) {
                        learnExam.setUserAnswerSet(new HashSet<String>());
                        learnExam.addUserAnswer(letter);
                    } else {
                        if (learnExam.getUserAnswerSet().contains(letter)) {
                            learnExam.removeUserAnswer(letter);
                        } else {
                            learnExam.addUserAnswer(letter);
                        }
                    }
                    // Every option in the row is recolored, not just the tapped one, because a
                    // single-choice tap can deselect a different option.
                    for (int i = 0; i < holder.optionLlyt.getChildCount(); i++) {
                        View vv = holder.optionLlyt.getChildAt(i);
                        TextView tv_conent = vv.findViewById(R.id.tv_conent);
                        TextView tv = vv.findViewById(R.id.tv);
                        if (learnExam.getUserAnswerSet().contains(tv.getText())) {
                            tv.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                            tv.setBackgroundResource(R.drawable.shape_option_bg_green);
                            tv_conent.setTextColor(0xFF17AF79);
                        } else {
                            tv.setTextColor(ContextCompat.getColor(activity, R.color.colorOptionGray));
                            tv.setBackgroundResource(R.drawable.shape_option_bg_gray);
                            tv_conent.setTextColor(0xFF868788);
                        }
                    }
                }
            });
            holder.optionLlyt.addView(option);
        }
    }

    @Override
    public int getItemCount() {
        return learnExams.size();
    }

    /**
     * Caches the option container and the question and combined-options text views, looked up once
     * per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public WarpLinearLayout optionLlyt;
        public TextView question, options;

        public MyViewHolder(View itemView) {
            super(itemView);
            optionLlyt = itemView.findViewById(R.id.optionLlyt);
            question = itemView.findViewById(R.id.question);
            options = itemView.findViewById(R.id.options);
        }
    }
}
