/*
 * Adapts a carrier's driver assessment results to rows in one of two layouts chosen by type. Type
 * 1 uses item_test_result with person id, masked ID-card number, plain rating text and score. Any
 * other type uses item_honor with stars and a rating label suffixed with "级驾押员". Tapping a row
 * opens CarrierToDriverAssessDetailActivity with the record under "list".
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
import cn.alrarel.performancelib.activity.CarrierToDriverAssessDetailActivity;
import cn.alrarel.performancelib.activity.CarrierToDriverAssessResultActivity;
import cn.alrarel.performancelib.bean.AssessResult;

import java.util.List;

public class CarrierToDriverAssessResultAdapter extends RecyclerView.Adapter<CarrierToDriverAssessResultAdapter.MyViewHolder> {
    private CarrierToDriverAssessResultActivity assessResultActivity;
    private List<AssessResult> testResultBeen;
    /**
     * Decides both the inflated layout and which holder fields onBindViewHolder touches. It is
     * fixed once constructed.
     */
    private int type;

    public CarrierToDriverAssessResultAdapter(CarrierToDriverAssessResultActivity assessResultActivity, List<AssessResult> testResultBeen, int type) {
        this.assessResultActivity = assessResultActivity;
        this.testResultBeen = testResultBeen;
        this.type = type;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 1) {
            // Type 1 is the detailed list row; every other value gets the star-rating row.
            return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_test_result, parent, false));
        }else {
            return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_honor, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AssessResult testResult = testResultBeen.get(position);
        // Each branch only writes views from its own layout. Fields found only in the other layout
        // stay null and are never used.
        if (type == 1) {
            holder.id.setText(testResult.getPEOPLEID());
            holder.date.setText(testResult.getMONTHS());
            holder.name.setText(testResult.getPEOPLENAME());
            // Keeps the first four and last four characters and replaces the ten digits between
            // them with five asterisks. For example, "123456789012345678" becomes "1234*****5678".
            // A value without 14 digits followed by 4 word characters is shown unchanged. A null
            // IDCARD throws.
            holder.idCard.setText(testResult.getIDCARD().replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2"));
            // In the list layout the rating is shown as plain text, without stars or a suffix.
            holder.gradeText.setText(testResult.getRATING());
            holder.score.setText(testResult.getTotalScore()+"");
        } else {
            holder.date.setText(testResult.getMONTHS());
            holder.name.setText(testResult.getPEOPLENAME());
            // RatingBar needs a float, hence the cast.
            holder.grade.setRating((float) testResult.getRATING_STAR());
            holder.score.setText(testResult.getTotalScore()+"");
            // Example: a RATING of "A" is shown as "A级驾押员".
            holder.grade_detail.setText(testResult.getRATING()+"级驾押员");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The clicked record is captured per row and passed as a Serializable extra under
                // "list".
                bundle.putSerializable("list", testResult);
                assessResultActivity.startActivity(new Intent(assessResultActivity, CarrierToDriverAssessDetailActivity.class).putExtras(bundle));
            }
        });

    }

    @Override
    public int getItemCount() {
        return testResultBeen.size();
    }

    /**
     * Holds fields for both layouts. Only those whose ids exist in the inflated layout are
     * non-null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView date;
        public TextView name;
        public TextView gradeText;
        public TextView idCard;
        RatingBar grade;
        public TextView score;
        public TextView  grade_detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
            gradeText = itemView.findViewById(R.id.gradeText);
            idCard = itemView.findViewById(R.id.idCard);
            grade = itemView.findViewById(R.id.grade);
            score = itemView.findViewById(R.id.score);
            grade_detail = itemView.findViewById(R.id.grade_detail);
        }
    }
}
