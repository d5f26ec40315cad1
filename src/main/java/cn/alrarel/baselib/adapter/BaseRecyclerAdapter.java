/*
 * Gives RecyclerView adapters a shared base holding the owning activity and a caller-supplied data
 * list. The item count comes from that list and addData appends to it, so subclasses only create
 * and bind their view holders.
 */
package cn.alrarel.baselib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseActivity;

import java.util.List;

public abstract class BaseRecyclerAdapter<D, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * The list passed in is stored by reference, so addData changes the caller's own list and
     * getDataList returns that same list.
     */
    protected List<D> dataList;
    protected BaseActivity activity;
    protected int actype;


public BaseRecyclerAdapter(BaseActivity activity,List<D> dataList){
    this.activity=activity;
    this.dataList = dataList;
}
    public BaseRecyclerAdapter(BaseActivity activity,List<D> dataList,int actype){
        this.actype=actype;
        this.activity=activity;
        this.dataList = dataList;
    }
    public BaseRecyclerAdapter(List<D> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addData(List<D> data){
        dataList.addAll(data);
    }

    public void addData(D data){
        dataList.add(data);
    }

    public List<D> getDataList() {
        return dataList;
    }
}
