/*
 * Lists vehicles as selectable radio rows, marking where the search text first appears in each
 * license in red and blocking rows whose conflict text rules them out. The activity passes the
 * list, an entry type and the back-vehicle liability flag to the constructor and sets the search
 * text later. Each bind resets the row to selectable and then may disable it from the vehicle's
 * conflict text. A radio tap hands the vehicle back through activity.selectedVehicle.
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
import cn.alrarel.carrier.transportmanage.DispatchSingleSelectVehicleActivity;
import cn.alrarel.es.R;

import java.util.List;

public class VehicleModelAdapter2 extends RecyclerView.Adapter<VehicleModelAdapter2.ViewHolder> {

    private DispatchSingleSelectVehicleActivity activity;
    private List<VehicleModel> vehicleModelList;

    /**
     * When this is 1, the conflict checks in onBindViewHolder are skipped, so every row stays
     * selectable.
     */
    private int enterType;
    //承运人责任险是否通过?
    private boolean isSelectedBackVehicleLiabilityOk;

    /**
     * Must not be null, since onBindViewHolder calls indexOf with it; the empty default matches at
     * index 0 with a zero-length span, so nothing is colored.
     */
    private String searchStr="";

    /**
     * Only stores the text; rows already shown keep their old highlight until the caller makes the
     * adapter rebind them.
     */
    public void setSearchStr(String str) {
        this.searchStr = str;
    }

    public VehicleModelAdapter2(DispatchSingleSelectVehicleActivity activity, List<VehicleModel> vehicleModelList,int enterType,boolean isSelectedBackVehicleLiabilityOk) {
        this.activity = activity;
        this.vehicleModelList = vehicleModelList;
        this.enterType=enterType;
        this.isSelectedBackVehicleLiabilityOk=isSelectedBackVehicleLiabilityOk;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vehicle_model2, viewGroup,
                false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final VehicleModel vehicleModel = vehicleModelList.get(i);
        String text = vehicleModel.getLicense();
        // Only the first match is colored; e.g. license "AB1234" with search "12" gives q_id 2 and
        // qlen 4, so characters 2 and 3 turn red.
        int q_id = text.indexOf(searchStr);
        if (q_id > -1) {
            int qlen = q_id + searchStr.length();
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(Color.RED), q_id, qlen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.vechNoTv.setText(style);
        } else {
            viewHolder.vechNoTv.setText(text);
        }
        // A new listener is set on each bind so the callback refers to this position's vehicle,
        // not the one the reused holder showed before.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.selectedVehicle(vehicleModel);
            }
        });

        // Holders are reused, so the enabled, full-alpha, hidden-reason state is restored before
        // the checks; without it a row disabled earlier would stay disabled for a vehicle with no
        // conflict.
        viewHolder.radioButton.setEnabled(true);
        viewHolder.radioButton.setAlpha(1f);
        viewHolder.vech_q.setVisibility(View.INVISIBLE);

        // Any non-empty conflict disables the row unless it is the expired-liability case on a
        // tractor-type vehicle, which depends on the flag set in the constructor.
        if (enterType != 1 && MyStringUtil.isNotEmpty(vehicleModel.getCONFLICT())) {
            if (vehicleModel.getCONFLICT().contains("承运人责任险已过期")) {
                // 牵引车的责任险过期时，取决于已选挂车的责任险是否有效
                if (MyStringUtil.isEmptyToStr(vehicleModel.getVehicleTypeName()).contains("牵引车")) {
                    if (isSelectedBackVehicleLiabilityOk) {
                        viewHolder.radioButton.setAlpha(1f);
                        viewHolder.radioButton.setEnabled(true);
                        viewHolder.vech_q.setVisibility(View.INVISIBLE);
                    }else{
                        viewHolder.radioButton.setEnabled(false);
                        viewHolder.radioButton.setAlpha(0.3f);
                        viewHolder.vech_q.setVisibility(View.VISIBLE);
                        // The conflict text is shown in parentheses next to the disabled, dimmed
                        // radio button as the reason it can't be chosen.
                        viewHolder.vech_q.setText("(" + vehicleModel.getCONFLICT() + ")");
                    }
                } else {
                    viewHolder.radioButton.setEnabled(false);
                    viewHolder.radioButton.setAlpha(0.3f);
                    viewHolder.vech_q.setVisibility(View.VISIBLE);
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
        // One row per list element; the list is held by reference, so the caller changing it must
        // also notify the adapter.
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
            // Tapping the row body only turns off the row view's clickable and enabled flags;
            // choosing a vehicle happens through the radio button's listener.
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
