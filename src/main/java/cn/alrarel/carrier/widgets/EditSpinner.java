package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A text field that is also a spinner: tapping it drops down the whole list of its adapter, and
 * choosing an entry puts that entry's text into the field (then calls the item click listener).
 * The first tap, which only focuses the field, opens it too. The text can still be typed freely;
 * typing does not filter or open the list.
 */
public class EditSpinner extends AppCompatAutoCompleteTextView {

    public EditSpinner(Context context) {
        super(context);
        init();
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        Drawable arrow = new ArrowDrawable(getCurrentTextColor());
        arrow.setBounds(0, 0, (int) (12 * density), (int) (8 * density));
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], arrow, drawables[3]);
        setCompoundDrawablePadding((int) (6 * density));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /**
     * The list opens only on a tap, never from typing.
     */
    @Override
    public boolean enoughToFilter() {
        return false;
    }

    /**
     * The first tap only focuses the field, so focus from a touch opens the list too.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && isInTouchMode()) {
            showList();
        }
    }

    private void showList() {
        if (getAdapter() != null && getAdapter().getCount() > 0 && getWindowToken() != null) {
            showDropDown();
        }
    }

    /**
     * The small downward triangle at the field's right end.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            path.reset();
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
