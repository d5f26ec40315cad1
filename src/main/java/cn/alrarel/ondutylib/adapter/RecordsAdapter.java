/*
 * Shows duty records in a RecyclerView, one record_item row per RecordsBean. onCreateViewHolder
 * inflates a row, MyViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them from the bean at that position: a status badge, a handover icon with an optional remark,
 * the date, the description and a time range. Tapping a row opens RecordsDetailActivity with the
 * record id and the handover label worked out during binding.
 */
package cn.alrarel.ondutylib.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.activity.RecordsActivity;
import cn.alrarel.ondutylib.activity.RecordsDetailActivity;
import cn.alrarel.ondutylib.bean.RecordsBean;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.MyViewHolder> {
    /**
     * Serves both as the context for inflating rows and as the activity that starts the detail
     * screen.
     */
    private RecordsActivity recordsActivity;
    /**
     * Kept by reference, not copied; the count and every bind read this same list.
     */
    private List<RecordsBean> recordsBean;
    private int type;



    public RecordsAdapter(RecordsActivity recordsActivity, List<RecordsBean> recordsBean){
        this.recordsActivity=recordsActivity;
        this.recordsBean=recordsBean;
    }

    @NonNull
    @Override
    public RecordsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(recordsActivity).inflate(R.layout.record_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordsAdapter.MyViewHolder holder, int position) {
        final RecordsBean testResult = recordsBean.get(position);
        String shiftsType="";
        // A status other than the five cases leaves addIcon's image and visibility as this
        // recycled holder last had them; a null status throws NullPointerException, since a String
        // switch calls hashCode.
        switch (testResult.getOnDuty_status()) {
            case "normal":
                // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or
                // not a badge shows.
                holder.addIcon.setVisibility(View.INVISIBLE);
                break;
            case "lose":
                holder.addIcon.setImageResource(R.drawable.lack);
                holder.addIcon.setVisibility(View.VISIBLE);
                break;
            case "late_early":
                holder.addIcon.setImageResource(R.drawable.late);
                holder.addIcon.setVisibility(View.VISIBLE);
                break;
            case "leave_early":
                holder.addIcon.setImageResource(R.drawable.early);
                holder.addIcon.setVisibility(View.VISIBLE);
                break;
            case "buban":
                holder.addIcon.setImageResource(R.drawable.addclass);
                holder.addIcon.setVisibility(View.VISIBLE);
                break;
        }

        // Cleared first because holders are recycled; only the two taking-over cases below set it
        // again.
        holder.remark.setText("");
        // Giving types use giveicon and taking types use takeicon. A type matching no case leaves
        // shiftsType empty and shiftsIcon unchanged from the holder's last use.
        switch (testResult.getOnDuty_type()) {
            case "jiaoban":
                holder.shiftsIcon.setImageResource(R.drawable.giveicon);
                shiftsType="交班";
                break;
            case "bujiaoban":
                holder.shiftsIcon.setImageResource(R.drawable.giveicon);
                shiftsType="补交班";
                break;
            case "jieban":
                holder.shiftsIcon.setImageResource(R.drawable.takeicon);
                // The remark appears only when MyStringUtil.isEmpty reports the handover person's
                // name as non-empty.
                if (!MyStringUtil.isEmpty(testResult.getJiaoN())){
                    holder.remark.setText(testResult.getJiaoN()+"交接给我");
                }
                shiftsType="接班";
                break;
            case "bujieban":
                holder.shiftsIcon.setImageResource(R.drawable.takeicon);
                if (!MyStringUtil.isEmpty(testResult.getJiaoN())){
                    holder.remark.setText(testResult.getJiaoN()+"交接给我");
                }
                shiftsType="补接班";
                break;
        }
        // Copied into a final local so the anonymous click listener can capture it.
        final String finalShiftsType = shiftsType;
        holder.shiftsText.setText(testResult.getShiftTypeName());
        String onDuty_time = MyStringUtil.isEmptyToStr(testResult.getOnDuty_time());
        // Shows everything after the first hyphen; for example, AAAA-BB-CC becomes BB-CC. With no
        // hyphen, indexOf returns -1, so the start is 0 and the whole string shows.
        holder.date.setText(onDuty_time.subSequence(onDuty_time.indexOf("-") + 1, onDuty_time.length()));
        holder.shiftsName.setText(testResult.getDescription());
        // A null start or end time prints as the text null through string concatenation.
        holder.time.setText(testResult.getStart_time()+"-"+testResult.getEnd_time());

        // The listener is replaced on every bind so it refers to this position's record, not to
        // one from an earlier use of the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shiftsType extra is the display label from the switch above, and it is empty
                // when the type matched no case.
                recordsActivity.startActivity(new Intent(recordsActivity, RecordsDetailActivity.class)
                        .putExtra("id",testResult.getId())
                        .putExtra("shiftsType", finalShiftsType)
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return recordsBean.size();
    }

    /**
     * The fields are not private because the generated binding class in this package assigns them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shiftsIcon)
        ImageView shiftsIcon;
        @BindView(R.id.addIcon)
        ImageView addIcon;
        @BindView(R.id.shiftsText)
        TextView shiftsText;
        @BindView(R.id.date)
        TextView date;
        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.shiftsLy)
        LinearLayout shiftsLy;
        @BindView(R.id.shiftsName)
        TextView shiftsName;

        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields; it throws if any bound id is missing from the inflated
            // row.
            ButterKnife.bind(this, view);
        }
    }
}
