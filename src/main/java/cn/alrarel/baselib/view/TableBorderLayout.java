/*
 * Lays out an adapter's views in a table with a fixed number of stretched columns. setAdapter
 * stores the adapter and column count and rebuilds every row at once. Views are created eagerly
 * with no recycling, and the last row is padded with hidden cells.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableBorderLayout extends TableLayout {


    private int column = 0;
    private android.content.Context mContext;
    private BaseAdapter mAdapter;

    public TableBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setStretchAllColumns(true);
    }


    private void drawLayout() {

        removeAllViews();
        int dataSize = mAdapter.getCount();
        // pad the cell count up to whole rows
        int childSize = column;
        // Example: 7 items in 3 columns give 7 + 3 - 1 = 9 cells; 2 items in 3 columns keep
        // childSize at 3.
        if (dataSize >= column) {
            if (dataSize % column != 0) {
                childSize = dataSize + column - dataSize % column;
            } else {
                childSize = dataSize;
            }
        }

        TableRow row = null;
        for (int i = 0; i < childSize; i++) {


            View cell;

            if (i >= dataSize) {

                // Padding cells are copies of the last item set to INVISIBLE, so they keep their
                // width and the columns stay aligned.
                cell = mAdapter.getView(dataSize - 1, null, null);
                cell.setVisibility(View.INVISIBLE);
            } else {
                cell = mAdapter.getView(i, null, null);

            }
            if (i % column == 0) {
                row = new TableRow(mContext);
            }
            if (row != null) {
                row.addView(cell);
            }
            // The row joins the table as soon as it is created; cells appended to it later still
            // show because it is the same row object.
            if (i % column == 0) {
                addView(row, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }

        }
    }


    public void setAdapter(BaseAdapter baseAdapter, int column) {

        // A null or empty adapter clears the previous rows and returns early.
        if (baseAdapter == null || baseAdapter.getCount() == 0) {
            removeAllViews();
            return;
        }
        mAdapter = baseAdapter;

        this.column = column;
        drawLayout();
    }
}
