/*
 * Shows one card per logistics order in the booking-note screen, with the order code, shipper,
 * contact, dates, start and end places with city pictures, and a nested list of the order's
 * products. onCreateViewHolder inflates a row and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills those views from the order at that position, builds a
 * nested product adapter for the order's details, and sets a click that opens the order detail
 * screen with request code 1. The list is kept by reference, so the count and content always
 * follow the caller's list.
 */
package cn.alrarel.carrier.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.LogisticsOrder;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.carrier.transportmanage.LogisticsOrderDetailActivity;
import cn.alrarel.es.R;

import java.net.URLEncoder;
import java.util.List;

public class LogisticsOrderAdapter extends RecyclerView.Adapter<LogisticsOrderAdapter.MyViewHolder> {

    /**
     * Serves as the inflation context, the colour source and the activity that starts the detail
     * screen.
     */
    private BookingNoteActivity orderActivity;
    /**
     * Stored as given, not copied, so it must be non-null and any change to it shows up on the
     * next bind or count.
     */
    private List<LogisticsOrder> testResultBeen;

    public LogisticsOrderAdapter(BookingNoteActivity orderActivity, List<LogisticsOrder> testResultBeen) {
        this.orderActivity = orderActivity;
        this.testResultBeen = testResultBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets proper layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(orderActivity).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click listener below captures this order and the position as it was at bind time.
        final LogisticsOrder testResult = testResultBeen.get(position);
        holder.dispatchId.setText(testResult.getOrderCode());
        holder.dispatchOrder.setText(testResult.getShippersName());
        holder.disData.setText(testResult.getShippersContactPerson());
        holder.telShipper.setPhone(testResult.getShippersContact());
        holder.loadingTime.setText(testResult.getStartTransportDate());
        holder.unloadingTime.setText(testResult.getLastDate());
        holder.cityStart.setText(testResult.getStartPlace());
        holder.cityEnd.setText(testResult.getEndPlace());
        // Both branches must set a colour because holders are recycled; without the else, a gold
        // background from an earlier selected order would stay on an unselected one.
        if (testResult.isSelect()) {
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(orderActivity, R.color.light_gold));
        } else {
            holder.itemDis.setBackgroundColor(Color.rgb(255, 255, 255));
        }

        try {
            // An empty place and the literal text "null" both count as no place. Otherwise the URL
            // is the "city" base plus the URL-encoded file name, so "New York" becomes
            // "New+York.jpg".
            if (!TextUtils.isEmpty(testResult.getStartPlace()) && !"null".equals(testResult.getStartPlace())) {
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("city") + URLEncoder.encode(testResult.getStartPlace() + ".jpg", "utf-8"), holder.disStart, R.mipmap.listpic_2);
            } else {
                holder.disStart.setImageResource(R.mipmap.listpic_1);
            }
            if (!TextUtils.isEmpty(testResult.getEndPlace()) && !"null".equals(testResult.getEndPlace())) {
                ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("city") + URLEncoder.encode(testResult.getEndPlace() + ".jpg", "utf-8"), holder.disEnd, R.mipmap.listpic_2);
            } else {
                // Without an end place the row shows listpic_2, while the start side falls back to
                // listpic_1.
                holder.disEnd.setImageResource(R.mipmap.listpic_2);
            }
        } catch (Exception e) {
            // A failure is only printed. If it happens while loading the start picture, the end
            // picture is not set in this bind.
            e.printStackTrace();
        }

        // A new nested adapter is made on every bind, holding this order's details, the order
        // itself and its position.
        final LogisticsOrderProductAdapter adapter = new LogisticsOrderProductAdapter(orderActivity, testResult.getOrdersDetailsList(), testResult, position);
        // A fresh vertical layout manager is attached each bind, before the adapter, so the nested
        // list can lay out its rows.
        LinearLayoutManager manager = new LinearLayoutManager(orderActivity);
        holder.productRecyclerView.setLayoutManager(manager);
        holder.productRecyclerView.setAdapter(adapter);

        // The listener is replaced on each bind so a recycled row opens the order it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The whole order goes in under "list", next to its bind-time position and data
                // version.
                bundle.putSerializable("list", testResult);
                bundle.putInt("position", position);
                bundle.putString("dataVersion", testResult.getDataVersion());
                // Request code 1 is passed along with the bundle, with orderActivity as the
                // starting activity.
                UIHelper.startActivityForResult(orderActivity, LogisticsOrderDetailActivity.class, 1, bundle);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the adapter must be notified after the caller changes the
        // list.
        return testResultBeen.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dis_start)
        ImageView disStart;
        @BindView(R.id.dis_end)
        ImageView disEnd;
        @BindView(R.id.city_start)
        TextView cityStart;
        @BindView(R.id.city_end)
        TextView cityEnd;
        @BindView(R.id.end)
        FrameLayout end;
        @BindView(R.id.order)
        ImageView order;
        @BindView(R.id.dispatchId)
        TextView dispatchId;
        @BindView(R.id.dd_ry)
        RelativeLayout ddRy;
        @BindView(R.id.shipper)
        ImageView shipper;
        @BindView(R.id.dispatchOrder)
        TextView dispatchOrder;
        @BindView(R.id.icon_dis)
        ImageView iconDis;
        @BindView(R.id.dis_data)
        TextView disData;
        @BindView(R.id.tel_shipper)
        PhoneHideTextView telShipper;
        @BindView(R.id.dis_ry)
        RelativeLayout disRy;
        @BindView(R.id.loading)
        TextView loading;
        @BindView(R.id.icon_loading)
        ImageView iconLoading;
        @BindView(R.id.loading_time)
        TextView loadingTime;
        @BindView(R.id.loadingRl)
        RelativeLayout loadingRl;
        @BindView(R.id.unloading)
        TextView unloading;
        @BindView(R.id.icon_unloading)
        ImageView iconUnloading;
        @BindView(R.id.unloading_time)
        TextView unloadingTime;
        @BindView(R.id.orderRl)
        RelativeLayout orderRl;
        @BindView(R.id.productRecyclerView)
        RecyclerView productRecyclerView;
        @BindView(R.id.item_dis)
        LinearLayout itemDis;
        @BindView(R.id.status_order)
        ImageView statusOrder;

        MyViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view, and throws if a required id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
