/*
 * Holds one evaluation record whose upper-case fields match the keys of the JSON sample in its
 * comment. It covers dispatch code and time, licence, driver, guard and receiver names, origin and
 * destination area and address, review text and rate. All members are plain getters and setters.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class EvaluationDetailsBean implements Serializable {

    /**
    "DISPATCHCODE": "20170105223235-01","LICENSE": "k111",
    "DISPATCHTIME": "2017/01/05 22:34:16","AREA": "深圳Q","ADDRESS": "22-22",
    "RECEIVINGAREA": "深圳Q","RECEIVINGADDRESS": "22-22",
    "CONTENT": "货物不错，赞一个",
    "RATE": "3.0"*/
    private String RECEIVENAME;
    /**
     * Text only; it is not linked to any Dispatch object here.
     */
    private String DISPATCHCODE;
    private String LICENSE;
    private String DRIVERNAME;
    private String GUARDNAME;
    /**
     * Keeps the sample's slash-separated date-time text unparsed.
     */
    private String DISPATCHTIME;
    /**
     * Origin and destination are each split into an area and an address, as in Dispatch. Joining
     * them for display is left to callers.
     */
    private String AREA;
    private String ADDRESS;
    private String RECEIVINGAREA;
    private String RECEIVINGADDRESS;
    private String CONTENT;
    /**
     * A String such as "3.0" in the sample, so it must be parsed before numeric comparison.
     */
    private String RATE;

    public String getRECEIVENAME() {
        return RECEIVENAME;
    }

    public void setRECEIVENAME(String RECEIVENAME) {
        this.RECEIVENAME = RECEIVENAME;
    }

    public String getDISPATCHCODE() {
        return DISPATCHCODE;
    }

    public void setDISPATCHCODE(String DISPATCHCODE) {
        this.DISPATCHCODE = DISPATCHCODE;
    }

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

    public String getDISPATCHTIME() {
        return DISPATCHTIME;
    }

    public void setDISPATCHTIME(String DISPATCHTIME) {
        this.DISPATCHTIME = DISPATCHTIME;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getRECEIVINGAREA() {
        return RECEIVINGAREA;
    }

    public void setRECEIVINGAREA(String RECEIVINGAREA) {
        this.RECEIVINGAREA = RECEIVINGAREA;
    }

    public String getRECEIVINGADDRESS() {
        return RECEIVINGADDRESS;
    }

    public void setRECEIVINGADDRESS(String RECEIVINGADDRESS) {
        this.RECEIVINGADDRESS = RECEIVINGADDRESS;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getRATE() {
        return RATE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }
}
