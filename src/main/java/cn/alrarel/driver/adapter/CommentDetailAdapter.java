/*
 * Fills one item_evaluation_detail row per EvaluationDetailsBean, taken from the dataList that
 * BaseRecyclerAdapter holds. Each row shows the dispatch code, vehicle licence, driver, guard,
 * time, both addresses, the rating as text and as stars, the comment and the receiver name. The
 * holder looks up each view once by ID when it is created, and onBindViewHolder only sets values.
 */
package cn.alrarel.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.driver.bean.EvaluationDetailsBean;
import cn.alrarel.es.R;

import java.util.List;

public class CommentDetailAdapter extends BaseRecyclerAdapter<EvaluationDetailsBean, CommentDetailAdapter.MyViewHolder> {


    public CommentDetailAdapter(BaseActivity context, List<EvaluationDetailsBean> dataList) {
        super(context, dataList);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        EvaluationDetailsBean evaluationBean = dataList.get(position);
        holder.dispatchCode.setText(evaluationBean.getDISPATCHCODE());

        holder.license.setText(evaluationBean.getLICENSE());
        holder.driverName.setText(evaluationBean.getDRIVERNAME());
        holder.guardName.setText(evaluationBean.getGUARDNAME());
        holder.dispatchTime.setText(evaluationBean.getDISPATCHTIME());
        // Area and address are joined with a comma. String concatenation turns a null part into
        // "null", so "North" and null show as "North,null".
        holder.address.setText(evaluationBean.getAREA() + "," + evaluationBean.getADDRESS());
        holder.receiveAddress.setText(evaluationBean.getRECEIVINGAREA() + "," + evaluationBean.getRECEIVINGADDRESS());
        // The raw RATE text is shown unchanged beside the stars.
        holder.number.setText(evaluationBean.getRATE());
        // The stars show RATE when it is non-empty, and are cleared otherwise. Float.valueOf turns text such as "4.5"
        // into 4.5 stars.
        if (evaluationBean.getRATE() != null && !"".equals(evaluationBean.getRATE())) {
            // Float.valueOf throws NumberFormatException for non-numeric RATE text, and this
            // method does not catch it.
            holder.ratingbar.setRating(Float.valueOf(evaluationBean.getRATE()));
        } else {
            holder.ratingbar.setRating(0f);
        }
        holder.content.setText(evaluationBean.getCONTENT());
        holder.receiveName.setText(evaluationBean.getRECEIVENAME());
    }

    @Override
    public int getItemCount() {

        // The row count comes straight from dataList, the same list onBindViewHolder reads by
        // position.
        return dataList.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter, and its views come from plain
     * findViewById lookups rather than generated bindings.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dispatchCode;

        TextView license;

        TextView driverName;

        TextView guardName;

        TextView dispatchTime;

        TextView address;

        TextView receiveAddress;
        TextView content;
        TextView number;
        TextView receiveName;
        RatingBar ratingbar;


        MyViewHolder(View itemView) {
            super(itemView);
            dispatchCode = itemView.findViewById(R.id.dispatchCode);
            license = itemView.findViewById(R.id.license);
            driverName = itemView.findViewById(R.id.driverName);
            guardName = itemView.findViewById(R.id.guardName);
            dispatchTime = itemView.findViewById(R.id.dispatchTime);
            address = itemView.findViewById(R.id.address);
            receiveAddress = itemView.findViewById(R.id.receiveAddress);
            content = itemView.findViewById(R.id.content);
            number = itemView.findViewById(R.id.number);
            receiveName = itemView.findViewById(R.id.receiveName);
            // The stars come from the view with the ID room_ratingbar.
            ratingbar = itemView.findViewById(R.id.room_ratingbar);
            content = itemView.findViewById(R.id.content);
        }


    }


}
