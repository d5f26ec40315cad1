/*
 * Shows a selectable list of VehicleModel rows for DispatchSelectVehicleActivity, highlights the
 * search text in each plate and disables rows that carry a conflict message. Selection state lives
 * in two adapter-level lists, the chosen vehicles and their positions. onBindViewHolder reads
 * these lists to restore each checkbox, and the checkbox listener installed by onChecked updates
 * them. In type 0 vehicles are chosen by ticking checkboxes and read back with getCheckedData; in
 * type 1 the checkbox is hidden and a row tap adds the vehicle and calls the activity at once.
 * setSearchStr and clearChecked change state without refreshing the list, so the caller has to
 * notify the adapter afterwards.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.transportmanage.DispatchSelectVehicleActivity;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleModelAdapter extends RecyclerView.Adapter<VehicleModelAdapter.ViewHolder> {

    private List<VehicleModel> vehicleModelList;  //待选数组
    private List<VehicleModel> checkedData; //已选数组
    /**
     * Kept in step with checkedData: a position is added or removed together with its vehicle, and
     * the checkbox tag is compared against these boxed positions.
     */
    private List<Integer> checkPositionList;  //已选位置数组
    DispatchSelectVehicleActivity activity;
    int type = 0;        //调度单进入的类型    0  勾选多选   1 隐藏勾选框，点击直接选中
    private String searchStr = "";  //搜索的值
    /**
     * Consulted only for tractor rows whose conflict is the expired liability insurance; true
     * leaves such a row selectable.
     */
    private boolean isSelectedBackVehicleLiabilityOk;
    public void setActivity(DispatchSelectVehicleActivity activity) {
        this.activity = activity;
    }

    /**
     * Both lists are emptied together so they stay in step. Checkboxes already on screen keep
     * their state until rows are bound again.
     */
    public void clearChecked() {
        checkPositionList.clear();
        checkedData.clear();
    }

    /**
     * Must not be null, because onBindViewHolder calls indexOf with it. The default empty string
     * matches at index 0 with length 0, so no characters are coloured.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public VehicleModelAdapter(List<VehicleModel> vehicleModelList, int type, boolean isSelectedBackVehicleLiabilityOk) {
        super();
        this.checkedData = new ArrayList<>();
        this.vehicleModelList = vehicleModelList;
        checkPositionList = new ArrayList<>();
        this.type = type;
        this.isSelectedBackVehicleLiabilityOk=isSelectedBackVehicleLiabilityOk;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_model, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final VehicleModel vehicleModel = vehicleModelList.get(position);
        String license = vehicleModel.getLicense();
        // For plate "AB123" and search "12", indexOf gives 2 and the red span covers indexes 2 to
        // 4, the characters "12". Only the first match is coloured, and a plate without the text
        // is shown plainly.
        int startCore = license.indexOf(searchStr);
        if (startCore > -1) {
            int endCore = startCore + searchStr.length();
            SpannableStringBuilder sb = new SpannableStringBuilder(license);
            sb.setSpan(new ForegroundColorSpan(Color.RED), startCore, endCore, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.vechNoTv.setText(sb);
        } else {
            viewHolder.vechNoTv.setText(license);
        }

        // The tag carries this binding's position, which the checkbox listener looks up in
        // checkPositionList.
        viewHolder.checkBox.setTag(new Integer(position));

        if (checkPositionList != null) {
            // The box is checked exactly when this position was recorded. onChecked installs the
            // listener for this position only after the state is set.
            viewHolder.checkBox.setChecked(checkPositionList.contains(new Integer(position)));
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        onChecked(viewHolder, position);

        // Nothing shows the checkbox again, so in type 1 every row keeps it hidden. Its enabled
        // state still decides whether a row tap selects the vehicle.
        if (type == 1) {
            UIHelper.hideViews(viewHolder.checkBox);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In type 0 a row tap only disables the row, since selection goes through the
                // checkbox. In type 1 each tap on a row whose checkbox is enabled appends the
                // vehicle with no duplicate check and calls back the activity. setActivity must
                // have been called before such a tap.
                if (type == 0) {
                    viewHolder.itemView.setClickable(false);
                    viewHolder.itemView.setEnabled(false);
                } else if (viewHolder.checkBox.isEnabled()) {
                    checkedData.add(vehicleModelList.get(position));
                    activity.choice();
                }
            }
        });
        // Enabled state, full opacity and a hidden conflict label are restored first, since a
        // recycled holder may still carry the greyed state of an earlier vehicle.
        viewHolder.checkBox.setAlpha(1.0f);
        viewHolder.checkBox.setEnabled(true);
        viewHolder.vechQTv.setVisibility(View.INVISIBLE);

        // Any non-empty conflict greys the row and shows the text in brackets, with one exception:
        // a tractor-type vehicle with expired liability insurance stays enabled while
        // isSelectedBackVehicleLiabilityOk is true. The same conflict on any other vehicle type,
        // or any other conflict, disables the row.
        if (MyStringUtil.isNotEmpty(vehicleModel.getCONFLICT())){
            if (vehicleModel.getCONFLICT().contains("承运人责任险已过期")){//责任险过期：置灰，牵引车视所选挂车而定
                  if(MyStringUtil.isEmptyToStr(vehicleModel.getVehicleTypeName()).contains("牵引车")) {//牵引车
                      if(isSelectedBackVehicleLiabilityOk){
                          viewHolder.checkBox.setAlpha(1.0f);
                          viewHolder.checkBox.setEnabled(true);
                          viewHolder.vechQTv.setVisibility(View.INVISIBLE);
                      }else{
                          viewHolder.checkBox.setEnabled(false);
                          viewHolder.checkBox.setAlpha(0.3f);
                          viewHolder.vechQTv.setVisibility(View.VISIBLE);
                          viewHolder.vechQTv.setText("("+vehicleModel.getCONFLICT()+")");
                      }
                  }else{
                      viewHolder.checkBox.setEnabled(false);
                      viewHolder.checkBox.setAlpha(0.3f);
                      viewHolder.vechQTv.setVisibility(View.VISIBLE);
                      viewHolder.vechQTv.setText("("+vehicleModel.getCONFLICT()+")");
                  }

            }else{
                viewHolder.checkBox.setEnabled(false);
                viewHolder.checkBox.setAlpha(0.3f);
                viewHolder.vechQTv.setVisibility(View.VISIBLE);
                viewHolder.vechQTv.setText("("+vehicleModel.getCONFLICT()+")");
            }
        }

    }

   private void onChecked(final ViewHolder viewHolder, final int position) {
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // position is captured from the bind call, so the vehicle and position recorded
                // are those of the binding that installed this listener.
                VehicleModel vehicleModel = vehicleModelList.get(position);
                if (isChecked) {
                    // The contains check keeps a position and its vehicle from being recorded
                    // twice when the box reports checked again.
                    if (!checkPositionList.contains(viewHolder.checkBox.getTag())) {
                        checkedData.add(vehicleModel);
                        checkPositionList.add(new Integer(position));
                    }

                } else {
                    if (checkPositionList.contains(viewHolder.checkBox.getTag())) {
                        checkedData.remove(vehicleModel);
                        // The position is boxed so List.remove(Object) removes that value. Passing
                        // the bare int would call remove(int) and drop the element at that index
                        // instead. checkedData.remove above drops the first element equal to the
                        // vehicle.
                        checkPositionList.remove(new Integer(position));
                    }

                }

            }

        });


    }

    @Override
    public int getItemCount() {
        return vehicleModelList.size();
    }

    /**
     * Returns the live list itself, so later checks and clearChecked change what the caller holds.
     */
    public List<VehicleModel> getCheckedData() {
        return checkedData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView with a field holding the same view, so
         * holder.itemView refers to the row either way.
         */
        public View itemView;
        public CheckBox checkBox;
        public TextView vechNoTv;
        public TextView vechQTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            vechNoTv = (TextView) itemView.findViewById(R.id.vechNoTv);
            // vech_q is the label that shows a vehicle's conflict text in brackets.
            vechQTv = (TextView) itemView.findViewById(R.id.vech_q);
        }
    }

}
