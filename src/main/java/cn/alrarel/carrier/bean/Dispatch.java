package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * One dispatch of a waybill's detail; only its status is read here.
 */
public class Dispatch implements Serializable {
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
