/*
 * Reserves a band under each RecyclerView item and paints a divider for every visible child on
 * each draw pass. The divider comes from one of three sources: the theme's listDivider drawable, a
 * given drawable resource, or a solid colour Paint. With the colour constructor both the theme
 * drawable and the paint are drawn, the paint last. The orientation chosen at construction only
 * picks which draw routine runs: vertical puts a band to the right of each child, horizontal puts
 * one beneath it.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-entry attribute array, so obtainStyledAttributes returns the theme's listDivider at
     * index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private Paint mPaint;

    /**
     * Band thickness in pixels; it stays 1 unless a later constructor overrides it.
     */
    private int mDividerHeight = 1;
    private int mOrientation;


    public RvDecoration(Context context, int orientation) {

        // Only the two LinearLayoutManager constants are accepted; any other value fails fast
        // here.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {

            throw new IllegalArgumentException("请输入正确的参数！");

        }

        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);

        // This may be null when the theme defines no listDivider; both draw routines check for
        // that.
        mDivider = a.getDrawable(0);

        // Recycling returns the TypedArray to its pool; the drawable has already been read out.
        a.recycle();

    }

    /**
     * 自定义分割线的高度和颜色
     *
     * @param context
     * @param orientation
     * @param dividerHeight
     * @param dividerColor
     */
    public RvDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // The paint exists only on this path; with the other constructors it stays null and no
        // rectangle is drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 自定义分割线的drawable
     *
     * @param context
     * @param orientation
     * @param drawableId
     */
    public RvDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The height comes from the drawable itself. A drawable without an intrinsic height
        // reports -1, and then the default height is kept.
        final int intrinsicHeight = mDivider.getIntrinsicHeight();
        if (intrinsicHeight >= 0) {
            mDividerHeight = intrinsicHeight;
        }
    }

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Always offsets the bottom edge, whatever the orientation, so items are spaced vertically
        // by mDividerHeight.
        outRect.set(0, 0, 0, mDividerHeight);

    }


    @Override

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);


        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }


    private void drawHorizontal(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();

        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child with bottom 200, bottom margin 8 and height 2 gets a band from 208
            // to 210 across the parent's padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;

            final int bottom = top + mDividerHeight;

            if (mDivider != null) {

                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(c);

            }
            if (mPaint != null) {

                c.drawRect(left, top, right, bottom, mPaint);
            }

        }

    }


    private void drawVertical(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop();

        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The band starts past the child's right margin and runs the parent's full padded
            // height.
            final int left = child.getRight() + layoutParams.rightMargin;

            final int right = left + mDividerHeight;

            if (mDivider != null) {


                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(c);

            }

            if (mPaint != null) {

                c.drawRect(left, top, right, bottom, mPaint);

            }

        }

    }

}
