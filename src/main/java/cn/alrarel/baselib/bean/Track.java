/*
 * Serializable holder of one latitude and longitude pair; the getters and setters store and return
 * the two doubles unchanged, with no range check.
 */
package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One point of a vehicle's transport track.
 */
public class Track implements Serializable {

    private static final long serialVersionUID = 1L;

    private double lat;//纬度
    private double lng;//经度

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
