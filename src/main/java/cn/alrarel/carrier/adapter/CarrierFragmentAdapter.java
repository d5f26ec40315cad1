/*
 * Renders CommonBean carriers as a list of agency names, colours the preselected row and reports
 * taps to LogisticsOrderFragment. The selected row is fixed at construction as a position string.
 * A tap in mode "0" passes the carrier's ID, name and row position to carrierLogic.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.CommonBean;
import cn.alrarel.carrier.fragment.LogisticsOrderFragment;
import cn.alrarel.es.R;

import java.util.List;

public class CarrierFragmentAdapter extends RecyclerView.Adapter<CarrierFragmentAdapter.MyViewHolder> {

    /**
     * A row index written as a decimal string and compared with position + "" in onBindViewHolder.
     * It must not be null, and a value such as "-1" matches no row.
     */
    private String selectedPosition;

    private Context context;
    private Fragment fragment;
    private List<CommonBean> carrierList;

    /**
     * Only "0" makes taps do anything; with any other value the rows ignore clicks.
     */
    private String mode;

    public CarrierFragmentAdapter(Context context, Fragment fragment, List<CommonBean> carrierList, String mode, String selectedPosition) {
        this.context = context;
        this.fragment = fragment;
        this.carrierList = carrierList;
        this.mode = mode;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shipper, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CommonBean testResult = carrierList.get(position);
        holder.carrierName.setText(testResult.getAGENCYNAME());
        //设置选中项的颜色
        if (selectedPosition.equals(position + "")) {
            holder.carrierName.setTextColor(Color.rgb(5, 205, 156));
        } else {
            holder.carrierName.setTextColor(Color.rgb(0, 0, 0));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(mode)) {
                    //选择承运人的情况
                    ((LogisticsOrderFragment) fragment).carrierLogic(testResult.getID(), testResult.getAGENCYNAME(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return carrierList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shipperName)
        TextView carrierName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
