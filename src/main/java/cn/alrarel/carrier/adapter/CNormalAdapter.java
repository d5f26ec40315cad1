/*
 * Binds early-warning records to RecyclerView rows, setting three text views from each record's
 * end date, qualification name and license. The records come through BaseRecyclerAdapter, which
 * supplies dataList. Each ViewHolder looks up its views once when it is created, so binding only
 * sets text.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.carrier.bean.EarlyWarningBean;
import cn.alrarel.es.R;

import java.util.List;

public class CNormalAdapter extends BaseRecyclerAdapter<EarlyWarningBean, CNormalAdapter.ViewHolder> {
    private Context context;

    public CNormalAdapter(BaseXRecyclerViewActivity activity, List<EarlyWarningBean> dataList) {
        super(activity, dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vehicler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EarlyWarningBean model = dataList.get(position);
        holder.orderDate.setText(model.getENDDATE());
        holder.vehiclequaliname.setText(model.getVEHICLEQUALINAME());
        holder.agencyname.setText(model.getLICENSE());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items move.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * This field hides RecyclerView.ViewHolder's own itemView. Both refer to the same view
         * because the constructor assigns it after super.
         */
        public View itemView;
        TextView orderDate;
        TextView vehiclequaliname;
        TextView agencyname;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            this.orderDate=(TextView)itemView.findViewById(R.id.orderDate);
            this.vehiclequaliname=(TextView)itemView.findViewById(R.id.vehicleinsurancename);
            this.agencyname=(TextView)itemView.findViewById(R.id.agencyname);
        }
    }
}
