/*
 * Drives paged loading for a list: onRefresh resets pageNumber to 1 and onLoadMore advances it,
 * then each asks the subclass's getData for that page. The subclass passes results to addData and
 * then calls requestComplete, and both choose their branch from the current pageNumber.
 * xRecyclerView must be assigned and setRecyclerAdapter called before these run, or the calls hit
 * null.
 */
package cn.alrarel.driver.base;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public abstract class XRecyclerViewActivity<D>
        extends RequestActivity
        implements XRecyclerView.LoadingListener{

    protected XRecyclerView xRecyclerView;
    private BaseRecyclerAdapter recyclerAdapter;
    private int pageNumber=1;

    //添加数据进List集合
    public void addData(List<D> list){
        // Page 1 means a refresh, so the old rows are cleared and replaced; after onLoadMore moves
        // to page 2, the new list is appended instead.
        if(pageNumber==1){
            recyclerAdapter.getDataList().clear();
        }
        recyclerAdapter.addData(list);
        recyclerAdapter.notifyDataSetChanged();
    }

    //设置加载完成
    public void requestComplete(){
        // Page 1 ends the pull-to-refresh state; any later page ends the load-more state.
        if(pageNumber==1){
            xRecyclerView.refreshComplete();
        }else{
            xRecyclerView.loadMoreComplete();
        }
    }
    public void setRecyclerAdapter(BaseRecyclerAdapter adapter){
        this.recyclerAdapter=adapter;
        xRecyclerView.setAdapter(adapter);
    }
    public BaseRecyclerAdapter getAdapter(){
        return recyclerAdapter;
    }
    //获取数据
    public abstract void getData(int pageNumber);

    public void addPageNumber(){
        pageNumber++;
    }

    public void resetPageNumber(){
        pageNumber=1;
    }
    public int getPageNumber(){
        return  pageNumber;
    }

    @Override
    public void onRefresh() {
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
            addPageNumber();
            getData(getPageNumber());
    }

    public void refreshRecyclerView(){
        xRecyclerView.refresh();
    }

}
