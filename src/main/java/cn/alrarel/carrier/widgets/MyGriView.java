/*
 * GridView that always measures with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the
 * full height of all its rows rather than a limited, scrolling height.
 */
package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGriView extends GridView {

    public MyGriView(Context context) {
        super(context);
    }

    public MyGriView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGriView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGriView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two so the size fits below the two mode bits that MeasureSpec keeps at
        // the top of the int.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
