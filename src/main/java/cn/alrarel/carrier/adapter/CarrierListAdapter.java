/*
 * Shows carrier agency names from CommonBean records, with the data list and context supplied to
 * BaseRecyclerAdapter. Tapping a row hands that carrier's ID and name to the static
 * CarrierListActivity.class_this through setIntent.
 */
package cn.alrarel.carrier.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.common.CarrierListActivity;
import cn.alrarel.es.R;

import java.util.List;

public class CarrierListAdapter extends BaseRecyclerAdapter<CommonBean, CarrierListAdapter.ViewHolder> {
    public CarrierListAdapter(BaseXRecyclerViewActivity context, List<CommonBean> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carrier_list, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as RecyclerView.ViewHolder.itemView and hides that inherited field
         * inside this holder. The name view is found with plain findViewById rather than
         * ButterKnife.
         */
        public View itemView;
        TextView templateName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            templateName = (TextView) itemView.findViewById(R.id.templateName);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        final CommonBean checkTemplate = dataList.get(position);
        h.templateName.setText(checkTemplate.getAGENCYNAME());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // class_this must refer to a live CarrierListActivity when the row is tapped.
                // Appending "" converts the ID to a String whatever its type.
                CarrierListActivity.class_this.setIntent(checkTemplate.getID() + "", checkTemplate.getAGENCYNAME());
            }
        });
    }
}
