/*
 * Carries one loan record as Strings only, moved in and out through plain getters and setters with
 * no checks or conversion. It implements Serializable, so whole instances can be written and read
 * by Java serialization. Several values come in pairs, such as a status and its text form, or a
 * person id and name, and each half is stored on its own. Nothing here derives one field from
 * another, so callers keep the pairs consistent.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

/**
 * The serial id is the one Java computes from the class shape, so changing its fields or methods
 * makes copies serialized before the change unreadable, failing with InvalidClassException.
 */
public class CarLoanBean implements Serializable {

    /**
     * Every field is a package-private String that starts as null, so same-package code can bypass
     * the setters and any value, even null, is accepted.
     */
    String agencyId;
    String attachmentsIds;
    String auditingPeopleName;
    /**
     * auditingStatus and auditingStr are stored independently; setting one never updates the
     * other, and the same holds for status and statusStr.
     */
    String auditingStatus;
    String auditingTime;
    /**
     * Date and time fields stay as text; no format is enforced, so sorting or comparing them means
     * parsing elsewhere.
     */
    String createDate;
    String createPerson;
    String createPersonName;
    /**
     * Phone values are plain text with no format or length check.
     */
    String createPersonNamePhone;
    /**
     * dispatchCode, dispatchDate and dispatchId are set one by one; none is looked up from another
     * here.
     */
    String dispatchCode;
    String dispatchDate;
    String dispatchId;
    String id;
    String lastUpdateDate;
    String lastUpdatePerson;
    String lastUpdatePersonName;
    String loanCode;
    String loanDate;
    /**
     * The amount is text, so both a number such as 12.50 and a non-numeric string are stored
     * unchanged; arithmetic needs parsing by the caller.
     */
    String loanMoney;
    /**
     * loanPeopleId, loanPeopleName and loanPeoplePhone describe one person but are filled
     * separately, with no check that they agree.
     */
    String loanPeopleId;
    String loanPeopleName;
    String loanPeoplePhone;
    String loanType;
    String makeMoneyPeopleName;
    String makeMoneyStatus;
    String makeMoneyTime;
    /**
     * makeMoneyUserId and makeMoneyPeopleName are likewise independent; changing the id leaves the
     * name as it was.
     */
    String makeMoneyUserId;
    String orderDataResource;
    String remark;
    String status;
    /**
     * Held as text like every other field, read and written only through its plain accessors.
     */
    String tempcolumn;
    String temprownumber;
    String vehicleLicense;
    String auditingStr;
    String statusStr;

    /**
     * Returns the stored text as set, not a value derived from status.
     */
    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAuditingStr() {
        return auditingStr;
    }

    public void setAuditingStr(String auditingStr) {
        this.auditingStr = auditingStr;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAttachmentsIds() {
        return attachmentsIds;
    }

    public void setAttachmentsIds(String attachmentsIds) {
        this.attachmentsIds = attachmentsIds;
    }

    public String getAuditingPeopleName() {
        return auditingPeopleName;
    }

    public void setAuditingPeopleName(String auditingPeopleName) {
        this.auditingPeopleName = auditingPeopleName;
    }

    public String getAuditingStatus() {
        return auditingStatus;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }

    public String getAuditingTime() {
        return auditingTime;
    }

    public void setAuditingTime(String auditingTime) {
        this.auditingTime = auditingTime;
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

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getCreatePersonNamePhone() {
        return createPersonNamePhone;
    }

    public void setCreatePersonNamePhone(String createPersonNamePhone) {
        this.createPersonNamePhone = createPersonNamePhone;
    }

    public String getDispatchCode() {
        return dispatchCode;
    }

    public void setDispatchCode(String dispatchCode) {
        this.dispatchCode = dispatchCode;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLastUpdatePersonName() {
        return lastUpdatePersonName;
    }

    public void setLastUpdatePersonName(String lastUpdatePersonName) {
        this.lastUpdatePersonName = lastUpdatePersonName;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanPeopleId() {
        return loanPeopleId;
    }

    public void setLoanPeopleId(String loanPeopleId) {
        this.loanPeopleId = loanPeopleId;
    }

    public String getLoanPeopleName() {
        return loanPeopleName;
    }

    public void setLoanPeopleName(String loanPeopleName) {
        this.loanPeopleName = loanPeopleName;
    }

    public String getLoanPeoplePhone() {
        return loanPeoplePhone;
    }

    public void setLoanPeoplePhone(String loanPeoplePhone) {
        this.loanPeoplePhone = loanPeoplePhone;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getMakeMoneyPeopleName() {
        return makeMoneyPeopleName;
    }

    public void setMakeMoneyPeopleName(String makeMoneyPeopleName) {
        this.makeMoneyPeopleName = makeMoneyPeopleName;
    }

    public String getMakeMoneyStatus() {
        return makeMoneyStatus;
    }

    public void setMakeMoneyStatus(String makeMoneyStatus) {
        this.makeMoneyStatus = makeMoneyStatus;
    }

    public String getMakeMoneyTime() {
        return makeMoneyTime;
    }

    public void setMakeMoneyTime(String makeMoneyTime) {
        this.makeMoneyTime = makeMoneyTime;
    }

    public String getMakeMoneyUserId() {
        return makeMoneyUserId;
    }

    public void setMakeMoneyUserId(String makeMoneyUserId) {
        this.makeMoneyUserId = makeMoneyUserId;
    }

    public String getOrderDataResource() {
        return orderDataResource;
    }

    public void setOrderDataResource(String orderDataResource) {
        this.orderDataResource = orderDataResource;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the raw value without touching statusStr; a caller changing status must update
     * statusStr too if both are shown.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTempcolumn() {
        return tempcolumn;
    }

    public void setTempcolumn(String tempcolumn) {
        this.tempcolumn = tempcolumn;
    }

    public String getTemprownumber() {
        return temprownumber;
    }

    public void setTemprownumber(String temprownumber) {
        this.temprownumber = temprownumber;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }
}
