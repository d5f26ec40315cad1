package cn.alrarel.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list as the server returns it: the rows of the requested page plus the
 * page number, the page size and the totals used to stop loading more.
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNumber;//当前页
    private int pageSize;//每页条数
    private int totalPage;//总页数
    private int totalRow;//总条数
    private List<T> list;//当前页数据

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
