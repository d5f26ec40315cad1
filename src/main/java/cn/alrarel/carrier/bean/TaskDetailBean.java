/*
 * Carries one detail line of a task as plain String properties, with getters and setters and no
 * checks or conversions except on the two unit-name getters. Numeric-looking values such as
 * weights, counts and loss rates stay as text, so callers must parse them and handle null.
 * TaskList holds a list of these beans, and Serializable lets them travel with it through Java
 * serialization.
 */
package cn.alrarel.carrier.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;

public class TaskDetailBean implements Serializable{
    /**
     * Each field is set only through its setter and is stored exactly as given, null included.
     */
    private String CHECKNUM;
    private String PRODUCTID;
    private String PRODUCTNAME;
    private String UNITNAME;
    private String TYPENAME;
    private String ITEMNAME;
    private String WEIGHT;
    private String UNITNAME2;
    private String ORIGINSHIPNUM;
    private String ISCHECK;
    private String SHIPPINGNUM;
    private String ID;
    private String DISCHARGENUM;
    private String ISCHECKSIGNNUM;
    private String LOSSNUM;
    private String REASONABLELOSSRATE;
    private String SIGNNUM;
    private String PACKING;
    private String LOSSRATE;
    /**
     * Kept apart from SIGNNUM: setting one never changes the other.
     */
    private String originSignNum;
    private String dataVersion;

    public String getOriginSignNum() {
        return originSignNum;
    }

    public void setOriginSignNum(String originSignNum) {
        this.originSignNum = originSignNum;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getCHECKNUM() {
        return CHECKNUM;
    }

    public void setCHECKNUM(String CHECKNUM) {
        this.CHECKNUM = CHECKNUM;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    /**
     * Unlike the other getters, this one returns the field passed through
     * MyStringUtil.isEmptyToStr, so the value read back may differ from what setUNITNAME stored.
     * The field itself is never changed.
     */
    public String getUNITNAME() {
        return MyStringUtil.isEmptyToStr(UNITNAME);
    }

    public void setUNITNAME(String UNITNAME) {
        this.UNITNAME = UNITNAME;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public String getITEMNAME() {
        return ITEMNAME;
    }

    public void setITEMNAME(String ITEMNAME) {
        this.ITEMNAME = ITEMNAME;
    }

    /**
     * Weight is kept as text. Turning it into a number, for example Double.parseDouble on "12.5",
     * is left to the caller and fails on null or non-numeric text.
     */
    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    /**
     * Gets the same treatment as getUNITNAME: the raw UNITNAME2 is kept, and only the returned
     * value goes through MyStringUtil.isEmptyToStr.
     */
    public String getUNITNAME2() {
        return MyStringUtil.isEmptyToStr(UNITNAME2);
    }

    public void setUNITNAME2(String UNITNAME2) {
        this.UNITNAME2 = UNITNAME2;
    }

    public String getORIGINSHIPNUM() {
        return ORIGINSHIPNUM;
    }

    public void setORIGINSHIPNUM(String ORIGINSHIPNUM) {
        this.ORIGINSHIPNUM = ORIGINSHIPNUM;
    }

    /**
     * ISCHECK is a String, not a boolean, so callers compare its text; an unset value is null.
     */
    public String getISCHECK() {
        return ISCHECK;
    }

    public void setISCHECK(String ISCHECK) {
        this.ISCHECK = ISCHECK;
    }

    public String getSHIPPINGNUM() {
        return SHIPPINGNUM;
    }

    public void setSHIPPINGNUM(String SHIPPINGNUM) {
        this.SHIPPINGNUM = SHIPPINGNUM;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDISCHARGENUM() {
        return DISCHARGENUM;
    }

    public void setDISCHARGENUM(String DISCHARGENUM) {
        this.DISCHARGENUM = DISCHARGENUM;
    }

    public String getISCHECKSIGNNUM() {
        return ISCHECKSIGNNUM;
    }

    public void setISCHECKSIGNNUM(String ISCHECKSIGNNUM) {
        this.ISCHECKSIGNNUM = ISCHECKSIGNNUM;
    }

    public String getLOSSNUM() {
        return LOSSNUM;
    }

    public void setLOSSNUM(String LOSSNUM) {
        this.LOSSNUM = LOSSNUM;
    }

    public String getREASONABLELOSSRATE() {
        return REASONABLELOSSRATE;
    }

    public void setREASONABLELOSSRATE(String REASONABLELOSSRATE) {
        this.REASONABLELOSSRATE = REASONABLELOSSRATE;
    }

    public String getSIGNNUM() {
        return SIGNNUM;
    }

    public void setSIGNNUM(String SIGNNUM) {
        this.SIGNNUM = SIGNNUM;
    }

    public String getPACKING() {
        return PACKING;
    }

    public void setPACKING(String PACKING) {
        this.PACKING = PACKING;
    }

    /**
     * LOSSRATE and REASONABLELOSSRATE are independent strings; nothing here computes or compares
     * them.
     */
    public String getLOSSRATE() {
        return LOSSRATE;
    }

    public void setLOSSRATE(String LOSSRATE) {
        this.LOSSRATE = LOSSRATE;
    }
}
