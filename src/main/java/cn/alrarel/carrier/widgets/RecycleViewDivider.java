/*
 * Reserves a strip after each item and paints that strip in one colour. getItemOffsets adds
 * dividerHeight px to the bottom of every item in a vertical list, or to its right in a horizontal
 * one. onDraw then fills that same strip for each child now attached, using the paint set up in
 * the constructor. Item decorations draw before the children, so anything a child draws over the
 * strip stays on top.
 */
package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a RecyclerView with a LinearLayoutManager: a band of one colour and a given
 * thickness after every item, below it for a vertical list, to its right for a horizontal one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Only LinearLayoutManager.VERTICAL is tested; any other value takes the horizontal branch in
     * both methods.
     */
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param dividerHeight thickness in px
     * @param dividerColor  colour (ARGB)
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The reserved size equals the drawn size, so the band fills the gap exactly. For example,
        // dividerHeight 2 gives every item, including the last, 2 extra px below it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            // In a vertical list the band spans the list's width inside its left and right
            // padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band starts below the child's bottom margin, where getItemOffsets put the
                // gap. Margins are read from RecyclerView.LayoutParams, so children must carry
                // that type.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        } else {
            // In a horizontal list the band spans the height inside the top and bottom padding,
            // just right of each child's right margin.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
