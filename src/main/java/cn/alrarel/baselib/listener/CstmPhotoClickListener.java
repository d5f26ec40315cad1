/*
 * Single-method callback that hands the clicked View to the implementer.
 */
package cn.alrarel.baselib.listener;

import android.view.View;

public interface CstmPhotoClickListener {
    void onClick(View view);
}
