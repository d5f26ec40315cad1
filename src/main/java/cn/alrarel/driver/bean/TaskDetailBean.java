/*
 * Carries one dispatch task's details: ids, names and phones for the driver, driver2 and guard
 * roles; vehicle and license values; a Conflict string for each role, the vehicle and backLicense;
 * approval statuses and times; and a list of DrBookingOrderBean. Fields are declared in comma
 * groups with package-private access, so classes in the same package can read and write them
 * directly without the accessors. Apart from the Integer vehicleQualiLiabilityId and the list,
 * every field is a String, including times and statuses, so no date or value checks happen here.
 * Java serialization succeeds only if the runtime list and each DrBookingOrderBean are
 * serializable.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean implements Serializable{
    /**
     * driver, driver2, guard and backLicense each have a matching Conflict field, and vehicleId
     * below pairs with vehicleConflict. Each field has its own setter, so a caller that changes
     * one must update its partner.
     */
    String driver,driver2,guard,backLicense,driverConflict,driver2Conflict,guardConflict,vehicleConflict,backLicenseConflict;
    /**
     * The Name and Phone fields mirror the role ids declared above, such as driverName and
     * driverPhone for driver.
     */
    String vehicleId,driverName,driver2Name,guardName,driverPhone,driver2Phone,guardPhone,licenseName,backLicenseName;
    /**
     * Two status and time pairs: reportApproveStatus with reportApproveTime, and approveStatus
     * with approveTime. All four are text with no format checks.
     */
    String reportApproveStatus, approveStatus,reportApproveTime,approveTime;
    String drivingType;
    String demand;
    String dispatchType;
    /**
     * The setter stores the caller's list reference and the getter returns it, so edits made
     * through either reach the same list. Null means never set, which is not the same as an empty
     * list.
     */
    List<DrBookingOrderBean> bookingNoteOrderList;
    /**
     * The only boxed numeric field. It is null until set, so unboxing it to int then throws
     * NullPointerException.
     */
    Integer vehicleQualiLiabilityId;
    String vehicleTypeName;
    String cancelReason;
    /**
     * dispatchTime is text. Ordering by raw string is lexicographic and only matches time order
     * when the format is fixed-width.
     */
    String dispatchTime;
    String waybillCode;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    /**
     * Changes only the status; approveTime keeps its earlier value until setApproveTime is called.
     */
    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }
    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public Integer getVehicleQualiLiabilityId() {
        return vehicleQualiLiabilityId;
    }
    public void setVehicleQualiLiabilityId(Integer vehicleQualiLiabilityId) {
        this.vehicleQualiLiabilityId = vehicleQualiLiabilityId;
    }


    public String getDriverConflict() {
        return driverConflict;
    }

    public void setDriverConflict(String driverConflict) {
        this.driverConflict = driverConflict;
    }

    public String getGuardConflict() {
        return guardConflict;
    }

    public void setGuardConflict(String guardConflict) {
        this.guardConflict = guardConflict;
    }

    public String getDriver2Conflict() {
        return driver2Conflict;
    }

    public void setDriver2Conflict(String driver2Conflict) {
        this.driver2Conflict = driver2Conflict;
    }

    public String getVehicleConflict() {
        return vehicleConflict;
    }

    public void setVehicleConflict(String vehicleConflict) {
        this.vehicleConflict = vehicleConflict;
    }

    public String getBackLicenseConflict() {
        return backLicenseConflict;
    }

    public void setBackLicenseConflict(String backLicenseConflict) {
        this.backLicenseConflict = backLicenseConflict;
    }

    public List<DrBookingOrderBean> getBookingNoteOrderList() {
        return bookingNoteOrderList;
    }

    public void setBookingNoteOrderList(List<DrBookingOrderBean> bookingNoteOrderList) {
        this.bookingNoteOrderList = bookingNoteOrderList;
    }

    public String getDispatchType() {
        return dispatchType;
    }
    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getDemand() {
        return demand;
    }
    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDrivingType() {
        return drivingType;
    }
    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getVehicleId() {
        return vehicleId;
    }
    /**
     * Does not touch vehicleConflict or vehicleTypeName, which keep whatever value they held.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLicenseName() {
        return licenseName;
    }
    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getBackLicense() {
        return backLicense;
    }
    /**
     * backLicenseName and backLicenseConflict are not updated here and must be set separately.
     */
    public void setBackLicense(String backLicense) {
        this.backLicense = backLicense;
    }

    public String getBackLicenseName() {
        return backLicenseName;
    }
    public void setBackLicenseName(String backLicenseName) {
        this.backLicenseName = backLicenseName;
    }

    public String getDriver() {
        return driver;
    }
    /**
     * Replaces only the id; driverName, driverPhone and driverConflict keep their old values until
     * their own setters run.
     */
    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriverName() {
        return driverName;
    }
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }
    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriver2() {
        return driver2;
    }
    /**
     * As with setDriver, driver2Name, driver2Phone and driver2Conflict are left unchanged.
     */
    public void setDriver2(String driver2) {
        this.driver2 = driver2;
    }

    public String getDriver2Name() {
        return driver2Name;
    }
    public void setDriver2Name(String driver2Name) {
        this.driver2Name = driver2Name;
    }

    public String getDriver2Phone() {
        return driver2Phone;
    }
    public void setDriver2Phone(String driver2Phone) {
        this.driver2Phone = driver2Phone;
    }

    public String getGuard() {
        return guard;
    }
    /**
     * guardName, guardPhone and guardConflict are left unchanged and need their own setters.
     */
    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getGuardName() {
        return guardName;
    }
    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getGuardPhone() {
        return guardPhone;
    }
    public void setGuardPhone(String guardPhone) {
        this.guardPhone = guardPhone;
    }

    public String getReportApproveStatus() {
        return reportApproveStatus;
    }

    /**
     * Changes only the status; reportApproveTime is set separately through setReportApproveTime.
     */
    public void setReportApproveStatus(String reportApproveStatus) {
        this.reportApproveStatus = reportApproveStatus;
    }

    public String getReportApproveTime() {
        return reportApproveTime;
    }

    public void setReportApproveTime(String reportApproveTime) {
        this.reportApproveTime = reportApproveTime;
    }
    public String getWaybillCode() {
        return waybillCode;
    }
    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }
}
