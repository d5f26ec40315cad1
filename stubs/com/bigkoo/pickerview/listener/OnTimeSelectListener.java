// Stand-in for Android-PickerView's OnTimeSelectListener (not served by Maven Central): called with the picked date when the time picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param v the view given to show(View), or null when the picker was opened with show()
     */
    void onTimeSelect(Date date, View v);
}
