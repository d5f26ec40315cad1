/*
 * Holds one cost bill summary as a plain bean: code, vehicle, driver, expense amount, remark,
 * status and oil-check status. Unlike the serializable beans beside it, it does not implement
 * Serializable.
 */
package cn.alrarel.carrier.bean;

public class CostBillBean {
    /**
     * Boxed, so null means not set; CostDetailBean.getCheckOilStatusStr shows the codes 0, 1 and 2
     * used for the same kind of field.
     */
    Integer checkOilStatus;
    String costBillCode;
    String createDate;
    String dataVersion;
    String driverName;
    /**
     * The amount is text; arithmetic on it needs parsing by the caller.
     */
    String expenseMoney;
    String id;
    String remark;
    /**
     * A primitive int, so status can never be null and reads 0 when the source left it unset,
     * which cannot be told apart from an explicit 0.
     */
    int status;
    String vehicleLicense;

    public String getDataVersion() {
        return this.dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public Integer getCheckOilStatus() {
        return this.checkOilStatus;
    }

    public void setCheckOilStatus(Integer checkOilStatus) {
        this.checkOilStatus = checkOilStatus;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCostBillCode() {
        return this.costBillCode;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getVehicleLicense() {
        return this.vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getExpenseMoney() {
        return this.expenseMoney;
    }

    public void setExpenseMoney(String expenseMoney) {
        this.expenseMoney = expenseMoney;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
