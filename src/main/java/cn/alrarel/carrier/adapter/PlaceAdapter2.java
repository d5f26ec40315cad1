/*
 * Shows a horizontal strip of Place stops in a RecyclerView, one item_address cell each, sized by
 * the screen width over the stop count, with at most four cells per screen width. Each cell shows
 * the city part of the area. Its status icon, dividers and car marker are chosen from the place's
 * flag and from whether it is the "-完成-" stop, and the clicked place gets a red icon. Tapping a
 * status icon marks only that place as clicked across the shared list and rebinds every cell. It
 * then asks DispatchOrderDetailActivity.switchContent to show that stop's address or the
 * completion view.
 */
package cn.alrarel.carrier.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.carrier.bean.Place;
import cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 放货地址信息
 */
public class PlaceAdapter2 extends RecyclerView.Adapter<PlaceAdapter2.MyViewHolder> {

    private List<Place> places;
    /**
     * Holds the last width read by getScreen_with; it is overwritten on each call and never read
     * as a cache.
     */
    int screen_with = 0;
    private DispatchOrderDetailActivity workDetailActivity;

    public PlaceAdapter2(DispatchOrderDetailActivity workDetailActivity, List<Place> places) {
        this.workDetailActivity = workDetailActivity;
        this.places = places;
    }

    /**
     * Reads the current display width in pixels from the activity's WindowManager each time a cell
     * is bound.
     */
    private int getScreen_with() {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = workDetailActivity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        screen_with = dm.widthPixels;
        return screen_with;
    }

    @Override
    public PlaceAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化条目布局
        View view = LayoutInflater.from(workDetailActivity).inflate(R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceAdapter2.MyViewHolder holder, int position) {
        final Place place = places.get(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemRlyt.getLayoutParams();

        // On a 1080-pixel screen, six stops give 1080/4 = 270 pixels per cell and three give
        // 1080/3 = 360. onBindViewHolder only runs when there are items, so the divisor is at
        // least 1.
        if (getItemCount() > 4) {
            lp.width = getScreen_with() / 4;
        } else {
            lp.width = getScreen_with() / getItemCount();
        }

        // The area is split on "-" and its second part, with the character 市 removed, becomes the
        // city text, so "A-B市-C" shows "B". An area without a second part throws, which is caught
        // and leaves the city text as it was.
        String strvalue = place.getArea();
        try {
            holder.city.setText(strvalue.split("-")[1].replace("市", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "-完成-" is the completion stop. Flag 0 draws gray dividers and status_3. Flag 2 shows
        // the car and flag 1 uses status_1. The
        // completion stop or any other flag gets status_end with white city text.
        holder.city.setTextColor(holder.defaultCityColors);
        // The city color is first reset to the inflated default because only the last branch turns
        // it white and holders are recycled across positions.
        if (place.getFlag() == 0) {
            holder.dividerView.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.status.setImageResource(R.mipmap.status_3);
            holder.car.setVisibility(View.GONE);
        } else if (place.getFlag() == 2 & !strvalue.equals("-完成-")) {
            holder.dividerView.setBackgroundResource(R.drawable.divide_green_shap);
            holder.dividerView2.setBackgroundResource(R.drawable.divide_gray_shap);
            holder.status.setImageResource(R.mipmap.status_2);
            holder.car.setVisibility(View.VISIBLE);
        } else if (place.getFlag() == 1 & !strvalue.equals("-完成-")) {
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

        //选中的Item的状态图标
        if (place.isCurrClick()) {
            // For the clicked place a red variant replaces the icon chosen above. Flag 1 turns red
            // even at the completion stop. Flag 2 at the completion stop keeps status_end. Flag 0
            // at the completion stop keeps its icon and shows a toast on each bind.
            if (place.getFlag() == 0) {
                if ("-完成-".equals(strvalue)) {
                    Toast.makeText(workDetailActivity, "任务还未完成", Toast.LENGTH_SHORT).show();

                } else {
                    holder.status.setImageResource(R.mipmap.status_3_red);
                }
            } else if (place.getFlag() == 1) {
                holder.status.setImageResource(R.mipmap.status_1_red);
            } else if (place.getFlag() == 2 && !"-完成-".equals(strvalue)) {
                holder.status.setImageResource(R.mipmap.status_2_red);
            }

        }
        //显示地址内容
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so place is the stop this cell showed
                // when tapped. Clearing every place first leaves exactly one clicked, and
                // notifyDataSetChanged rebinds all cells so the previous red icon reverts.
                for (Place p : places) {
                    p.setCurrClick(false);
                }
                place.setCurrClick(true);
                notifyDataSetChanged();

                String area = place.getArea();
                String address = place.getAddress();
                // The completion stop with flag 0 only makes the icon unfocusable and skips
                // switchContent. Any other completion stop calls switchContent(1, null, null), and
                // every other stop passes mode 0 with its area and address.
                if (area.equals("-完成-") & place.getFlag() == 0) {

                    holder.status.setFocusable(false);
                } else if (area.equals("-完成-")) {
                    workDetailActivity.switchContent(1, null, null);
                } else {
                    workDetailActivity.switchContent(0, area, address);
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
         * The city text colors as inflated are captured before any bind changes them, so
         * onBindViewHolder can restore them on a recycled holder.
         */
        ColorStateList defaultCityColors;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultCityColors = city.getTextColors();
        }
    }

}
