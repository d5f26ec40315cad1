/*
 * Binds a list of AssessResult records into RecyclerView rows built from item_honor, showing
 * agency code, month, agency name, a star rating and the total score. Tapping any row opens
 * DriverMyAssessDetailActivity without passing the tapped record.
 */
package cn.alrarel.performancelib.adapter;

import android.content.Intent;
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

public class HonorAdapter extends RecyclerView.Adapter<HonorAdapter.MyViewHolder> {
    private DriverMyAssessResultActivity assessResultActivity;
    private List<AssessResult> testResultBeen;

    public HonorAdapter(DriverMyAssessResultActivity assessResultActivity, List<AssessResult> testResultBeen) {
        this.assessResultActivity = assessResultActivity;
        this.testResultBeen = testResultBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_honor, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AssessResult list = testResultBeen.get(position);
        holder.id.setText(list.getAGENCYCODE());
        holder.date.setText(list.getMONTHS());
        holder.name.setText(list.getAGENCYNAME());
        // Stars come from getRATING_STAR, which maps the summed online and offline score to 1 to
        // 5; a total of 85.5 gives 4.
        holder.grade.setRating(list.getRATING_STAR());
        // Concatenating with "" turns the BigDecimal sum into text, e.g. 45.5 plus 40 shows
        // "85.5"; a null OFFLINESCORE or ONLINESCORE throws here.
        holder.score.setText(list.getTotalScore() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assessResultActivity.startActivity(new Intent(assessResultActivity, DriverMyAssessDetailActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return testResultBeen.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id, date, name, score;
        public RatingBar grade;

        public MyViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            grade = (RatingBar) itemView.findViewById(R.id.grade);
            score = (TextView) itemView.findViewById(R.id.score);
        }
    }
}
