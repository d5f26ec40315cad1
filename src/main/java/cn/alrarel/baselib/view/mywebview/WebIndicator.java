package cn.alrarel.baselib.view.mywebview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Thin progress line along the top of the web page. The WebChromeClients drive it: reset() before
 * a load, show() when it starts, setProgress() as it goes, and hide(), which runs the line to the
 * end and fades it out.
 */
public class WebIndicator extends View {

    private static final int DEFAULT_HEIGHT_DP = 3;
    private static final int COLOR = 0xFF00BA8B;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Shown progress, 0 to 100. */
    private float progress = 0f;
    private ValueAnimator animator;

    public WebIndicator(Context context) {
        this(context, null);
    }

    public WebIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(COLOR);
    }

    /**
     * Full-width layout params at the default line height, for a creator with no height of its
     * own.
     */
    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(DEFAULT_HEIGHT_DP));
    }

    /**
     * Back to an empty line, visible or not as it was.
     */
    public void reset() {
        cancelAnimator();
        progress = 0f;
        setAlpha(1f);
        invalidate();
    }

    public void show() {
        // Stops a fade-out left from the last page, without letting it hide the line.
        animate().setListener(null).cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    /**
     * Moves the line smoothly to the given progress (0 to 100); it never moves back.
     */
    public void setProgress(int newProgress) {
        if (getVisibility() != VISIBLE) {
            show();
        }
        float target = Math.min(100f, Math.max(progress, newProgress));
        animateTo(target, 200, null);
    }

    /**
     * Runs the line to the end, then fades it out and hides it.
     */
    public void hide() {
        animateTo(100f, 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);
                        progress = 0f;
                        setAlpha(1f);
                    }
                });
            }
        });
    }

    private void animateTo(float target, long duration, AnimatorListenerAdapter listener) {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        animate().setListener(null).cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content width still spans the parent.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : dp2px(DEFAULT_HEIGHT_DP);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
