/*
 * Single-method callback that hands the chosen PopupWindowItem to the implementer.
 */
package cn.alrarel.baselib.listener;

import cn.alrarel.baselib.bean.PopupWindowItem;

public interface PopupWindowSelectListener {
    void onSelect(PopupWindowItem item);
}
