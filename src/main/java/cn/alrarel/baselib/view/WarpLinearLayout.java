/*
 * Flows visible children into rows. onMeasure walks them to find each row's width and height and
 * sums the rows into its own size. onLayout then walks them again with the same break test to
 * place each child inside its margins. Both passes cast to MarginLayoutParams, which the
 * layout-params overrides guarantee. Children in a row are top-aligned, and GONE children take no
 * space or gap.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局：lays its children out left to right and starts a new row when the next child does
 * not fit in the width. Children keep their margins, with a small gap between neighbours.
 */
public class WarpLinearLayout extends ViewGroup {

    /** Gaps between children in a row and between rows, in pixels. */
    private int horizontalSpace;
    private int verticalSpace;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 8dp rounded to whole pixels: at density 1.5, 8 × 1.5 + 0.5 = 12.5, kept as 12.
        horizontalSpace = (int) (8 * density + 0.5f);
        verticalSpace = (int) (8 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Room for children inside the padding; with no width limit, every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int gap = rowWidth == 0 ? 0 : horizontalSpace;
            // A row breaks only when it already holds a child, so a child wider than maxWidth gets
            // a row to itself. With maxWidth 300 and a 16px gap, three children of 100 give row
            // widths 100, then 216, then 216 + 16 + 100 = 332 > 300, so the third child starts row
            // two.
            if (rowWidth > 0 && rowWidth + gap + childWidth > maxWidth) {
                // The child starts a new row.
                usedWidth = Math.max(usedWidth, rowWidth);
                // Each closed row adds its height, plus the vertical gap before every row but the
                // first.
                totalHeight += (firstRow ? 0 : verticalSpace) + rowHeight;
                firstRow = false;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += gap + childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
        }
        // The last row is still open after the loop; with no visible children, the height is the
        // padding only.
        if (rowWidth > 0) {
            usedWidth = Math.max(usedWidth, rowWidth);
            totalHeight += (firstRow ? 0 : verticalSpace) + rowHeight;
        }

        // An exact width is kept; otherwise the widest row plus padding, capped by the limit under
        // AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already holds the gap after the previous child, so x minus the left padding equals
            // rowWidth + gap in onMeasure, and rows break at the same children as measured.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + horizontalSpace;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain params makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams), so the casts in both passes hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
