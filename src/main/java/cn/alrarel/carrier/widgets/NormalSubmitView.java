package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button-like text with a rounded background of one fill colour and a 1dp border. Without a
 * background from the layout it starts as the app's green button with white text; setBg changes
 * the fill and border, e.g. to show a chosen or an unchosen option.
 */
public class NormalSubmitView extends AppCompatTextView {
    private static final int GREEN = 0xFF00BA8B;

    private final GradientDrawable bg = new GradientDrawable();

    public NormalSubmitView(Context context) {
        this(context, null);
    }

    public NormalSubmitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NormalSubmitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(4 * density);
        if (getBackground() == null) {
            setBg(GREEN, GREEN);
            setTextColor(Color.WHITE);
        }
        // A layout that gives no gravity gets the text centred, as on a button.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
    }

    /**
     * Sets the background's fill colour and border colour (ARGB).
     */
    public void setBg(int solidColor, int strokeColor) {
        bg.setColor(solidColor);
        bg.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        setBackground(bg);
    }
}
