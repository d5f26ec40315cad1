/*
 * Holder for a location row: the constructor finds the TextView once and bindData shows the item's
 * title in it.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.CheckItem;

public class LocViewHolder extends CheckBaseViewHolder {
    public LocViewHolder(View view) {
        super(view);
        this.locTv = (TextView) view.findViewById(R.id.locTv);
    }

    private TextView locTv;

    @Override
    public void bindData(CheckItem checkItem) {
        locTv.setText(checkItem.getTitle());
    }
}
