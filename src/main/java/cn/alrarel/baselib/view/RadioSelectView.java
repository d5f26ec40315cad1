/*
 * Single-choice filter control that shows the current choice and drops down a list of options in a
 * popup when tapped. init must be called first: it binds the view to an activity, reads the
 * options for a key, takes the first option as the default, and builds the list view and adapter.
 * changeStatus records a new choice and restyles the label, and getSelectItem hands that choice
 * back. Nothing is pushed to the activity, so callers read the choice when they need it.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.FilterBaseActivity;
import cn.alrarel.baselib.adapter.RadioSelectAdapter;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.es.R;

import java.util.List;

public class RadioSelectView extends LinearLayout implements View.OnClickListener {
    private TextView tv;
    private ImageView iv;

    private PopupWindow popupWindow;
    private FilterBaseActivity filterBaseActivity;
    private String key;
    private RecyclerView recyclerView;
    private RadioSelectAdapter adapter;
    private List<RadioSelectItem> radioSelectItemList;
    private RadioSelectItem selectItem;

    public RadioSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_radio_select, this);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
    }

    public RadioSelectItem getSelectItem() {
        return selectItem;
    }

    /**
     * Keeps the item for getSelectItem and switches the label and icon to the selected style. It
     * needs init to have run, because the colour is resolved through the stored activity.
     */
    public void changeStatus(RadioSelectItem radioSelectItem) {
        this.selectItem=radioSelectItem;
        tv.setText(radioSelectItem.getName());
        tv.setTextColor(ContextCompat.getColor(filterBaseActivity, R.color.colorSelectGreen));
        iv.setImageResource(R.drawable.filter_sel_green);
    }

    /**
     * 初始化
     *
     * @param baseActivity
     */
    public void init(FilterBaseActivity baseActivity, String key) {
        this.key = key;
        this.filterBaseActivity = baseActivity;
        this.radioSelectItemList = baseActivity.getRadioValueList(key);
        // The first option becomes the default choice, so the list must not be empty or get(0)
        // throws. Its name is shown in the default colour, because changeStatus has not run yet.
        this.selectItem = this.radioSelectItemList.get(0);
        tv.setText(radioSelectItemList.get(0).getName());
        recyclerView = new RecyclerView(baseActivity);
        recyclerView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.gray_popup));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RvDecoration(baseActivity, LinearLayoutManager.HORIZONTAL));
        adapter = new RadioSelectAdapter(baseActivity, radioSelectItemList, this);
        recyclerView.setAdapter(adapter);
        setOnClickListener(this);
    }

    public void setText(String text) {
        this.tv.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Created on the first tap around the RecyclerView from init, full width, and reused
        // afterwards. Touches outside the popup can dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 控制区域可以点击
            popupWindow.setOutsideTouchable(true);
            // Octal zero gives a fully transparent background.
            getPopupWindow().setBackgroundDrawable(new ColorDrawable(000000000));
        }
        getPopupWindow().showAsDropDown(v);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

}
