/*
 * Holds one early-warning message entry. Its upper-case field names match the upper-case keys of
 * the messageList sample in its comment. Fields cover person, agency, contact, licence,
 * qualification and insurance names, an end date, an id and three int fields. Accessors keep the
 * upper-case names, as in getPEOPLENAME, and there is no logic.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class EarlyWarningBean implements Serializable {
    /** {
         "messageList": [
         {
         "PEOPLEQUALINAME": "驾驶证",
         "VEHICLEINSURANCENAME": "承运责任险",
         "AGENCYNAME": "车辆运输企业",
         "ID": 1,
         "QUALIFICATION": "普通货物运输",
         "ENDDATE": "2018/10/18 00:00:00"*/
    private String PEOPLENAME;
    private String PEOPLEQUALINAME;
    private String VEHICLEINSURANCENAME;
    private String AGENCYNAME;
    private String VEHICLEQUALINAME;//车辆资质: 道路危险货物运输.危险品运输证
    /**
     * Plain text; nothing here checks its format.
     */
    private String LICENSE;
    /**
     * ID and the three int fields below are primitives, so missing values read as 0 rather than
     * null.
     */
    private int ID;
    private String CONTACTPERSON;
    private String QUALIFICATIONNAME;
    /**
     * Kept as a String in the slash-separated date-time form of the sample and never parsed, so
     * sorting by it compares text.
     */
    private String ENDDATE;
    /**
     * NORMAL, BECOMING and BEEN are independent ints. No method sums them or relates them to
     * ENDDATE.
     */
    private int NORMAL;
    private int BECOMING;
    private int BEEN;
    public String getVEHICLEQUALINAME() {
        return VEHICLEQUALINAME;
    }

    public void setVEHICLEQUALINAME(String VEHICLEQUALINAME) {
        this.VEHICLEQUALINAME = VEHICLEQUALINAME;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getVEHICLEINSURANCENAME() {
        return VEHICLEINSURANCENAME;
    }

    public void setVEHICLEINSURANCENAME(String VEHICLEINSURANCENAME) {
        this.VEHICLEINSURANCENAME = VEHICLEINSURANCENAME;
    }

    public String getPEOPLEQUALINAME() {
        return PEOPLEQUALINAME;
    }

    public void setPEOPLEQUALINAME(String PEOPLEQUALINAME) {
        this.PEOPLEQUALINAME = PEOPLEQUALINAME;
    }

    public String getPEOPLENAME() {
        return PEOPLENAME;
    }

    public void setPEOPLENAME(String PEOPLENAME) {
        this.PEOPLENAME = PEOPLENAME;
    }

    public String getAGENCYNAME() {
        return AGENCYNAME;
    }

    public void setAGENCYNAME(String AGENCYNAME) {
        this.AGENCYNAME = AGENCYNAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCONTACTPERSON() {
        return CONTACTPERSON;
    }

    public void setCONTACTPERSON(String CONTACTPERSON) {
        this.CONTACTPERSON = CONTACTPERSON;
    }

    public String getQUALIFICATIONNAME() {
        return QUALIFICATIONNAME;
    }

    public void setQUALIFICATIONNAME(String QUALIFICATIONNAME) {
        this.QUALIFICATIONNAME = QUALIFICATIONNAME;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public int getNORMAL() {
        return NORMAL;
    }

    public void setNORMAL(int NORMAL) {
        this.NORMAL = NORMAL;
    }

    public int getBECOMING() {
        return BECOMING;
    }

    public void setBECOMING(int BECOMING) {
        this.BECOMING = BECOMING;
    }

    public int getBEEN() {
        return BEEN;
    }

    public void setBEEN(int BEEN) {
        this.BEEN = BEEN;
    }
}
