/*
 * Draws the route as a horizontal strip of stop cells, each with a status icon, a city label, two
 * divider bars and a truck icon, styled by the stop's flag. Tapping a status icon marks that Place
 * as the current one, rebinds every cell so the current one shows a red icon, and asks
 * WorkDetailActivity to switch its content to that stop or to the finish view. Selection is kept
 * in the Place objects themselves (isCurrClick), so it survives rebinding and recycling.
 */
package cn.alrarel.driver.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.Place;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

public class DriverPlaceAdapter extends RecyclerView.Adapter<DriverPlaceAdapter.MyViewHolder> {
    private WorkDetailActivity workDetailActivity;
    private List<Place> places;
    /**
     * Overwritten with the current display width each time getScreen_with runs.
     */
    int screen_with = 0;

    public DriverPlaceAdapter(WorkDetailActivity activity, List<Place> places) {
        this.workDetailActivity = activity;
        this.places = places;
    }

    /**
     * Reads the width from the activity's default display on every call instead of reusing the
     * cached field.
     */
    private int getScreen_with() {
        DisplayMetrics dm = new DisplayMetrics();
        workDetailActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_with = dm.widthPixels;
        return screen_with;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(workDetailActivity).inflate(R.layout.item_address, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        final Place place = places.get(i);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemRlyt.getLayoutParams();
        // Cells share the screen width: up to four cells split it evenly, beyond that each takes a
        // quarter and the strip scrolls. On a 1080 px screen, 3 stops give 360 px cells and 6
        // stops give 270 px cells.
        if (getItemCount() > 4) {
            layoutParams.width = getScreen_with() / 4;
        } else
            layoutParams.width = getScreen_with() / getItemCount();
        String city = place.getArea();
        // The label is the second dash-separated part of the area with 市 removed, so "A-B市-C"
        // shows "B"; an area with no dash throws, which is caught, and the label keeps whatever
        // text it had.
        try {
            holder.city.setText(city.split("-")[1].replace("市", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the layout's original colours first, because the last branch below turns the
        // text white and a recycled cell would otherwise stay white.
        holder.city.setTextColor(holder.cityColors);
        // Flag 0 shows both dividers grey; flag 2 shows the first green, the second grey and the
        // truck icon; flag 1 shows both green. The "-完成-" cell, or an unknown flag, falls through
        // to the end icon with white text, unless its flag is 0.
        if (place.getFlag() == 0) {
            holder.dividerView.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.status.setImageResource(R.mipmap.status_3);
            holder.car.setVisibility(View.GONE);
        } else if (place.getFlag() == 2 & !city.equals("-完成-")) {
            holder.dividerView.setBackgroundResource(R.drawable.divide_green_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.status.setImageResource(R.mipmap.status_2);
            holder.car.setVisibility(View.VISIBLE);
        } else if (place.getFlag() == 1 & !city.equals("-完成-")) {
            holder.dividerView.setBackgroundResource(R.drawable.divide_green_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_green_shap);
            holder.status.setImageResource(R.mipmap.status_1);
            holder.car.setVisibility(View.GONE);
        } else {
            holder.dividerView.setBackgroundResource(R.drawable.divide_green_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_green_shap);
            holder.status.setImageResource(R.mipmap.status_end);
            holder.city.setTextColor(Color.WHITE);
            holder.car.setVisibility(View.GONE);
        }
        // Only the cell marked current gets the red variant of its icon; for the "-完成-" cell, flag
        // 0 shows a short toast and flag 2 calls updateConfirmState with "确认回场" instead. These run
        // on every bind of that cell while it stays current.
        if (place.isCurrClick()) {
            if (place.getFlag() == 0) {
                if ("-完成-".equals(city)) {
                    Toast.makeText(workDetailActivity, "任务还未完成", Toast.LENGTH_SHORT).show();
                } else
                    holder.status.setImageResource(R.mipmap.status_3_red);
            } else if (place.getFlag() == 1) {
                holder.status.setImageResource(R.mipmap.status_1_red);
            } else if (place.getFlag() == 2) {
                if ("-完成-".equals(city)) {
                    workDetailActivity.updateConfirmState("确认回场");
                } else {
                    holder.status.setImageResource(R.mipmap.status_2_red);
                }
            }
        }

        // A new listener per bind captures this row's Place and holder.
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every Place first keeps at most one cell marked current.
                for (Place p :
                        places) {
                    p.setCurrClick(false);
                }
                place.setCurrClick(true);
                // Rebinding all cells is what applies the red icon to the tapped cell and removes
                // it from the previous one.
                notifyDataSetChanged();
                String city = place.getArea();
                String address = place.getAddress();
                // The "-完成-" cell with flag 0 only makes the status icon non-focusable; with any
                // other flag it asks the activity to switch to content 1 without a location. Other
                // cells switch to content 0 with their area and address.
                if (city.equals("-完成-") & place.getFlag() == 0) {
                    holder.status.setFocusable(false);
                } else if (city.equals("-完成-")) {
                    workDetailActivity.switchContent(1, null, null);
                    return;
                } else {
                    workDetailActivity.switchContent(0, city, address);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.car)
        ImageView car;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.divider_view2)
        View dividerView2;
        @BindView(R.id.itemRlyt)
        RelativeLayout itemRlyt;
        /**
         * Holds the label colours as inflated, captured once per holder so each bind can restore
         * them.
         */
        ColorStateList cityColors;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, since city is null until then.
            cityColors = city.getTextColors();
        }
    }
}
