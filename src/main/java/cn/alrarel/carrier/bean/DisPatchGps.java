/*
 * Holds one dispatch record as plain mutable state: many string properties plus a list of
 * job-order detail beans, each with a matching getter and setter. No accessor converts, checks or
 * derives anything, so values come back exactly as set, and a property that was never set reads as
 * null. Times, dates, identifiers, status codes and flags are all text, so whoever fills or reads
 * the object does any parsing and validation. There is no required call order: setters may run in
 * any order and more than once, and the last call wins.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Uses default Java serialization, which writes every field, including the detail list and each of
 * its elements. Those element objects must therefore be serializable too for the whole record to
 * serialize.
 */
public class DisPatchGps implements Serializable{

	private String address;

	/**
	 * Time and date fields such as this one are plain strings, so the class compares, orders and
	 * checks the format of none of them.
	 */
	private String adornTime;

	private String area;

	private String awareTime;

	private String backLicense;

	/**
	 * Fields that refer to other records hold only the key text; nothing here loads or checks the
	 * record they point to.
	 */
	private String bookingNoteId;

	private String carriersId;

	private String completeTime;

	private String contact;

	private String contactPerson;

	private String createDate;

	private String createPerson;

	private String demand;

	private String departureTime;

	private String dispatchCode;

	private String dispatchPerson;

	private String dispatchTime;

	/**
	 * driver and driverName are separate fields with separate setters. Changing one leaves the
	 * other as it was, so the caller must keep the pair in step.
	 */
	private String driver;
	private String driverName;
	

	/**
	 * The second-driver group (driver2, driver2Name, driver2Phone) follows the same pattern and
	 * has no link to the first driver's fields.
	 */
	private String driver2Name;

	private String driver2;

	private String driver2Phone;

	private String driverPhone;

	private String goodsType;

	/**
	 * guard and guardName are also independent. The accessors for guardName sit at the end of the
	 * class, not beside the other guard accessors.
	 */
	private String guard;
	private String guardName;
	

	private String guardPhone;

	private String id;

	/**
	 * Flag-like fields such as this one are strings, not booleans, so any value, including null or
	 * empty text, is accepted and passed through.
	 */
	private String isNavicert;

	private String lastDate;

	private String lastLoadDate;

	private String lastUpdateDate;

	private String lastUpdatePerson;

	private String offlineShippersId;

	/**
	 * orderStatus and status are two separate fields. Nothing here ties them together or limits
	 * them to a set of codes.
	 */
	private String orderStatus;

	private String receivingAddress;

	private String receivingArea;

	private String receivingContact;

	private String receivingContactPerson;

	private String receivingId;

	private String receivingTime;

	private String remark;

	private String require;

	private String safetyAuditing;

	/**
	 * The self-prefixed fields get no default value, so each reads as null until its setter is
	 * called.
	 */
	private String selfDriver;

	private String selfDriver2;

	private String selfGuard;

	private String selfVehBack;

	private String shippersId;

	private String status;

	private String userAgent;

	private String vehicleId;

	private String vehicleType;
	
	/**
	 * Holds whatever list reference the setter last received, or null before that; no empty list
	 * is created in advance.
	 */
	private List<JobOrderDetailBean> jobOrderDetail;

	/**
	 * String getters return the stored reference directly; because String is immutable, a caller
	 * cannot change the bean through the result.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAdornTime() {
		return adornTime;
	}

	public void setAdornTime(String adornTime) {
		this.adornTime = adornTime;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAwareTime() {
		return awareTime;
	}

	public void setAwareTime(String awareTime) {
		this.awareTime = awareTime;
	}

	public String getBackLicense() {
		return backLicense;
	}

	public void setBackLicense(String backLicense) {
		this.backLicense = backLicense;
	}

	public String getBookingNoteId() {
		return bookingNoteId;
	}

	public void setBookingNoteId(String bookingNoteId) {
		this.bookingNoteId = bookingNoteId;
	}

	public String getCarriersId() {
		return carriersId;
	}

	public void setCarriersId(String carriersId) {
		this.carriersId = carriersId;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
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

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDispatchCode() {
		return dispatchCode;
	}

	public void setDispatchCode(String dispatchCode) {
		this.dispatchCode = dispatchCode;
	}

	public String getDispatchPerson() {
		return dispatchPerson;
	}

	public void setDispatchPerson(String dispatchPerson) {
		this.dispatchPerson = dispatchPerson;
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

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriver2Name() {
		return driver2Name;
	}

	public void setDriver2Name(String driver2Name) {
		this.driver2Name = driver2Name;
	}

	public String getDriver2() {
		return driver2;
	}

	public void setDriver2(String driver2) {
		this.driver2 = driver2;
	}

	public String getDriver2Phone() {
		return driver2Phone;
	}

	public void setDriver2Phone(String driver2Phone) {
		this.driver2Phone = driver2Phone;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGuard() {
		return guard;
	}

	public void setGuard(String guard) {
		this.guard = guard;
	}

	public String getGuardPhone() {
		return guardPhone;
	}

	public void setGuardPhone(String guardPhone) {
		this.guardPhone = guardPhone;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsNavicert() {
		return isNavicert;
	}

	public void setIsNavicert(String isNavicert) {
		this.isNavicert = isNavicert;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getLastLoadDate() {
		return lastLoadDate;
	}

	public void setLastLoadDate(String lastLoadDate) {
		this.lastLoadDate = lastLoadDate;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdatePerson() {
		return lastUpdatePerson;
	}

	public void setLastUpdatePerson(String lastUpdatePerson) {
		this.lastUpdatePerson = lastUpdatePerson;
	}

	public String getOfflineShippersId() {
		return offlineShippersId;
	}

	public void setOfflineShippersId(String offlineShippersId) {
		this.offlineShippersId = offlineShippersId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getReceivingAddress() {
		return receivingAddress;
	}

	public void setReceivingAddress(String receivingAddress) {
		this.receivingAddress = receivingAddress;
	}

	public String getReceivingArea() {
		return receivingArea;
	}

	public void setReceivingArea(String receivingArea) {
		this.receivingArea = receivingArea;
	}

	public String getReceivingContact() {
		return receivingContact;
	}

	public void setReceivingContact(String receivingContact) {
		this.receivingContact = receivingContact;
	}

	public String getReceivingContactPerson() {
		return receivingContactPerson;
	}

	public void setReceivingContactPerson(String receivingContactPerson) {
		this.receivingContactPerson = receivingContactPerson;
	}

	public String getReceivingId() {
		return receivingId;
	}

	public void setReceivingId(String receivingId) {
		this.receivingId = receivingId;
	}

	public String getReceivingTime() {
		return receivingTime;
	}

	public void setReceivingTime(String receivingTime) {
		this.receivingTime = receivingTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequire() {
		return require;
	}

	public void setRequire(String require) {
		this.require = require;
	}

	public String getSafetyAuditing() {
		return safetyAuditing;
	}

	public void setSafetyAuditing(String safetyAuditing) {
		this.safetyAuditing = safetyAuditing;
	}

	public String getSelfDriver() {
		return selfDriver;
	}

	public void setSelfDriver(String selfDriver) {
		this.selfDriver = selfDriver;
	}

	public String getSelfDriver2() {
		return selfDriver2;
	}

	public void setSelfDriver2(String selfDriver2) {
		this.selfDriver2 = selfDriver2;
	}

	public String getSelfGuard() {
		return selfGuard;
	}

	public void setSelfGuard(String selfGuard) {
		this.selfGuard = selfGuard;
	}

	public String getSelfVehBack() {
		return selfVehBack;
	}

	public void setSelfVehBack(String selfVehBack) {
		this.selfVehBack = selfVehBack;
	}

	public String getShippersId() {
		return shippersId;
	}

	public void setShippersId(String shippersId) {
		this.shippersId = shippersId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getGuardName() {
		return guardName;
	}

	public void setGuardName(String guardName) {
		this.guardName = guardName;
	}

	/**
	 * Returns the same list object held in the field, so adding or removing elements through the
	 * result changes this bean's contents.
	 */
	public List<JobOrderDetailBean> getJobOrderDetail() {
		return jobOrderDetail;
	}

	/**
	 * Keeps the caller's list without copying it, so later changes to that list show up here;
	 * passing null clears the details.
	 */
	public void setJobOrderDetail(List<JobOrderDetailBean> jobOrderDetail) {
		this.jobOrderDetail = jobOrderDetail;
	}
}
