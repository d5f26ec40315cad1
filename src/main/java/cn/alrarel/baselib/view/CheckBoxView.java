/*
 * A toggle chip bound to one entry of a ConditionBaseActivity. setBaseActivity looks up the
 * PopupWindowItem for the key, shows its name and only then registers the click listener. Each
 * click flips both the item's select flag and the TextView's selected state, then swaps the
 * colour, background and check-mark drawable. changeStatus uses both item and the activity, so it
 * must not be called before setBaseActivity.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.es.R;

public class CheckBoxView extends LinearLayout implements View.OnClickListener {

    private TextView tv;
    PopupWindowItem item;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tv_check_box, this);
        tv = (TextView) findViewById(R.id.tv);

    }

    public void setText(String name){
        tv.setText(name);
    }

    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity, String key) {
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
        item = conditionBaseActivity.getSelectMapValue(key).getItem();
        setText(item.getName());
        // The listener is added only after item is assigned, so a click cannot reach changeStatus
        // while item is still null.
        setOnClickListener(this);
    }


    public void changeStatus(){
        // The current state is read from tv.isSelected(), not from the item's flag. A new view
        // starts unselected, so its first click selects it whatever the item held before.
        if(tv.isSelected()){
            item.setSelect(false);
            tv.setSelected(false);
            tv.setTextColor(ContextCompat.getColor(conditionBaseActivity, R.color.colorOptionGray));
            tv.setBackgroundResource(R.drawable.shape_option_bg_gray);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            item.setSelect(true);
            tv.setSelected(true);
            tv.setTextColor(ContextCompat.getColor(conditionBaseActivity,R.color.colorOptionGreen));
            tv.setBackgroundResource(R.drawable.shape_option_bg_green_white);
            Drawable drawable = ContextCompat.getDrawable(conditionBaseActivity, R.drawable.right_hook);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//画在左边
            // The padding is in pixels and separates the hook from the text.
            tv.setCompoundDrawablePadding(3);
        }
    }


    @Override
    public void onClick(View view) {
        changeStatus();
    }
}
