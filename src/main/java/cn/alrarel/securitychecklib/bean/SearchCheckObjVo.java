/*
 * Holds one search hit, with a getter and setter per field. It is Serializable and has no logic.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;

/**
 * One hit of the checked-object search: its value and the agency it belongs to.
 */
public class SearchCheckObjVo implements Serializable {
    private String agencyId;
    private String agencyName;
    /**
     * id is an int, unlike the string agencyId.
     */
    private int id;
    private String range;
    /**
     * value is the matched attribute value of the hit.
     */
    private String value;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
