/*
 * Holds one job order as plain state: each field is set and read through its own accessor pair,
 * with no checks, defaults or derived values, so a field stays null until its setter runs.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One job order (loading task) of a dispatch: its code, status, version and product rows.
 */
public class JobOrder implements Serializable {
    private String dispatchCode;
    private String id;
    private String jobDataVersion;
    /**
     * The getter hands back this same list, not a copy, so rows added or removed through it change
     * this job order; it is null until set.
     */
    private List<JobOrderDetail> jobOrderDetailList;
    private String orderStatus;

    public String getDispatchCode() {
        return dispatchCode;
    }

    public void setDispatchCode(String dispatchCode) {
        this.dispatchCode = dispatchCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobDataVersion() {
        return jobDataVersion;
    }

    public void setJobDataVersion(String jobDataVersion) {
        this.jobDataVersion = jobDataVersion;
    }

    public List<JobOrderDetail> getJobOrderDetailList() {
        return jobOrderDetailList;
    }

    public void setJobOrderDetailList(List<JobOrderDetail> jobOrderDetailList) {
        this.jobOrderDetailList = jobOrderDetailList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
