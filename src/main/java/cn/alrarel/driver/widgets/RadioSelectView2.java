/*
 * Single-choice selector: a text and an arrow icon that, when tapped, drop down a popup list of
 * RadioSelectItem names. init must run before anything else, since it stores the host activity and
 * items, shows the initial item's name and builds the RecyclerView with a RadioSelectAdapter2 that
 * receives this view; only then is the click listener attached. changeStatus records a chosen
 * index, restyles the label in the selected green and asks the host QualificationDetailActivity to
 * refresh.
 */
package cn.alrarel.driver.widgets;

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

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.bean.RadioSelectItem;
import cn.alrarel.baselib.view.RvDecoration;
import cn.alrarel.driver.adapter.RadioSelectAdapter2;
import cn.alrarel.driver.user.QualificationDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 单选框，点击弹出选项列表
 */
public class RadioSelectView2 extends LinearLayout implements View.OnClickListener {

    private BaseActivity baseActivity;
    private TextView tv;
    private ImageView iv;
    private RecyclerView recyclerView;
    private RadioSelectAdapter2 adapter;
    private PopupWindow popupWindow;
    private List<RadioSelectItem> radioSelectItemList;
    /**
     * Index into radioSelectItemList; it must be in range wherever the name is looked up.
     */
    private int position;//选项索引位置

    public RadioSelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_radio_select, this, true);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores the index only; the label keeps its old text until changeStatus or setText is called.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void changeStatus(int position) {
        this.position = position;
        tv.setText(radioSelectItemList.get(position).getName());
        tv.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorSelectGreen));
        iv.setImageResource(R.drawable.filter_sel_green);

        // The cast requires that the activity passed to init is a QualificationDetailActivity; any
        // other host throws ClassCastException here.
        QualificationDetailActivity qualificationDetailActivity = (QualificationDetailActivity) baseActivity;
        qualificationDetailActivity.refreshData();

    }

    public void init(BaseActivity baseActivity, List<RadioSelectItem> radioSelectItemList, int position) {
        this.baseActivity = baseActivity;
        this.radioSelectItemList = radioSelectItemList;
        this.position = position;

        tv.setText(radioSelectItemList.get(position).getName());

        // The list is built once per init and later becomes the popup's content.
        recyclerView = new RecyclerView(baseActivity);
        recyclerView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.gray_popup));
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RvDecoration(baseActivity, 0));
        adapter = new RadioSelectAdapter2(baseActivity, radioSelectItemList, this);
        recyclerView.setAdapter(adapter);

        setOnClickListener(this);
    }


    public void setText(String text) {
        tv.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The popup is created lazily on the first tap and reused afterwards, so getPopupWindow
        // returns null until then.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ！！！设置outsideTouchable对弹出窗口的其他部分无效，想要达到点击外部 dimiss 必须要设置 setBackgroundDrawable
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Opens just below the tapped view, full width, as tall as its items.
        popupWindow.showAsDropDown(v);


    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


}
