package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * When a waybill ends by itself, and the delay requested for it.
 */
public class WaybillOver implements Serializable {
    private String autoEndTime;
    private String delayTime;

    public String getAutoEndTime() {
        return autoEndTime;
    }

    public void setAutoEndTime(String autoEndTime) {
        this.autoEndTime = autoEndTime;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
