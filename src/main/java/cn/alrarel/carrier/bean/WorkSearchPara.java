/*
 * Holds the filter as plain text fields that start null and change only through their setters.
 * Nothing here checks that a start comes before its end, or that a status or type is known.
 */
package cn.alrarel.carrier.bean;

/**
 * The filter of the carrier's and the driver's waybill lists: status, order type and date ranges.
 */
public class WorkSearchPara {
    /**
     * Three ranges, dispatch, down and load, each kept as a separate start and end text, either of
     * which may be set alone.
     */
    private String dispatchTimeEnd;
    private String dispatchTimeStart;
    /**
     * orderStatus and orderType are free text, taken as set with no validation here.
     */
    private String orderStatus;
    private String downTimeEnd;
    private String downTimeStart;
    private String loadTimeEnd;
    private String loadTimeStart;
    private String orderType;

    public String getDispatchTimeEnd() {
        return dispatchTimeEnd;
    }

    public void setDispatchTimeEnd(String dispatchTimeEnd) {
        this.dispatchTimeEnd = dispatchTimeEnd;
    }

    public String getDispatchTimeStart() {
        return dispatchTimeStart;
    }

    public void setDispatchTimeStart(String dispatchTimeStart) {
        this.dispatchTimeStart = dispatchTimeStart;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDownTimeEnd() {
        return downTimeEnd;
    }

    public void setDownTimeEnd(String downTimeEnd) {
        this.downTimeEnd = downTimeEnd;
    }

    public String getDownTimeStart() {
        return downTimeStart;
    }

    public void setDownTimeStart(String downTimeStart) {
        this.downTimeStart = downTimeStart;
    }

    public String getLoadTimeEnd() {
        return loadTimeEnd;
    }

    public void setLoadTimeEnd(String loadTimeEnd) {
        this.loadTimeEnd = loadTimeEnd;
    }

    public String getLoadTimeStart() {
        return loadTimeStart;
    }

    public void setLoadTimeStart(String loadTimeStart) {
        this.loadTimeStart = loadTimeStart;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
