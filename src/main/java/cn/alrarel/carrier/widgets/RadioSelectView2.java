package cn.alrarel.carrier.widgets;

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
import cn.alrarel.carrier.adapter.RadioSelectAdapter2;
import cn.alrarel.carrier.safeguard.QualificationDetailActivity;
import cn.alrarel.es.R;

import java.util.List;

/**
 * 单选框，点击弹出选项列表. The carrier's qualification filter: shows the chosen option and, on a
 * new choice, asks the carrier's QualificationDetailActivity to reload.
 */
public class RadioSelectView2 extends LinearLayout implements View.OnClickListener {

    private BaseActivity baseActivity;
    private TextView tv;
    private ImageView iv;
    private RecyclerView recyclerView;
    private RadioSelectAdapter2 adapter;
    private PopupWindow popupWindow;
    private List<RadioSelectItem> radioSelectItemList;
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
     * Shows the chosen option in green and reloads the host, which must be the carrier's
     * QualificationDetailActivity given to init.
     */
    public void changeStatus(int position) {
        this.position = position;
        tv.setText(radioSelectItemList.get(position).getName());
        tv.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorSelectGreen));
        iv.setImageResource(R.drawable.filter_sel_green);
        ((QualificationDetailActivity) baseActivity).refreshData();
    }

    /**
     * Shows the option at position and builds the popup list; position must be a valid index.
     */
    public void init(BaseActivity baseActivity, List<RadioSelectItem> radioSelectItemList, int position) {
        this.baseActivity = baseActivity;
        this.radioSelectItemList = radioSelectItemList;
        this.position = position;
        tv.setText(radioSelectItemList.get(position).getName());

        recyclerView = new RecyclerView(baseActivity);
        recyclerView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.gray_popup));
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        recyclerView.addItemDecoration(new RvDecoration(baseActivity, 0));
        adapter = new RadioSelectAdapter2(baseActivity, radioSelectItemList, this);
        recyclerView.setAdapter(adapter);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built on the first click and reused; a background is needed for outside taps to close it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        popupWindow.showAsDropDown(v);
    }

    /**
     * Null until the view has been clicked once.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
