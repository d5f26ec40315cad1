/*
 * Holds one row of flat data whose fields use fully uppercase names, kept with the same spelling
 * in every getter and setter after get or set. Text fields carry names, a contact, a licence value
 * and an end date, and four int fields carry an ID and three further values. Every accessor is a
 * direct field read or write.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * 资质预警 信息  列表
 */
public class EarlyWarningBean implements Serializable {
    /**
     * If a mapper that binds on field names fills this bean, the incoming keys must match these
     * exact uppercase spellings, since Java field names are case-sensitive.
     */
    private String CONTACTPERSON;
    private String PEOPLEQUALINAME;
    private String PEOPLENAME;
    private String AGENCYNAME;
    /**
     * The int fields read 0 when never set, so a missing value and a real zero look the same to
     * callers.
     */
    private int ID;
    private int NORMAL;
    private int BECOMING;
    private int BEEN;
    private String QUALIFICATIONNAME;
    /**
     * ENDDATE is kept as text; nothing here parses it or compares it with any other date.
     */
    private String ENDDATE;
    private String VEHICLEQUALINAME;
    private String LICENSE;
    private String VEHICLEINSURANCENAME;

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
