/*
 * Shows a filter label with an icon that opens a right-hand drawer when tapped. setBaseActivity
 * must run first: it stores the DrawerLayout and the panel, reads the starting item for the key
 * from the activity's select map, and draws it through changeStatus. After that, the
 * PopupWindowSelectListener exposed by the getter redraws the label whenever a new item is chosen.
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
import androidx.drawerlayout.widget.DrawerLayout;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.baselib.listener.PopupWindowSelectListener;
import cn.alrarel.es.R;

public class FilterView extends LinearLayout implements View.OnClickListener {
    private TextView tv;
    private ImageView iv;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;
    /**
     * This panel is opened inside the drawer on every tap.
     */
    protected View rightFilterView;
    protected DrawerLayout drawer;
    private PopupWindowSelectListener popupWindowSelectListener;
    private PopupWindowItem popupWindowItem;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_popup_select, this);
        this.tv = (TextView) findViewById(R.id.tv);
        this.iv = (ImageView) findViewById(R.id.iv);
    }

    public PopupWindowSelectListener getPopupWindowSelectListener() {
        return popupWindowSelectListener;
    }

    public void setPopupWindowSelectListener(PopupWindowSelectListener popupWindowSelectListener) {
        this.popupWindowSelectListener = popupWindowSelectListener;
    }

    /**
     * The name and the icon both come from item. "desc"
     * gives the gray icon and anything else the green one. conditionBaseActivity must be set for
     * the colour lookup.
     */
    public void changeStatus(PopupWindowItem item) {
        tv.setText(item.getName());
        tv.setTextColor(ContextCompat.getColor(conditionBaseActivity, R.color.colorSelectGreen));
        if ("desc".equals(item.getValue())) {
            iv.setImageResource(R.drawable.filter_sx_gray);
        } else {
            iv.setImageResource(R.drawable.filter_sx_green);
        }
    }

    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity, String key,
                                View drawerLayout, View rightFilterView) {
        // The view passed in is cast, so it has to be a DrawerLayout.
        this.drawer = (DrawerLayout) drawerLayout;
        this.rightFilterView = rightFilterView;
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
        // The starting item comes from the activity's select map under this key, so an entry for
        // the key has to exist before this call.
        this.popupWindowItem = conditionBaseActivity.getSelectMapValue(key).getItem();
        setOnClickListener(this);
        // The listener only calls changeStatus; code holding it through
        // getPopupWindowSelectListener uses it to update the label after a selection.
        setPopupWindowSelectListener(new PopupWindowSelectListener() {
            @Override
            public void onSelect(PopupWindowItem item) {
                changeStatus(item);
            }
        });
        changeStatus(popupWindowItem);
    }

    public void setText(String txt) {
        tv.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // The drawer field is only set in setBaseActivity, so taps before that call have no drawer
        // to open.
        drawer.openDrawer(rightFilterView);
    }
}
