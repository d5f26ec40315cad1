// Stand-in for XRecyclerView's XRecyclerView (not served by Maven Central): a RecyclerView with a pull-to-refresh header, header views, a load-more footer and an empty view.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter given to {@link #setAdapter} is wrapped: position 0 is the refresh header (0 px high
 * unless pulled or refreshing), then the header views, then the adapter's items, then the footer.
 * The footer is the load-more indicator while loading more is enabled; a view given to
 * {@link #setFootView} replaces it and is always shown at the end of the list.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    private final TextView loadingFooter;
    private View customFootView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private View emptyView;
    private float lastY = -1;
    private final AdapterDataObserver dataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        // The loading footer here is a plain TextView with only its text and no progress
        // animation, unlike the XRecyclerView library, whose load-more footer shows a spinning
        // progress view beside the text.
        loadingFooter = new TextView(context);
        loadingFooter.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingFooter.setGravity(Gravity.CENTER);
        int padding = dp(12);
        loadingFooter.setPadding(0, padding, 0, padding);
        loadingFooter.setText("正在加载...");
        loadingFooter.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        boolean changed = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingFooter.setVisibility(GONE);
        }
        // The footer item comes or goes with this setting.
        if (changed && wrapAdapter != null && customFootView == null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the refresh header in its refreshing state and calls onRefresh, when pull refresh is
     * enabled and a listener is set.
     */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    /** Collapses the refresh header. */
    public void refreshComplete() {
        // This stub sets the header's height straight to 0, with no "done" state and no animation,
        // unlike the library, which shows a finished state briefly and then scrolls the header
        // back up.
        refreshHeader.setState(RefreshHeader.STATE_NORMAL);
    }

    /** Ends a load-more: hides the loading footer and lets the next scroll to the end load again. */
    public void loadMoreComplete() {
        isLoadingData = false;
        loadingFooter.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        customFootView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view is shown instead of this list while the adapter has no items.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        dataObserver.onChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        dataObserver.onChanged();
    }

    /** Returns the adapter given to setAdapter, not the wrapper. */
    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /**
     * Calls onLoadMore once when the last item is shown, the list is longer than the screen, and
     * neither a refresh nor another load-more is running.
     */
    private void checkLoadMore() {
        if (loadingListener == null || isLoadingData || !loadingMoreEnabled || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclass GridLayoutManager get past this check, so a
        // StaggeredGridLayoutManager never triggers onLoadMore in this stub, unlike the library,
        // which also finds the last visible item of a staggered grid.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = wrapAdapter.getItemCount();
        int lastDataPosition = itemCount - 1 - (wrapAdapter.hasFooter() ? 1 : 0);
        if (layoutManager.getChildCount() > 0 && lastVisible >= lastDataPosition
                && itemCount > layoutManager.getChildCount()
                && refreshHeader.state < RefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            if (customFootView == null) {
                loadingFooter.setVisibility(VISIBLE);
            }
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0
                            && refreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (isOnTop() && pullRefreshEnabled && refreshHeader.releaseAction()
                        && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The header that grows while the list is pulled down and shows the refresh state. */
    private class RefreshHeader extends TextView {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        int state = STATE_NORMAL;
        final int refreshHeight;

        /**
         * The refresh header here is a single TextView whose height jumps straight to its target
         * on release (see setState), unlike the library's header, which shows an arrow that turns
         * and a progress view and animates its height.
         */
        RefreshHeader(Context context) {
            super(context);
            refreshHeight = dp(50);
            setGravity(Gravity.CENTER);
            setText("下拉刷新");
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_REFRESHING:
                    setText("正在刷新...");
                    setVisibleHeight(refreshHeight);
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    setText("释放立即刷新");
                    break;
                default:
                    setText("下拉刷新");
                    setVisibleHeight(0);
                    break;
            }
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    if (getVisibleHeight() > refreshHeight) {
                        state = STATE_RELEASE_TO_REFRESH;
                        setText("释放立即刷新");
                    } else {
                        state = STATE_NORMAL;
                        setText("下拉刷新");
                    }
                }
            }
        }

        /** Ends a pull: returns true when it was pulled far enough to start refreshing. */
        boolean releaseAction() {
            if (getVisibleHeight() == 0 && state == STATE_NORMAL) {
                return false;
            }
            boolean startRefresh = state == STATE_RELEASE_TO_REFRESH;
            if (startRefresh || state == STATE_REFRESHING) {
                setState(STATE_REFRESHING);
            } else {
                setState(STATE_NORMAL);
            }
            return startRefresh;
        }
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            if (wrapAdapter != null && emptyView != null) {
                if (wrapAdapter.adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    XRecyclerView.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    XRecyclerView.this.setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.dataOffset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.dataOffset(), itemCount,
                    payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.dataOffset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.dataOffset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = wrapAdapter.dataOffset();
            for (int i = 0; i < itemCount; i++) {
                wrapAdapter.notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int dataOffset() {
            return headerViews.size() + 1;
        }

        boolean hasFooter() {
            return customFootView != null || loadingMoreEnabled;
        }

        boolean isData(int position) {
            return position >= dataOffset() && position < dataOffset() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return dataOffset() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < dataOffset()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isData(position)) {
                return adapter.getItemViewType(position - dataOffset());
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            return isData(position) ? adapter.getItemId(position - dataOffset()) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + headerViews.size()) {
                return new SimpleViewHolder(headerViews.get(viewType - HEADER_INIT_INDEX));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(customFootView != null ? customFootView : loadingFooter);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isData(position)) {
                adapter.onBindViewHolder(holder, position - dataOffset());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isData(position)) {
                adapter.onBindViewHolder(holder, position - dataOffset(), payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isData(position) ? 1 : gridManager.getSpanCount();
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
