package cn.alrarel.carrier.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the left and right compound drawables of a TextView tappable. A tap that ends on one of
 * them goes to the listener and is consumed; any other touch reaches the view as usual, so its
 * click listener still works.
 */
public class DrawableUtil {
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    /**
     * Receives taps on the view's left or right drawable.
     */
    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }

    private final OnDrawableListener listener;

    public DrawableUtil(TextView textView, OnDrawableListener listener) {
        this.listener = listener;
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handle((TextView) v, event);
            }
        });
    }

    private boolean handle(TextView v, MotionEvent event) {
        if (listener == null) {
            return false;
        }
        Drawable[] drawables = v.getCompoundDrawables();
        Drawable left = drawables[LEFT];
        Drawable right = drawables[RIGHT];
        float x = event.getX();
        boolean onLeft = left != null
                && x <= v.getPaddingLeft() + left.getBounds().width();
        boolean onRight = right != null
                && x >= v.getWidth() - v.getPaddingRight() - right.getBounds().width();
        if (!onLeft && !onRight) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onLeft) {
                listener.onLeft(v, left);
            } else {
                listener.onRight(v, right);
            }
        }
        return true;
    }
}
