/*
 * Base for paged list activities with pull-to-refresh and load-more. onRefresh resets pageNumber
 * to 1 and onLoadMore advances it, and both call the subclass's getData with the new number. The
 * subclass fetches that page, then passes it to addData and calls requestComplete. xRecyclerView
 * and the adapter must be set before any data arrives.
 */
package cn.alrarel.baselib.activity;

import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.util.UIHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 带有刷新的
 */
public abstract class BaseXRecyclerViewActivity<D> extends RequestActivity implements XRecyclerView.LoadingListener {
    /**
     * When null, load-more never stops by itself; once set, its total page count caps how far
     * onLoadMore goes.
     */
    Page page;

    protected XRecyclerView xRecyclerView;
    private BaseRecyclerAdapter recyclerAdapter;

    private int pageNumber = 1;

    public abstract void getData(int page);

    /**
     * Page 1 replaces the list and later pages append. An empty batch also turns off load-more
     * until a non-empty one arrives.
     */
    public void addData(List<D> datas) {
        if (datas.size() == 0) {
            //没有数据时关闭上拉加载更多
            xRecyclerView.setLoadingMoreEnabled(false);

        } else {
            xRecyclerView.setLoadingMoreEnabled(true);
        }
        if (pageNumber == 1) {
            recyclerAdapter.getDataList().clear();
        }
        recyclerAdapter.addData(datas);
        recyclerAdapter.notifyDataSetChanged();
    }

    public void clearData() {
        recyclerAdapter.getDataList().clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses which spinner to finish from the current page number, so it must run before
     * pageNumber changes again.
     */
    public void requestComplete() {
        if (pageNumber == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
    }

    public void setRecyclerAdapter(BaseRecyclerAdapter adapter) {
        recyclerAdapter = adapter;
        xRecyclerView.setAdapter(adapter);
    }

    public BaseRecyclerAdapter getAdapter() {
        return recyclerAdapter;
    }

    public void addPageNumber() {
        pageNumber++;
    }

    public void resetPageNumber() {
        pageNumber = 1;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void onRefresh() {
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {

        // Checked before incrementing: with totalPage 3, requests stop once pageNumber is 3.
        if (null != page) {
            if (pageNumber >= page.getTotalPage()) {
                UIHelper.toastMessage(this, "暂无更多数据！");
                xRecyclerView.loadMoreComplete();
                return;
            }
        }

        // Incremented before fetching, so the load after page 1 requests page 2.
        addPageNumber();
        getData(getPageNumber());
    }

}
