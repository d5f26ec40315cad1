/*
 * Shows a sort toggle bound to one entry of a ConditionBaseActivity's selection map.
 * setBaseActivity must run before any click: it fetches the entry's PopupWindowItem for key,
 * registers the click handler and draws the first state. Each click flips that item's value
 * between "desc" and "asc" and redraws the label in green with a matching arrow.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.baselib.listener.PopupWindowSelectListener;
import cn.alrarel.es.R;

public class SortView extends LinearLayout implements View.OnClickListener {
    private ConditionBaseActivity conditionBaseActivity;
    private String key;

    private TextView tv;
    private ImageView iv;

    public void setPopupWindowSelectListener(PopupWindowSelectListener popupWindowSelectListener) {
        this.popupWindowSelectListener = popupWindowSelectListener;
    }

    /**
     * setBaseActivity sets this to a listener that only calls changeStatus; nothing in this view
     * invokes it.
     */
    private PopupWindowSelectListener popupWindowSelectListener;


    public PopupWindowSelectListener getPopupWindowSelectListener() {
        return popupWindowSelectListener;
    }

    /**
     * The label comes from the passed item, but the arrow follows the stored popupWindowItem's
     * value. Any value other than "desc", null included, shows filter_sort_green1.
     */
    public void changeStatus(PopupWindowItem item) {

        tv.setText(item.getName());
        tv.setTextColor(ContextCompat.getColor(conditionBaseActivity, R.color.colorSelectGreen));
        if ("desc".equals(popupWindowItem.getValue())) {
            iv.setImageResource(R.drawable.filter_sort_green2);
        } else {
            iv.setImageResource(R.drawable.filter_sort_green1);
        }
    }

    private PopupWindowItem popupWindowItem;

    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity, String key) {
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
        popupWindowItem = conditionBaseActivity.getSelectMapValue(key).getItem();
        setOnClickListener(SortView.this);
        setPopupWindowSelectListener(new PopupWindowSelectListener() {
            @Override
            public void onSelect(PopupWindowItem item) {
                changeStatus(item);
            }
        });
        changeStatus(popupWindowItem);
    }


    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.view_popup_select, this);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);

    }


    @Override
    public void onClick(View v) {
        // Example: "desc" becomes "asc"; "asc", null or any other value becomes "desc".
        if ("desc".equals(popupWindowItem.getValue())) {
            popupWindowItem.setValue("asc");
        } else {
            popupWindowItem.setValue("desc");
        }
        changeStatus(popupWindowItem);
    }

    public void setText(String text) {
        tv.setText(text);
    }
}
