/*
 * Adapts a carrier's own assessment results to rows in one of two layouts chosen by type at
 * construction: item_assess_result for 1 and item_myhonor otherwise. Both layouts are filled the
 * same way with month, agency name, star rating, total score and a rating label suffixed with
 * "级承运人". Tapping a row opens CarrierMyAssessDetailActivity with the record under "list".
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
import cn.alrarel.performancelib.activity.CarrierMyAssessDetailActivity;
import cn.alrarel.performancelib.activity.CarrierMyAssessResultActivity;
import cn.alrarel.performancelib.bean.AssessResult;

import java.util.List;

public class CarrierMyAssessResultAdapter extends RecyclerView.Adapter<CarrierMyAssessResultAdapter.MyViewHolder> {
    private CarrierMyAssessResultActivity MyAssessResultActivity;
    private List<AssessResult> testResultBeen;
    /**
     * Fixed for the adapter's lifetime. Showing the other layout means building a new adapter.
     */
    private int type;

    public CarrierMyAssessResultAdapter(CarrierMyAssessResultActivity assessResultActivity, List<AssessResult> testResultBeen, int type) {
        this.MyAssessResultActivity = assessResultActivity;
        this.testResultBeen = testResultBeen;
        this.type = type;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than 1 selects item_myhonor. viewType is ignored, so every row uses the
        // same layout.
        if (type == 1) {
            return new MyViewHolder(LayoutInflater.from(MyAssessResultActivity).inflate(R.layout.item_assess_result, parent, false));
        }else {
            return new MyViewHolder(LayoutInflater.from(MyAssessResultActivity).inflate(R.layout.item_myhonor, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AssessResult testResult = testResultBeen.get(position);

        // Both branches are identical, so each layout must provide the date, name, grade, score
        // and rating ids. Otherwise findViewById yields null and setText throws.
        if (type == 1) {
        holder.date.setText(testResult.getMONTHS());
            holder.name.setText(testResult.getAGENCYNAME());
            holder.grade.setRating((float) testResult.getRATING_STAR());
            holder.score.setText(testResult.getTotalScore() + "");
            // Example: a RATING of "A" is shown as "A级承运人".
            holder.rating.setText(testResult.getRATING() + "级承运人");
        } else {
            holder.date.setText(testResult.getMONTHS());
            holder.name.setText(testResult.getAGENCYNAME());
            holder.grade.setRating((float) testResult.getRATING_STAR());
            holder.score.setText(testResult.getTotalScore() + "");
            holder.rating.setText(testResult.getRATING() + "级承运人");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The clicked record is captured as final by the listener, so each row opens its
                // own record.
                bundle.putSerializable("list", testResult);
                MyAssessResultActivity.startActivity(new Intent(MyAssessResultActivity, CarrierMyAssessDetailActivity.class).putExtras(bundle));
            }
        });

    }

    @Override
    public int getItemCount() {
        return testResultBeen.size();
    }

    /**
     * Looks up the same five ids whichever layout was inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView name;
        public RatingBar grade;
        public TextView score;
        public TextView  rating;

        public MyViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            grade = (RatingBar) itemView.findViewById(R.id.grade);
            score = (TextView) itemView.findViewById(R.id.score);
            rating = (TextView) itemView.findViewById(R.id.rating);
        }
    }
}
