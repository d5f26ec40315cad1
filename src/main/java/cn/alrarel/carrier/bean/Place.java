package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * A loading or unloading stop of a waybill's route; flag 2 marks the next stop to go to.
 */
public class Place implements Serializable {
    private String address;
    private String area;
    private int flag;
    private boolean currClick;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isCurrClick() {
        return currClick;
    }

    public void setCurrClick(boolean currClick) {
        this.currClick = currClick;
    }
}
