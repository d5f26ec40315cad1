/*
 * Carries one task record as independent text values with paired getters and setters, and does
 * nothing beyond storing and returning them. No value is converted: counts and dates such as
 * IMGNUM and DEADLINEDATE go in and come out as strings, and any field never set reads as null.
 */
package cn.alrarel.securitychecklib.bean.hiddenDanger;

public class DangerTaskBean {

    /**
     * Field names match their accessor suffixes exactly, so getBASICFACTS reads BASICFACTS and so
     * on; renaming a field means renaming its accessor pair to keep them matched.
     */
    private String BASICFACTS;
    private String BEFOREATTACHMENTS;
    private String DEADLINEDATE;
    /**
     * ID and HIDDENDANGERID are separate strings with no link kept between them here; keeping them
     * consistent is left to whatever fills the bean.
     */
    private String HIDDENDANGERID;
    private String ID;
    /**
     * A count held as text, so a caller that needs a number must parse it itself and handle null
     * or non-numeric content.
     */
    private String IMGNUM;
    private String IMGURL;
    private String LOCATION;
    private String STATUS;
    private String STATUSTXT;
    /**
     * The assignment date is plain text like DEADLINEDATE; no ordering between the two is checked.
     */
    private String TASKASSIGNDATE;
    private String TASKASSIGNUSERNAME;

    public String getBASICFACTS() {
        return BASICFACTS;
    }

    public void setBASICFACTS(String BASICFACTS) {
        this.BASICFACTS = BASICFACTS;
    }

    public String getBEFOREATTACHMENTS() {
        return BEFOREATTACHMENTS;
    }

    public void setBEFOREATTACHMENTS(String BEFOREATTACHMENTS) {
        this.BEFOREATTACHMENTS = BEFOREATTACHMENTS;
    }

    public String getDEADLINEDATE() {
        return DEADLINEDATE;
    }

    public void setDEADLINEDATE(String DEADLINEDATE) {
        this.DEADLINEDATE = DEADLINEDATE;
    }

    public String getHIDDENDANGERID() {
        return HIDDENDANGERID;
    }

    public void setHIDDENDANGERID(String HIDDENDANGERID) {
        this.HIDDENDANGERID = HIDDENDANGERID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIMGNUM() {
        return IMGNUM;
    }

    public void setIMGNUM(String IMGNUM) {
        this.IMGNUM = IMGNUM;
    }

    public String getIMGURL() {
        return IMGURL;
    }

    public void setIMGURL(String IMGURL) {
        this.IMGURL = IMGURL;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUSTXT() {
        return STATUSTXT;
    }

    public void setSTATUSTXT(String STATUSTXT) {
        this.STATUSTXT = STATUSTXT;
    }

    public String getTASKASSIGNDATE() {
        return TASKASSIGNDATE;
    }

    public void setTASKASSIGNDATE(String TASKASSIGNDATE) {
        this.TASKASSIGNDATE = TASKASSIGNDATE;
    }

    public String getTASKASSIGNUSERNAME() {
        return TASKASSIGNUSERNAME;
    }

    public void setTASKASSIGNUSERNAME(String TASKASSIGNUSERNAME) {
        this.TASKASSIGNUSERNAME = TASKASSIGNUSERNAME;
    }
}
