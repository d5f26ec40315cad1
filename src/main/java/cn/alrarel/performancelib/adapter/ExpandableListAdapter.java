/*
 * Feeds an ExpandableListView with a two-level list of assessment items. Each AssessDetail in the
 * list is a group row showing its index, name, SCORE and THESCORE, and each AssessRule in that
 * detail's RULELIST is a child row showing the rule's remark. Counts and lookups all index
 * straight into the list passed to the constructor, so the list and every RULELIST must be
 * non-null. Group views come from the online_parent_item layout, while child views are plain
 * TextViews built in code.
 */
package cn.alrarel.performancelib.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.performancelib.bean.AssessDetail;
import cn.alrarel.performancelib.bean.AssessRule;

import java.util.List;

public class ExpandableListAdapter implements android.widget.ExpandableListAdapter {
    /**
     * Context used to inflate group rows and to construct child TextViews.
     */
    private Activity assessDetailActivity;
    private List<AssessDetail> lists;

    public ExpandableListAdapter(Activity assessDetailActivity, List<AssessDetail> lists) {
        this.assessDetailActivity = assessDetailActivity;
        this.lists = lists;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    public int getGroupCount() {
        return lists.size();
    }

    public int getChildrenCount(int groupPosition) {
        // Throws if the detail's RULELIST is null, so every group must carry a list, even an empty
        // one.
        return lists.get(groupPosition).getRULELIST().size();
    }

    public AssessDetail getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    public AssessRule getChild(int groupPosition, int childPosition) {
        return lists.get(groupPosition).getRULELIST().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so an id names a slot in the list rather than a
        // particular item.
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new layout is inflated on every call, so the arrow always starts unrotated and only
        // the expanded case below needs turning.
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(assessDetailActivity, R.layout.online_parent_item, null);
        ImageView img = (ImageView) relativeLayout.findViewById(R.id.extended);
        TextView showName = (TextView) relativeLayout.findViewById(R.id.online_parent);
        TextView showPosition = (TextView) relativeLayout.findViewById(R.id.showPosition);
        TextView totalScore = (TextView) relativeLayout.findViewById(R.id.totalScore);
        // For example NAME "Safety" with SCORE 10 reads "Safety(10分)", and THESCORE 8 on the next
        // line reads "8分".
        showName.setText(getGroup(groupPosition).getNAME() + "(" + getGroup(groupPosition).getSCORE() + "分)");
        totalScore.setText(getGroup(groupPosition).getTHESCORE() + "分");
        // Positions are zero-based, so group 0 is numbered "1、".
        showPosition.setText((groupPosition + 1) + "、");
        if (isExpanded) {
            img.setRotation(180);
        }
        return relativeLayout;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = getTextView();
        textView.setText(getChild(groupPosition, childPosition).getREMARK());
        return textView;
    }

    // 生成条目的文本样式
    private TextView getTextView() {
        // The height of 100 is in pixels, as are the padding values below, while the text size of
        // 14 is in scaled pixels.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        TextView textView = new TextView(assessDetailActivity);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // 设置左内边距
        textView.setPadding(18, 0, 0, 0);
        // 设置字体大小
        textView.setTextSize(14);
        // 设置字体颜色
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
