/*
 * Lists vehicles for SelectVehicleActivity, showing each plate with the first match of the current
 * search text in red, and forwards a radio-button tap to activity.selectedVehicle. Unless
 * enterType is 1, a vehicle with a non-empty CONFLICT value gets a disabled, faded radio button
 * and its conflict text in brackets. The search text is read during binding, so setSearchStr
 * affects only rows bound afterwards.
 */
package cn.alrarel.driver.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.driver.dispatch.SelectVehicleActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 描述：选择车辆
 */
public class VehicleModelAdapter2 extends RecyclerView.Adapter<VehicleModelAdapter2.ViewHolder> {
    private List<VehicleModel> vehicleModelList;
    private SelectVehicleActivity activity;
    private int enterType;
    private String searchStr = "";

    public VehicleModelAdapter2(SelectVehicleActivity activity, List<VehicleModel> vehicleModelList, int enterType, boolean isCheckVehicle) {
        this.activity = activity;
        this.vehicleModelList = vehicleModelList;
        this.enterType = enterType;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_model2, parent, false);
        return new VehicleModelAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VehicleModel vehicleModel = vehicleModelList.get(position);
        String vehicleLicense = vehicleModel.getLicense();
        // Only the first occurrence is highlighted. Plate "AB1212" with search "12" gives start 2
        // and end 4, so characters 2 and 3 turn red.
        int start = vehicleLicense.indexOf(searchStr);
        if (start > -1) {
            int end = start + searchStr.length();
            SpannableStringBuilder style = new SpannableStringBuilder(vehicleLicense);
            style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.vechNoTv.setText(style);
        } else {
            holder.vechNoTv.setText(vehicleLicense);
        }
        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.selectedVehicle(vehicleModel);
            }
        });
        // The enabled, opaque, hidden-label state is restored before the conflict check, because a
        // recycled holder may still carry a previous row's disabled look.
        holder.radioButton.setEnabled(true);
        holder.radioButton.setAlpha(1f);
        holder.vech_q.setVisibility(View.INVISIBLE);
        // With enterType 1, conflicts are ignored and every vehicle stays selectable.
        if (enterType != 1) {
            // 有冲突的车辆不可选
            if (MyStringUtil.isNotEmpty(vehicleModel.getCONFLICT())) {
                holder.radioButton.setEnabled(false);
                holder.radioButton.setAlpha(0.3f);
                holder.vech_q.setVisibility(View.VISIBLE);
                holder.vech_q.setText("(" + vehicleModel.getCONFLICT() + ")");
            }
        }
    }

    @Override
    public int getItemCount() {
        return vehicleModelList.size();
    }

    /**
     * Caches the row's radio button and two text views. The public itemView field holds the same
     * view as the inherited one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public RadioButton radioButton;
        public TextView vechNoTv;
        public TextView vech_q;

        public ViewHolder(final View view) {
            super(view);
            itemView = view;
            radioButton = view.findViewById(R.id.radioButton);
            vechNoTv = view.findViewById(R.id.vechNoTv);
            vech_q = view.findViewById(R.id.vech_q);
            // A tap on the row area disables the row view itself and selects nothing; selection
            // happens only through the radio button.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.setClickable(false);
                    itemView.setEnabled(false);
                }
            });
        }
    }
}
