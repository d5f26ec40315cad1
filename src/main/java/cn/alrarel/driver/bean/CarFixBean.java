/*
 * Holds the data for one repair record as text and image lists, with no logic beyond the two
 * spaces in nothing: each setter stores its value unchecked and each getter returns it unchanged.
 * Kilometre readings and fees are strings, so parsing and arithmetic happen outside. Attachments
 * appear twice per stage, as a string and as a list of UploadImage, and nothing here keeps the two
 * forms consistent.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.util.List;

public class CarFixBean {
    /**
     * Fields have no access modifier, so code in the same package can read and write them directly
     * without going through the setters; all start as null.
     */
    String beforeAttachments;
    /**
     * Each string and list pair (beforeAttachments with beforeAttachmentList, attachmentIds with
     * attachmentList, afterAttachments with afterAttachmentList) is set separately, so code that
     * changes one must update its partner itself.
     */
    List<UploadImage> beforeAttachmentList;
    String attachmentIds;
    List<UploadImage> attachmentList;
    String afterAttachments;
    List<UploadImage> afterAttachmentList;
    /**
     * Readings are kept as text; a distance such as thisKM minus lastKM needs both parsed by the
     * caller, and any string, including null, is accepted.
     */
    String thisKM;
    String id;
    /**
     * The four fee strings are independent; no total is computed here, so a sum over repairFee,
     * otherRepairFee, timeRepairFee and dataRepairFee is left to the caller.
     */
    String repairFee;
    String lastKM;
    String otherRepairFee;
    String timeRepairFee;
    String dataRepairFee;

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

    public String getRepairFee() {
        return repairFee;
    }

    public void setRepairFee(String repairFee) {
        this.repairFee = repairFee;
    }

    public String getId() {
        return id;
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

    /**
     * Declared after its accessors; Java allows members in any order, so this field behaves the
     * same as those at the top.
     */
    String vehicleId;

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

    /**
     * Each name travels with an id (repairProjectName with repairProject_id, repairAcceptUnitName
     * with repairAcceptUnit_id), but they are set separately and no lookup ties one to the other.
     */
    String repairProjectName;
    String repairProject_id;
    String repairLocation;
    String repairAcceptUnitName;
    String repairAcceptUnit_id;
    String license;

    public String getBeforeAttachments() {
        return beforeAttachments;
    }

    public void setBeforeAttachments(String beforeAttachments) {
        this.beforeAttachments = beforeAttachments;
    }

    /**
     * Returns the stored list itself, so adding or removing images through it changes this
     * object's data.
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
