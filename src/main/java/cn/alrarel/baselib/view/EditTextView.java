/*
 * Inflates a keyword EditText layout and keeps the activity and key given to setBaseActivity,
 * without adding listeners or behaviour of its own.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.es.R;

public class EditTextView extends LinearLayout {
    private EditText edt;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;
    PopupWindowItem item;


    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edt_key_words, this);
        edt = (EditText) findViewById(R.id.edt);

    }


    /**
     * Only stores the two references; the EditText is not wired to the activity here.
     */
    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity,
                                String key) {
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
    }

}
