/*
 * Serializable holder of five String values with plain accessors, each null until set.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;

//检查详情返回数据

public class RetAnswerVo implements Serializable {
    private String ok;
    /**
     * Counts such as this one and ngItemNum are kept as text, so arithmetic or comparison needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private String totalItemNum;
    private String ngItemNum;
    private String checkPersonName;
    private String checkTime;

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getNgItemNum() {
        return ngItemNum;
    }

    public void setNgItemNum(String ngItemNum) {
        this.ngItemNum = ngItemNum;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
