/*
 * Shows an amount as four TextViews in one inflated layout: a unit symbol, the integer part, a
 * two-digit fractional tail and a type label. initView reads MoneyText attributes, loads a bold
 * font asset for the three money parts and applies sizes and colours; after that, each setter
 * changes one field and its view. setText(String) parses the amount and writes the integer and
 * tail parts, while setText(String, int) shows raw text in the tail only.
 */
package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

import java.math.BigDecimal;

public class MoneyTextView extends LinearLayout {
    TextView unit_name_tv,money_tv,money_tail_tv,type_name_tv;

    /**
     * Defaults used when an attribute is absent; initView applies these sizes as dp, while the
     * size setters apply sp.
     */
    int unitTextSize = 13, textSize = 14;
    Context context;
    int typeTextSize = 10;
    int unitTextColor = 0xFF000000, textColor = 0xFF000000, typeTextColor = 0xff909399;
    String unitText = "\uffe5",typeText;

    public MoneyTextView(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    /**
     * Attributes are handled in the order getIndex returns them. textSize also resets unitTextSize
     * to textSize - 1, and textColor also sets unitTextColor, so an explicit unit value handled
     * after them is kept and one handled before them is overwritten.
     */
    public void initView(AttributeSet attrs, int defStyle)
    {
        // 加载样式
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoneyText, defStyle, 0);
        if (a != null)
        {
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++)
            {
                int arr = a.getIndex(i);
                // MoneyText 样式属性下标
                switch (arr)
                {
                    case 5: // unitTextSize
                        unitTextSize = a.getInteger(arr, 13);
                        break;
                    case 1: // textSize
                        textSize = a.getInteger(arr, 14);
                        unitTextSize = textSize - 1;
                        break;
                    case 3: // typeTextSize
                        typeTextSize = a.getInteger(arr, 10);
                        break;
                    case 4: // unitTextColor
                        unitTextColor = a.getColor(arr, 0xFF000000);
                        break;
                    case 0: // textColor
                        textColor = unitTextColor = a.getColor(arr, 0xFF000000);
                        break;
                    case 2: // typeTextColor
                        typeTextColor = a.getColor(arr, 0xff909399);
                        break;
                }
            }
            a.recycle();
        }
        // Inflated without a parent, so the layout's root layout_ attributes are not applied;
        // addView below then gives it this LinearLayout's default params.
        View rootview = LayoutInflater.from(context).inflate(R.layout.money_textview, null);
        unit_name_tv = (TextView) rootview.findViewById(R.id.unit_name_tv);
        money_tv = (TextView) rootview.findViewById(R.id.money_tv);
        money_tail_tv = (TextView) rootview.findViewById(R.id.money_tail_tv);
        type_name_tv = (TextView) rootview.findViewById(R.id.type_name_tv);

        // A new Typeface is created from the asset for each instance; the type label keeps its
        // default font.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "DINCond-Bold.otf");
        unit_name_tv.setTypeface(mTypeface);
        money_tv.setTypeface(mTypeface);
        money_tail_tv.setTypeface(mTypeface);

        unit_name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unitTextSize);
        // The integer part is drawn at twice textSize; for example, textSize 14 gives 28 dp for
        // the digits before the point and 14 dp for the tail.
        money_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 2 * textSize);
        money_tail_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        unit_name_tv.setTextColor(unitTextColor);
        money_tv.setTextColor(textColor);
        money_tail_tv.setTextColor(textColor);
        type_name_tv.setTextColor(typeTextColor);

        unit_name_tv.setText(unitText);
        addView(rootview);
    }

    public void setTextcolor(int textColor)
    {
        this.textColor = textColor;
        money_tv.setTextColor(textColor);
        money_tail_tv.setTextColor(this.textColor);
    }

    /**
     * Keeps the same 2:1 ratio between integer part and tail as initView, but in sp.
     */
    public void setTextsize(int textSize)
    {
        this.textSize = textSize;
        money_tail_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        money_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 * this.textSize);
    }

    public void setUnitTextsize(int unitTextSize)
    {
        this.unitTextSize = unitTextSize;
        unit_name_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unitTextSize);
    }

    public void setUnitTextcolor(int unitTextColor)
    {
        this.unitTextColor = unitTextColor;
        unit_name_tv.setTextColor(unitTextColor);
    }

    public void setTypeTextsize(int typeTextSize)
    {
        this.typeTextSize = typeTextSize;
        type_name_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, typeTextSize);
    }

    public void setTypecolor(int typeTextColor)
    {
        this.typeTextColor = typeTextColor;
        type_name_tv.setTextColor(typeTextColor);
    }

    /**
     * The int argument is not read. The integer view is cleared and passed to UIHelper.hideViews,
     * and the text goes into the tail view unchanged; a later setText(String) sets all four views
     * VISIBLE again.
     */
    public void setText(String text, int none)
    {
        money_tv.setText("");
        UIHelper.hideViews(money_tv);
        money_tail_tv.setText(text);
    }

    public void setText(String text)
    {
        try {
            // Non-numeric input makes parseDouble throw, and the catch then passes all four views
            // to UIHelper.hideViews.
            double sub = Double.parseDouble(text);
            unit_name_tv.setVisibility(View.VISIBLE);
            type_name_tv.setVisibility(View.VISIBLE);
            money_tv.setVisibility(View.VISIBLE);
            money_tail_tv.setVisibility(View.VISIBLE);
            if (sub < 999999.0d) {
                // Rounds half up to two places, but doubleValue drops trailing zeros: "12.5"
                // becomes 12.50 and then 12.5, so the tail "5" is padded to ".50"; likewise "3"
                // gives "3.0", shown as 3 and ".00".
                String st = "" + BigDecimal.valueOf(sub).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String[] c = st.split("\\.");
                money_tv.setText(c[0]);
                String formatStr = c[1].length() == 2 ? c[1] : c[1] + "0";
                money_tail_tv.setText("." + formatStr);
            } else {
                // From 999999 upward the original text is split instead of the double, whose
                // Double.toString form switches to E notation from 10^7. Extra decimals are cut,
                // not rounded, so "1234567.891" shows 1234567 and ".89".
                if (text.contains(".")) {
                    String[] c = text.split("\\.");
                    money_tv.setText(c[0]);
                    if (c[1].length() == 2) {
                        money_tail_tv.setText("." + c[1]);
                    } else if (c[1].length() == 1) {
                        money_tail_tv.setText("." + c[1] + "0");
                    } else if (c[1].length() == 0) {
                        money_tail_tv.setText("." + c[1] + "00");
                    } else {
                        money_tail_tv.setText("." + c[1].substring(0, 2));
                    }
                } else {
                    money_tv.setText(text);
                    money_tail_tv.setText(".00");
                }
            }

        } catch (Exception e) {
            UIHelper.hideViews(unit_name_tv, type_name_tv, money_tv,money_tail_tv);
        }
    }

    public void setUnitText(String unitText)
    {
        // Replaces the symbol that initView set as the default.
        this.unitText = unitText;
        unit_name_tv.setText(unitText);
    }

    public void setTypeText(String typeText)
    {
        this.typeText = typeText;
        type_name_tv.setText(typeText);
    }
}
