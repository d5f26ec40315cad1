/*
 * Lets a ListView take a touch gesture away from its child views only when the movement is mostly
 * vertical, leaving other gestures to the children.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class TableListview extends ListView {

    public TableListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    private GestureDetector mGestureDetector;

    public TableListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        super.onInterceptTouchEvent(ev);
        // The superclass still sees each event, but only the detector decides whether to
        // intercept.
        return mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            // Example: distanceY 30 and distanceX 10 give 3 > 2, so the list intercepts. distanceX
            // 0 gives Infinity and intercepts, while both at 0 give NaN and do not.
            if (Math.abs(distanceY) / Math.abs(distanceX) > 2) {
                return true;
            }
            return false;
        }
    }


}
