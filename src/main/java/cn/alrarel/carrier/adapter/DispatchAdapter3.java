/*
 * Lists the job orders of one dispatch note inside a DispatchAdapter2 card. Each row shows the
 * dispatch code, a nested product list, and delete and edit icons. getView inflates a new row on
 * each call, builds a DispatchProductListAdapter for the order's detail list, and stores the
 * JobOrder in both icons' tags. The shared listener first stops any action on orders with status
 * "3" or "4" with a toast. Otherwise it asks the activity to delete the order, or opens the job
 * order edit screen for a result that the activity handles.
 */
package cn.alrarel.carrier.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.bean.JobOrder;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.carrier.transportmanage.DispatchUpdateJobOrderActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 派车单详情listview适配器
 */
public class DispatchAdapter3 extends BaseAdapter {

    private DispatchOrderDetailActivity workDetailActivity;
    private List<JobOrder> dispatches;
    String dataVersion;

    public DispatchAdapter3(DispatchOrderDetailActivity workDetailActivity, List<JobOrder> dispatches) {
        this.workDetailActivity = workDetailActivity;
        this.dispatches = dispatches;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    @Override
    public int getCount() {
        return this.dispatches.size();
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
        // The row is inflated anew on every call, so its views and nested adapter always match the
        // job order at this position.
        convertView = LinearLayout.inflate(workDetailActivity, R.layout.item_dispatch_work3, null);
        TextView dispatchId = (TextView) convertView.findViewById(R.id.dispatchId);
        MyListView product_list = (MyListView) convertView.findViewById(R.id.product_list);
        ImageView delIv = (ImageView) convertView.findViewById(R.id.delIv);
        ImageView editIv = (ImageView) convertView.findViewById(R.id.editIv);

        JobOrder dispatch = dispatches.get(position);
        dispatchId.setText(dispatch.getDispatchCode());
        DispatchProductListAdapter dispatchProductListAdapter = new DispatchProductListAdapter(workDetailActivity, dispatch.getJobOrderDetailList());
        product_list.setAdapter(dispatchProductListAdapter);
        // The tags are read only at tap time, so setting them after the listeners is enough.
        delIv.setOnClickListener(onClickListener);
        editIv.setOnClickListener(onClickListener);
        delIv.setTag(dispatch);
        editIv.setTag(dispatch);
        return convertView;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final JobOrder dispatch = (JobOrder) v.getTag();
            // Statuses "3" and "4" block both delete and edit before the view id is even checked.
            if ("3".equals(dispatch.getOrderStatus()) || "4".equals(dispatch.getOrderStatus())) {
                Toast.makeText(workDetailActivity, "\u5df2\u7b7e\u6536\uff0c\u65e0\u6cd5\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (v.getId()) {
                case R.id.delIv:
                    // Deletion is left to the activity, which receives the order id and that
                    // order's job data version.
                    workDetailActivity.delJobOrder(dispatch.getId(), dispatch.getJobDataVersion());
                    break;
                case R.id.editIv:
                    // The edit screen gets the work id, this order's id, the activity's
                    // dataVersion and its loadReceAddress. It reports back under
                    // WORKDETAILACTIVITY_REQUEST.
                    Bundle bundle = new Bundle();
                    bundle.putString("workId", workDetailActivity.getWorkId());
                    bundle.putString("jobId", dispatch.getId());
                    bundle.putString("dataVersion", workDetailActivity.dataVersion);
                    bundle.putString("loadReceAddress", workDetailActivity.getLoadReceAddress());
                    UIHelper.startActivityForResult(workDetailActivity, DispatchUpdateJobOrderActivity.class, DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST, bundle);
                    break;
            }
        }
    };

}
