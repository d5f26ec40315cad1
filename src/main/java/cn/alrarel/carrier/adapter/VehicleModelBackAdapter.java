/*
 * Lists back vehicles as selectable radio rows, marking where the search text first appears in
 * each license in red and blocking rows by their conflict text. The constructor takes the list and
 * whether the already chosen vehicle's liability insurance is valid. Each bind resets the row to
 * selectable, then any non-empty conflict disables it, except expired liability when that flag is
 * true. A radio tap hands the vehicle back through activity.selectedVehicleBack.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.transportmanage.DispatchSelectVehicleBackActivity;
import cn.alrarel.es.R;

import java.util.List;

public class VehicleModelBackAdapter extends RecyclerView.Adapter<VehicleModelBackAdapter.ViewHolder> {
    private DispatchSelectVehicleBackActivity activity;
    private List<VehicleModel> vehicleModelList;
    //承运人责任险是否通过?
    private boolean isSelectedVehicleLiabilityOk;
    /**
     * Must not be null, as indexOf is called with it; empty matches at index 0 with a zero-length
     * span, so no text is colored.
     */
    private String searchStr = "";

    /**
     * Stores the text only; visible rows change after the caller makes the adapter rebind.
     */
    public void setSearchStr(String str) {
        this.searchStr = str;
    }

    public VehicleModelBackAdapter(DispatchSelectVehicleBackActivity activity, List<VehicleModel> vehicleModelList, boolean isSelectedVehicleLiabilityOk) {
        this.vehicleModelList = vehicleModelList;
        this.activity = activity;
        this.isSelectedVehicleLiabilityOk=isSelectedVehicleLiabilityOk;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vehicle_model_back, viewGroup,
                false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final VehicleModel vehicleModel = vehicleModelList.get(i);
        String text = vehicleModel.getLicense();
        // Only the first occurrence is colored; e.g. license "CD5678" with search "67" gives q_id
        // 3 and qlen 5, coloring characters 3 and 4.
        int q_id = text.indexOf(searchStr);
        if (q_id > -1) {
            int qlen = q_id + searchStr.length();
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(Color.RED), q_id, qlen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.vechNoTv.setText(style);
        } else {
            viewHolder.vechNoTv.setText(text);
        }
        // Black applies to the parts outside the red span.
        viewHolder.vechNoTv.setTextColor(Color.BLACK);
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedVehicleBack(vehicleModel);
            }
        });

        // Reused holders may carry a disabled state from another vehicle, so the selectable state
        // is restored before the conflict checks.
        viewHolder.radioButton.setAlpha(1f);
        viewHolder.radioButton.setEnabled(true);
        viewHolder.vech_q.setVisibility(View.INVISIBLE);

        if (MyStringUtil.isNotEmpty(vehicleModel.getCONFLICT())) {
            // Unlike the vehicle-type check for tractors in the other list, here an
            // expired-liability row is selectable whenever the flag is true, whatever its type.
            if (vehicleModel.getCONFLICT().contains("承运人责任险已过期")) {

                if (isSelectedVehicleLiabilityOk) {
                    viewHolder.radioButton.setAlpha(1f);
                    viewHolder.radioButton.setEnabled(true);
                    viewHolder.vech_q.setVisibility(View.INVISIBLE);
                }else{
                    viewHolder.radioButton.setEnabled(false);
                    viewHolder.radioButton.setAlpha(0.3f);
                    viewHolder.vech_q.setVisibility(View.VISIBLE);
                    // The conflict text is shown in parentheses as the reason the dimmed radio
                    // button is disabled.
                    viewHolder.vech_q.setText("(" + vehicleModel.getCONFLICT() + ")");
                }

            } else {
                viewHolder.radioButton.setEnabled(false);
                viewHolder.radioButton.setAlpha(0.3f);
                viewHolder.vech_q.setVisibility(View.VISIBLE);
                viewHolder.vech_q.setText("(" + vehicleModel.getCONFLICT() + ")");
            }
        }


    }

    @Override
    public int getItemCount() {
        return vehicleModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public TextView vechNoTv;
        public View itemView;
        public TextView vech_q;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            this.vechNoTv = (TextView) itemView.findViewById(R.id.vechNoTv);
            this.vech_q = (TextView) itemView.findViewById(R.id.vech_q);
            // Tapping the row body only disables the row view itself; selection goes through the
            // radio button's listener.
            this.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemView.setClickable(false);
                    itemView.setEnabled(false);
                }
            });
        }
    }
}
