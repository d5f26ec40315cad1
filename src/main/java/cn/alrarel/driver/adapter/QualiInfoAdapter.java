/*
 * Lists qualification records (QualiInfo) in a RecyclerView using one layout whose labels and
 * fields change with qualiType, which is fixed for the adapter's lifetime. For each type,
 * onBindViewHolder picks which QualiInfo getters fill the name, key and value views, while the end
 * date and agency name are shown for every type handled. dataList comes from BaseRecyclerAdapter.
 */
package cn.alrarel.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.driver.bean.QualiInfo;
import cn.alrarel.es.R;

import java.util.List;

public class QualiInfoAdapter extends BaseRecyclerAdapter<QualiInfo, QualiInfoAdapter.ViewHolder> {
    /**
     * qualiType is set once in the constructor. Values outside 0 to 3 match no case, so those rows
     * keep their inflated text.
     */
    int qualiType;//(0:车辆行驶证，1车辆保险，2驾驶证，3从业资格证)
    public QualiInfoAdapter(BaseXRecyclerViewActivity activity, List<QualiInfo> dataList,int qualiType) {
        super(activity, dataList);
        this.qualiType=qualiType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quali_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final QualiInfo item = dataList.get(position);
        switch (qualiType){
            case 0:
            // Types 0 and 1 share the vehicle fields. Only type 1 relabels tvName, so type 0 shows
            // the layout's own label.
            case 1: // 车辆保险 和 车辆行驶证
                if(qualiType==1){
                    holder.tvName.setText("保险名称");
                }
                holder.orderDate.setText(item.getEndDate());
                holder.vehiclequaliname.setText(item.getVehicleQualiName());
                holder.agencyname.setText(item.getAgencyName());
                holder.tvKey.setText("车辆");
                holder.tvValue.setText(item.getLicense());
                break;
            case 2: // 驾驶证
                holder.orderDate.setText(item.getEndDate());
                holder.vehiclequaliname.setText(item.getPeopleQualiName());
                holder.agencyname.setText(item.getAgencyName());
                holder.tvKey.setText("姓名");
                holder.tvValue.setText(item.getPeopleName());
                break;
            case 3: // 从业资格证
                // An empty end date on a working qualification is shown as "无期限" (no time limit)
                // instead of a blank.
                holder.orderDate.setText(MyStringUtil.isEmpty(item.getEndDate()) ? "无期限" : item.getEndDate());
                holder.vehiclequaliname.setText(item.getQualificationName());
                holder.agencyname.setText(item.getAgencyName());
                holder.tvKey.setText("联系人");
                holder.tvValue.setText(item.getContactPerson());
                break;
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they name slots rather than records and change when the list
        // shifts.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView tvName;// 车辆行驶证、保险
        TextView orderDate;
        TextView vehiclequaliname;
        TextView agencyname;
        TextView tvKey;
        TextView tvValue;// 车牌号、姓名、联系人

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            orderDate = (TextView) itemView.findViewById(R.id.orderDate);
            // vehiclequaliname is bound to the vehicleinsurancename id and holds the qualification
            // name for every type.
            vehiclequaliname = (TextView) itemView.findViewById(R.id.vehicleinsurancename);
            agencyname = (TextView) itemView.findViewById(R.id.agencyname);
            tvKey = (TextView) itemView.findViewById(R.id.tvKey);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }
}
