/*
 * Shows a row of numbered circles, one per hidden-danger task, highlights the current one and
 * reports taps to a callback. Each bind tags the row's item with its position and sets this
 * adapter as the shared click listener. onClick reads the tag back and passes the view and
 * position to the OnClickCallBack. The fragment supplies the inflater context and resources, so it
 * must be attached to an activity whenever rows are created or bound.
 */
package cn.alrarel.securitychecklib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.hiddenDanger.HiddenDetails;
import cn.alrarel.securitychecklib.fragment.HiddenDetailsFragment;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> implements View.OnClickListener {

    private List<HiddenDetails.HiddenDangerTaskListBean> taskList;
    private HiddenDetailsFragment hiddenDetailsFragment;
    private TaskListAdapter.OnClickCallBack mCallback;
    /**
     * Index of the highlighted circle; it starts at the first row.
     */
    private int currPosition =0;

    public TaskListAdapter(final OnClickCallBack mCallback, HiddenDetailsFragment hiddenDetailsFragment, List<HiddenDetails.HiddenDangerTaskListBean> taskList) {
        this.hiddenDetailsFragment = hiddenDetailsFragment;
        this.taskList = taskList;
        this.mCallback = mCallback;
    }

    /**
     * Only stores the index; colors change once rows are rebound, for example after a notify call.
     */
    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    @Override
    public void onClick(final View v) {
        // The tag is the Integer position set in onBindViewHolder, unboxed here.
        mCallback.clickCallBack(v, (int)v.getTag());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(hiddenDetailsFragment.getActivity()).inflate(R.layout.item_task, parent, false);

        MyViewHolder mHolder = new MyViewHolder(v);

        return mHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Numbers count down: with three tasks, positions 0, 1 and 2 show 3, 2 and 1.
        holder.taskNumber.setText((taskList.size()-position)+"");

        // The current position gets white text on a green circle and the others get black text on
        // a white one. Both branches set color and background, so a recycled row drops any old
        // highlight.
        if(position == currPosition){
            holder.taskNumber.setTextColor(hiddenDetailsFragment.getActivity().getResources().getColor(android.R.color.white));
            holder.taskNumber.setBackground(hiddenDetailsFragment.getActivity().getResources().getDrawable(R.drawable.shape_circle_green));
        }else {
            holder.taskNumber.setTextColor(hiddenDetailsFragment.getActivity().getResources().getColor(android.R.color.black));
            holder.taskNumber.setBackground(hiddenDetailsFragment.getActivity().getResources().getDrawable(R.drawable.shape_circle_white));
        }

        // When there is a single task, its number is hidden.
        if(taskList.size()==1){
            holder.taskNumber.setVisibility(View.GONE);
        }else {
            holder.taskNumber.setVisibility(View.VISIBLE);
        }
        holder.item.setOnClickListener(this);
        holder.item.setTag(position);

    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView taskNumber;
        public RelativeLayout item;

        public MyViewHolder(View view) {
            super(view);
            taskNumber = (TextView) view.findViewById(R.id.taskNumber);
            item = (RelativeLayout) view.findViewById(R.id.item);
        }

    }

    public interface OnClickCallBack {
        void clickCallBack(final View v, int p);
    }

}
