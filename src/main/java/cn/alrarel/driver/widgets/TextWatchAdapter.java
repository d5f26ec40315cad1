/*
 * Supplies empty beforeTextChanged and afterTextChanged, so subclasses only need to implement
 * onTextChanged.
 */
package cn.alrarel.driver.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 对TextWatcher进行简单的适配
 */
public abstract class TextWatchAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 在s中，从start位置开始的count个字元将被after个新字元所取代。
        // 此方法执行前，内容虽然还未真正有变动，但可由传入的参数取得即将发生的变动。
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
