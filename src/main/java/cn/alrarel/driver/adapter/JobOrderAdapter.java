/*
 * Lists a work order's job orders in a ListView. Each row shows the dispatch code and nests a
 * DispatchProductListAdapter over that job order's detail list inside a MyListView. getView
 * inflates a fresh row and builds a new nested adapter on every call, so the nested list always
 * reflects the JobOrder at that position.
 */
package cn.alrarel.driver.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.JobOrder;
import cn.alrarel.carrier.transportmanage.DispatchUpdateJobOrderActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

public class JobOrderAdapter extends BaseAdapter {

    /**
     * Serves as the inflation context and as the context handed to the nested adapter.
     */
    private WorkDetailActivity workDetailActivity;
    /**
     * Read by position; its size is the row count.
     */
    private List<JobOrder> dispatches;
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            JobOrder order = (JobOrder) v.getTag();
            if ("3".equals(order.getOrderStatus()) || "4".equals(order.getOrderStatus())) {
                Toast.makeText(workDetailActivity, "已签收，无法操作", Toast.LENGTH_SHORT).show();
                return;
            }
            if (v.getId() == R.id.editIv) {//编辑
                Bundle bundle = new Bundle();
                bundle.putString("workId", workDetailActivity.getWorkId());
                bundle.putString("jobId", order.getId());
                bundle.putString("dataVersion", order.getJobDataVersion());
                bundle.putString("loadReceAddress", workDetailActivity.getLoadReceAddress());
                UIHelper.startActivityForResult(workDetailActivity,
                        DispatchUpdateJobOrderActivity.class, 10000, bundle);
            }
        }
    };

    public JobOrderAdapter(WorkDetailActivity workDetailActivity, List<JobOrder> dispatches) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = dispatches;
    }

    @Override
    public int getCount() {
        return dispatches.size();
    }

    @Override
    public Object getItem(int position) {
        return dispatches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so no view state carries over between positions.
        View item = LinearLayout.inflate(workDetailActivity, R.layout.driver_item_job_order, null);
        //司机端-任务单-任务单号
        TextView dispatchId = item.findViewById(R.id.dispatchId);
        MyListView product_list = item.findViewById(R.id.product_list);
        JobOrder order = dispatches.get(position);
        dispatchId.setText(order.getDispatchCode());//调度单号
        // Fully qualified to reach the carrier package's adapter; it is given this job order's
        // detail list.
        cn.alrarel.carrier.adapter
                .DispatchProductListAdapter dispatchProductListAdapter = new cn.alrarel.carrier
                .adapter.DispatchProductListAdapter(workDetailActivity, order.getJobOrderDetailList());
        product_list.setAdapter(dispatchProductListAdapter);
        return item;
    }

}
