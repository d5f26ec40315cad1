/*
 * Wraps a single dispatch number string behind one getter and setter, serializable and with no
 * checks.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class RecordCheckNum implements Serializable {
    private String dispatchNum;

    public String getDispatchNum() {
        return dispatchNum;
    }

    public void setDispatchNum(String dispatchNum) {
        this.dispatchNum = dispatchNum;
    }
}
