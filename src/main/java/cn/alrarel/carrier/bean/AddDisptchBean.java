/*
 * Holds one dispatch request: carrier and creator, first and second driver, guard, vehicle and
 * trailer ids with phones, delivery and loading dates, requirement text, a dispatch count and a
 * list of detail rows. Every field is a plain getter and setter pair with no checks or
 * conversions. Because the class is Serializable, Java serialization of an instance also needs
 * every element of dispatchDetails to be serializable.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

public class AddDisptchBean implements Serializable {

	private String carrierId;// 承运Id
	private String person;// 姓名
	private String createPerson;// 创建人
	/**
	 * The setter stores the caller's list itself and the getter returns that same list, so changes
	 * made through either reference are shared.
	 */
	private List<DisptchDetailBean> dispatchDetails;// 调度明细
	private String driver;// 司机
	private String driverPhone;// 司机电话
	private String guard;// 押运员
	private String guardPhone;// 押运员电话
	private String vehicleId;// 车牌id
	private String lastDate;// 送达时间
	private String require;// 要求
	/**
	 * An int, so it reads 0 until set, while the String fields here read null.
	 */
	private int dispatchTimes;// 调车次数
	private String vehicleBackId;// 拖车车牌的id
	private String driver2;//司机2
	private String driver2Phone;//司机2电话
	/**
	 * Dates here are plain Strings; nothing in this class checks their format.
	 */
	private String lastLoadDate;

	/**
	 * The self* fields are plain Strings read and written only through their accessors, and
	 * nothing in this class ties them to the matching driver, guard or vehicle fields.
	 */
	private String selfVeh;

	private String selfVehBack;
	private String selfDriver;
	private String selfDriver2;

	private String selfGuard;

	public String getSelfVeh() {
		return selfVeh;
	}

	public void setSelfVeh(String selfVeh) {
		this.selfVeh = selfVeh;
	}

	public String getSelfVehBack() {
		return selfVehBack;
	}

	public void setSelfVehBack(String selfVehBack) {
		this.selfVehBack = selfVehBack;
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


	/**
	 * driver2 and driver2Phone are kept apart from driver and driverPhone; setting one pair leaves
	 * the other untouched.
	 */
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

	public String getLastLoadDate() {
		return lastLoadDate;
	}

	public void setLastLoadDate(String lastLoadDate) {
		this.lastLoadDate = lastLoadDate;
	}

	public int getDispatchTimes() {
		return dispatchTimes;
	}

	/**
	 * Accepts any int, including zero or negative counts; no range is enforced.
	 */
	public void setDispatchTimes(int dispatchTimes) {
		this.dispatchTimes = dispatchTimes;
	}

	public String getVehicleBackId() {
		return vehicleBackId;
	}

	public void setVehicleBackId(String vehicleBackId) {
		this.vehicleBackId = vehicleBackId;
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getCreatePerson() {
		return createPerson;
	}

	public void setCreatePerson(String createPerson) {
		this.createPerson = createPerson;
	}

	public List<DisptchDetailBean> getDispatchDetails() {
		return dispatchDetails;
	}

	public void setDispatchDetails(List<DisptchDetailBean> dispatchDetails) {
		this.dispatchDetails = dispatchDetails;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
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

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getRequire() {
		return require;
	}

	public void setRequire(String require) {
		this.require = require;
	}
}
