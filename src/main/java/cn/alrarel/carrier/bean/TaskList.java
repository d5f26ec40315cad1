/*
 * Groups one dispatched task: its dispatch code and time, shipping and receiving parties with
 * contacts, vehicle and driver data, status, cost and remarks, plus the list of TaskDetailBean
 * lines in DETAILS. Every scalar is a String stored exactly as its setter receives it, with no
 * parsing, defaulting or validation. Getters return the stored references, so the DETAILS list a
 * caller reads is the same list the bean holds. Serializable covers the nested details because
 * TaskDetailBean is Serializable too.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;
import java.util.List;

public class TaskList implements Serializable{

    private String ADDRESS;
    private String CONTACT;
    private String CONTACTPERSON;
    /**
     * May be null if never set. Callers iterating it should check first, since nothing here
     * creates an empty list.
     */
    private List<TaskDetailBean> DETAILS;
    private String DISPATCHCODE;
    /**
     * Times and dates such as DISPATCHTIME and LASTDATE are raw strings; no format is enforced and
     * no ordering between them is checked.
     */
    private String DISPATCHTIME;
    private String ID;
    private String LASTDATE;
    private String RECEIVEADDRESS;
    private String RECEIVECOMPANYNAME;
    private String RECEIVINGCONTACT;
    private String RECEIVINGCONTACTPERSON;
    private String SHIPCOMPANYNAME;
    /**
     * TEMPCOLUMN and TEMPROWNUMBER are held as plain strings like the rest; nothing here reads or
     * derives them.
     */
    private String TEMPCOLUMN;
    private String TEMPROWNUMBER;
    private String LICENSE;
    private String DRIVERNAME;
    private String GUARDNAME;
    private String DRIVERCONTACT;
    private String GUARDCONTACT;
    /**
     * Status is free text here, and nothing in this bean interprets it.
     */
    private String ORDERSTATUS;
    private String REMARK;
    private String VEHICLEID;
    private String CHECKLOG;
    /**
     * COST is a String, so sums or comparisons require parsing by the caller, and a null or
     * non-numeric value fails there.
     */
    private String COST;
    private String OTHER;
    /**
     * A second driver name and contact, kept separately from DRIVERNAME and DRIVERCONTACT; setting
     * one pair leaves the other untouched.
     */
    private String DRIVERNAME2;
    private String DRIVERCONTACT2;
    /**
     * Independent of COST: changing one never updates the other.
     */
    private String costBillCode;
    private String LOADINGUNITNAME;
    private String dataVersion;

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getCostBillCode() {
        return costBillCode;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    /**
     * ADDRESS and RECEIVEADDRESS are separate fields; setting one leaves the other as it was.
     */
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCONTACT() {
        return CONTACT;
    }

    public void setCONTACT(String CONTACT) {
        this.CONTACT = CONTACT;
    }

    public String getCONTACTPERSON() {
        return CONTACTPERSON;
    }

    public void setCONTACTPERSON(String CONTACTPERSON) {
        this.CONTACTPERSON = CONTACTPERSON;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing elements through it changes
     * this task's details.
     */
    public List<TaskDetailBean> getDETAILS() {
        return DETAILS;
    }

    /**
     * Stores the given reference. Later changes the caller makes to that list show up here, and
     * passing null clears the details.
     */
    public void setDETAILS(List<TaskDetailBean> DETAILS) {
        this.DETAILS = DETAILS;
    }

    public String getDISPATCHCODE() {
        return DISPATCHCODE;
    }

    public void setDISPATCHCODE(String DISPATCHCODE) {
        this.DISPATCHCODE = DISPATCHCODE;
    }

    public String getDISPATCHTIME() {
        return DISPATCHTIME;
    }

    public void setDISPATCHTIME(String DISPATCHTIME) {
        this.DISPATCHTIME = DISPATCHTIME;
    }

    /**
     * ID is separate from DISPATCHCODE and VEHICLEID; nothing here ties them together or keeps
     * them unique.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLASTDATE() {
        return LASTDATE;
    }

    public void setLASTDATE(String LASTDATE) {
        this.LASTDATE = LASTDATE;
    }

    public String getRECEIVEADDRESS() {
        return RECEIVEADDRESS;
    }

    public void setRECEIVEADDRESS(String RECEIVEADDRESS) {
        this.RECEIVEADDRESS = RECEIVEADDRESS;
    }

    public String getRECEIVECOMPANYNAME() {
        return RECEIVECOMPANYNAME;
    }

    public void setRECEIVECOMPANYNAME(String RECEIVECOMPANYNAME) {
        this.RECEIVECOMPANYNAME = RECEIVECOMPANYNAME;
    }

    public String getRECEIVINGCONTACT() {
        return RECEIVINGCONTACT;
    }

    public void setRECEIVINGCONTACT(String RECEIVINGCONTACT) {
        this.RECEIVINGCONTACT = RECEIVINGCONTACT;
    }

    public String getRECEIVINGCONTACTPERSON() {
        return RECEIVINGCONTACTPERSON;
    }

    public void setRECEIVINGCONTACTPERSON(String RECEIVINGCONTACTPERSON) {
        this.RECEIVINGCONTACTPERSON = RECEIVINGCONTACTPERSON;
    }

    public String getSHIPCOMPANYNAME() {
        return SHIPCOMPANYNAME;
    }

    public void setSHIPCOMPANYNAME(String SHIPCOMPANYNAME) {
        this.SHIPCOMPANYNAME = SHIPCOMPANYNAME;
    }

    public String getTEMPCOLUMN() {
        return TEMPCOLUMN;
    }

    public void setTEMPCOLUMN(String TEMPCOLUMN) {
        this.TEMPCOLUMN = TEMPCOLUMN;
    }

    public String getTEMPROWNUMBER() {
        return TEMPROWNUMBER;
    }

    public void setTEMPROWNUMBER(String TEMPROWNUMBER) {
        this.TEMPROWNUMBER = TEMPROWNUMBER;
    }

    /**
     * LICENSE and VEHICLEID are both strings stored independently; no lookup links one to the
     * other.
     */
    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getDRIVERNAME() {
        return DRIVERNAME;
    }

    public void setDRIVERNAME(String DRIVERNAME) {
        this.DRIVERNAME = DRIVERNAME;
    }

    public String getGUARDNAME() {
        return GUARDNAME;
    }

    public void setGUARDNAME(String GUARDNAME) {
        this.GUARDNAME = GUARDNAME;
    }

    public String getDRIVERCONTACT() {
        return DRIVERCONTACT;
    }

    public void setDRIVERCONTACT(String DRIVERCONTACT) {
        this.DRIVERCONTACT = DRIVERCONTACT;
    }

    public String getGUARDCONTACT() {
        return GUARDCONTACT;
    }

    public void setGUARDCONTACT(String GUARDCONTACT) {
        this.GUARDCONTACT = GUARDCONTACT;
    }

    public String getORDERSTATUS() {
        return ORDERSTATUS;
    }

    public void setORDERSTATUS(String ORDERSTATUS) {
        this.ORDERSTATUS = ORDERSTATUS;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getVEHICLEID() {
        return VEHICLEID;
    }

    public void setVEHICLEID(String VEHICLEID) {
        this.VEHICLEID = VEHICLEID;
    }

    public String getCHECKLOG() {
        return CHECKLOG;
    }

    public void setCHECKLOG(String CHECKLOG) {
        this.CHECKLOG = CHECKLOG;
    }

    public String getCOST() {
        return COST;
    }

    public void setCOST(String COST) {
        this.COST = COST;
    }

    public String getOTHER() {
        return OTHER;
    }

    public void setOTHER(String OTHER) {
        this.OTHER = OTHER;
    }

    public String getDRIVERNAME2() {
        return DRIVERNAME2;
    }

    public void setDRIVERNAME2(String DRIVERNAME2) {
        this.DRIVERNAME2 = DRIVERNAME2;
    }

    public String getDRIVERCONTACT2() {
        return DRIVERCONTACT2;
    }

    public void setDRIVERCONTACT2(String DRIVERCONTACT2) {
        this.DRIVERCONTACT2 = DRIVERCONTACT2;
    }

    public String getLOADINGUNITNAME() {
        return LOADINGUNITNAME;
    }

    public void setLOADINGUNITNAME(String LOADINGUNITNAME) {
        this.LOADINGUNITNAME = LOADINGUNITNAME;
    }
}
