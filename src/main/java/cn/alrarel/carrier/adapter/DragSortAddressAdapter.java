/*
 * Builds each stop's row in code rather than from a layout file. Each row is a horizontal line of
 * the number, a two-line column of action and address, and the handle, bound through a ViewHolder
 * kept in the row's tag. Only createView is supplied here; MyBaseAdapter holds the list and routes
 * getView to it.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.bean.LoadReceAddress;
import cn.alrarel.es.R;

import java.util.List;

/**
 * Stops of a route for a DragSortListView: the stop's number, its action (装货, 卸货 or both) and
 * full address, with a handle (id moveIv) that the callers' DragSortController drags by. The
 * caller's drop listener moves the item in the list and notifies this adapter, so the numbers
 * follow the new order.
 */
public class DragSortAddressAdapter extends MyBaseAdapter<LoadReceAddress> {

    public DragSortAddressAdapter(Context context, List<LoadReceAddress> list) {
        // MyBaseAdapter takes the list first and keeps it rather than a copy, so reorders made by
        // the caller show after a notify.
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // dp sizes are truncated, not rounded: 12dp at density 1.33 is 15.96, kept as 15.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setBackgroundColor(0xFFFFFFFF);
            holder = new ViewHolder();

            holder.indexTv = new TextView(context);
            holder.indexTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.indexTv.setTextColor(0xFF00BA8B);
            // The minimum width holds the text column at the same x while the number's text is
            // narrower than 24dp.
            holder.indexTv.setMinWidth((int) (24 * density));
            row.addView(holder.indexTv, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder.actionTv = new TextView(context);
            holder.actionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.actionTv.setTextColor(0xFF00BA8B);
            texts.addView(holder.actionTv);
            holder.addressTv = new TextView(context);
            holder.addressTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.addressTv.setTextColor(0xFF333333);
            texts.addView(holder.addressTv);
            // Zero width with weight 1 gives the texts all the space left over, which keeps the
            // handle at the row's right end.
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            TextView handle = new TextView(context);
            handle.setId(R.id.moveIv);
            handle.setText("☰");
            handle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            handle.setTextColor(0xFF909399);
            handle.setPadding(pad, 0, 0, 0);
            row.addView(handle, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            row.setTag(holder);
            convertView = row;
        } else {
            // Rows built above carry their holder in the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        LoadReceAddress address = list.get(position);
        // The number comes from the position, not from a field of the stop, so it is worked out on
        // every bind. After a drop moves the third stop to the front and the caller notifies, that
        // row shows "1.".
        holder.indexTv.setText((position + 1) + ".");
        holder.actionTv.setText(MyStringUtil.isEmptyToStr(address.getAction()));
        holder.addressTv.setText(MyStringUtil.isEmptyToStr(address.getFullAddress()));
        return convertView;
    }

    static class ViewHolder {
        TextView indexTv;
        TextView actionTv;
        TextView addressTv;
    }
}
