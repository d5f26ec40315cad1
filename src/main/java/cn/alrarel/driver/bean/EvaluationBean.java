/*
 * Holds one evaluation summary: an agency name, a total rate and a message, all Strings with plain
 * accessors.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
    private String agencyName;
    /**
     * Text, so any numeric use needs parsing by the caller.
     */
    private String totalRate;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

}
