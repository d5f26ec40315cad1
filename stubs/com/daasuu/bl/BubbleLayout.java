// Stand-in for BubbleLayout's BubbleLayout (not served by Maven Central): a FrameLayout that holds a popup's content and draws a white bubble with an arrow on its top edge at the arrow position.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private float arrowPosition;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowSize = 8 * getResources().getDisplayMetrics().density;
        arrowPosition = 12 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowSize, getPaddingRight(),
                getPaddingBottom());
    }

    /** The arrow's x in px from the layout's left edge. */
    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = Math.max(arrowSize, Math.min(getWidth() - arrowSize, arrowPosition));
        path.reset();
        path.moveTo(x - arrowSize, arrowSize);
        path.lineTo(x, 0);
        path.lineTo(x + arrowSize, arrowSize);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawRect(0, arrowSize, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
