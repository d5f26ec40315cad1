/*
 * Records three checks (before, shipping and after), each as a pair of Strings: a check value and
 * a check log text, plus an id. Accessors store and return values unchanged, and nothing links a
 * check value to its log.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class WorkLog implements Serializable,Cloneable {
    private String id;
    /**
     * Log texts are kept apart from the check values; setting afterCheck leaves afterCheckLog as
     * it was.
     */
    private String afterCheckLog;
    private String beforeCheckLog;
    private String shippingCheckLog;
    /**
     * Check values are Strings, not booleans, so callers compare their text; each is null until
     * set.
     */
    private String beforeCheck;
    private String afterCheck;
    private String shippingCheck;

    public String getAfterCheck() {
        return afterCheck;
    }

    public void setAfterCheck(String afterCheck) {
        this.afterCheck = afterCheck;
    }

    public String getAfterCheckLog() {
        return afterCheckLog;
    }

    public void setAfterCheckLog(String afterCheckLog) {
        this.afterCheckLog = afterCheckLog;
    }

    public String getBeforeCheck() {
        return beforeCheck;
    }

    public void setBeforeCheck(String beforeCheck) {
        this.beforeCheck = beforeCheck;
    }

    public String getBeforeCheckLog() {
        return beforeCheckLog;
    }

    public void setBeforeCheckLog(String beforeCheckLog) {
        this.beforeCheckLog = beforeCheckLog;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShippingCheck() {
        return shippingCheck;
    }

    public void setShippingCheck(String shippingCheck) {
        this.shippingCheck = shippingCheck;
    }

    public String getShippingCheckLog() {
        return shippingCheckLog;
    }

    public void setShippingCheckLog(String shippingCheckLog) {
        this.shippingCheckLog = shippingCheckLog;
    }
}
