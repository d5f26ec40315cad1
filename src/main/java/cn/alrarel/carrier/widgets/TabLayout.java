package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.carrier.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs built from TabBean entries: an optional icon, the name and an
 * underline. A plain tab becomes the checked one when tapped (checked colour and underline); a
 * filter tab (isShaiXuan) shows a small arrow, keeps its look and only reports the tap.
 */
public class TabLayout extends LinearLayout {

    /**
     * Receives the tapped tab's bean.
     */
    public interface OnClick {
        void onClick(TabBean tabBean);
    }

    private final List<TabBean> tabs = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<View> lines = new ArrayList<>();
    private int checkColor;
    private int normalColor;
    private OnClick onClick;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one tab per bean, in list order, replacing any tabs built before. The bean whose
     * isCheck is true starts checked.
     *
     * @param textSize    text size in sp
     * @param checkColor  text colour of the checked tab (ARGB)
     * @param normalColor text colour of the other tabs
     * @param lineColor   colour of the checked tab's underline
     */
    public void addView(List<TabBean> list, int textSize, int checkColor, int normalColor, int lineColor) {
        removeAllViews();
        tabs.clear();
        textViews.clear();
        lines.clear();
        this.checkColor = checkColor;
        this.normalColor = normalColor;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            final TabBean bean = list.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams tabParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tab.setLayoutParams(tabParams);

            if (bean.getTabImg() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(bean.getTabImg());
                LayoutParams iconParams = new LayoutParams((int) (24 * density), (int) (24 * density));
                iconParams.topMargin = (int) (6 * density);
                tab.addView(icon, iconParams);
            }

            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            text.setText(label(bean, bean.getTabName()));
            int pad = (int) (8 * density);
            text.setPadding(pad / 2, pad, pad / 2, pad);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));

            View line = new View(getContext());
            line.setBackgroundColor(lineColor);
            tab.addView(line, new LayoutParams((int) (32 * density), (int) (2 * density)));

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.isShaiXuan()) {
                        check(bean);
                    }
                    if (onClick != null) {
                        onClick.onClick(bean);
                    }
                }
            });
            tabs.add(bean);
            textViews.add(text);
            lines.add(line);
            addView(tab);
        }
        refresh();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Changes the name shown on the tab at index (its position in the list given to addView).
     */
    public void setText(int index, String text) {
        if (index < 0 || index >= textViews.size()) {
            return;
        }
        textViews.get(index).setText(label(tabs.get(index), text));
    }

    private CharSequence label(TabBean bean, String name) {
        String s = name == null ? "" : name;
        return bean.isShaiXuan() ? s + " ▾" : s;
    }

    private void check(TabBean checked) {
        for (TabBean bean : tabs) {
            if (!bean.isShaiXuan()) {
                bean.setCheck(bean == checked);
            }
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean checked = tabs.get(i).isCheck();
            textViews.get(i).setTextColor(checked ? checkColor : normalColor);
            lines.get(i).setVisibility(checked ? VISIBLE : INVISIBLE);
        }
    }
}
