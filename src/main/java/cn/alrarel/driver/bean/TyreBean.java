/*
 * Records one tyre entry: check department and check person, each as a name plus an id; repair
 * type; tyreRecord and tyreRecordId; vehicle, license and people ids; and photos from before and
 * after. Each photo set is held twice, as a List of UploadImage and as a String in
 * beforeAttachments or afterAttachments. The accessors store these independently, so nothing here
 * keeps a list and its String in step. Fields are package-private, and the class does not
 * implement Serializable.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.util.List;

public class TyreBean{
	String checkDept,checkDeptId,checkPeople,checkPeopleId;
	String repairType,tyreRecord,tyreRecordId;
	String beforeAttachments,afterAttachments;
	String id,license,peopleId,vehicleId;
	List<UploadImage> beforeAttachmentList,afterAttachmentList;

	public List<UploadImage> getAfterAttachmentList() {
		return afterAttachmentList;
	}

	/**
	 * Keeps the passed list reference itself, so the caller and this bean share one list and later
	 * edits to it show here.
	 */
	public void setAfterAttachmentList(List<UploadImage> photoList) {
		this.afterAttachmentList = photoList;
	}

	public String getAfterAttachments() {
		return afterAttachments;
	}
	/**
	 * Changes only the String form. afterAttachmentList keeps its old contents, so a caller that
	 * replaces the photos should set both.
	 */
	public void setAfterAttachments(String photos) {
		this.afterAttachments = photos;
	}

	public List<UploadImage> getBeforeAttachmentList() {
		return beforeAttachmentList;
	}

	/**
	 * Like the after list, stores the caller's reference rather than a separate list.
	 */
	public void setBeforeAttachmentList(List<UploadImage> photoList) {
		this.beforeAttachmentList = photoList;
	}

	public String getBeforeAttachments() {
		return beforeAttachments;
	}
	/**
	 * Leaves beforeAttachmentList as it was; the list and this String are updated separately.
	 */
	public void setBeforeAttachments(String photos) {
		this.beforeAttachments = photos;
	}

	public String getCheckDept() {
		return checkDept;
	}
	public void setCheckDept(String checkDept) {
		this.checkDept = checkDept;
	}

	public String getCheckDeptId() {
		return checkDeptId;
	}
	/**
	 * Set apart from checkDept, so changing the id does not refresh the name, and the reverse
	 * holds too.
	 */
	public void setCheckDeptId(String checkDeptId) {
		this.checkDeptId = checkDeptId;
	}

	public String getCheckPeople() {
		return checkPeople;
	}
	public void setCheckPeople(String checkPeople) {
		this.checkPeople = checkPeople;
	}

	public String getCheckPeopleId() {
		return checkPeopleId;
	}
	public void setCheckPeopleId(String checkPeopleId) {
		this.checkPeopleId = checkPeopleId;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getLicense() {
		return license;
	}
	public void setLicense(String license) {
		this.license = license;
	}

	public String getPeopleId() {
		return peopleId;
	}
	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}

	public String getRepairType() {
		return repairType;
	}
	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}

	public String getTyreRecord() {
		return tyreRecord;
	}
	public void setTyreRecord(String tyreRecord) {
		this.tyreRecord = tyreRecord;
	}

	public String getTyreRecordId() {
		return tyreRecordId;
	}
	public void setTyreRecordId(String tyreRecordId) {
		this.tyreRecordId = tyreRecordId;
	}

	public String getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
