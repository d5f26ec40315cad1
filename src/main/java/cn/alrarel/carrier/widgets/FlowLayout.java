/*
 * Arranges child views left to right and wraps them onto a new row when the next child, with its
 * margins, would pass the width inside the padding; it can also fill itself with tag TextViews
 * inflated from layouts. onMeasure and onLayout apply the same wrapping rule: onMeasure sums row
 * heights and takes the widest row for wrap_content sizes, while onLayout rebuilds mAllViews and
 * mLineHeight as parallel per-row lists and places each child starting from the top-left padding.
 * The fill methods append views without clearing, so cleanTag must come first when content is
 * replaced. Every tag's click goes to the one OnTagClickListener, which is read at click time.
 */
package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    //每一个item都保存在一个ArrayList
    private ArrayList<ArrayList<View>> mAllViews = new ArrayList<ArrayList<View>>();
    //行高
    private ArrayList<Integer> mLineHeight = new ArrayList<Integer>();
    /**
     * Created once from the view's context and used by every fill method to inflate tags with this
     * view as parent, which gives each tag MarginLayoutParams through generateLayoutParams.
     */
    private LayoutInflater mInflater;
    public FlowLayout(Context context) {
        this(context,null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater= LayoutInflater.from(getContext());
    }
    /**
     * 测量父view以及每一个itemView的大小
     * 宽度和高度中的最大值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // widthResult tracks the widest finished row and heightResult the sum of finished row
        // heights, while lineWidth and lineHeight describe the row being filled. With no children
        // both results stay 0, so wrap_content gives just the padding.
        int widthResult = 0;
        int heightResult = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        //最后实际的宽度和高度
        int actualWidth =  MeasureSpec.getSize(widthMeasureSpec);
        int actualMode =  MeasureSpec.getMode(widthMeasureSpec);
        int actualHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHModel = MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i  < count; i++) {
            View children = getChildAt(i);
            //测量子view的宽高
            measureChild(children, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) children.getLayoutParams();
            //子View占据的宽度
            int childWidth = children.getMeasuredWidth() + lp.leftMargin +
                    lp.rightMargin;
            //子View占据的高度
            int childHeight = children.getMeasuredHeight() + lp.topMargin +
                    lp.bottomMargin;
            //换行 记录此时的宽度和高度
            if (lineWidth+childWidth>actualWidth-getPaddingLeft()-getPaddingRight()){
                // Worked example: with 300 px inside the padding and child widths 120, 120 and 100
                // (margins included), the first two fill 240; 240 + 100 > 300, so the row of 240
                // closes and the third child starts a new row of 100. A child wider than the space
                // wraps even on an empty row, which closes a row of width and height 0.
                widthResult = Math.max(widthResult, lineWidth);
                heightResult += lineHeight;
                //重置
                lineWidth = childWidth;
                lineHeight = childHeight;
            }else {//未换行
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后一个item，把最后一行计入结果
            if (i  ==  count - 1){
                // The last child's row is never closed by the wrap branch, so it is counted here;
                // this check runs after the wrap step so that a freshly started row is included.
                widthResult = Math.max(lineWidth, widthResult);
                heightResult += lineHeight;
            }
        }
        //如果宽度是wrap_content
        if(actualMode!=MeasureSpec.EXACTLY){
            //最后赋值
            actualWidth = widthResult + getPaddingLeft() + getPaddingRight();
        }
        //如果高度是wrap_content
        if(actualHModel!=MeasureSpec.EXACTLY) {
            // For AT_MOST and UNSPECIFIED the content size plus padding is used as is, not clamped
            // to the spec's size; only EXACTLY keeps the given size.
            actualHeight = heightResult +  getPaddingTop() +
                    getPaddingBottom();
        }
        setMeasuredDimension(actualWidth, actualHeight);
        setPadding(dp2px(0),dp2px(0),dp2px(0),dp2px(0));
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared because onLayout can run many times and the rows must be recomputed from the
        // current children and width.
        mLineHeight.clear();
        mAllViews.clear();
        //ParentView的宽度
        int width = getWidth();
        //记录此时行高
        int lineHeight = 0;
        //记录此时行宽
        int lineWidth = 0;
        //存放每一行的View
        ArrayList<View> lineViews = new ArrayList<View>();
        int count = getChildCount();
        for (int i = 0; i < count; i++){
            View children = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams)children.getLayoutParams();
            //ItemView的宽度
            int childW = children.getMeasuredWidth();
            //ItemView的高度
            int childH = children.getMeasuredHeight();
            // Same wrap rule as onMeasure, but checked against getWidth(), the size actually
            // assigned. The finished row is stored and the new row's height starts from this
            // child; the child itself is added to lineViews below in both cases.
            if (lineWidth + childW + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()){
                //换行
                //记录此行行高
                mLineHeight.add(lineHeight);
                //记录此行的ItemView集合
                mAllViews.add(lineViews);
                //重置行宽
                lineWidth = 0;
                //重置行高
                lineHeight = childH + lp.topMargin + lp.bottomMargin;
                //清空集合
                lineViews = new ArrayList<View>();
            }
            //累加行宽
            lineWidth +=  childW + lp.leftMargin + lp.rightMargin;
            //行高
            lineHeight = Math.max(lineHeight, childH + lp.topMargin +
                    lp.bottomMargin);
            lineViews.add(children);
        }
        //处理最后一行
        mLineHeight.add(lineHeight);
        // The row still being filled is stored here, so mAllViews always has at least one row,
        // which is empty when there are no children.
        mAllViews.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineCont = mAllViews.size();
        for (int i = 0; i < lineCont; i++){
            //当前行的View集合
            lineViews = mAllViews.get(i);
            //当前行的行高
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++){
                //当前的View
                View child = lineViews.get(j);
                // GONE children still took part in the wrapping above, but here they are not laid
                // out and do not move left forward.
                if(child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算childView的左上右下
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                //进行摆放
                child.layout(lc, tc, rc, bc);
                // Advances by the child's full horizontal footprint so the next child's left
                // margin starts after this child's right margin.
                left += child.getMeasuredWidth() + lp.leftMargin +
                        lp.rightMargin;
            }
            //初始化，准备换行
            left = getPaddingLeft();
            //将行高需要累加
            top += lineHeight;

        }
    }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML or inflated with this view as parent get MarginLayoutParams
        // here, and the casts in onMeasure and onLayout depend on that.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Appends one tag per array entry and leaves existing children in place. The listener field is
     * read when a tag is clicked, so setOnTagClickListener may be called before or after filling.
     */
    public void setData(final String[] list) {
        int length = list.length;
        for (int i = 0; i < length; i++) {
            View view=mInflater.inflate(R.layout.flowlayout_textview,this,false);
            final TextView tv= (TextView) view.findViewById(R.id.textview);
            tv.setText(list[i]);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.TagClick(tv,tv.getText().toString());
                }
            });
            addView(view);
        }
    }
    /**
     * Same as setData but for a List; the listener receives the clicked TextView and its current
     * text.
     */
    public void setListData(final List<String> list) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            View view=mInflater.inflate(R.layout.flowlayout_textview,this,false);
            final TextView tv= (TextView) view.findViewById(R.id.textview);
            tv.setText(list.get(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.TagClick(tv,tv.getText().toString());
                }
            });
            addView(view);
        }
    }
    /**
     * Styles each tag from isCheck and picks the text by type: 0 uses getName, 1 getProductName
     * and 2 getLicenseName, while any other type leaves the text the layout gives. The tag holds
     * the list index, so a listener can map the clicked view back to its bean through getTag.
     */
    public void setSpecListData(final List<SpecValueBean> list,int type) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            View view=mInflater.inflate(R.layout.flowlayout_textview2,this,false);
            final TextView tv= (TextView) view.findViewById(R.id.textview);
            if(list.get(i).isCheck()){//设置是否选择中

                tv.setTextColor(0xFF00BA8B);
                tv.setBackgroundResource(R.drawable.green_line_bg);
            }else{
                tv.setTextColor(0xFF000000);
                tv.setBackgroundColor(0xFFE8E8E8);
            }
            switch (type){
                case 0:
                    tv.setText(list.get(i).getName());
                    break;
                case 1:
                    tv.setText(list.get(i).getProductName());
                    break;
                case 2:
                    tv.setText(list.get(i).getLicenseName());
                    break;
            }
            tv.setTag(i);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.TagClick(tv,tv.getText().toString());
                }
            });
            addView(view);
        }
    }
    /**
     * Adds a single tag after the existing ones, built the same way as the entries in setData.
     */
    public void addTag(String tag){
        View view=mInflater.inflate(R.layout.flowlayout_textview,this,false);
        final TextView tv= (TextView) view.findViewById(R.id.textview);
        tv.setText(tag);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null)
                    onTagClickListener.TagClick(tv,tv.getText().toString());
            }
        });
        addView(view);
    }
    /**
     * Removes every child; the next layout pass rebuilds the row lists from nothing.
     */
    public void cleanTag(){
        removeAllViews();
    }
    /**
     * Scales dp by the display density and truncates toward zero; for example, 10 dp at density
     * 2.75 gives 27.5, returned as 27.
     */
    public int dp2px(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Single listener shared by every tag; while it is null, clicks do nothing.
     */
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener{
        void TagClick(View v,String tag);//成员方法
    }
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Like the typed overload, but it uses flowlayout_textview with its own checked and unchecked
     * styles and always shows getName; the tag is again the list index.
     */
    public void setSpecListData(final List<SpecValueBean> list) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            View view=mInflater.inflate(R.layout.flowlayout_textview,this,false);
            final TextView tv= (TextView) view.findViewById(R.id.textview);
            if(list.get(i).isCheck()){//设置是否选择中
                tv.setTextColor(0xFFFF5858);
                tv.setBackgroundResource(R.drawable.red_line_bg);
            }else{
                tv.setTextColor(0xFF000000);
                tv.setBackgroundResource(R.drawable.gray_line_bg);
            }
            tv.setText(list.get(i).getName());
            tv.setTag(i);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.TagClick(tv,tv.getText().toString());
                }
            });
            addView(view);
        }
    }

    /**
     * Inflates flowlayout_normalsubmit and casts the view with id textview to NormalSubmitView.
     * Its tag is the bean's getId() rather than the list index, and no check state is applied.
     */
    public void setSpecListData2(final List<SpecValueBean> list) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            View view=mInflater.inflate(R.layout.flowlayout_normalsubmit,this,false);
            final NormalSubmitView tv= (NormalSubmitView)view.findViewById(R.id.textview);
            tv.setText(list.get(i).getName());
            tv.setTag(list.get(i).getId());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.TagClick(tv,tv.getText().toString());
                }
            });
            addView(view);
        }
    }
}
