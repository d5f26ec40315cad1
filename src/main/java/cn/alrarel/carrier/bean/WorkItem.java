/*
 * Holds one waybill as plain mutable state: every field starts null (false for select) and changes
 * only through its setter, and every getter returns what was last set, with no checks, defaults or
 * conversion. Being Serializable, the whole object, the select flag included, can be put into an
 * Intent extra or a Bundle as one value.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * One waybill (dispatch order) of the lists and the home screen: route, crew, vehicles, dates and
 * approval states.
 */
public class WorkItem implements Serializable {
    /**
     * Boxed so that a missing status stays null; code that unboxes it into an int, by assignment
     * or by comparing it with a number, throws NullPointerException when it was never set.
     */
    private Integer approveStatus;
    private String codeImageSavePath;
    private String costBillCode;
    /**
     * Dates and times here are kept as text exactly as set, so no format is checked, and sorting
     * or comparing them goes by characters, not by time.
     */
    private String createDate;
    private String createPerson;
    private String demand;
    private String dispatchTime;
    /**
     * The first driver's name, id and phone are three separate fields with no link kept between
     * them; setting one never changes the others.
     */
    private String driver;
    /**
     * When a waybill has only one driver, these second-driver fields can stay null, so readers
     * must check them before use.
     */
    private String driver2;
    private String driver2Id;
    private String driver2Phone;
    private String driverId;
    private String driverPhone;
    /**
     * The end place, like the start place, is four separate texts: name, address, alias and a type
     * written as text.
     */
    private String endPlace;
    private String endPlaceAddress;
    private String endPlaceAlias;
    private String endPlaceTypeStr;
    /**
     * Guard name, id and phone are independent of each other, like the driver fields.
     */
    private String guard;
    private String guardId;
    private String guardPhone;
    private String lastDate;
    private String orderStatus;
    private String remark;
    /**
     * Boxed like approveStatus, with the same null rule when unboxed.
     */
    private Integer reportApproveStatus;
    private String startPlace;
    private String startPlaceAddress;
    private String startPlaceAlias;
    private String startPlaceTypeStr;
    private String startTransportDate;
    private String type;
    /**
     * vehBack and vehHeader each pair with an id field; name and id are set separately and nothing
     * here keeps them in agreement.
     */
    private String vehBack;
    private String vehBackId;
    private String vehHeader;
    private String vehHeaderId;
    /**
     * waybillCode, workCode and workId are separate values; none is derived from another here.
     */
    private String waybillCode;
    private String workCode;
    private String workId;
    /**
     * A primitive, so it starts false and is never null; unlike the other fields it is a flag that
     * can be flipped through setSelect, and it is serialized along with the rest.
     */
    private boolean select;
    /**
     * Set independently of costBillCode; neither is filled from the other.
     */
    private String costBillId;

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(Integer approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCodeImageSavePath() {
        return codeImageSavePath;
    }

    public void setCodeImageSavePath(String codeImageSavePath) {
        this.codeImageSavePath = codeImageSavePath;
    }

    public String getCostBillCode() {
        return costBillCode;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriver2() {
        return driver2;
    }

    public void setDriver2(String driver2) {
        this.driver2 = driver2;
    }

    public String getDriver2Id() {
        return driver2Id;
    }

    public void setDriver2Id(String driver2Id) {
        this.driver2Id = driver2Id;
    }

    public String getDriver2Phone() {
        return driver2Phone;
    }

    public void setDriver2Phone(String driver2Phone) {
        this.driver2Phone = driver2Phone;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getEndPlaceAddress() {
        return endPlaceAddress;
    }

    public void setEndPlaceAddress(String endPlaceAddress) {
        this.endPlaceAddress = endPlaceAddress;
    }

    public String getEndPlaceAlias() {
        return endPlaceAlias;
    }

    public void setEndPlaceAlias(String endPlaceAlias) {
        this.endPlaceAlias = endPlaceAlias;
    }

    public String getEndPlaceTypeStr() {
        return endPlaceTypeStr;
    }

    public void setEndPlaceTypeStr(String endPlaceTypeStr) {
        this.endPlaceTypeStr = endPlaceTypeStr;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getGuardId() {
        return guardId;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public String getGuardPhone() {
        return guardPhone;
    }

    public void setGuardPhone(String guardPhone) {
        this.guardPhone = guardPhone;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it needs a null check first.
     */
    public Integer getReportApproveStatus() {
        return reportApproveStatus;
    }

    public void setReportApproveStatus(Integer reportApproveStatus) {
        this.reportApproveStatus = reportApproveStatus;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getStartPlaceAddress() {
        return startPlaceAddress;
    }

    public void setStartPlaceAddress(String startPlaceAddress) {
        this.startPlaceAddress = startPlaceAddress;
    }

    public String getStartPlaceAlias() {
        return startPlaceAlias;
    }

    public void setStartPlaceAlias(String startPlaceAlias) {
        this.startPlaceAlias = startPlaceAlias;
    }

    public String getStartPlaceTypeStr() {
        return startPlaceTypeStr;
    }

    public void setStartPlaceTypeStr(String startPlaceTypeStr) {
        this.startPlaceTypeStr = startPlaceTypeStr;
    }

    public String getStartTransportDate() {
        return startTransportDate;
    }

    public void setStartTransportDate(String startTransportDate) {
        this.startTransportDate = startTransportDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehBack() {
        return vehBack;
    }

    public void setVehBack(String vehBack) {
        this.vehBack = vehBack;
    }

    public String getVehBackId() {
        return vehBackId;
    }

    public void setVehBackId(String vehBackId) {
        this.vehBackId = vehBackId;
    }

    public String getVehHeader() {
        return vehHeader;
    }

    public void setVehHeader(String vehHeader) {
        this.vehHeader = vehHeader;
    }

    public String getVehHeaderId() {
        return vehHeaderId;
    }

    public void setVehHeaderId(String vehHeaderId) {
        this.vehHeaderId = vehHeaderId;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * A boolean getter, so it uses the "is" prefix rather than "get".
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCostBillId() {
        return costBillId;
    }

    public void setCostBillId(String costBillId) {
        this.costBillId = costBillId;
    }
}
