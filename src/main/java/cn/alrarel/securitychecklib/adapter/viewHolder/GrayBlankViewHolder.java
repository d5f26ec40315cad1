/*
 * Blank spacer row that keeps the base class's empty bindData.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.view.View;

public class GrayBlankViewHolder extends CheckBaseViewHolder {
    public GrayBlankViewHolder(View view) {
        super(view);
    }
}
