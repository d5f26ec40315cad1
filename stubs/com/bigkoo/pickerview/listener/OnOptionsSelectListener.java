// Stand-in for Android-PickerView's OnOptionsSelectListener (not served by Maven Central): called with the picked indexes when the options picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Indexes into the first, second and third lists given to setPicker; an empty or missing
     * column gives 0.
     *
     * @param v the view given to show(View), or null when the picker was opened with show()
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
