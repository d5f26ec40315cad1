/*
 * Holds one report as ten String fields with plain getters and setters, so a report read back
 * shows exactly what was set and null for anything never set.
 */
package cn.alrarel.carrier.bean;

/**
 * One "other situation" report of a vehicle: type, period, description, photos and approval
 * status.
 */
public class OtherReportBean {
    /**
     * approveStatus is stored as text with no fixed set of values checked here.
     */
    private String approveStatus;
    /**
     * createDate, startDate and endDate are text; nothing here parses them or checks that
     * startDate comes before endDate.
     */
    private String createDate;
    private String createPersonName;
    private String description;
    private String endDate;
    private String id;
    /**
     * imgUrls is a single String for all photo addresses, so splitting it into separate URLs is up
     * to the code that reads it.
     */
    private String imgUrls;
    /**
     * license ties the report to a vehicle only by this text; no reference to a vehicle object is
     * kept.
     */
    private String license;
    private String startDate;
    private String typeName;

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
