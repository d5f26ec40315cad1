/*
 * Holds one cost bill: a code, id, dengjiFee text, a status in int and text form, and two
 * CostDetailMap objects. It is Serializable, and every accessor stores or returns its value
 * unchanged.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class CostBillBean implements Serializable {
    String costBillCode;
    String id;
    String dengjiFee;
    /**
     * Both maps share the CostDetailMap type but are set separately; nothing matches entries in
     * the value map to those in the type map.
     */
    CostDetailMap costDetailValueMap;
    CostDetailMap costDetailTypeMap;
    String statusStr;
    /**
     * An int, so it is 0 until set; statusStr is independent text and is not derived from it.
     */
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCostBillCode() {
        return costBillCode;
    }

    public void setCostBillCode(String costBillCode) {
        this.costBillCode = costBillCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDengjiFee() {
        return dengjiFee;
    }

    public void setDengjiFee(String dengjiFee) {
        this.dengjiFee = dengjiFee;
    }

    public CostDetailMap getCostDetailValueMap() {
        return costDetailValueMap;
    }

    public void setCostDetailValueMap(CostDetailMap costDetailValueMap) {
        this.costDetailValueMap = costDetailValueMap;
    }

    public CostDetailMap getCostDetailTypeMap() {
        return costDetailTypeMap;
    }

    public void setCostDetailTypeMap(CostDetailMap costDetailTypeMap) {
        this.costDetailTypeMap = costDetailTypeMap;
    }
}
