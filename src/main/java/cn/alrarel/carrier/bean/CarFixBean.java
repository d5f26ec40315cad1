/*
 * Holds one vehicle repair record as plain fields with getters and setters. Identifiers, names,
 * location, time, mileage readings and fees are all strings, and three attachment groups each pair
 * a string with a list of UploadImage. No method reads any field other than its own, so nothing
 * keeps a pair or the fee parts consistent; whoever fills the bean sets each field separately.
 * Unlike the two beans above, it does not implement Serializable.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.util.List;

public class CarFixBean {
	/**
	 * Fields are package-private, so other classes in cn.alrarel.carrier.bean can read and write
	 * them without going through the accessors.
	 */
	String id;
	String vehicleId;
	String repairProjectName;
	String repairProject_id;
	String operator;
	String repairAcceptUnitName;
	String repairAcceptUnit_id;
	String repairLocation;
	String costDeptName;
	String costDeptId;
	String repairTime;
	String repairType;


	/**
	 * Fee parts kept as text. repairFee is a separate field, and nothing here parses these three
	 * as numbers or adds them into it.
	 */
	String dataRepairFee;
	String timeRepairFee;
	String otherRepairFee;

	/**
	 * beforeAttachments and beforeAttachmentList are independent: setting one does not update the
	 * other, and the list stays null until setBeforeAttachmentList is called. The after and
	 * attachmentIds pairs behave the same way.
	 */
	String beforeAttachments;
	List<UploadImage> beforeAttachmentList;

	//处理完成后的附件
	String afterAttachments;
	List<UploadImage> afterAttachmentList;


	String attachmentIds;
	List<UploadImage> attachmentList;

	String repairFee;
	/**
	 * Odometer readings kept as strings; no code here compares thisKM with lastKM or checks that
	 * either is numeric.
	 */
	String thisKM;
	String lastKM;
	String license;

	String settlementType;

	public String getId() {
		return id;
	}

	public String getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(String settlementType) {
		this.settlementType = settlementType;
	}

	public String getDataRepairFee() {
		return dataRepairFee;
	}

	public void setDataRepairFee(String dataRepairFee) {
		this.dataRepairFee = dataRepairFee;
	}

	public String getTimeRepairFee() {
		return timeRepairFee;
	}

	public void setTimeRepairFee(String timeRepairFee) {
		this.timeRepairFee = timeRepairFee;
	}

	public String getOtherRepairFee() {
		return otherRepairFee;
	}

	public void setOtherRepairFee(String otherRepairFee) {
		this.otherRepairFee = otherRepairFee;
	}

	public String getLastKM() {
		return lastKM;
	}

	public void setLastKM(String lastKM) {
		this.lastKM = lastKM;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getCostDeptName() {
		return costDeptName;
	}

	public void setCostDeptName(String costDeptName) {
		this.costDeptName = costDeptName;
	}

	public String getCostDeptId() {
		return costDeptId;
	}

	public void setCostDeptId(String costDeptId) {
		this.costDeptId = costDeptId;
	}

	public String getRepairTime() {
		return repairTime;
	}

	public void setRepairTime(String repairTime) {
		this.repairTime = repairTime;
	}

	public String getRepairType() {
		return repairType;
	}

	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}

	public String getRepairFee() {
		return repairFee;
	}

	public void setRepairFee(String repairFee) {
		this.repairFee = repairFee;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getThisKM() {
		return thisKM;
	}

	public void setThisKM(String thisKM) {
		this.thisKM = thisKM;
	}

	public String getRepairProjectName() {
		return repairProjectName;
	}

	public void setRepairProjectName(String repairProjectName) {
		this.repairProjectName = repairProjectName;
	}

	public String getRepairProject_id() {
		return repairProject_id;
	}

	public void setRepairProject_id(String repairProject_id) {
		this.repairProject_id = repairProject_id;
	}

	public String getRepairLocation() {
		return repairLocation;
	}

	public void setRepairLocation(String repairLocation) {
		this.repairLocation = repairLocation;
	}

	public String getRepairAcceptUnitName() {
		return repairAcceptUnitName;
	}

	public void setRepairAcceptUnitName(String repairAcceptUnitName) {
		this.repairAcceptUnitName = repairAcceptUnitName;
	}

	public String getRepairAcceptUnit_id() {
		return repairAcceptUnit_id;
	}

	public void setRepairAcceptUnit_id(String repairAcceptUnit_id) {
		this.repairAcceptUnit_id = repairAcceptUnit_id;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getBeforeAttachments() {
		return beforeAttachments;
	}

	public void setBeforeAttachments(String beforeAttachments) {
		this.beforeAttachments = beforeAttachments;
	}

	/**
	 * Returns the stored list itself, which may be null, so a caller's changes to it change this
	 * bean; the other list getters do the same.
	 */
	public List<UploadImage> getBeforeAttachmentList() {
		return beforeAttachmentList;
	}

	public void setBeforeAttachmentList(List<UploadImage> beforeAttachmentList) {
		this.beforeAttachmentList = beforeAttachmentList;
	}

	public String getAttachmentIds() {
		return attachmentIds;
	}

	public void setAttachmentIds(String attachmentIds) {
		this.attachmentIds = attachmentIds;
	}

	public List<UploadImage> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<UploadImage> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<UploadImage> getAfterAttachmentList() {
		return afterAttachmentList;
	}

	public void setAfterAttachmentList(List<UploadImage> afterAttachmentList) {
		this.afterAttachmentList = afterAttachmentList;
	}

	public String getAfterAttachments() {
		return afterAttachments;
	}

	public void setAfterAttachments(String afterAttachments) {
		this.afterAttachments = afterAttachments;
	}
}
