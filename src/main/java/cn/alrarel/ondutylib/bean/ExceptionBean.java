/*
 * Groups the BookList records of one time span. The span bounds are text, and detailList is stored
 * as passed, so it may be null or empty.
 */
package cn.alrarel.ondutylib.bean;

import java.util.List;

/**
 * One time span of the duty ledger with the duty records in it.
 */
public class ExceptionBean {
    private List<BookList> detailList;
    private String end_time;
    private String start_time;

    public List<BookList> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<BookList> detailList) {
        this.detailList = detailList;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
