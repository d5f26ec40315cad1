package cn.alrarel.baselib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout of two children: the first is a top view, the second a panel that lies over it. The
 * panel is dragged up and down with the finger, between covering the top view (its top at this
 * layout's top) and lying just below the top view; on release it slides to the nearer end, or the
 * end it was flung to. It starts covering the top view.
 */
public class VerticalDragLayout extends FrameLayout {

    private static final int SETTLE_DURATION = 250;

    /** Offset of the panel below its laid-out place, from 0 up to the top view's height. */
    private int dragTop = 0;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public VerticalDragLayout(Context context) {
        this(context, null);
    }

    public VerticalDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * Slides the panel down to just below the top view, so that the top view shows.
     */
    public void downDragView() {
        settleTo(getMaxTop());
    }

    private View getDragView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getMaxTop() {
        return getChildCount() > 1 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View dragView = getDragView();
        if (dragView != null) {
            dragTop = Math.min(dragTop, getMaxTop());
            dragView.offsetTopAndBottom(dragTop);
        }
    }

    private void moveTo(int newTop) {
        View dragView = getDragView();
        if (dragView == null) {
            return;
        }
        newTop = Math.max(0, Math.min(getMaxTop(), newTop));
        dragView.offsetTopAndBottom(newTop - dragTop);
        dragTop = newTop;
        invalidate();
    }

    private void settleTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(dragTop, Math.max(0, Math.min(getMaxTop(), target)));
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Whether a finger move by dy may move the panel: down while it is not at the bottom end and
     * its own content is scrolled to the top, up while it is not at the top end.
     */
    private boolean canDrag(float dy) {
        View dragView = getDragView();
        if (dragView == null) {
            return false;
        }
        if (dy > 0) {
            return dragTop < getMaxTop() && (dragTop > 0 || !dragView.canScrollVertically(-1));
        }
        return dragTop > 0;
    }

    private boolean isOnDragView(MotionEvent ev) {
        View dragView = getDragView();
        return dragView != null && ev.getY() >= dragView.getTop() && ev.getY() < dragView.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (isOnDragView(ev) && Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return isOnDragView(ev);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && canDrag(ev.getY() - downY)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    moveTo(dragTop + (int) (ev.getY() - lastY));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (velocity > minFlingVelocity) {
                        settleTo(getMaxTop());
                    } else if (velocity < -minFlingVelocity) {
                        settleTo(0);
                    } else {
                        settleTo(dragTop * 2 > getMaxTop() ? getMaxTop() : 0);
                    }
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
