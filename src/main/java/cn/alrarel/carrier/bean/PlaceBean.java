/*
 * Groups the dispatches of one place under its city, district and address, all set through plain
 * accessors without checks.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * A place of the route overview with the dispatches that stop there.
 */
public class PlaceBean {
    private String address;
    private String city;
    private List<DispatchVo> dispatchVoList;
    private String district;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<DispatchVo> getDispatchVoList() {
        // Returns the stored list, not a copy, so changes through it change this place; it is null
        // until a list is set.
        return dispatchVoList;
    }

    public void setDispatchVoList(List<DispatchVo> dispatchVoList) {
        this.dispatchVoList = dispatchVoList;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
