/*
 * The checked state and the drawing are linked through fraction. setChecked stores the new state,
 * notifies the listener and animates fraction toward 1 or 0 over ANIM_DURATION ms. Each animation
 * frame stores the value and redraws, and onDraw scales the green disc and the tick's opacity by
 * it. A click calls toggle, which goes through setChecked.
 */
package cn.alrarel.baselib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box drawn in code: a gray ring when unchecked, a green disc with a white tick when
 * checked, with a short fill animation between the two. A tap toggles it.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * ARGB colors, both fully opaque.
     */
    private static final int COLOR_CHECKED = 0xFF00BA8B;
    private static final int COLOR_UNCHECKED = 0xFFDFDFDF;
    private static final int ANIM_DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;
    /** 0 shows the unchecked ring, 1 the full checked disc. */
    private float fraction;
    /**
     * The running animation, kept so that a new one can cancel it first.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state does nothing: no animation and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        startAnimation(checked ? 1f : 0f);
        if (listener != null) {
            // The listener is told at once, while the animation is still running.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void startAnimation(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current fraction, so toggling mid-animation turns back smoothly. For
        // example, at 0.4 it runs back down to 0 instead of jumping.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default of 25 dp; resolveSize keeps to an exact or at-most spec. Example: density 3
        // gives 75 px, and an AT_MOST spec of 60 gives 60.
        int size = (int) (25 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // Example: a 75 px square gives radius 37.5 and stroke about 4.7. The ring is drawn at
        // radius minus half the stroke so its outer edge stays inside the view.
        float stroke = radius / 8f;

        // Gray ring, covered by the green disc as it grows.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_UNCHECKED);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);

        // The disc's radius and the tick's alpha both follow fraction, so at 0.5 the disc reaches
        // half the radius and the tick is half opaque.
        if (fraction > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, radius * fraction, paint);

            tickPath.reset();
            // Tick points are fractions of the radius, so the tick scales with the view's size.
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (255 * fraction));
            canvas.drawPath(tickPath, paint);
            paint.setAlpha(255);
        }
    }

    /**
     * Told after every change of the checked state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
