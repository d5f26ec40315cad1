/*
 * Adapts a list of driver assessment results to item_honor rows showing month, person name, star
 * rating, total score and a rating label suffixed with "级驾押员". Tapping a row opens
 * DriverMyAssessDetailActivity with that record in the intent extras under "list". The list is
 * held by reference, so rows change only when the owning activity edits it and notifies the
 * adapter.
 */
package cn.alrarel.performancelib.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.performancelib.activity.DriverMyAssessDetailActivity;
import cn.alrarel.performancelib.activity.DriverMyAssessResultActivity;
import cn.alrarel.performancelib.bean.AssessResult;

import java.util.List;

public class AssessResultAdapter extends RecyclerView.Adapter<AssessResultAdapter.MyViewHolder> {
    private DriverMyAssessResultActivity assessResultActivity;
    /**
     * Shared with the activity, not copied. getItemCount and onBindViewHolder read its current
     * contents.
     */
    private List<AssessResult> testResultBeen;

    public AssessResultAdapter(DriverMyAssessResultActivity assessResultActivity, List<AssessResult> testResultBeen) {
        this.assessResultActivity = assessResultActivity;
        this.testResultBeen = testResultBeen;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against parent for layout params, without attaching; RecyclerView adds the
            // view itself.
            return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_honor, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AssessResult testResult = testResultBeen.get(position);
            holder.date.setText(testResult.getMONTHS());
            holder.name.setText(testResult.getPEOPLENAME());
            // RatingBar takes a float, so the star value is cast.
            holder.grade.setRating((float) testResult.getRATING_STAR());
            holder.score.setText(testResult.getTotalScore() + "");
            holder.grade_detail.setText(testResult.getRATING() + "级驾押员");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // A single AssessResult travels under the key "list". putSerializable requires it
                // to be Serializable.
                bundle.putSerializable("list", testResult);
                assessResultActivity.startActivity(new Intent(assessResultActivity, DriverMyAssessDetailActivity.class).putExtras(bundle));
            }
        });



    }

    @Override
    public int getItemCount() {
        return testResultBeen.size();
    }

    /**
     * Caches the row's views once per inflated row, so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView date;
        public TextView name;
        RatingBar grade;
        public TextView score;
        public TextView  grade_detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            grade = itemView.findViewById(R.id.grade);
            score = itemView.findViewById(R.id.score);
            grade_detail = itemView.findViewById(R.id.grade_detail);
        }
    }
}
