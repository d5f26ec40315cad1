/*
 * Serializable holder of one inbox message, with only getters and setters. Most fields are strings
 * copied as they arrive. confirmStatus, ifConfirmation and noticeType are ints, so a message that
 * never sets them reads as 0, not null. One bean carries both kinds of message: notice fields for
 * a notice, and request and approval fields for a request outcome. A screen reads whichever group
 * applies to the message it shows.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

/**
 * One message of the driver's inbox: a notice to read (and maybe confirm), or the outcome of a
 * request the driver made, with its approval status, approver and remarks.
 */
public class DrMsgBean implements Serializable {
    /**
     * Request fields: the reason the driver gave and the request's type name.
     */
    private String applyReason;
    /**
     * Approval fields: status, date, time, approver and remark. The date and the time are separate
     * strings, and nothing here combines them.
     */
    private String approveDate;
    private String approveRemark;
    private String approveStatus;
    private String approveTime;
    private String approveUserName;
    /**
     * An int code whose values are not checked here; it starts at 0 if never set.
     */
    private int confirmStatus;
    /**
     * The name of the person who created the message.
     */
    private String createPersonName;
    private String endDate;
    private String endPlace;
    private String id;
    /**
     * An int flag for whether the message needs confirming; 0 when unset, like the other int
     * fields.
     */
    private int ifConfirmation;
    private String license;
    private String name;
    /**
     * Notice fields: title, content and type, with sendDate.
     */
    private String noticeContent;
    private String noticeTitle;
    /**
     * A numeric notice type, compared as an int wherever it is read.
     */
    private int noticeType;
    private String sendDate;
    /**
     * Trip fields of the request: start and end date and place, the vehicle license and the
     * waybill code. All are strings, so dates are not parsed here.
     */
    private String startDate;
    private String startPlace;
    private String typeName;
    private String waybillCode;

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIfConfirmation() {
        return ifConfirmation;
    }

    public void setIfConfirmation(int ifConfirmation) {
        this.ifConfirmation = ifConfirmation;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }
}
