/*
 * Pairs an address string with an action string for fastjson, plus a second full address that the
 * object holds but fastjson does not write out.
 */
package cn.alrarel.carrier.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LoadReceAddress {
    private String fullAddress; // 完整地址
    private String action;
    /**
     * fastjson still reads this field from incoming JSON; only writing it out is turned off.
     */
    @JSONField(serialize = false)
    private String fullAddress2; // 完整地址，不参与序列化

    public String getFullAddress2() {
        return fullAddress2;
    }

    public void setFullAddress2(String fullAddress2) {
        this.fullAddress2 = fullAddress2;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
