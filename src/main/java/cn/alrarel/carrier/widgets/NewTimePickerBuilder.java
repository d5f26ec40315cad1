package cn.alrarel.carrier.widgets;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Collects a date picker's settings and builds a NewTimePickerView, in the manner of the picker
 * library's TimePickerBuilder.
 */
public class NewTimePickerBuilder {
    private final PickerOptions mPickerOptions;

    public NewTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * Six flags: year, month, day, hour, minute, second; a false column is hidden.
     */
    public NewTimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    /**
     * Limits the dates that can be picked to startDate..endDate.
     */
    public NewTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public NewTimePickerView build() {
        return new NewTimePickerView(mPickerOptions);
    }
}
