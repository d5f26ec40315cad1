/*
 * Fills one shared row layout with a qualification record, choosing the fields by the qualiType
 * fixed at construction. Types 0 and 1 show the vehicle qualification name and license under "车辆",
 * and 1 also renames the name label to "保险名称". Type 2 shows the person qualification and name;
 * type 3 shows the general qualification name and contact person. Any other qualiType sets no
 * text. Records come from dataList, inherited from BaseRecyclerAdapter and indexed by position.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.QualiInfo;
import cn.alrarel.es.R;

import java.util.List;

public class QualiInfoAdapter extends BaseRecyclerAdapter<QualiInfo, QualiInfoAdapter.ViewHolder> {

    int qualiType;

    public QualiInfoAdapter(BaseXRecyclerViewActivity context, List<QualiInfo> list, int qualiType) {
        super(context, list);
        this.qualiType = qualiType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quali_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QualiInfo qualiInfo = dataList.get(position);
        if (qualiType == 0 || qualiType == 1) {
            if (qualiType == 1) {
                holder.tvName.setText("保险名称");
            }
            holder.orderDate.setText(qualiInfo.getEndDate());
            holder.vehiclequaliname.setText(qualiInfo.getVehicleQualiName());
            holder.agencyname.setText(qualiInfo.getAgencyName());
            holder.tvKey.setText("车辆");
            holder.tvValue.setText(qualiInfo.getLicense());
        } else if (qualiType == 2) {
            holder.orderDate.setText(qualiInfo.getEndDate());
            holder.vehiclequaliname.setText(qualiInfo.getPeopleQualiName());
            holder.agencyname.setText(qualiInfo.getAgencyName());
            holder.tvKey.setText("姓名");
            holder.tvValue.setText(qualiInfo.getPeopleName());
        } else if (qualiType == 3) {
            // Only this type substitutes "无期限" for an empty end date; the others show the end date
            // as stored.
            holder.orderDate.setText(MyStringUtil.isEmpty(qualiInfo.getEndDate()) ? "无期限" : qualiInfo.getEndDate());
            holder.vehiclequaliname.setText(qualiInfo.getQualificationName());
            holder.agencyname.setText(qualiInfo.getAgencyName());
            holder.tvKey.setText("联系人");
            holder.tvValue.setText(qualiInfo.getContactPerson());
        }
    }

    @Override
    public long getItemId(int i) {
        // Each item's id is its position in the list.
        return i;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView tvName,orderDate, vehiclequaliname, agencyname, tvKey, tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            orderDate = (TextView) itemView.findViewById(R.id.orderDate);
            // Found by the id vehicleinsurancename, this view shows whichever qualification name
            // the type selects.
            vehiclequaliname = (TextView) itemView.findViewById(R.id.vehicleinsurancename);
            agencyname = (TextView) itemView.findViewById(R.id.agencyname);
            tvKey = (TextView) itemView.findViewById(R.id.tvKey);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }


}
