/*
 * Lists vehicles for SelectVehicleBackActivity, showing each plate in black with the first match
 * of the search text in red, and passes a radio-button tap to activity.selectedVehicleBack. Every
 * vehicle with a non-empty CONFLICT value is shown disabled and faded, with its conflict in
 * brackets; no entry type lifts this. setSearchStr only stores the text, and rows pick it up when
 * they are next bound.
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
import cn.alrarel.driver.dispatch.SelectVehicleBackActivity;
import cn.alrarel.es.R;

import java.util.List;

public class VehicleModelBackAdapter extends RecyclerView.Adapter<VehicleModelBackAdapter.ViewHolder> {

    private List<VehicleModel> vehicleModelList;
    private SelectVehicleBackActivity activity;
    private String searchStr = "";

    /**
     * Keeps the caller's list itself; getItemCount and binding read it directly.
     */
    public VehicleModelBackAdapter(SelectVehicleBackActivity activity, List<VehicleModel> vehicleModelList, boolean isCheckVehicle) {
        this.vehicleModelList = vehicleModelList;
        this.activity = activity;

    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public VehicleModelBackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_model_back, parent, false);
        return new VehicleModelBackAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleModelBackAdapter.ViewHolder holder, int position) {
        final VehicleModel vehicleModel = vehicleModelList.get(position);
        String vehicleLicense = vehicleModel.getLicense();

        // E.g. plate "CD3434" with search "34" gives start 2 and end 4, and later matches stay
        // black.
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
        // The text colour is forced to black on each bind; the red span still overrides it for the
        // matched part.
        holder.vechNoTv.setTextColor(Color.BLACK);

        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.selectedVehicleBack(vehicleModel);
            }
        });
        // Resets to the selectable look first, since a recycled holder may come from a conflicted
        // row.
        holder.radioButton.setAlpha(1f);
        holder.radioButton.setEnabled(true);
        holder.vech_q.setVisibility(View.INVISIBLE);
        // The conflict text is wrapped in parentheses, e.g. "(X)", and the radio button drops to
        // 30% opacity.
        if(MyStringUtil.isNotEmpty(vehicleModel.getCONFLICT())) {
            holder.radioButton.setEnabled(false);
            holder.radioButton.setAlpha(0.3f);
            holder.vech_q.setVisibility(View.VISIBLE);
            holder.vech_q.setText("("+vehicleModel.getCONFLICT()+")");
        }
    }

    @Override
    public int getItemCount() {
        return vehicleModelList.size();
    }

    /**
     * Holds the row's radio button, plate text and conflict label. itemView refers to the same
     * view as the inherited field.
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
            // Tapping the row outside the radio button disables the row view and selects nothing.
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
