/*
 * Shows a list of values as text cells. getView reuses a TextView handed back by the list, or
 * builds a fresh bordered cell, then writes the value's text into it. A null list counts as zero
 * cells. A null value shows as empty text, and any other value goes through String.valueOf.
 */
package cn.alrarel.driver.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Cells of one wage sheet for a TableBorderLayout: each cell's text, centred, in a thin grey
 * border so the cells form a ruled table.
 */
public class CellAdapter extends BaseAdapter {
    private Context context;
    private List<?> cellList;

    public CellAdapter(Context context, List<?> cellList) {
        this.context = context;
        this.cellList = cellList;
    }

    @Override
    public int getCount() {
        // A null list gives 0, so getView and getItem are never asked for a position.
        return cellList == null ? 0 : cellList.size();
    }

    @Override
    public Object getItem(int position) {
        return cellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused. Since every cell this adapter builds is one, reuse keeps
        // the border styling.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : newCell();
        Object value = cellList.get(position);
        cell.setText(value == null ? "" : String.valueOf(value));
        return cell;
    }

    private TextView newCell() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        cell.setTextColor(0xFF333333);
        int pad = (int) (6 * density);
        cell.setPadding(pad, pad, pad, pad);
        GradientDrawable border = new GradientDrawable();
        border.setColor(0xFFFFFFFF);
        // The border is half a dp, rounded down but never below 1 px. For example, density 1.5
        // gives 0.75, then 0, then 1 px; density 4 gives 2 px.
        border.setStroke(Math.max(1, (int) (0.5f * density)), 0xFFCCCCCC);
        cell.setBackground(border);
        return cell;
    }
}
