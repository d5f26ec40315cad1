/*
 * Lists shippers from CommonBean entries in a RecyclerView and marks one row as selected by
 * colour. When clicks are enabled, it reports a tapped shipper back to the owning
 * JobOrderActivity. Each bind sets the name colour, then the name text for the shipper type, then
 * a click listener.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.transportmanage.JobOrderActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ShipperAdapter extends RecyclerView.Adapter<ShipperAdapter.MyViewHolder> {
    private Context context;
    private List<CommonBean> shipperList;
    private String clickEnabled;
    /**
     * Selected row index kept as text. It is compared with the row position turned into a string,
     * so "2" selects index 2, and it must not be null.
     */
    private String selectedPosition;
    private String type;

    public ShipperAdapter(Context context, List<CommonBean> shipperList, String clickEnabled, String selectedPosition, String type) {
        this.context = context;
        this.shipperList = shipperList;
        this.clickEnabled = clickEnabled;
        this.selectedPosition = selectedPosition;
        this.type = type;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShipperAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shipper, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every row is given a colour, so a reused row loses the highlight of its old position.
        if (selectedPosition.equals(position + "")) {
            holder.shipperName.setTextColor(Color.rgb(5, 205, 156));
        } else {
            holder.shipperName.setTextColor(Color.rgb(0, 0, 0));
        }

        final CommonBean testResult = shipperList.get(position);


        switch (type) {

            // The short agency name is preferred, and the full name is used only when the short
            // one is empty. Any type other than shipper sets no text here.
            case "shipper":
                if (MyStringUtil.isEmpty(testResult.getAGENCYSHORTNAME())) {
                    holder.shipperName.setText(testResult.getAGENCYNAME());
                } else {
                    holder.shipperName.setText(testResult.getAGENCYSHORTNAME());
                }
                break;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the value "0" enables clicks. The context must then be a JobOrderActivity,
                // since it is cast to one, and that activity receives the shipper id and row
                // position.
                if (clickEnabled.equals("0")) {
                    ((JobOrderActivity) context).shipperLogic(testResult.getID(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shipperList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shipperName)
        TextView shipperName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
