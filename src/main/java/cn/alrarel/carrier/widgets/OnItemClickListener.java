package cn.alrarel.carrier.widgets;

import android.view.View;

/**
 * Click on one item of a RecyclerView adapter: the clicked view and the item's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
