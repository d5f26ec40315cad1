/*
 * Touch input goes to a GestureDetector: a drag calls doScroll directly, and a fling starts the
 * Scroller, whose movement computeScroll feeds back into doScroll frame by frame. doScroll keeps
 * scrollingOffset within about half an item by stepping currentItem, and it fires the changed
 * listeners at each step. startScrolling and finishScrolling pair the scroll start and end
 * callbacks through isScrollingPerformed. When a fling ends, or the finger lifts without a fling,
 * justify animates the leftover offset to zero, and the justifying flag tells computeScroll
 * whether the end of an animation should snap again or finish the scroll.
 */
package cn.alrarel.baselib.roller.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows the items of a WheelAdapter in a vertical wheel, the current item in the
 * middle between two lines. It is dragged and flung with the finger and always comes to rest on an
 * item. OnWheelChangedListeners hear every change of the current item, OnWheelScrollListeners the
 * start and the end of each scroll.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the snap-back animation that justify starts.
     */
    private static final int JUSTIFY_DURATION = 200;
    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER = 0xFF999999;
    private static final int COLOR_LINE = 0xFF00BA8B;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /** How far the wheel is turned past the current item, in pixels; positive towards later items. */
    private int scrollingOffset = 0;
    /**
     * Row height in pixels, set once in the constructor to 2.2 times the text line height.
     */
    private int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The Scroller's previous y value, so computeScroll passes doScroll only the change since the
     * last frame; it is reset to 0 whenever a new animation starts from y 0.
     */
    private int lastScrollY;
    /**
     * True between the scroll-started and scroll-finished callbacks, so each is sent only once per
     * scroll.
     */
    private boolean isScrollingPerformed;
    /**
     * True while the running Scroller animation is the snap-back, so its end finishes the scroll
     * instead of starting another snap.
     */
    private boolean justifying;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // scaledDensity makes the text follow the user's font size setting, while the line width
        // uses plain density and is at least 1 pixel.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // For example, a text span (descent minus ascent) of 22 pixels gives 48.4, truncated to an
        // item height of 48.
        itemHeight = (int) ((fm.descent - fm.ascent) * 2.2f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap, so the finger takes over at the current
                // offset.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the finger's movement since the previous event and is positive when
                // the finger moves up, which turns the wheel towards later items.
                doScroll((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // The fling runs from y 0 with the velocity negated, so an upward fling (negative
                // velocityY) gives a rising y that turns the wheel towards later items; the wide
                // bounds leave it to doScroll to stop at the first and last item.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                startScrolling();
                invalidate();
                return true;
            }
        });
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets to the first item without calling the changed listeners, and requests a layout
     * because the measured width depends on the longest item.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The count is not checked; onMeasure multiplies it by itemHeight to get the height, and
     * onDraw draws count/2+1 rows on each side of the middle.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the item at index (kept within the adapter's items) in the middle.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps the index to the adapter's range; for example, with 5 items an index of 9 becomes
        // 4 and an index of -2 becomes 0.
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        // Stops any animation and ends an open scroll first, so the scroll-finished listeners are
        // called before the changed listeners.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        finishScrolling();
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        // Setting the index that is already current calls no listener.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Turns the wheel by delta pixels, moving the current item whenever a neighbour passes the
     * middle; it stops at the first and the last item.
     */
    private void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        scrollingOffset += delta;
        // For example, with itemHeight 48, an offset of 130 on item 2 of 10 steps twice (130 to 82
        // to 34), leaving item 4 current with 34, which is under half an item.
        while (scrollingOffset > itemHeight / 2 && currentItem < count - 1) {
            scrollingOffset -= itemHeight;
            changeCurrentItem(currentItem + 1);
        }
        while (scrollingOffset < -itemHeight / 2 && currentItem > 0) {
            scrollingOffset += itemHeight;
            changeCurrentItem(currentItem - 1);
        }
        // At the first or last item the wheel cannot turn further out, so any leftover offset past
        // that end is dropped.
        if ((currentItem == count - 1 && scrollingOffset > 0) || (currentItem == 0 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * Turns the wheel back so the current item sits exactly in the middle.
     */
    private void justify() {
        // If the wheel is already centred, no animation runs; the scroll just ends and the scroll
        // listeners are told.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        justifying = true;
        // Animates y from 0 to -scrollingOffset, so the deltas that computeScroll passes to
        // doScroll add up to exactly the leftover offset and bring it back to 0.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended and been reported, so
        // nothing runs while the wheel is idle.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // When a fling finishes it is followed by a snap; when a snap finishes, the scroll
            // ends.
            if (scroller.isFinished()) {
                if (justifying) {
                    finishScrolling();
                } else {
                    justify();
                }
            } else {
                // Requests the next frame until the Scroller finishes.
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an adapter, touch events are still consumed but ignored.
        if (adapter == null) {
            return true;
        }
        // This call must come before the check below: on ACTION_UP it may start a fling, which
        // leaves the Scroller unfinished and skips the immediate snap, so computeScroll snaps when
        // the fling ends instead.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxTextWidth = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                String item = adapter.getItem(i);
                if (item != null) {
                    maxTextWidth = Math.max(maxTextWidth, (int) textPaint.measureText(item));
                }
            }
        }
        // One itemHeight is added to the widest text to give horizontal room.
        int width = maxTextWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        // For example, 5 visible items at 48 pixels each give 240 pixels, plus the vertical
        // padding.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float halfItem = itemHeight / 2f;
        // The two lines frame the middle row and are one item apart.
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, linePaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so that the vertical centre of the text sits on rowCenter.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // One extra row is drawn on each side, so rows sliding in during a scroll appear before
        // they are fully in view; with 5 visible items, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // scrollingOffset moves all rows together, and a positive offset shifts them up.
            float rowCenter = centerY + i * itemHeight - scrollingOffset;
            // Rows fade out towards the wheel's top and bottom.
            float distance = Math.min(1f, Math.abs(rowCenter - centerY) / (centerY + itemHeight));
            // setColor also resets the alpha, so setAlpha must come after it.
            textPaint.setColor(i == 0 ? COLOR_CURRENT : COLOR_OTHER);
            // Alpha falls from 255 in the middle to 51 at a distance of 1; for example, halfway
            // out gives 255 times 0.6, which is 153.
            textPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            canvas.drawText(text, centerX, rowCenter + baselineShift, textPaint);
        }
    }
}
