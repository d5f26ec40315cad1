/*
 * Holds one attribute of a checked object, with a getter and setter per field and no logic or
 * checks.
 */
package cn.alrarel.securitychecklib.bean;

/**
 * One attribute of the checked object (for example the licence plate) and its value.
 */
public class CheckObjectAtrr {
    /**
     * The owning agency is held twice, as agencyId and as agencyName.
     */
    private String agencyId;
    private String attrValue;
    private String cnAttr;
    /**
     * isMainAttr is an int; the class reads no meaning into its values.
     */
    private int isMainAttr;
    /**
     * range is stored as a string, just as it is received.
     */
    private String range;
    private String agencyName;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getCnAttr() {
        return cnAttr;
    }

    public void setCnAttr(String cnAttr) {
        this.cnAttr = cnAttr;
    }

    public int getIsMainAttr() {
        return isMainAttr;
    }

    public void setIsMainAttr(int isMainAttr) {
        this.isMainAttr = isMainAttr;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
