/*
 * Filter control that shows the current choice and, when tapped, drops down a list of options in a
 * popup window. setBaseActivity must be called first: it binds the view to an activity and a key,
 * reads that key's option list, builds the list view and adapter, and applies any options already
 * marked selected. A choice goes through changeStatus, which restyles the label and icon and
 * reports the item to the activity under the same key. The popup is built on the first tap and
 * reused afterwards.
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

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.adapter.PopupWindowAdapter;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.baselib.listener.PopupWindowSelectListener;
import cn.alrarel.es.R;

import java.util.List;

public class PopupSelectView extends LinearLayout implements View.OnClickListener {
    private TextView tv;
    private ImageView iv;

    private PopupWindow popupWindow;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;
    private RecyclerView recyclerView;
    private PopupWindowAdapter adapter;
    private PopupWindowSelectListener popupWindowSelectListener;
    private List<PopupWindowItem> popupWindowItemList;

    public PopupSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_popup_select, this);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
    }

    public PopupWindowSelectListener getPopupWindowSelectListener() {
        return popupWindowSelectListener;
    }

    public void setPopupWindowSelectListener(PopupWindowSelectListener popupWindowSelectListener) {
        this.popupWindowSelectListener = popupWindowSelectListener;
    }

    /**
     * 修改显示状态，并更新筛选条件
     *
     * @param popupWindowItem
     */
    public void changeStatus(PopupWindowItem popupWindowItem) {
        // Needs setBaseActivity to have run, because both the colour lookup and the update use the
        // stored activity. The label turns green and the icon switches before the activity's
        // condition for this key is updated.
        tv.setText(popupWindowItem.getName());
        tv.setTextColor(ContextCompat.getColor(conditionBaseActivity, R.color.colorSelectGreen));
        iv.setImageResource(R.drawable.filter_sel_green);
        conditionBaseActivity.updateSelect(key, popupWindowItem);
    }

    /**
     * 初始化
     *
     * @param baseActivity
     */
    public void setBaseActivity(ConditionBaseActivity baseActivity, String key) {
        this.key = key;
        this.conditionBaseActivity = baseActivity;
        // The option list comes from the activity's entry for this key. It is the list handed to
        // the adapter and the one addPopupWindowItemList appends to.
        this.popupWindowItemList = baseActivity.getSelectMapValue(key).getItemList();
        recyclerView = new RecyclerView(baseActivity);
        recyclerView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.gray_popup));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RvDecoration(baseActivity, LinearLayoutManager.HORIZONTAL));
        adapter = new PopupWindowAdapter(baseActivity, popupWindowItemList, this);
        recyclerView.setAdapter(adapter);
        setOnClickListener(this);
        // Any earlier listener is replaced, and the new one forwards each selection to
        // changeStatus.
        setPopupWindowSelectListener(new PopupWindowSelectListener() {
            @Override
            public void onSelect(PopupWindowItem popupWindowItem) {
                changeStatus(popupWindowItem);
            }
        });
        //修改初始化选中状态
        for (PopupWindowItem item : popupWindowItemList) {
            // Every pre-selected item runs changeStatus in list order. With several selected, the
            // label ends on the last one, while the activity is updated once for each.
            if (item.isSelect()) {
                changeStatus(item);
            }
        }

    }

    public void setText(String text) {
        this.tv.setText(text);
    }

    public void addPopupWindowItemList(List<PopupWindowItem> popupWindowItems) {
        // Throws if setBaseActivity has not run, since the list and adapter are still null.
        // Otherwise it appends the items and redraws the whole list.
        popupWindowItemList.addAll(popupWindowItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The popup wraps the RecyclerView built in setBaseActivity and spans the full width. It
        // is created on the first tap and reused on later ones.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 控制区域可以点击
            popupWindow.setOutsideTouchable(true);
            // The literal is octal zero, so the background is a fully transparent ColorDrawable.
            getPopupWindow().setBackgroundDrawable(new ColorDrawable(000000000));
        }
        // Each tap anchors the popup just below the tapped view.
        getPopupWindow().showAsDropDown(v);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

}
