/*
 * Sizes an image view so its height follows its width by a ratio read from layout attributes; the
 * ratio is read once at construction and applied on every measure pass.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.alrarel.es.R;

public class LoweImageView extends AppCompatImageView {
    private float mRatio;

    public LoweImageView(Context context) {
        this(context, null);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoweImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A missing attribute leaves the ratio at 0, which turns the resizing off in onMeasure.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // width / height ratio, first attribute of the styleable
        mRatio = a.getFloat(0, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Only an exact width with a positive ratio forces the height: width 300 and ratio 1.5
        // give 300 / 1.5 + 0.5 = 200.5, cast to 200. In every other case the height spec passes
        // through unchanged.
        if (mode == MeasureSpec.EXACTLY && mRatio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio + 0.5f),
                    MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
