/*
 * Shows a right-side filter panel. The constructor inflates a layout with a scroll area and
 * confirm and reset buttons, and makes this view the click listener of both buttons. That onClick
 * does nothing here, so subclasses react through it and the protected button fields.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.es.R;

public class RightFilterView extends RelativeLayout implements View.OnClickListener {

    protected View resetTv;
    protected View confirmTv;
    private ScrollView scrollView;
    private ConditionBaseActivity conditionBaseActivity;

    public RightFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.view_right_filter, this);
        scrollView=(ScrollView)findViewById(R.id.rightFilterScrollView);
        confirmTv = findViewById(R.id.confirmTv);
        resetTv = findViewById(R.id.resetTv);

        confirmTv.setOnClickListener(this);
        resetTv.setOnClickListener(this);
    }


    /**
     * A ScrollView accepts only one direct child, so at most one call can succeed.
     */
    public void addFilterView(View view) {
        scrollView.addView(view);
    }


    @Override
    public void onClick(View view) {
    }
}
