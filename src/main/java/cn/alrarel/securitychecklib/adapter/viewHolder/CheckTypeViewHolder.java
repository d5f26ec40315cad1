/*
 * Holder for a section heading row: the constructor looks up the heading TextView once, and
 * bindData writes the item's title into it.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.CheckItem;

public class CheckTypeViewHolder extends CheckBaseViewHolder {
    public CheckTypeViewHolder(View view) {
        super(view);
        this.checkTypeTv = (TextView) view.findViewById(R.id.checkTypeTv);
    }

    public TextView checkTypeTv;

    @Override
    public void bindData(CheckItem checkItem) {
        checkTypeTv.setText(checkItem.getTitle());
    }
}
