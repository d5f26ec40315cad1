/*
 * Fills a grid with home items. The first getView for a cell builds a vertical layout with a 40dp
 * icon and a 13sp label, and keeps both views in a ViewHolder stored as the cell's tag. Later
 * binds take the holder from the tag and only reset the text, the image and the click. A click
 * goes to open, which either starts the bean's activity with its bundle or, for a bean without an
 * activity, asks the host DrDriverMainActivity to scan.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.driver.main.DrDriverMainActivity;

import java.util.List;

/**
 * Driver home grid: one cell per HomeItemBean with its icon above its name. Tapping a cell opens
 * the item's activity with the item's bundle as extras; an item without an activity (the QR code
 * one) starts the home screen's scanner.
 */
public class HomeItemAdapter extends BaseAdapter {
    /**
     * Used both to build the cell views and to start activities; the scanner path also needs it to
     * be a DrDriverMainActivity.
     */
    private Context context;
    private List<HomeItemBean> lists;

    public HomeItemAdapter(Context context, List<HomeItemBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list must be non-null before the grid asks for its count.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On the first use of a cell the views are created in code, so there is no layout to
        // inflate.
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (12 * density);
            cell.setPadding(0, pad, 0, pad);
            holder = new ViewHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(holder.image, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            holder.text = new TextView(context);
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.text.setTextColor(0xFF333333);
            holder.text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (6 * density);
            cell.addView(holder.text, textParams);
            cell.setTag(holder);
            convertView = cell;
        } else {
            // A recycled cell carries the ViewHolder set when it was built, so its children need
            // no lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeItemBean bean = lists.get(position);
        holder.text.setText(bean.getName());
        holder.image.setImageResource(bean.getImg_id());
        // Set on every bind so a recycled cell opens the item it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(bean);
            }
        });
        return convertView;
    }

    private void open(HomeItemBean bean) {
        // A null activity means the scanner item.
        Class<?> activity = bean.getActivity();
        if (activity == null) {
            // If the host is any other context, tapping the scanner item does nothing.
            if (context instanceof DrDriverMainActivity) {
                ((DrDriverMainActivity) context).goScan();
            }
            return;
        }
        Intent intent = new Intent(context, activity);
        Bundle bundle = bean.getBundle();
        // The bundle is optional; extras are added only when the bean has one.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Keeps a cell's icon and label, so a rebind touches them directly.
     */
    static class ViewHolder {
        ImageView image;
        TextView text;
    }
}
