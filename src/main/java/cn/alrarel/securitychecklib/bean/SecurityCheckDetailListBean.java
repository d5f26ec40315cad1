/*
 * Serializable holder of attribute strings with plain accessors. It has two pairs of
 * near-identical fields that are fully independent of each other.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;

public class SecurityCheckDetailListBean implements Serializable {
    private String enAttr;
    /**
     * cnAttr and cNATTR are distinct fields: getCnAttr and getcNATTR return different values, and
     * setting one leaves the other as it was.
     */
    private String cnAttr;
    private String cNATTR;
    private String attrValue;
    private String iD;
    /**
     * Distinct from enAttr in the same way, since geteNATTR and getEnAttr read separate fields.
     */
    private String eNATTR;

    public String getCnAttr() {
        return cnAttr;
    }

    public void setCnAttr(String cnAttr) {
        this.cnAttr = cnAttr;
    }

    public String getcNATTR() {
        return cNATTR;
    }

    public void setcNATTR(String cNATTR) {
        this.cNATTR = cNATTR;
    }

    public String geteNATTR() {
        return eNATTR;
    }

    public void seteNATTR(String eNATTR) {
        this.eNATTR = eNATTR;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getEnAttr() {
        return enAttr;
    }

    public void setEnAttr(String enAttr) {
        this.enAttr = enAttr;
    }
}
