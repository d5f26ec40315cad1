// Stand-in for Android-PickerView's PickerOptions (not served by Maven Central): the settings that the builders (or the app directly) give a picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Which of year, month, day, hour, minute and second the time picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** The time picker's selection; null means now. */
    public Calendar date;
    /** The time picker's range; null ends mean 1900 and 2100. */
    public Calendar startDate;
    public Calendar endDate;

    public Context context;

    public String textContentTitle;
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textSizeContent = 18;

    public PickerOptions(int buildType) {
    }
}
