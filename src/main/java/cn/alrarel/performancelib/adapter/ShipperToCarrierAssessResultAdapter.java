/*
 * Binds AssessResult records into RecyclerView rows whose layout and fields depend on a mode
 * chosen at construction. Mode 1 uses item_shipper_to_carrier_test_result and fills the agency
 * code, while any other value uses item_honor and leaves the code field untouched. Both modes show
 * month, agency name, star rating and total score. Tapping a row opens
 * ShipperToCarrierAssessDetailActivity with the tapped record in the extras.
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
import cn.alrarel.performancelib.activity.ShipperToCarrierAssessDetailActivity;
import cn.alrarel.performancelib.activity.ShipperToCarrierAssessResultActivity;
import cn.alrarel.performancelib.bean.AssessResult;

import java.util.List;

public class ShipperToCarrierAssessResultAdapter
        extends RecyclerView.Adapter<ShipperToCarrierAssessResultAdapter.MyViewHolder> {
    private ShipperToCarrierAssessResultActivity assessResultActivity;
    private List<AssessResult> testResultBeen;
    /**
     * Fixed for the adapter's lifetime; view creation and binding both branch on it, so they
     * always agree on the layout.
     */
    private int type;

    public ShipperToCarrierAssessResultAdapter(ShipperToCarrierAssessResultActivity assessResultActivity, List<AssessResult> testResultBeen, int type) {
        this.assessResultActivity = assessResultActivity;
        this.testResultBeen = testResultBeen;
        this.type = type; //1考核结果  其他荣誉
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout per adapter, so viewType is not needed to choose between them.
        if (type == 1) {
            return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_shipper_to_carrier_test_result, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(assessResultActivity).inflate(R.layout.item_honor, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture the record for this position.
        final AssessResult list = testResultBeen.get(position);
        if (type == 1) {
            holder.id.setText(list.getAGENCYCODE());
            holder.date.setText(list.getMONTHS());
            holder.name.setText(list.getAGENCYNAME());
            holder.grade.setRating(list.getRATING_STAR());
            // Total score is online plus offline, e.g. 50 and 35.5 show "85.5".
            holder.score.setText(list.getTotalScore() + "");
        } else {
            holder.date.setText(list.getMONTHS());
            holder.name.setText(list.getAGENCYNAME());
            holder.grade.setRating(list.getRATING_STAR());
            holder.score.setText(list.getTotalScore() + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The record goes into the Bundle as a Serializable under the key "list", which
                // AssessResult allows by implementing Serializable.
                bundle.putSerializable("list", list);
                assessResultActivity.startActivity(new Intent(assessResultActivity, ShipperToCarrierAssessDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return testResultBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id, date, name, score, rating;
        public RatingBar grade;

        public MyViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            grade = (RatingBar) itemView.findViewById(R.id.grade);
            score = (TextView) itemView.findViewById(R.id.score);
            rating = (TextView) itemView.findViewById(R.id.rating);
        }
    }
}
