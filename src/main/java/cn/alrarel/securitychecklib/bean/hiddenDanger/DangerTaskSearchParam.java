package cn.alrarel.securitychecklib.bean.hiddenDanger;

/**
 * The filter of the hazard task list: status, source and sort order.
 */
public class DangerTaskSearchParam {
    private String sort;
    private String source;
    private String status;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
