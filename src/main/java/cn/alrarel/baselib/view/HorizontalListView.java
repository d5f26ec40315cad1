/*
 * Touch input only moves a scroll target, and layout does the rest. The GestureDetector adds drag
 * distances to nextX or starts a Scroller fling, then requests a layout. onLayout clamps nextX to
 * the range 0..maxX and works out the shift dx from the last laid-out position. It then drops rows
 * that end up off screen, adds rows from the adapter at whichever edge opens up, and places every
 * row from displayOffset. While a fling is running, each layout posts the next one. All of this
 * scroll state is shared with the gesture callbacks under the view's own monitor.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向列表：an AdapterView that shows its adapter's rows side by side, scrolled and flung with the
 * finger. Rows that leave the view are recycled as convert views, and a tap on a row calls the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** Adapter positions of the first and last row on screen. */
    private int leftViewIndex = -1;
    /**
     * Next adapter position to add on the right, one past the last row shown. Together with
     * leftViewIndex, which is one before the first row shown, the rows on screen are
     * leftViewIndex+1 through rightViewIndex-1; the start values -1 and 0 mean no rows.
     */
    private int rightViewIndex = 0;
    /** Scroll position wanted and the one laid out, in pixels from the first row's left edge. */
    private int currentX;
    /**
     * Written by drags and by the fling; onLayout clamps it and then copies it into currentX.
     */
    private int nextX;
    /**
     * Stays at Integer.MAX_VALUE, so scrolling right is unbounded, until fillListRight has placed
     * the adapter's last row.
     */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first row on screen, relative to the view. */
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gesture;
    /**
     * Rows taken out during layout, handed back to the adapter as convert views. When it is empty,
     * poll gives null and the adapter builds a new row.
     */
    private final Queue<View> removedViewQueue = new LinkedList<>();
    private OnItemClickListener onItemClicked;
    /**
     * Set by the observer and cleared by the next onLayout, which rebuilds the rows there rather
     * than at once.
     */
    private boolean dataChanged = false;

    /**
     * onChanged keeps the scroll position by deferring the rebuild to onLayout. onInvalidated
     * resets straight away, back to the first row.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                dataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gesture = new GestureDetector(context, onGesture);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The old adapter is unregistered so that its later changes no longer reach this view. reset
     * then drops all rows and scrolls back to the start.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Returns to the empty state at scroll 0. Stopping the scroller keeps a running fling from
     * writing a stale position into nextX on the next layout.
     */
    private synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a wrap_content height, the view is as high as its first row.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
                && adapter.getCount() > 0) {
            // A fresh row used only for measuring; it is never added as a child. Example: a 48 px
            // row with 8 px top and bottom padding gives 64, and an AT_MOST limit of 60 cuts that
            // to 60.
            View child = adapter.getView(0, null, this);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * viewPos -1 appends the row and 0 puts it in front. Rows without layout params get
     * wrap_content width and match_parent height. Measuring with AT_MOST the view's size keeps
     * each row no wider or higher than the view.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Rebuilds the rows from the adapter at the same scroll position.
            int oldCurrentX = currentX;
            reset();
            dataChanged = false;
            nextX = oldCurrentX;
        }
        // Advances a running fling and takes its current position as the target.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Hitting either end also stops the fling, so it does not keep pushing past the edge.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // Positive when scrolling back toward the start, so the rows move right. Example: currentX
        // 100 and nextX 130 give dx -30, and every row shifts 30 px left.
        int dx = currentX - nextX;
        // Removal runs first so that its views are in the queue for fillList to reuse. Both steps
        // judge row edges as they will be after the shift by dx.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;

        // Each frame of a fling needs another layout pass, until the scroller finishes or an edge
        // stops it.
        if (!scroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Edges are taken from the rows before they shift; each fill adds dx itself. With no rows,
     * both edges start at 0.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // Example: currentX 0, width 1080, and the last row ending at 1200 give maxX 120. If
            // all rows fit, max(0, …) leaves maxX at 0 and the list cannot scroll.
            if (rightViewIndex == adapter.getCount() - 1) {
                // The last row is placed: the list scrolls no further than its right edge.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
    }

    /**
     * Adds earlier rows in front while a gap would open at the left edge. displayOffset moves left
     * by each new row's width, so positionItems starts the first row that much further left.
     */
    private void fillListLeft(int leftEdge, final int dx) {
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    /**
     * On the left, a row whose right edge after the shift is at or before 0 is removed, and
     * displayOffset grows by its width so the rows after it keep their place. On the right, a row
     * whose left edge after the shift is at or beyond the view's width is removed.
     */
    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Applies dx to displayOffset once, then lays the rows edge to edge from there, each at the
     * top padding and at its measured size.
     */
    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    /**
     * Rows handle the event first, and the gesture detector still sees every event, so dragging
     * works even when it starts on a clickable row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    /**
     * The fling starts at nextX and is bounded by 0 and maxX. The velocity is negated because a
     * leftward swipe, which has negative velocity, must scroll toward larger x.
     */
    private boolean onFling(float velocityX) {
        synchronized (HorizontalListView.this) {
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    /**
     * A touch stops a running fling. Returning true makes the detector report the down event as
     * handled, so this view keeps receiving the rest of the gesture.
     */
    private boolean onDown() {
        scroller.forceFinished(true);
        return true;
    }

    private final GestureDetector.OnGestureListener onGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return HorizontalListView.this.onDown();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontalListView.this.onFling(velocityX);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                // distanceX is the previous x minus the current x, so dragging left grows nextX.
                // Clamping is left to onLayout.
                nextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            int index = childIndexAt(e);
            if (index >= 0 && onItemClicked != null) {
                View child = getChildAt(index);
                // leftViewIndex is one before the first row shown. Example: leftViewIndex 4 and a
                // tap on child 2 give adapter position 7.
                int position = leftViewIndex + 1 + index;
                onItemClicked.onItemClick(HorizontalListView.this, child, position, adapter.getItemId(position));
            }
            return true;
        }

        // A hit test in this view's coordinates against each row's laid-out bounds. It returns -1
        // when the tap lands on no row.
        private int childIndexAt(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                        && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                    return i;
                }
            }
            return -1;
        }
    };
}
