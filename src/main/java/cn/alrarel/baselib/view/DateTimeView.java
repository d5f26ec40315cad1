/*
 * Shows a text field that, once setBaseActivity has attached the click handler, opens a picker for
 * year, month, day and hour. The chosen moment is written back into the field with minutes and
 * seconds fixed at zero.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.ConditionBaseActivity;
import cn.alrarel.baselib.bean.PopupWindowItem;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeView extends LinearLayout implements View.OnClickListener {
    private TextView tv;
    private ConditionBaseActivity conditionBaseActivity;
    private String key;
    PopupWindowItem item;

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tv_data_time, this);
        tv = (TextView) findViewById(R.id.tv);
    }


    public void setText(String txt) {
        tv.setText(txt);
    }

    /**
     * The click handler is attached only here, so the field ignores taps until this is called.
     */
    public void setBaseActivity(ConditionBaseActivity conditionBaseActivity,
                                String key) {
        this.key = key;
        this.conditionBaseActivity = conditionBaseActivity;
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TimePickerView pvCustomTime = new TimePickerBuilder(conditionBaseActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern writes the literal "00" for minutes and seconds, so 14:37 on a date
                // appears as "yyyy-MM-dd 14:00:00".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");//设置日期格式
                String result = sdf.format(date);
                tv.setText(result);
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        // The picker always opens at the current time, not at the time already shown in the field.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();

    }
}
